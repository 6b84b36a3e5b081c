/*
 * Cancel listener for MessageActivity2's dialogs; it holds the activity but takes no action when a
 * dialog is cancelled.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class Activity2CancelListener implements DialogInterface.OnCancelListener {
    final MessageActivity2 activity;

    Activity2CancelListener(MessageActivity2 activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnCancelListener#onCancel(android
     * .content.DialogInterface)
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
