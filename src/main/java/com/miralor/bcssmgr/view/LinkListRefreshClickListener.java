/*
 * Holds the LinkListActivity it was built with. Its onClick is the same as
 * LinkListLoadMoreListener's, so both buttons start the same load.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.view.View.OnClickListener;

final class LinkListRefreshClickListener implements OnClickListener {
	final LinkListActivity activity;
	
	LinkListRefreshClickListener(LinkListActivity linkListActivity) {
		this.activity = linkListActivity;
	}

	@Override
	public final void onClick(View v) {
		// Passes the click to LinkListActivity.loadData(true).
		this.activity.loadData(true);
	}
}
