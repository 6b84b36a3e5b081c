/*
 * Handler for MessageActivity. Message 0 reloads the activity's url in its WebView. Message 1
 * carries an "address|deviceName" string that is passed to print.
 */
package com.miralor.bcssmgr.view;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

final class MessageHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			int state = (Integer) msg.obj;
			
			activity.webView.loadUrl(activity.url);
			break;
		case 1:
			String address = (String) msg.obj;
			if (TextUtils.isEmpty(address))
				return;
			// The pipe is escaped because split takes a regex. For example, "AA|Printer" yields
			// address "AA" and device "Printer". Fewer than two parts, or an empty string, is
			// ignored.
			String[] split = address.split("\\|");
			if (split == null || split.length < 2)
				return;

			address = split[0];
			String deviceName = split[1];
			activity.print(address, deviceName);
			break;
		}
	}

	MessageHandler(MessageActivity activity) {
		super();
		this.activity = activity;
	}
	

    final MessageActivity activity;
    
}
