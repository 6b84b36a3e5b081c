/*
 * Dialog button listener for MessageActivity2 that takes no action on click, for buttons that only
 * need to close the dialog.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class Activity2EmptyClickListener implements
        DialogInterface.OnClickListener {
    final MessageActivity2 activity;

    Activity2EmptyClickListener(MessageActivity2 activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.
     * content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
