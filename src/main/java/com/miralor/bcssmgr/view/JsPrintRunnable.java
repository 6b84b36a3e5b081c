/*
 * Runnable that calls the bridge's activity print method, posted so that it runs on the web view's
 * thread.
 */
package com.miralor.bcssmgr.view;

final class JsPrintRunnable implements Runnable {
    final MessageJsBridge bridge;

    JsPrintRunnable(MessageJsBridge bridge) {
        this.bridge = bridge;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        bridge.activity.print();
    }
}
