package com.miralor.bcssmgr.view;

import android.widget.AbsListView;

final class WxtListScrollListener implements AbsListView.OnScrollListener {

	WxtListScrollListener(WxtListActivity wxtListActivity) {
		activity = wxtListActivity;
	}

	public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.visibleItemCount = visibleItemCount;
		// lastVisibleIndex holds the index of the last visible row. For example, first 10 with 5
		// visible gives 14.
		activity.lastVisibleIndex = (firstVisibleItem + visibleItemCount) - 1;
	}

	public final void onScrollStateChanged(AbsListView absListView, int state) {

		// Loading runs only when scrolling stops and the last visible index equals the item
		// count: with 20 items, index 20.
		int itemCount = activity.adapter.getCount();
		if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.lastVisibleIndex == itemCount) {
			activity.loadNextPage();
		}
	}

	final WxtListActivity activity;
}
