/*
 * Handler for MessageActivity2 that reloads the activity's url into its web view on message code 0
 * and ignores every other code.
 */
package com.miralor.bcssmgr.view;

import android.os.Handler;
import android.os.Message;

final class Activity2Handler extends Handler {
    final MessageActivity2 activity;

    Activity2Handler(MessageActivity2 activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 0 is the message sent by Activity2RefreshTask; its obj must be an Integer or
            // the cast throws ClassCastException.
            case 0:
                ((Integer) msg.obj).intValue();
                activity.webView.loadUrl(activity.url);
                break;
            default:
                break;
        }
    }
}
