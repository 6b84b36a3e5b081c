/*
 * Cancel listener for AddNewWxtActivity's dialog: if a data task is set, it cancels it and leaves
 * the screen as if Back were pressed.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class AddNewWxtCancelListener implements
        DialogInterface.OnCancelListener {
    final AddNewWxtActivity activity;

    AddNewWxtCancelListener(AddNewWxtActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnCancelListener#onCancel(android.
     * content.DialogInterface)
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.dataTask != null) {
            activity.dataTask.cancel(true);
            // When dataTask is null neither step runs, and the activity stays open.
            activity.onBackPressed();
        }
    }
}
