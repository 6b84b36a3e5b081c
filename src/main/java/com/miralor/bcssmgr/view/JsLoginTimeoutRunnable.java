/*
 * Runnable that shows a dialog on the bridge's activity with a single button that returns the user
 * to the login screen.
 */
package com.miralor.bcssmgr.view;

import android.app.AlertDialog;

final class JsLoginTimeoutRunnable implements Runnable {
    final MessageJsBridge bridge;

    JsLoginTimeoutRunnable(MessageJsBridge bridge) {
        this.bridge = bridge;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // The dialog is built on the activity, so this runs on the UI thread where MessageJsBridge
        // posts it.
        new AlertDialog.Builder(bridge.activity).setTitle("返回登录")
                .setMessage("返回登录")
                .setPositiveButton("返回登录",
                        new LoginTimeoutDialogListener(this)).create().show();
    }
}
