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
		// For example, first 10 and 6 visible gives lastVisiblePosition 15.
		activity.visibleItemCount = visibleItemCount;
		activity.lastVisiblePosition = (firstVisibleItem + visibleItemCount) - 1;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// A load fires only when scrolling stops with lastVisiblePosition at or past the count,
		// e.g. 20 rows needs lastVisiblePosition 20.
		int count = activity.adapter.getCount();
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& activity.lastVisiblePosition >= count
				) {
			activity.loadData(true);
		} 
		
	}
}
