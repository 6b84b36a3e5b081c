/*
 * Runnable that sends MessageActivity2's handler a message with code 0 and an Integer 200 payload,
 * which triggers a reload.
 */
package com.miralor.bcssmgr.view;

import android.os.Message;

final class Activity2RefreshTask implements Runnable {
    final MessageActivity2 activity;

    Activity2RefreshTask(MessageActivity2 activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        Message message = new Message();
        message.what = 0;
        message.obj = 200;
        activity.handler.sendMessage(message);
    }
}
