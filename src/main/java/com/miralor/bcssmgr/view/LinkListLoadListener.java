package com.miralor.bcssmgr.view;

import android.view.View;
import android.view.View.OnClickListener;

final class LinkListLoadListener implements OnClickListener {
	final LinkListActivity activity;
	
	LinkListLoadListener(LinkListActivity linkListActivity) {
		this.activity = linkListActivity;
	}

	@Override
	public final void onClick(View v) {
		// Passes the click to access$200 with null as its second argument.
		LinkListActivity.access$200(this.activity, null);
	}
}
