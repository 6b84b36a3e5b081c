package com.miralor.bcssmgr.view;

import android.view.View;

/**
 * Button for the second registration step; it submits the registration.
 */
final class RegSecondActionClickListener implements View.OnClickListener {
    final RegActivity activity;

    RegSecondActionClickListener(RegActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        RegActivity.submitRegistration(activity);
    }
}
