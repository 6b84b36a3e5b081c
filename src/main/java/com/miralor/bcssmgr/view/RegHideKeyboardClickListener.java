/*
 * Holds the RegActivity it was built with and passes it to the static hideSoftKeyboard on every
 * click, as LoginHideKeyboardClickListener does for the login screen.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

/**
 * The hide-keyboard button: hides the soft keyboard.
 */
final class RegHideKeyboardClickListener implements View.OnClickListener {
    final RegActivity activity;

    RegHideKeyboardClickListener(RegActivity activity) {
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
