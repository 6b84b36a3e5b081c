/*
 * Click listener for the link add screen's submit view. It does no checks of its own and leaves
 * all handling to the activity.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Passes the submit click to LinkAddActivity.saveLinkInfo.
 */
final class LinkAddSubmitListener implements OnClickListener {
	final LinkAddActivity activity;
	
	LinkAddSubmitListener(LinkAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.saveLinkInfo();
	}
}
