/*
 * Spinner selection listener holding a RegActivity. Both onItemSelected and onNothingSelected take
 * no action, so changing the spinner's choice triggers nothing in this class; the selection can
 * still be read from the spinner itself.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.AdapterView;

final class RegSpinnerListener implements AdapterView.OnItemSelectedListener {
    final RegActivity activity;

    RegSpinnerListener(RegActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android
     * .widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(
     * android.widget.AdapterView)
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
