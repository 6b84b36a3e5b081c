package com.miralor.bcssmgr.view;

import android.view.View;

/**
 * Opens the view's context menu on a long press. Returning false leaves the event unconsumed.
 */
final class MoreLongClickListener implements View.OnLongClickListener {
    final MoreActivity activity;

    MoreLongClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnLongClickListener#onLongClick(android.view.
     * View)
     */
    @Override
    public boolean onLongClick(View v) {
        v.showContextMenu();
        return false;
    }
}
