/*
 * Click listener for the tool bar's menu button that opens the tool bar's menu anchored to the
 * clicked view.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class ToolBarMenuClickListener implements View.OnClickListener {
    final MyToolBar toolBar;

    ToolBarMenuClickListener(MyToolBar toolBar) {
        this.toolBar = toolBar;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        toolBar.showMenu(v);
    }
}
