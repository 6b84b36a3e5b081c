/*
 * Holds a BaseActivity and answers dialog cancellation with an empty body, so cancelling runs no
 * further code here.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class BaseActivityCancelListener implements OnCancelListener {
	final BaseActivity activity;

	BaseActivityCancelListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
	}
}
