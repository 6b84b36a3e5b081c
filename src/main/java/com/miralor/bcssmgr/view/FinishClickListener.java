/*
 * Closes WxtAddUpdateActivity on a click, without saving or setting a result.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {


	FinishClickListener(WxtAddUpdateActivity wxtAddUpdateActivity) {
		activity = wxtAddUpdateActivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
	
	final WxtAddUpdateActivity activity;
}
