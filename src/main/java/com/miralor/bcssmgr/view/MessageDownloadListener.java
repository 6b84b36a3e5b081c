/*
 * Passes every WebView download URL to whatever app handles ACTION_VIEW. The user agent, content
 * disposition, MIME type and length are ignored.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link in a page opens in the browser, which does the download.
 */
final class MessageDownloadListener implements DownloadListener {
	final Activity activity;

	MessageDownloadListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// If no installed app can handle the URL, startActivity throws ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
