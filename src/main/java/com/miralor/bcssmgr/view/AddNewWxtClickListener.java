/*
 * View click listener for AddNewWxtActivity whose onClick takes no action.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class AddNewWxtClickListener implements View.OnClickListener {
    final AddNewWxtActivity activity;

    AddNewWxtClickListener(AddNewWxtActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        
    }
}
