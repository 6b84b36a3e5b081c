/*
 * Forwards the tapped row's LinkInfo to confirmDelete through the adapter's activity field. In
 * deleteCodeAfterConfirm the entry is removed once the dialog's positive button is pressed.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

import com.miralor.bcssmgr.info.LinkInfo;

    final class LinkDeleteClickListener implements View.OnClickListener {
        final LinkListActivity.ListViewAdapter owner;

        LinkDeleteClickListener(LinkListActivity.ListViewAdapter listViewAdapter) {
            owner = listViewAdapter;
        }

        /**
         * Relies on the clicked view being tagged with its LinkInfo; any other tag makes the cast
         * fail.
         */
        public final void onClick(View view) {
            LinkInfo linkInfo = (LinkInfo) view.getTag();
            owner.activity.confirmDelete(linkInfo);
        }
    }
