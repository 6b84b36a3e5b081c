package com.miralor.bcssmgr.view;

import android.view.View;

final class LoginActionClickListener implements View.OnClickListener {
        final LoginActivity owner;

        LoginActionClickListener(LoginActivity loginactivity) {
            owner = loginactivity;
        }

        /**
         * Delegates the login action to access$300.
         */
        public final void onClick(View view) {
            LoginActivity.access$300(owner);
        }
    }
