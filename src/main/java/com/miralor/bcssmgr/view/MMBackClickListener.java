/*
 * Makes a back button in MMAddUpdateActivity act like the system back key by calling the
 * activity's own onBackPressed.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class MMBackClickListener implements View.OnClickListener {
        final MMAddUpdateActivity owner;

        MMBackClickListener(MMAddUpdateActivity activity) {
            owner = activity;
        }

        public final void onClick(View view) {
            owner.onBackPressed();
        }
    }
