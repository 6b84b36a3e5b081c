/*
 * Click listener for the tool bar's back button that hands the click to the tool bar's callback.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class ToolBarBackClickListener implements View.OnClickListener {
    final MyToolBar toolBar;

    ToolBarBackClickListener(MyToolBar toolBar) {
        this.toolBar = toolBar;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // callBack must be set on the tool bar before any click, or this throws
        // NullPointerException.
        toolBar.callBack.onClickBack(v);
    }
}
