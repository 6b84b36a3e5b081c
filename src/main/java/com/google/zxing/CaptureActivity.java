/*
 * Shows the camera preview under the scan tab bar and turns the first decoded code into a page
 * address for the caller. onResume opens the camera at once if the preview surface already exists.
 * Otherwise it registers for surfaceCreated, which opens the camera later; hasSurface records
 * which case holds. Opening the camera creates a CaptureActivityHandler, which runs the decode
 * loop and calls handleDecode on the main thread. onPause stops that loop before closing the
 * camera, and the next resume builds a new one.
 */
package com.google.zxing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;

import com.google.zxing.camera.CameraManager;
import com.google.zxing.decodingsetting.CaptureActivityHandler;
import com.google.zxing.decodingsetting.InactivityTimer;
import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.view.MyTabBar;
import com.miralor.bcssmgr.view.MyToolBar;

import java.io.IOException;

/**
 * Scan screen of the tab bar. A decoded code comes back as RESULT_OK with the page to load under
 * "loadUrl": the code itself when it is a web address, otherwise the page that belongs to the
 * scan type with the code added as its "code" parameter.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

	/** 0 product, 1 gown, 2 inspection, 3 pickup, as MyTabBar's scan menu items set it. */
	public int scanType;

	/**
	 * Created in initCamera once the camera opens and cleared in onPause, so null means no decode
	 * loop is running.
	 */
	private CaptureActivityHandler handler;
	private InactivityTimer inactivityTimer;
	/**
	 * True between surfaceCreated and surfaceDestroyed; it tells onResume whether the camera can
	 * open now or must wait for the callback.
	 */
	private boolean hasSurface;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.capture);
		// Must run before initCamera, which reaches the camera through CameraManager.get().
		CameraManager.init(getApplication());
		// Starts a five-minute deadline that finishes this screen; onDestroy cancels it.
		inactivityTimer = new InactivityTimer(this);
		Intent intent = getIntent();
		// A caller that sends no scanType gets 0, the product scan.
		scanType = intent.getIntExtra("scanType", 0);
		MyToolBar toolBar = (MyToolBar) findViewById(R.id.topBar);
		toolBar.setOnClick(new MyToolBar.ICallBack() {
			@Override
			public void onClickBack(View v) {
				finish();
			}
		});
		MyTabBar tabBar = (MyTabBar) findViewById(R.id.tabBar);
		tabBar.toolBar = toolBar;
		tabBar.type = MyTabBar.TYPE_SCAN;
		// Without extras (the main screen's scan tab) this is the product scan of tab 1.
		tabBar.setCurrentTab(intent.getIntExtra("index", 1), intent.getIntExtra("position", 0));
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		// The surface can outlive a pause, so on return the camera opens directly; otherwise
		// surfaceCreated will call initCamera.
		if (hasSurface) {
			initCamera(holder);
		} else {
			holder.addCallback(this);
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The loop stops before the camera closes, so no late result reaches handleDecode.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		// Removes the pending finish so it cannot fire on a destroyed screen.
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	/** Without a camera the screen stays open with nothing to scan. */
	private void initCamera(SurfaceHolder holder) {
		try {
			// openDriver returns at once if the camera is already open.
			CameraManager.get().openDriver(holder);
		} catch (IOException e) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// One handler per resume; onPause clears it.
		if (handler == null) {
			handler = new CaptureActivityHandler(this, null, null);
		}
	}

	public void handleDecode(Result result) {
		String loadUrl = result.getText();
		// isNetworkUrl accepts only http and https addresses; any other text is treated as a code.
		if (!URLUtil.isNetworkUrl(loadUrl)) {
			MgrUtilDao dao = MgrUtilDao.getInstance(this);
			String[] pages = { dao.txxd_url, dao.getLf_url(), dao.getYj_url(), dao.getQj_url() };
			// scanType indexes this array directly, in the order product, gown, inspection,
			// pickup.
			String page = pages[scanType];
			// Example: with page "lf.php?x=1" and code "A 1", loadUrl becomes
			// "lf.php?x=1&code=A%201"; with page "lf.php" it becomes "lf.php?code=A%201".
			loadUrl = page + (page.indexOf('?') < 0 ? "?" : "&") + "code=" + Uri.encode(loadUrl);
		}
		Intent data = new Intent();
		data.putExtra("loadUrl", loadUrl);
		// An empty title keeps the main screen on its scan tab, which then loads loadUrl.
		data.putExtra("title", "");
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard keeps a repeated surfaceCreated from opening the camera twice.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The camera is closed in onPause, not here; this only makes the next onResume wait for a
		// new surface.
		hasSurface = false;
	}
}
