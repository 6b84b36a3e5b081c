/*
 * Object exposed to page JavaScript, under the name bcssobj that MessageWebViewClient gives it.
 * Its methods are called on a WebView background thread, so each posts a runnable to the web
 * view's UI thread.
 */
package com.miralor.bcssmgr.view;

import android.webkit.JavascriptInterface;

final class MessageJsBridge {

    final MessageActivity activity;

    MessageJsBridge(MessageActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void print() {
        activity.webView.post(new JsPrintRunnable(this));
    }

    /** 返回登录
     */
    @JavascriptInterface
    public final void logintimeout() {
        activity.webView.post(new JsLoginTimeoutRunnable(this));
    }
}
