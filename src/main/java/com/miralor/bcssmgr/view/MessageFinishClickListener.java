package com.miralor.bcssmgr.view;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button that opens the login screen and closes MessageActivity. The dialog and the button pressed are not consulted.
 */
final class MessageFinishClickListener implements
        DialogInterface.OnClickListener {
    final MessageActivity activity;

    MessageFinishClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.
     * content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
