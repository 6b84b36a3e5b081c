/*
 * Cancel listener for RegActivity's dialog that cancels the registration task, if one is set, when
 * the dialog is cancelled.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class RegCancelListener implements DialogInterface.OnCancelListener {
    final RegActivity activity;

    RegCancelListener(RegActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnCancelListener#onCancel(android
     * .content.DialogInterface)
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // With regTask null, cancelling does nothing.
        if (activity.regTask != null) {
            activity.regTask.cancel(true);
        }
    }
}
