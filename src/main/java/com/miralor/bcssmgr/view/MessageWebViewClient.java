/*
 * Web view callbacks for MessageActivity that register the JavaScript bridge, refuse pages with
 * certificate errors, and pass non-web links to other apps. Each finished page re-adds a
 * MessageJsBridge under the name bcssobj. Load errors on mailto:, geo: and tel: addresses are
 * logged and dropped; all others get the default handling. Each link is loaded in this web view,
 * and mailto:, geo:, tel: and sms: links are also sent as ACTION_VIEW intents, after which that
 * load is stopped.
 */
package com.miralor.bcssmgr.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MessageWebViewClient extends WebViewClient {
    final MessageActivity activity;

    MessageWebViewClient(MessageActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
    * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView,
    * java.lang.String)
    */
    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("webutil", "onPageFinished");
        // A new bridge object is added after each page, and an interface added this way becomes
        // visible to scripts only after the next page load.
        activity.webView.addJavascriptInterface(new MessageJsBridge(activity),
                "bcssobj");
        super.onPageFinished(view, url);
    }

    /*
     * (non-Javadoc)
     * @see
     * android.webkit.WebViewClient#onPageStarted(android.webkit.WebView,
     * java.lang.String, android.graphics.Bitmap)
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    /*
     * (non-Javadoc)
     * @see
     * android.webkit.WebViewClient#onReceivedError(android.webkit.WebView,
     * int, java.lang.String, java.lang.String)
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        Log.d("webutil", "errorCode=" + errorCode + ", description="
                + description);
        // The prefix test is case-sensitive, so a "GEO:" address falls through to the default
        // handling.
        if (failingUrl.startsWith("mailto:") || failingUrl.startsWith("geo:")) {
            return;
        } else if (failingUrl.startsWith("tel:")) {
            return;
        } else
            super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /*
     * (non-Javadoc)
     * @see
     * android.webkit.WebViewClient#onReceivedSslError(android.webkit.WebView
     * , android.webkit.SslErrorHandler, android.net.http.SslError)
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        // Cancelling stops the load of any page whose certificate fails, so such pages are not
        // shown.
        handler.cancel();
    }

    /*
     * (non-Javadoc)
     * @see
     * android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView
     * , java.lang.String)
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every URL is loaded here first; for the special schemes the load is stopped once the
        // intent is sent.
        view.loadUrl(url);
        if (url.startsWith("mailto:") || url.startsWith("geo:")
                || url.startsWith("tel:") || url.startsWith("sms:")) {
            // ACTION_VIEW on the parsed link lets the system choose an app for the scheme.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app on the device takes this scheme, so the link does nothing.
                Log.d("webutil", "no app for " + url);
            }
            view.stopLoading();
        }
        // Returning true keeps WebView from loading the URL a second time.
        return true;
    }
}
