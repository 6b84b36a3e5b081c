/*
 * Dialog button listener that calls the tool bar's onExit, for the quit confirmation raised by
 * showQuitAlert.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class ToolBarExitClickListener implements DialogInterface.OnClickListener {
    final MyToolBar toolBar;

    ToolBarExitClickListener(MyToolBar toolBar) {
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
        toolBar.onExit();
    }
}
