package com.miralor.bcssmgr.view;

import android.view.View;

final class LoginRefreshClickListener implements View.OnClickListener {
        final LoginActivity owner;

        LoginRefreshClickListener(LoginActivity loginactivity) {
            owner = loginactivity;
        }

        /**
         * Delegates the refresh to access$000 on the owning LoginActivity.
         */
        public final void onClick(View view) {
            LoginActivity.access$000(owner);
        }
    }
