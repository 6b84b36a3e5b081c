package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.AdapterView;

final class LoginSpinnerSelectedListener implements
            android.widget.AdapterView.OnItemSelectedListener {
        final LoginActivity owner;

        LoginSpinnerSelectedListener(LoginActivity loginactivity) {
            owner = loginactivity;
        }

        public final void onItemSelected(AdapterView adapterview, View view,
                int i, long l) {
            // The spinner position is passed through unchanged, so item order defines the login
            // type value.
            owner.applyLoginType(i);
        }

        public final void onNothingSelected(AdapterView adapterview) {
        }
    }
