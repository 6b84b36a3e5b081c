/*
 * Web view callbacks for MessageActivity2 that pair a loading dialog with each page load and pass
 * non-web links to other apps. onPageStarted asks the activity to show the dialog, and
 * onPageFinished dismisses it and clears activity.progressDialog, so the two share that field.
 * Load errors on mailto:, geo: and tel: addresses are logged and dropped; all others get the
 * default handling. Each link is loaded in this web view, and mailto:, geo:, tel: and sms: links
 * are also sent out as ACTION_VIEW intents.
 */
package com.miralor.bcssmgr.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miralor.bcssmgr.R;

final class Activity2WebViewClient extends WebViewClient {
    final MessageActivity2 activity;

    Activity2WebViewClient(MessageActivity2 activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
    * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView,
    * java.lang.String)
    */
    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("webutil", "onPageFinished");

        // The null and isShowing checks let this run when no dialog is open. The dialog is
        // dismissed first, then the activity's reference.
        if (activity.progressDialog != null
                && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
            activity.progressDialog = null;

        }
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
        String msg = activity.getString(R.string.loading);
        // The dialog text is the loading string resource.
        activity.showProgressDialog(msg);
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
        // The prefix test is case-sensitive, so a "MAILTO:" address falls through to the default
        // handling.
        if (failingUrl.startsWith("mailto:") || failingUrl.startsWith("geo:")) {
            return;
        } else if (failingUrl.startsWith("tel:")) {
            // tel: is checked in its own branch but handled the same way, by returning without the
            // default handling.
            return;
        } else
            super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /*
     * (non-Javadoc)
     * @see
     * android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView
     * , java.lang.String)
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Each URL, special schemes included, is first loaded here; for those schemes this load is
        // stopped after the intent is sent.
        view.loadUrl(url);
        if (url.startsWith("mailto:") || url.startsWith("geo:")
                || url.startsWith("tel:") || url.startsWith("sms:")) {
            // ACTION_VIEW on the parsed link lets the system choose an app for the scheme, for
            // example a dialer for a tel: link.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app on the device takes this scheme, so the link does nothing.
                Log.d("webutil", "no app for " + url);
            }
            view.stopLoading();
        }
        // Returning true keeps WebView from loading the URL again; the loadUrl call above already
        // did that.
        return true;
    }
}
