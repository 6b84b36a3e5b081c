/*
 * Shows MessageActivity's load progress on its progress bar and hides the bar once loading
 * completes.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class MessageWebChromeClient extends WebChromeClient {
    final MessageActivity activity;

    MessageWebChromeClient(MessageActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.webkit.WebChromeClient#onProgressChanged(android.webkit.WebView
     * , int)
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {
        // At 100 the bar is hidden, not gone, so the layout keeps its space.
        if (progress == 100) {
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            // A new load after a hidden bar shows it again before the value is set, for example
            // going from 100 back to 10.
            if (View.INVISIBLE == activity.progressBar.getVisibility()) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(progress);
        }
    }
}
