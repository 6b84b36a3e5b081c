/*
 * Forwards every click to loadData(true), the same call LinkListRefreshClickListener makes, so any
 * paging difference has to lie inside loadData.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.view.View.OnClickListener;

final class LinkListLoadMoreListener implements OnClickListener {
	final LinkListActivity activity;
	
	LinkListLoadMoreListener(LinkListActivity linkListActivity) {
		this.activity = linkListActivity;
	}

	@Override
	public final void onClick(View v) {
		// Reloads without resetting page, unlike the pull-to-refresh listener.
		activity.loadData(true);
	}
}
