/*
 * Builds the long-press context menu for MessageActivity2: a header plus two items, refresh and
 * home page.
 */
package com.miralor.bcssmgr.view;

import android.view.ContextMenu;
import android.view.View;

final class Activity2ContextMenuListener implements
        View.OnCreateContextMenuListener {
    final MessageActivity2 activity;

    Activity2ContextMenuListener(MessageActivity2 activity) {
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
        // Items are told apart by id, 0 and then 1; both share group 0 and order 0, so they are
        // listed in the order added.
        menu.add(0, 0, 0, "刷新");
        menu.add(0, 1, 0, "首页");
    }
}
