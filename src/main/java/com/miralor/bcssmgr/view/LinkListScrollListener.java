package com.miralor.bcssmgr.view;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class LinkListScrollListener implements OnScrollListener {
	
	final LinkListActivity activity;
	
	LinkListScrollListener(LinkListActivity linkListActivity) {
		this.activity = linkListActivity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// offset is the last visible position. For example, first 10 and 6 visible gives 15.
		activity.pageIndex = visibleItemCount;
		activity.offset = (firstVisibleItem + visibleItemCount) - 1;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// i equals getCount(). A load fires only when scrolling stops with offset at or past the
		// count, e.g. 20 rows needs offset 20.
		int i = activity.adapter.getCount() - 1 + 1;
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& (activity.offset >= (i))
				) {
			activity.loadData(true);
		} 
		
	}
}
