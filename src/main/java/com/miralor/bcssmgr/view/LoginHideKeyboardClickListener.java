package com.miralor.bcssmgr.view;

import android.view.View;

final class LoginHideKeyboardClickListener implements View.OnClickListener {
        final LoginActivity owner;

        LoginHideKeyboardClickListener(LoginActivity loginactivity) {
            owner = loginactivity;
        }

        /**
         * Hides the soft keyboard of the owning LoginActivity.
         */
        public final void onClick(View view) {
            LoginActivity.hideSoftInput(owner);
        }
    }
