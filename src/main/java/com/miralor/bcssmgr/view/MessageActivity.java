/*
 * Hosts a WebView screen with a tab bar and a top toolbar, and can print a snapshot of the page
 * through WorkService's worker thread. The page comes from the launching intent's url extra, or
 * from MgrUtilDao's stored URL when there are no extras. Every load goes through loadPage, which
 * first sets the cache mode from the offline flag and then starts a SendRefreshMessageTask on a
 * new thread. The static print handler is released in onDestroy through exitPrint. Back steps
 * through page history before it offers the quit dialog.
 */
package com.miralor.bcssmgr.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.dao.LogWriter;
import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.printer.WorkService;

/**
 * 消息显示界面
 */
public class MessageActivity extends BaseActivity {

	public static final int REQUEST_CODE_SCAN = 0;
	
	protected WebView webView;
	
	MyToolBar toolBar;
	
	MyTabBar tabBar;

	private TextView titleView = null;

	/**
	 * Current page address: each init overload sets it before loadPage, and context item 1 loads
	 * it again.
	 */
	String url = "http://www.baidu.com";

	ProgressBar progressBar = null;

	Handler handler = new MessageHandler(this);

	String title = "";

	/**
	 * Static, so all instances share one handler; exitPrint removes it from WorkService and sets
	 * it to null.
	 */
	private static Handler printHandler;
	
	ImageButton topButton1 = null;
	ImageButton topButton2 = null;
	ImageButton topButton3 = null;
	ImageButton topButton4 = null;
	ImageButton topButton5 = null;

	int index = 0;
	int position = 0;

	boolean isTop = false;
	
	/**
	 * Every load path passes through here, so the offline setting is read again from MgrUtilDao on
	 * each load.
	 */
	private void loadPage() {
		setWebViewLoadType();
		new Thread(new SendRefreshMessageTask(this)).start();;
	}

	public void exitPrint(){
		WorkService.delHandler(printHandler);
		printHandler = null;
	}
	
	/**
	 * Renders the whole page, not only the visible part, into a bitmap as wide as the view.
	 * Content height is multiplied by the zoom scale and rounded: 1000 at scale 1.5 gives 1500
	 * rows. Drawing past the viewport relies on enableSlowWholeDocumentDraw, which onCreate calls
	 * on Lollipop and later.
	 */
	public Bitmap getSnapshot() {
		float scale = webView.getScale();
		int height = (int) (webView.getContentHeight() * scale +0.5);
		Bitmap bm = Bitmap.createBitmap(webView.getWidth(), height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bm);
		webView.draw(canvas);
		return bm;
	}

	/**
	 * The WebView is configured and titleView found before setTitleEnable and the first load, both
	 * of which use them.
	 */
	public void init() {
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		webView = (WebView) findViewById(R.id.webView);
		webView.requestFocusFromTouch();
		webView.getSettings().setJavaScriptEnabled(true); // 设置可运行JavaScript
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setDomStorageEnabled(true);
		
		setWebViewLoadType();
		webView.setDownloadListener(new MessageDownloadListener(this)); // 下载监听
		webView.setWebViewClient(new MessageWebViewClient(this)); // 支持webView跳转以及并设置在webView里面进行跳转
		webView.setWebChromeClient(new MessageWebChromeClient(this));// 创建chromeClient
		webView.setOnLongClickListener(new MessageLongClickListener(this));
		webView.setOnCreateContextMenuListener(new MessageContextMenuListener(this));
		titleView = (TextView) this.findViewById(R.id.txt_title);
		setTitleEnable(false);
		// Without extras, the defaults are the last tab-name index, position 0 and the stored URL.
		// With extras, all three come from the bundle, where a missing int reads as 0 and a
		// missing url as null.
		index = MyTabBar.tabNameList.length - 1;
		position = 0;
		String defaultUrl = MgrUtilDao.getInstance(this).getMore_url();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			index = bundle.getInt("index");
			position = bundle.getInt("position");
			defaultUrl = bundle.getString("url");
		}
		initTop();
		init(defaultUrl);
		initPrint();
	}
	
	/**
	 * Uses the URL exactly as given, with no file-path conversion.
	 */
	public void init(String defaultUrl) {
		url = defaultUrl;
		loadPage();
	}
	
	/**
	 * Stores the title, then loads through the file-path rule below with isTop false.
	 */
	public void init(String defaultUrl, String title) {
		this.title = title;
		init(defaultUrl, false);
	}

	public void init(String defaultUrl, boolean isTop) {
		url = "file:///";
		if (defaultUrl.substring(0,1).equals("/")) {
			url = url + defaultUrl;
		} else {
			url = defaultUrl;
		}
		this.isTop = isTop;
		loadPage();
	}

	/**
	 * Starts WorkService only while its static workThread is null. Any exception shows a short
	 * toast instead of failing init.
	 */
	public void initPrint(){
		try {
			if(WorkService.workThread == null){
				startService(new Intent(this, WorkService.class));
			}
		} catch (Exception e) {
			Toast.makeText(this, "\u521d\u59cb\u5316\u6253\u5370\u673a\u9519\u8bef:" + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	
	public void initTop() {
		tabBar = (MyTabBar) this.findViewById(R.id.tabBar);
		toolBar = (MyToolBar) this.findViewById(R.id.topBar);
		// The tab bar gets the toolbar and the web type before setCurrentTab, which uses the index
		// and position read in init.
		tabBar.toolBar = toolBar;
		tabBar.type = MyTabBar.TYPE_WEB;
		tabBar.setCurrentTab(index, position);
		//回调的
		toolBar.setOnClick(new MessageBackCallback(this));
	}

	/**
	 * Snapshots the page and passes the bitmap with fixed int parameters to the worker thread's
	 * handleCmd. A null bitmap or an unconnected printer throws; every exception is logged and
	 * shown in a toast.
	 */
	public void print(){
		try{
			Toast.makeText(this, "\u6b63\u5728\u6253\u5370", Toast.LENGTH_SHORT).show();
			Bitmap bitmap = getSnapshot();
			if(bitmap == null){
				throw new Exception("\u65e0\u6cd5\u83b7\u53d6\u6253\u5370\u6570\u636e");
			}
			if(!WorkService.workThread.isConnected()){
				throw new Exception("\u6253\u5370\u673a\u672a\u8fde\u63a5");
			}
			Bundle data = new Bundle();
			data.putParcelable("parce1", bitmap);
			data.putInt("intpara1", 384);
			data.putInt("intpara2", 0);
			data.putInt("intpara2", 0);
			data.putInt("intpara2", 0);
			WorkService.workThread.handleCmd(100306, data);
		}catch(Exception e){
			LogWriter.log(e.getMessage());
			Toast.makeText(this, "\u6253\u5370\u9519\u8bef:" + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	public void print(String src, String srcId){
		
	}
	
	
	/**
	 * Shows either the title text or the page, never both.
	 */
	public void setTitleEnable(boolean enable) {
		titleView.setVisibility(enable ? View.VISIBLE : View.GONE);
		webView.setVisibility(enable ? View.GONE : View.VISIBLE);
	}

	/**
	 * Sets all five top buttons' selected state to the opposite of enable, then reloads url
	 * through the file-path rule.
	 */
	public void setTopBtnEnable(int label, boolean enable) {
		topButton1.setSelected(!enable);
		topButton2.setSelected(!enable);
		topButton3.setSelected(!enable);
		topButton4.setSelected(!enable);
		topButton5.setSelected(!enable);
		init(url, false);
	}

	public void setWebViewLoadType() {
		// When offline, pages are read only from cache; otherwise the default policy chooses
		// between cache and network.
		if (MgrUtilDao.getInstance(this).isOffline()) {
			webView.getSettings().setCacheMode(
					WebSettings.LOAD_CACHE_ONLY);
		} else {
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		}
	}

	public void showQuitAlert() {
		new AlertDialog.Builder(this).setTitle("\u9000\u51fa").setMessage("\u662f\u5426\u786e\u5b9a\u9000\u51fa\uff1f")
				.setNegativeButton("\u53d6\u6d88", new MessageNoopDialogListener(this))
				.setPositiveButton("\u8fd4\u56de\u767b\u5f55", new MessageBackLoginClickListener(this))
				.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A non-empty loadUrl from a scan is loaded as given, without the file-path rule.
		if (requestCode == REQUEST_CODE_SCAN) {
			if (resultCode != RESULT_OK) {
				return;
			}
			Bundle bundle = data.getExtras();
			String loadUrl = bundle.getString("loadUrl");
			if(!TextUtils.isEmpty(loadUrl)){
				init(loadUrl);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Item 0 reloads the page, 1 loads the saved url again, and 2 only re-applies the cache
		// mode.
		switch (item.getItemId()) {
		case 0:
			webView.reload();
			break;
		case 1:
			webView.loadUrl(url);
			break;
		case 2:
			setWebViewLoadType();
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
		// Called before setContentView creates the WebView, so getSnapshot can draw the full
		// document.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            WebView.enableSlowWholeDocumentDraw();
        }
		setContentView(2130903052);
		init();
	}

	@Override
	protected void onDestroy() {
		// Releases the static print handler before the activity is destroyed.
		exitPrint();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Both branches consume the key: the quit dialog appears only when there is no page
			// history to go back to.
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}else{
				showQuitAlert();
				return true;
			}
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
