/*
 * Robolectric tests that drive the barcode capture screens from the screens that start them. A
 * caller is started and made to ask for a scan, and startCapture takes the intent it started for
 * result and launches that capture screen. The code reaches the capture screen either as a drawn
 * preview frame (showCode) or typed into a dialog (typeCode). returnResult then hands the capture
 * screen's result back to the caller, whose fields or views are checked. Every controller built
 * through start is kept in one list, so tearDown can shut the screens down after each test.
 */
package com.miralor.bcssmgr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.CaptureActivity;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.miralor.bcssmgr.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Scan jobs: the capture screens decode a camera frame or a typed code and hand it back. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {

	/**
	 * Filled by start in launch order; tearDown walks it backwards.
	 */
	private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

	@Before
	public void setUp() {
		// The host's media player knows no media: it is told that the beep is a short sound.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	@After
	public void tearDown() {
		// Reverse order shuts each capture screen down before the screen that started it.
		for (int i = controllers.size() - 1; i >= 0; i--) {
			controllers.get(i).pause().stop().destroy();
		}
	}

	private <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() runs the whole create, start, resume and visible sequence; a null intent leaves
		// the screen with a default one.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.add(controller);
		return controller.get();
	}

	/** Starts the screen the caller asked for (request code 0) and lets its preview surface appear. */
	private <T extends Activity & SurfaceHolder.Callback> T startCapture(Activity caller, Class<T> type) {
		// Takes, and so removes, the intent the caller started for result; checking request code 0
		// and the target class fails the test if the caller started anything else.
		ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
		assertEquals(0, started.requestCode);
		assertEquals(type.getName(), started.intent.getComponent().getClassName());
		// Launching with the caller's own intent passes its extras on to the capture screen.
		T capture = start(type, started.intent);
		SurfaceView surface = (SurfaceView) capture.findViewById(R.id.preview_view);
		// The test calls surfaceCreated itself with the preview view's holder; the bound on T is
		// what lets this call compile.
		capture.surfaceCreated(surface.getHolder());
		return capture;
	}

	/** The camera delivers one NV21 preview frame (640x480) with a QR code of text on white. */
	private static void showCode(Activity capture, String text) throws Exception {
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
		// 640x480 NV21 is 640*480 = 307200 luminance bytes followed by 153600 chroma bytes, 460800
		// in all; filling every byte with 0xFF makes the whole luminance plane white.
		byte[] frame = new byte[640 * 480 * 3 / 2];
		Arrays.fill(frame, (byte) 0xFF);
		for (int y = 0; y < 300; y++) {
			for (int x = 0; x < 300; x++) {
				if (matrix.get(x, y)) {
					// Only the luminance plane is written: the 300x300 code sits centred at x 170
					// = (640-300)/2 and y 90 = (480-300)/2, so its top-left module lands at index
					// 90*640+170 = 57770.
					frame[(y + 90) * 640 + x + 170] = 0;
				}
			}
		}
		// Reads the manager's private camera field so its shadow can deliver the frame to the
		// preview callback registered on it.
		Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
		shadowOf(camera).invokePreviewCallback(frame);
		// Polls up to 250 times with 20 ms sleeps, about 5 s: the sleep gives work off the main
		// thread time to post its result, and idle() runs what was posted, until the screen
		// finishes.
		for (int i = 0; i < 250 && !capture.isFinishing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails when no decode has finished the screen within that bound.
		assertTrue(capture.isFinishing());
	}

	/** Hands the capture screen's result back to its caller. */
	private static Intent returnResult(Activity caller, Activity capture) {
		ShadowActivity result = shadowOf(capture);
		// Any result code but RESULT_OK fails here, before the caller sees the result.
		assertEquals(Activity.RESULT_OK, result.getResultCode());
		// Robolectric matches the capture screen's intent to the one the caller started for result
		// and calls the caller's onActivityResult with that request code; idle() then runs
		// anything it posted.
		shadowOf(caller).receiveResult(capture.getIntent(), result.getResultCode(), result.getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		return result.getResultIntent();
	}

	private LinkAddActivity openLinkAddScan() {
		LinkAddActivity linkAdd = start(LinkAddActivity.class, null);
		// The click is expected to start CaptureSettingActivity for result, which startCapture
		// then picks up.
		linkAdd.findViewById(R.id.scanLinkAdd).performClick();
		return linkAdd;
	}

	@Test
	public void cameraFrameCodeFillsMerchantCode() throws Exception {
		LinkAddActivity linkAdd = openLinkAddScan();
		CaptureSettingActivity capture = startCapture(linkAdd, CaptureSettingActivity.class);
		showCode(capture, "SHOP-2024-001");
		// The decoded text arrives in the scanId extra and ends up unchanged in the link URL
		// field.
		assertEquals("SHOP-2024-001", returnResult(linkAdd, capture).getStringExtra("scanId"));
		assertEquals("SHOP-2024-001", ((TextView) linkAdd.findViewById(R.id.linkURLEditLinkAdd)).getText().toString());
	}

	private static AlertDialog typeCode(CaptureSettingActivity capture, String code) {
		// togglebutton opens the manual entry dialog, whose custom view is taken to be the
		// EditText filled next.
		capture.findViewById(R.id.togglebutton).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(code);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void typedCodeFillsMerchantCode() {
		LinkAddActivity linkAdd = openLinkAddScan();
		CaptureSettingActivity capture = startCapture(linkAdd, CaptureSettingActivity.class);
		// The padded input ends up as SHOP-7 in the field, so the surrounding spaces are trimmed
		// between the dialog and the caller.
		typeCode(capture, " SHOP-7 ");
		assertTrue(capture.isFinishing());
		returnResult(linkAdd, capture);
		assertEquals("SHOP-7", ((TextView) linkAdd.findViewById(R.id.linkURLEditLinkAdd)).getText().toString());
	}

	@Test
	public void emptyTypedCodeIsRefused() {
		CaptureSettingActivity capture = startCapture(openLinkAddScan(), CaptureSettingActivity.class);
		// Input of spaces only counts as empty: the toast shows, the dialog stays open and the
		// screen keeps running.
		AlertDialog dialog = typeCode(capture, "  ");
		assertEquals("请输入二维码/条形码", ShadowToast.getTextOfLatestToast());
		assertFalse(capture.isFinishing());
		assertTrue(dialog.isShowing());
		// a code typed next into the same dialog is taken, and the dialog closes
		((EditText) shadowOf(dialog).getView()).setText("SHOP-8");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(capture.isFinishing());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void beepAndInactivityTimerLeaveScreenOpenUntilIdle() {
		CaptureSettingActivity capture = startCapture(openLinkAddScan(), CaptureSettingActivity.class);
		// idleFor advances the main looper's clock and runs what falls due: the screen is still
		// open after 4 minutes and finished by 6, so its inactivity close falls in between.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
		assertFalse(capture.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		assertTrue(capture.isFinishing());
	}

	@Test
	public void tabBarScanLoadsPageForCode() throws Exception {
		// The pages of the account are kept from its last login.
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit()
				.putString("info", "{\"qj_url\":\"http://127.0.0.1:8080/qj\"}").commit();
		MessageActivity page = start(MessageActivity.class, null);
		// 验取 / 扫验件 starts the scanner; on it, 验取 / 扫取件 switches the scan type in place.
		new TabOptionMenuListener(page.tabBar, 2).onOptionMenuClick(0, null);
		CaptureActivity capture = startCapture(page, CaptureActivity.class);
		// The scan type the page asked for is 2; picking item 1 on the capture screen's own tab
		// bar changes it to 3 without finishing the screen.
		assertEquals(2, capture.scanType);
		new TabOptionMenuListener((MyTabBar) capture.findViewById(R.id.tabBar), 2).onOptionMenuClick(1, null);
		assertEquals(3, capture.scanType);
		assertFalse(capture.isFinishing());
		showCode(capture, "P 42");
		String loadUrl = returnResult(page, capture).getStringExtra("loadUrl");
		// loadUrl is qj_url plus ?code= and the URL-encoded code: the space in P 42 becomes %20,
		// not +.
		assertEquals("http://127.0.0.1:8080/qj?code=P%2042", loadUrl);
		assertEquals(loadUrl, page.url);
	}

	@Test
	public void mainScanTabLoadsScannedAddress() throws Exception {
		MainActivity main = start(MainActivity.class, null);
		// Clicking tab 0 is expected to start the capture screen for result.
		main.getTabWidget().getChildAt(0).performClick();
		CaptureActivity capture = startCapture(main, CaptureActivity.class);
		showCode(capture, "http://127.0.0.1:8080/scan?id=7");
		Intent data = returnResult(main, capture);
		// The title extra comes back empty and loadUrl carries the scanned text unchanged, which
		// the scan tab's ScanActivity then holds as its url.
		assertEquals("", data.getStringExtra("title"));
		assertEquals("http://127.0.0.1:8080/scan?id=7", data.getStringExtra("loadUrl"));
		assertEquals("http://127.0.0.1:8080/scan?id=7", ((ScanActivity) main.getCurrentActivity()).url);
		// a result that finds the screen on another tab (as after it is made anew) opens the scan tab
		main.selectTab(4);
		data.putExtra("loadUrl", "http://127.0.0.1:8080/scan?id=8");
		// Delivering the result straight to onActivityResult while tab 4 is current switches back
		// to the scan tab and loads the new address there.
		main.onActivityResult(MainActivity.REQUEST_CODE_SCAN, Activity.RESULT_OK, data);
		assertEquals("http://127.0.0.1:8080/scan?id=8", ((ScanActivity) main.getCurrentActivity()).url);
		// Switching tabs this way must not start another scan.
		assertEquals(null, shadowOf((Activity) main).getNextStartedActivityForResult());
	}
}
