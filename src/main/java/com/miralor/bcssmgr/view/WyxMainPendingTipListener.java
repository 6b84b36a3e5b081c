/*
 * Click listener for the main screen that shows the same fixed placeholder message as a long toast
 * and does nothing else.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class WyxMainPendingTipListener implements OnClickListener {
	final WyxMainActivity activity;
	
	WyxMainPendingTipListener(WyxMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		Toast.makeText(activity, "期待中...", Toast.LENGTH_LONG).show();
	}
}
