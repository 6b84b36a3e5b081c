package com.miralor.bcssmgr.view;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Passes the click to CaptureSettingActivity's static access$000 helper with the activity.
 */
final class CaptureSettingToggleListener implements OnClickListener {
	final CaptureSettingActivity activity;
	
	CaptureSettingToggleListener(CaptureSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		CaptureSettingActivity.access$000(activity);
	}
}
