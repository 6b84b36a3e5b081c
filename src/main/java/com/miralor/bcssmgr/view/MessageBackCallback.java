/*
 * Back-button callback for MessageActivity's tool bar that steps its web view back through page
 * history.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class MessageBackCallback implements MyToolBar.ICallBack {
    final MessageActivity activity;

    MessageBackCallback(MessageActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see com.miralor.bcssmgr.view.MyToolBar.ICallBack#onClickBack(android.
     * view.View)
     */
    @Override
    public void onClickBack(View backView) {
        // With no history there is nothing to go back to, and the click leaves the page as it is.
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        }
    }
}
