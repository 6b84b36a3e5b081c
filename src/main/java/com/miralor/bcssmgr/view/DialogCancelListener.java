/*
 * When the dialog is cancelled, cancels the activity's loadTask with interruption. It does nothing
 * if no task was set.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {

	DialogCancelListener(WxtAddUpdateActivity wxtAddUpdateActivity) {
		activity = wxtAddUpdateActivity;
	}

	public final void onCancel(DialogInterface dialog) {
		if (activity.loadTask == null) {
			return;
		}
		activity.loadTask.cancel(true);
	}

	final WxtAddUpdateActivity activity;
}
