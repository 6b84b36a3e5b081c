/*
 * Exit button listener that finishes the activity hosting ExitActivity.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.view.View.OnClickListener;

final class ExitButtonListener implements OnClickListener {
	final ExitActivity activity;
	
	ExitButtonListener(ExitActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// getParent is null unless ExitActivity is embedded in a host activity.
		activity.getParent().finish();
	}
}
