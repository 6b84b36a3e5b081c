/*
 * Web screen that loads the address from the DAO's getQj_url, then attaches long-press and
 * context-menu listeners to its web view. Context-menu items reload the page, share a link to the
 * DAO's getMoreurl address through a chooser, or load the inherited url field.
 */
package com.miralor.bcssmgr.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.miralor.bcssmgr.dao.MgrUtilDao;

public class MoreActivity extends MessageActivity {
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Only ids 0, 1 and 2 are handled here, and they end here. Any other id goes to the
		// superclass.
		switch (item.getItemId()) {
		case 0:
			webView.reload();
			return true;
		case 1:
			// The share text is an HTML anchor string built around the getMoreurl address, yet it
			// is sent under the text/plain type.
			String link = "<a href='" + MgrUtilDao.getInstance(this).getMoreurl() 
					+ "'>微店铺</a>";
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			shareIntent.putExtra(Intent.EXTRA_TEXT, link);
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(shareIntent, "分享"));
			return true;
		case 2:
			// Loads the inherited url field rather than refreshing whatever page is showing, which
			// item 0 does.
			webView.loadUrl(url);
			return true;

		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MgrUtilDao dao = MgrUtilDao.getInstance(this);
		String qj_url = dao.getQj_url();
		super.init(qj_url);
		webView.setOnLongClickListener(new MoreLongClickListener(this));
		webView.setOnCreateContextMenuListener(new MoreContextMenuListener(this));
	}
}
