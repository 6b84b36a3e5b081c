/*
 * Runnable that sends MessageActivity's handler a message with code 0 and an Integer 200 payload.
 */
package com.miralor.bcssmgr.view;

import android.os.Message;

final class SendRefreshMessageTask implements Runnable {
    final MessageActivity activity;

    SendRefreshMessageTask(MessageActivity activity) {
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
