/*
 * Dialog button listener that calls the tool bar's onBackLogin to return the user to the login
 * screen.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class ToolBarLoginClickListener implements
        DialogInterface.OnClickListener {
    final MyToolBar toolBar;

    ToolBarLoginClickListener(MyToolBar toolBar) {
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
        toolBar.onBackLogin();
    }
}
