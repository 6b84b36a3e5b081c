/*
 * Builds the long-press context menu for MoreActivity: a header plus three items, refresh, share
 * and home page.
 */
package com.miralor.bcssmgr.view;

import android.view.ContextMenu;
import android.view.View;

final class MoreContextMenuListener implements
        View.OnCreateContextMenuListener {
    final MoreActivity activity;

    MoreContextMenuListener(MoreActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.view.View.OnCreateContextMenuListener#onCreateContextMenu(android
     * .view.ContextMenu, android.view.View,
     * android.view.ContextMenu.ContextMenuInfo)
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle("操作");
        menu.add(0, 0, 0, "刷新");
        // Ids run 0, 1, 2 in the order added; the activity tells choices apart by these ids, so
        // share is 1.
        menu.add(0, 1, 0, "分享");
        menu.add(0, 2, 0, "首页");
    }
}
