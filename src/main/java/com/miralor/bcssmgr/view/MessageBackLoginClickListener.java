/*
 * Holds only the MessageActivity it was built with. Any dialog button it is attached to triggers
 * the same toolbar action.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

/**
 * Dialog button that returns from MessageActivity to the login screen through its toolbar's
 * onBackLogin. The dialog and the button pressed are not consulted.
 */
final class MessageBackLoginClickListener implements
        DialogInterface.OnClickListener {
    final MessageActivity activity;

    MessageBackLoginClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.
     * content.DialogInterface, int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // toolBar is read when the button is clicked, so it must be set by then.
        activity.toolBar.onBackLogin();
    }
}
