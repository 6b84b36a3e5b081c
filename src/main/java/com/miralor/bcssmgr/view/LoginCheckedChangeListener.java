package com.miralor.bcssmgr.view;

import android.widget.CompoundButton;

final class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        final LoginActivity owner;

        LoginCheckedChangeListener(LoginActivity activity) {
            owner = activity;
        }

        /**
         * When checked, the login type spinner is disabled, and enableInputs receives the same
         * inverted flag.
         */
        public final void onCheckedChanged(CompoundButton compoundbutton,
                boolean isChecked) {
            owner.loginTypeSpinner.setEnabled(!isChecked);
            LoginActivity.enableInputs(owner, !isChecked);
        }
    }
