package com.miralor.bcssmgr.view;

import android.view.View;

final class MMBackClickListener implements android.view.View.OnClickListener {
        final MMAddUpdateActivity owner;

        MMBackClickListener(MMAddUpdateActivity mmaddupdateactivity) {
            owner = mmaddupdateactivity;
        }

        /**
         * Routes through onBackPressed, so this button behaves like the hardware back key.
         */
        public final void onClick(View view) {
            owner.onBackPressed();
        }
    }
