/*
 * Dialog button handler that opens MessageActivity and then finishes the login activity, so
 * pressing back on the message screen does not return to the login screen.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;
import android.content.Intent;

final class LoginMessageClickListener implements
            DialogInterface.OnClickListener {
        final LoginActivity owner;

        LoginMessageClickListener(LoginActivity activity) {
            owner = activity;
        }

        public final void onClick(DialogInterface dialoginterface, int i) {
            Intent intent = new Intent(owner, MessageActivity.class);
            owner.startActivity(intent);
            owner.finish();
        }
    }
