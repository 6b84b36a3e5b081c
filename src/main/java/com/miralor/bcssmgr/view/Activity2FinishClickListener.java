/*
 * Dialog button listener that finishes MessageActivity2 when pressed, closing the screen along
 * with the dialog.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class Activity2FinishClickListener implements
        DialogInterface.OnClickListener {
    final MessageActivity2 activity;

    Activity2FinishClickListener(MessageActivity2 activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.
     * content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
