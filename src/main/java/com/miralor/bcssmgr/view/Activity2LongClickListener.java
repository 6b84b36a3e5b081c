package com.miralor.bcssmgr.view;

import android.view.View;

/**
 * Opens the view's context menu on a long press and consumes it, so the menu opens once.
 */
final class Activity2LongClickListener implements View.OnLongClickListener {
    final MessageActivity2 activity;

    Activity2LongClickListener(MessageActivity2 activity) {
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
        return true;
    }
}
