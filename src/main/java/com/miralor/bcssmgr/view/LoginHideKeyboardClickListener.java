/*
 * Keeps the LoginActivity it was created for and passes it to the static hideSoftInput on every
 * click, so the keyboard handling stays in the activity.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class LoginHideKeyboardClickListener implements View.OnClickListener {
        final LoginActivity owner;

        LoginHideKeyboardClickListener(LoginActivity activity) {
            owner = activity;
        }

        /**
         * Hides the soft keyboard of the owning LoginActivity.
         */
        public final void onClick(View view) {
            LoginActivity.hideSoftInput(owner);
        }
    }
