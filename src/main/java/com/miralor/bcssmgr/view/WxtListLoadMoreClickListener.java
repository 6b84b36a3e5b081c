/*
 * Holds the WxtListActivity it was built with and calls loadNextPage on every click. Paging state
 * lives in the activity.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class WxtListLoadMoreClickListener implements View.OnClickListener {

	WxtListLoadMoreClickListener(WxtListActivity wxtListActivity) {
		activity = wxtListActivity;
	}

	/**
	 * Loads the next page without resetting pageIndex, unlike WxtListHandler.
	 */
	public final void onClick(View view) {
		activity.loadNextPage();
	}

	final WxtListActivity activity;
}
