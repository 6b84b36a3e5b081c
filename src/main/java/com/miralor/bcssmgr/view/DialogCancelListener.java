package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {

	DialogCancelListener(WxtAddUpdateActivity wxtAddUpdateActivity) {
		pdActivity = wxtAddUpdateActivity;
	}

	public final void onCancel(DialogInterface dialog) {
		// With no load task started, cancelling the dialog does nothing more.
		if (pdActivity.loadTask == null) {
			return;
		}
		pdActivity.loadTask.cancel(true);
	}

	final WxtAddUpdateActivity pdActivity;
}
