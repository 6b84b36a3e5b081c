/*
 * Forwards a button click to LoginActivity's static login method, passing the activity this
 * listener was built with so the static code can act on that instance.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class LoginActionClickListener implements View.OnClickListener {
        final LoginActivity owner;

        LoginActionClickListener(LoginActivity activity) {
            owner = activity;
        }

        /**
         * Delegates the login action to LoginActivity.login.
         */
        public final void onClick(View view) {
            LoginActivity.login(owner);
        }
    }
