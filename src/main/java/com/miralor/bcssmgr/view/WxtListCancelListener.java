/*
 * When the dialog is cancelled, cancels the activity's loadTask with interruption and leaves the
 * screen through onBackPressed. Nothing happens when no task exists.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class WxtListCancelListener implements DialogInterface.OnCancelListener {

	WxtListCancelListener(WxtListActivity wxtListActivity) {
		activity = wxtListActivity;
	}

	public final void onCancel(DialogInterface dialog) {
		if (activity.loadTask == null) {
			return;
		}
		activity.loadTask.cancel(true);
		activity.onBackPressed();
	}

	final WxtListActivity activity;
}
