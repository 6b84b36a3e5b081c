/*
 * Dialog button listener for the tool bar's dialogs that takes no action, so pressing it only
 * closes the dialog.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class ToolBarCancelClickListener implements
        DialogInterface.OnClickListener {
    final MyToolBar toolBar;

    ToolBarCancelClickListener(MyToolBar toolBar) {
        this.toolBar = toolBar;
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
