/*
 * A WebView screen with no tab bar and no printing. init configures zoom, a wide viewport and the
 * app cache; init(String) sets the cache mode from the offline flag and starts an
 * Activity2RefreshTask on a new thread. At most one progress dialog is tracked, and back walks
 * page history before offering a three-button quit dialog.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.dao.MgrUtilDao;

public class MessageActivity2 extends Activity {

	protected WebView webView;

	private TextView titleView = null;

	String url = "http://www.baidu.com";

	/**
	 * showProgressDialog replaces this dialog only when it is null or no longer showing.
	 */
	ProgressDialog progressDialog = null;

	Handler handler = new Activity2Handler(this);

	String title = "";

	// 未显示时才弹出进度框
	void showProgressDialog(String message) {
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = null;
			// Cancelling the dialog is handled by Activity2CancelListener.
			progressDialog = ProgressDialog.show(this, getString(2131230724), message, true, true);
			progressDialog.setIcon(2130837526);
			progressDialog.setOnCancelListener(new Activity2CancelListener(this));
		}
	}

	public void init() {
		webView = (WebView) findViewById(R.id.webView);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
		webView.getSettings().setSupportZoom(true); // 支持缩放
		webView.getSettings().setJavaScriptEnabled(true); // 设置可运行JavaScript
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		// An initial scale of 200 means 200 percent zoom; the built-in zoom controls let the user
		// shrink it again.
		webView.setInitialScale(200);
		webView.setScrollbarFadingEnabled(false);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setAppCacheEnabled(true);
		// The app cache is capped at 8 MB: 1024*1024*8 = 8388608 bytes.
		webView.getSettings().setAppCacheMaxSize(1024*1024*8);
		// Login type 2 prefers cached pages and falls back to the network; every other type uses
		// the default policy. Each later init(String) call overrides this choice.
		if(MgrUtilDao.getInstance(this).getLoginType()!=2){
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		}else{
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		webView.setDownloadListener(new MessageDownloadListener(this)); // 下载监听
		webView.setWebViewClient(new Activity2WebViewClient(this)); // 支持webView跳转以及并设置在webView里面进行跳转
		webView.setWebChromeClient(new Activity2WebChromeClient(this));// 创建chromeClient
		webView.setOnLongClickListener(new Activity2LongClickListener(this));
		webView.setOnCreateContextMenuListener(new Activity2ContextMenuListener(this));
		titleView = (TextView) this.findViewById(R.id.txt_title);
		setTitleEnable(false);
	}

	/**
	 * Each load re-reads the offline flag, so the cache mode set in init() lasts only until the
	 * first load.
	 */
	public void init(String defaultUrl) {
		url = defaultUrl;
		if (MgrUtilDao.getInstance(this).isOffline()) {
			webView.getSettings().setCacheMode(
					WebSettings.LOAD_CACHE_ONLY);
		} else {
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		}
		new Thread(new Activity2RefreshTask(this)).start();;
	}
	
	/**
	 * Stores the title, then loads; this method does not display the title.
	 */
	public void init(String defaultUrl, String title) {
		this.title = title;
		init(defaultUrl);
	}

	/**
	 * Shows either the title text or the page, never both.
	 */
	public void setTitleEnable(boolean enable) {
		if (enable) {
			titleView.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
		} else {
			titleView.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		}
	}

	public void showQuitAlert() {
		// Cancel goes to Activity2EmptyClickListener, the neutral button to
		// Activity2FinishClickListener and the positive one to Activity2LoginClickListener.
		new AlertDialog.Builder(this).setTitle("\u9000\u51fa")
				.setIcon(2130837526).setMessage("\u662f\u5426\u786e\u5b9a\u9000\u51fa\uff1f")
				.setNegativeButton("\u53d6\u6d88", new Activity2EmptyClickListener(this))
				.setNeutralButton("\u9000\u51fa", new Activity2FinishClickListener(this))
				.setPositiveButton("\u8fd4\u56de\u767b\u5f55", new Activity2LoginClickListener(this)).create()
				.show();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Item 0 reloads the current page and 1 loads the saved url again.
		switch (item.getItemId()) {
		case 0:
			webView.reload();
			break;
		case 1:
			webView.loadUrl(url);
			break;
		default:
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903052);
		// init() loads nothing; a page is loaded only when init(String) is called.
		init();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always consumes the key, stepping back through page history and showing the quit
		// dialog only on the first page.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (webView.canGoBack()) {
				webView.goBack();
			}else{
				showQuitAlert();
			}
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
