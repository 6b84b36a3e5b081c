/*
 * Negative-button listener for the print confirmation dialog; it takes no action, so pressing it
 * only closes the dialog.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class PrintCancelListener implements DialogInterface.OnClickListener {
    final ToolBarPrintClickListener parent;

    PrintCancelListener(ToolBarPrintClickListener parent) {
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
    }
}
