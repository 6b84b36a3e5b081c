/*
 * Positive-button listener for the print confirmation dialog that starts printing on the
 * MessageActivity that showed it.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class PrintConfirmListener implements DialogInterface.OnClickListener {
    final ToolBarPrintClickListener parent;

    PrintConfirmListener(ToolBarPrintClickListener parent) {
        this.parent = parent;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.content.DialogInterface.OnClickListener#onClick(android.content
     * .DialogInterface , int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast holds because ToolBarPrintClickListener shows this dialog only when its context
        // is a MessageActivity.
        MessageActivity activity = (MessageActivity) parent.context;
        activity.print();
    }
}
