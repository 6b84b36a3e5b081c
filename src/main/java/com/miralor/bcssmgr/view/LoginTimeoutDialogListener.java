package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

/**
 * Positive button of the login-timeout dialog. It reaches the activity through the runnable and
 * the bridge, then returns to the login screen through its toolbar's onBackLogin.
 */
final class LoginTimeoutDialogListener implements
        DialogInterface.OnClickListener {
    final JsLoginTimeoutRunnable runnable;

    LoginTimeoutDialogListener(JsLoginTimeoutRunnable runnable) {
        this.runnable = runnable;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.content.DialogInterface.OnClickListener#onClick(android.content
     * .DialogInterface , int)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        runnable.bridge.activity.toolBar.onBackLogin();
    }
}
