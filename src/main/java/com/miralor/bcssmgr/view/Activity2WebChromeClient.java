/*
 * Forwards MessageActivity2's web view load progress to the activity's window progress indicator.
 */
package com.miralor.bcssmgr.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class Activity2WebChromeClient extends WebChromeClient {
    final MessageActivity2 activity;

    Activity2WebChromeClient(MessageActivity2 activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.webkit.WebChromeClient#onProgressChanged(android.webkit.WebView
     * , int)
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // WebView reports 0 to 100, and Activity.setProgress takes 0 to 10000, so 45 percent
        // becomes 4500.
        activity.setProgress(newProgress * 100);
    }
}
