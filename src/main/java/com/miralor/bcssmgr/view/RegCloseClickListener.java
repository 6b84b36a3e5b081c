/*
 * Click listener for RegActivity's close button that finishes the activity.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class RegCloseClickListener implements View.OnClickListener {
    final RegActivity activity;

    RegCloseClickListener(RegActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
