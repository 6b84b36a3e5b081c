/*
 * When its dialog is cancelled, stops the activity's login task with cancel(true), which may
 * interrupt the background work; nothing happens if no task has been set.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class LoginCancelListener implements DialogInterface.OnCancelListener {
        final LoginActivity owner;

        LoginCancelListener(LoginActivity activity) {
            owner = activity;
        }

        public final void onCancel(DialogInterface dialoginterface) {
            if (owner.loginTask == null)
                return;
            else
                owner.loginTask.cancel(true);
        }
    }
