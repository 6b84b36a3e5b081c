package com.miralor.bcssmgr.view;

import android.os.Handler;
import android.os.Message;

final class WxtListHandler extends Handler {

	WxtListHandler(WxtListActivity wxtListActivity) {
		activity = wxtListActivity;
	}

	public final void handleMessage(Message message) {
		// MSG_LOADDATA restarts paging by resetting pageIndex to 1 before loading. Other messages
		// only reach the default handling.
		if (message.what == WxtListActivity.MSG_LOADDATA) {
			activity.pageIndex = 1;
			activity.loadNextPage();
		}
		super.handleMessage(message);
	}

	final WxtListActivity activity;
}
