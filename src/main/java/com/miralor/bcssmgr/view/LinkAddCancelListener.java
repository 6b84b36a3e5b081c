/*
 * Cancel listener that stops the link add screen's save task when its dialog is cancelled.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class LinkAddCancelListener implements OnCancelListener {
	final LinkAddActivity activity;
	
	LinkAddCancelListener(LinkAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// There is nothing to cancel before a save has started.
		if (activity.saveTask == null) {
			return;
		}
		// With true, a running worker thread is interrupted, and onCancelled runs instead of
		// onPostExecute.
		activity.saveTask.cancel(true);
	}
}
