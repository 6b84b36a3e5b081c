/*
 * Passes the spinner position of a newly chosen login type to LoginActivity.applyLoginType; the
 * position is the only value used, and clearing the selection does nothing.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.AdapterView;

final class LoginSpinnerSelectedListener implements
            AdapterView.OnItemSelectedListener {
        final LoginActivity owner;

        LoginSpinnerSelectedListener(LoginActivity activity) {
            owner = activity;
        }

        public final void onItemSelected(AdapterView adapterview, View view,
                int position, long l) {
            owner.applyLoginType(position);
        }

        public final void onNothingSelected(AdapterView adapterview) {
        }
    }
