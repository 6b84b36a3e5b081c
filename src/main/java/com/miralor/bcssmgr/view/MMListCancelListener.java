/*
 * Cancelling the message list's progress dialog cancels its refreshTask with interruption allowed;
 * it does nothing if no task exists.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class MMListCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public void onCancel(DialogInterface arg0) {
        if (activity.refreshTask == null) {
            return;
        }

        activity.refreshTask.cancel(true);
    }
    
    MMListCancelListener(MMListActivity activity) {
    	this.activity = activity;
    }
    
    final MMListActivity activity;

}
