package com.miralor.bcssmgr.view;

import android.view.View;

/**
 * Button for the first registration step; it hides the soft keyboard.
 */
final class RegFirstActionClickListener implements View.OnClickListener {
    final RegActivity activity;

    RegFirstActionClickListener(RegActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        RegActivity.hideSoftKeyboard(activity);
    }
}
