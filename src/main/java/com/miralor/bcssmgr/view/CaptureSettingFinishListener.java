/*
 * Click listener that closes the capture setting screen by calling finish on the activity it was
 * given.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.view.View.OnClickListener;

final class CaptureSettingFinishListener implements OnClickListener {
	final CaptureSettingActivity activity;
	
	CaptureSettingFinishListener(CaptureSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
