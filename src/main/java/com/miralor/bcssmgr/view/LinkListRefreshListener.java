/*
 * Pull-to-refresh handler that restarts the link list from its first page.
 */
package com.miralor.bcssmgr.view;

final class LinkListRefreshListener implements MyListView.OnRefreshListener {
	final LinkListActivity activity;
	
	LinkListRefreshListener(LinkListActivity linkListActivity) {
		this.activity = linkListActivity;
	}

	@Override
	public final void onRefresh() {
		// Reset before loading because LinkListLoadTask increments page after each success.
		activity.page = 1;
		activity.loadData(true);
	}
}
