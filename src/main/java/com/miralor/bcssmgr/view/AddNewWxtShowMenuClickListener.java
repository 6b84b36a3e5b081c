/*
 * Click listener created with its AddNewWxtActivity. The menu it shows is whatever context menu
 * has been registered for the tapped view.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class AddNewWxtShowMenuClickListener implements View.OnClickListener {
        final AddNewWxtActivity owner;

        AddNewWxtShowMenuClickListener(AddNewWxtActivity activity) {
            owner = activity;
        }

        /**
         * A short tap opens the same context menu a long press would.
         */
        public final void onClick(View view) {
            view.showContextMenu();
        }
    }
