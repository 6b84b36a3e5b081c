/*
 * Holds its RegActivity and passes it to the static submitRegistration on every click. The clicked
 * view is not consulted, so validation and sending happen in the activity.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

/**
 * The register button: submits the registration.
 */
final class RegSubmitClickListener implements View.OnClickListener {
    final RegActivity activity;

    RegSubmitClickListener(RegActivity activity) {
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
