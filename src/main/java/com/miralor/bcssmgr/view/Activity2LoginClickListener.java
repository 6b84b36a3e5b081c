/*
 * Dialog button listener that sends MessageActivity2's user to LoginActivity.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;
import android.content.Intent;

final class Activity2LoginClickListener implements
        DialogInterface.OnClickListener {
    final MessageActivity2 activity;

    Activity2LoginClickListener(MessageActivity2 activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.
     * content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        // Finishing after the start takes this screen off the back stack, so Back from login does
        // not return here.
        activity.finish();
    }
}
