/*
 * Holds the CaptureSettingActivity it was built with and calls back into it on every click, so the
 * dialog logic stays in the activity.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Passes the click to the activity's showInputDialog.
 */
final class CaptureSettingManualInputListener implements OnClickListener {
	final CaptureSettingActivity activity;
	
	CaptureSettingManualInputListener(CaptureSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showInputDialog();
	}
}
