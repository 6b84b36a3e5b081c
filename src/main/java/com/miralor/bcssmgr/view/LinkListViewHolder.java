/*
 * Holds one list row's text and image views so a reused row can be refilled without looking up its
 * child views again; owner ties the holder to its adapter.
 */
package com.miralor.bcssmgr.view;

import android.widget.ImageView;
import android.widget.TextView;

final class LinkListViewHolder {
        final LinkListActivity.ListViewAdapter owner;
        TextView titleView;
        TextView urlView;
        ImageView editView;
        ImageView deleteView;
        ImageView copyView;

        LinkListViewHolder(LinkListActivity.ListViewAdapter listViewAdapter) {
            owner = listViewAdapter;
        }
    }
