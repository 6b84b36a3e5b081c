/*
 * Cancelling the category list's progress dialog cancels its loadTask with interruption allowed;
 * if no task was ever created, nothing happens.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class MMCListCancelListener implements DialogInterface.OnCancelListener {
	
    @Override
    public void onCancel(DialogInterface arg0) {
        if (activity.loadTask == null) {
            return;
        }

        activity.loadTask.cancel(true);

    }
    
    MMCListCancelListener(MMCListActivity activity) {
    	this.activity = activity;
    }
    
    final MMCListActivity activity;
}
