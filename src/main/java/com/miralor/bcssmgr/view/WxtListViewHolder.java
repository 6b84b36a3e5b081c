/*
 * Holds the title, subtitle and time text views of one row, tied to a WxtListAdapter instance.
 */
package com.miralor.bcssmgr.view;

import android.widget.TextView;

final class WxtListViewHolder {
	
	TextView titleView;
	TextView subtitleView;
	TextView timeView;
	final WxtListActivity.WxtListAdapter adapter;
	
	WxtListViewHolder(WxtListActivity.WxtListAdapter adapter) {
		this.adapter = adapter;
	}
}
