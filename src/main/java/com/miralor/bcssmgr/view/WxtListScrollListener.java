package com.miralor.bcssmgr.view;

import android.widget.AbsListView;

final class WxtListScrollListener implements AbsListView.OnScrollListener {

	WxtListScrollListener(WxtListActivity wxtListActivity) {
		activity = wxtListActivity;
	}

	public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.pendingLoadCount = visibleItemCount;
		// totalPages holds the index of the last visible row. For example, first 10 with 5 visible
		// gives 14.
		activity.totalPages = (firstVisibleItem + visibleItemCount) - 1;
	}

	public final void onScrollStateChanged(AbsListView absListView, int state) {

		// Equals adapter.getCount(). Loading runs only when scrolling stops and the last visible
		// index equals it: with 20 items, index 20.
		int nextPageNo = (activity.adapter.getCount() - 1) + 1;
		if (state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.totalPages == nextPageNo) {
			activity.loadNextPage();
		}
	}

	final WxtListActivity activity;
}
