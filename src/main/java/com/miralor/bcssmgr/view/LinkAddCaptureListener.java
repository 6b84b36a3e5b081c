package com.miralor.bcssmgr.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class LinkAddCaptureListener implements OnClickListener {
	final LinkAddActivity activity;
	
	LinkAddCaptureListener(LinkAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, CaptureSettingActivity.class);
		// This request code comes back with the capture result in onActivityResult.
		activity.startActivityForResult(intent, LinkAddActivity.REQUEST_SETTING_SCAN);
	}
}
