/*
 * Reports a connect result to the user. It shows a toast and a log line, then cancels the progress
 * dialog that DeviceClickListener opened before connecting.
 */
package com.miralor.bcssmgr.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.miralor.bcssmgr.printer.Global;

import java.lang.ref.WeakReference;

final class ConnectResultHandler extends Handler {

	ConnectResultHandler(SearchBTActivity activity) {
		// A weak reference lets the activity be collected while messages are still queued.
		activityRef = new WeakReference<SearchBTActivity>(activity);
	}

	public final void handleMessage(Message msg) {
		
		SearchBTActivity activity = activityRef.get();
		// The search screen may be gone before its connect result arrives.
		if (activity == null) {
			return;
		}
		switch (msg.what) {
		// connect status message
		case 100005:
			int connectResult = msg.arg1;
			// Only arg1 equal to 1 counts as success. Any other value shows the failure text.
			String result = connectResult == 1 ? Global.toast_success : Global.toast_fail;
			Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
			Log.v(SearchBTActivity.logTag, "Connect Result: " + connectResult);
			activity.progressDialog.cancel();
			return;
		default:
			return;
		}
	}

	WeakReference<SearchBTActivity> activityRef;
}
