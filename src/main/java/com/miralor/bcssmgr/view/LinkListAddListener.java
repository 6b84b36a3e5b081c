/*
 * Holds only the LinkListActivity it forwards to. LinkEditClickListener calls the same
 * editLinkInfo with a row's LinkInfo instead of null.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.view.View.OnClickListener;

final class LinkListAddListener implements OnClickListener {
	final LinkListActivity activity;
	
	LinkListAddListener(LinkListActivity linkListActivity) {
		this.activity = linkListActivity;
	}

	@Override
	public final void onClick(View v) {
		// Passes the click to editLinkInfo with null, which adds a link.
		this.activity.editLinkInfo(null);
	}
}
