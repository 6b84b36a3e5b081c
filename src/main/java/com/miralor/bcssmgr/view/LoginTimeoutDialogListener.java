package com.miralor.bcssmgr.view;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Positive button of the login-timeout dialog. It reaches the activity through the runnable and
 * the bridge, opens the login screen, then closes it.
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
        MessageActivity activity = runnable.bridge.activity;
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
