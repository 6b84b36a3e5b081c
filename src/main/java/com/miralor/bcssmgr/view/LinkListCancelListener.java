/*
 * Cancel listener for the link list screen that stops its load task when the dialog is cancelled.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class LinkListCancelListener implements OnCancelListener {
	final LinkListActivity activity;
	
	LinkListCancelListener(LinkListActivity linkListActivity) {
		this.activity = linkListActivity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// A null loadTask means no load has been started, so the method returns.
		if (activity.loadTask == null) {
			return;
		}
		activity.loadTask.cancel(true);
	}
}
