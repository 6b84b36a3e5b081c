/*
 * Runs printer flows on Robolectric without the shared base class. openPage builds MessageActivity
 * for a fixed url and then starts the WorkService that the activity asked for. Every controller
 * built is destroyed in reverse order after each test. Connecting and printing go through the
 * static WorkService.workThread against a shadow Bluetooth socket for a fixed address, and the
 * bytes written to that socket's output sink are read back and checked as a raster print. The work
 * thread answers asynchronously, so the helpers poll with short sleeps and a bounded number of
 * rounds while idling the main looper.
 */
package com.miralor.bcssmgr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.printer.Global;
import com.miralor.bcssmgr.printer.WorkService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ComponentController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** Printer jobs: search and connect, print from the toolbar and from the page, menu entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrinterJobsTest.ShadowPageWebView.class)
public class PrinterJobsTest {

	/** Lays out a view as View itself does. */
	@ForType(View.class)
	public interface ViewFrame {
		@Direct
		boolean setFrame(int left, int top, int right, int bottom);
	}

	/** The host has no web engine; the page takes its given space and has content to draw. */
	@Implements(WebView.class)
	public static class ShadowPageWebView extends ShadowWebView {
		/**
		 * Robolectric injects the WebView this shadow is attached to.
		 */
		@RealObject
		private WebView web;

		@Implementation
		protected boolean setFrame(int left, int top, int right, int bottom) {
			// Forwarding to View's setFrame keeps the bounds that layout assigns, so the web view
			// gets its given width and height.
			return reflector(ViewFrame.class, web).setFrame(left, top, right, bottom);
		}

		@Implementation
		protected int getContentHeight() {
			// Content is always 60 tall at scale 1, whatever page was loaded.
			return 60;
		}

		@Implementation
		protected float getScale() {
			return 1f;
		}
	}

	private static final String ADDRESS = "00:11:22:33:44:55";
	/**
	 * Every activity and service controller set up here is recorded so tearDown can destroy it.
	 */
	private final List<ComponentController<?, ?>> controllers = new ArrayList<ComponentController<?, ?>>();

	@After
	public void tearDown() {
		// Reverse order destroys the service before the page that started it, and screens opened
		// later before earlier ones.
		for (int i = controllers.size() - 1; i >= 0; i--) {
			controllers.get(i).destroy();
		}
	}

	/** Opens the page screen and lets the host start the service the screen asked for. */
	private MessageActivity openPage() {
		Intent page = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
				.putExtra("index", 0).putExtra("position", 0).putExtra("url", "http://localhost/page");
		MessageActivity activity = setup(Robolectric.buildActivity(MessageActivity.class, page)).get();
		// The activity only asks for the service. The test builds it from the recorded intent and
		// calls create and startCommand itself.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(WorkService.class.getName(), service.getComponent().getClassName());
		controllers.add(Robolectric.buildService(WorkService.class, service).create().startCommand(0, 1));
		return activity;
	}

	private <A extends Activity> org.robolectric.android.controller.ActivityController<A> setup(
			org.robolectric.android.controller.ActivityController<A> controller) {
		controllers.add(controller.setup());
		idle();
		return controller;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static BluetoothSocket socket() throws Exception {
		// This is called again at each use; the sink checks and the close in
		// refusedConnectShowsFailure read from the socket it returns for ADDRESS and the fixed
		// UUID.
		return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)
				.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
	}

	private static void awaitToast(String text) throws Exception {
		// The wait runs at most 500 rounds of 10 ms, idling each time so toasts posted back to the
		// main thread get shown.
		for (int i = 0; i < 500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	private static void connect() throws Exception {
		WorkService.workThread.connectBt(ADDRESS);
		// connectBt returns before the link is up. The loop polls isConnected for up to about five
		// seconds, then idles once so the result posted to the main thread is handled.
		for (int i = 0; i < 500 && !WorkService.workThread.isConnected(); i++) {
			Thread.sleep(10);
		}
		assertTrue(WorkService.workThread.isConnected());
		idle();
	}

	/** Reads n bytes the printer received, waiting at most a few seconds. */
	private static byte[] received(int n) throws Exception {
		InputStream sink = shadowOf(socket()).getOutputStreamSink();
		byte[] buf = new byte[n];
		int got = 0;
		// Reading only what is available keeps reads from blocking. When nothing is ready it
		// sleeps 10 ms, and after 500 rounds it stops, so a short print fails the count assert
		// instead of hanging.
		for (int i = 0; i < 500 && got < n; i++) {
			if (sink.available() > 0) {
				got += sink.read(buf, got, Math.min(n - got, sink.available()));
			} else {
				Thread.sleep(10);
			}
		}
		assertEquals(n, got);
		return buf;
	}

	/** The printer gets ESC @, one GS v 0 block 384 dots wide and the closing line feeds. */
	private static void assertPrinted() throws Exception {
		byte[] head = received(10);
		// The first six bytes must be ESC @ followed by GS v 0 with mode 0. Bytes 6 and 7 hold the
		// width in bytes, low byte first: 384 dots / 8 = 48.
		assertEquals("1b401d763000", String.format("%02x%02x%02x%02x%02x%02x", head[0], head[1], head[2], head[3], head[4], head[5]));
		assertEquals(48, (head[6] & 0xFF) | (head[7] & 0xFF) << 8);
		// Bytes 8 and 9 are the row count, low byte first; for example 0x3C 0x00 gives 60 rows.
		int rows = (head[8] & 0xFF) | (head[9] & 0xFF) << 8;
		assertTrue(rows > 0);
		// The body is 48 bytes per row plus 3 closing bytes, so 60 rows make 2883 bytes, and the
		// last byte must be a line feed.
		byte[] body = received(48 * rows + 3);
		assertEquals(0x0A, body[body.length - 1]);
		// Nothing may follow the block, so an extra or oversized print fails here.
		assertEquals(0, shadowOf(socket()).getOutputStreamSink().available());
	}

	private SearchBTActivity searchAndFind() {
		SearchBTActivity search = setup(Robolectric.buildActivity(SearchBTActivity.class)).get();
		search.findViewById(R.id.start).performClick();
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// Clicking start must begin discovery. Devices are then delivered as ACTION_FOUND
		// broadcasts, one with a name and one without.
		assertTrue(adapter.isDiscovering());
		BluetoothDevice named = adapter.getRemoteDevice(ADDRESS);
		shadowOf(named).setName("Printer");
		for (BluetoothDevice dev : new BluetoothDevice[] { named, adapter.getRemoteDevice("66:77:88:99:AA:BB") }) {
			search.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, dev));
		}
		idle();
		return search;
	}

	@Test
	public void searchListsDevicesAndConnectShowsSuccess() throws Exception {
		openPage();
		LinearLayout list = (LinearLayout) searchAndFind().findViewById(R.id.device_list);
		assertEquals(2, list.getChildCount());
		// A named device is listed as its name, a colon and its address; an unnamed one gets the
		// BT prefix instead.
		assertEquals("Printer: " + ADDRESS, ((Button) list.getChildAt(0)).getText().toString());
		assertEquals("BT: 66:77:88:99:AA:BB", ((Button) list.getChildAt(1)).getText().toString());
		list.getChildAt(0).performClick();
		awaitToast(Global.toast_success);
		assertTrue(WorkService.workThread.isConnected());
	}

	@Test
	public void refusedConnectShowsFailure() throws Exception {
		// without the printer service the request fails at once, and its dialog closes
		SearchBTActivity early = searchAndFind();
		((LinearLayout) early.findViewById(R.id.device_list)).getChildAt(0).performClick();
		assertFalse(early.progressDialog.isShowing());
		openPage();
		// Closing the shadow socket before connecting makes the attempt fail, so the failure toast
		// shows and the thread stays disconnected.
		socket().close();
		((LinearLayout) searchAndFind().findViewById(R.id.device_list)).getChildAt(0).performClick();
		awaitToast(Global.toast_fail);
		assertFalse(WorkService.workThread.isConnected());
		// a result that arrives after the search screen is gone is dropped
		ConnectResultHandler handler = ReflectionHelpers.getStaticField(SearchBTActivity.class, "handler");
		// Clearing the handler's activityRef makes the search screen look gone. The message sent
		// afterwards must then be handled on idle without throwing.
		handler.activityRef.clear();
		handler.obtainMessage(100005, 1, 0).sendToTarget();
		idle();
	}

	@Test
	public void toolbarPrintSendsPageToPrinter() throws Exception {
		MessageActivity page = openPage();
		connect();
		page.findViewById(R.id.button_print).performClick();
		// The print button asks for confirmation first, and only the positive button starts the
		// print on the connected work thread.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertPrinted();
	}

	@Test
	public void pageBridgePrintSendsPageToPrinter() throws Exception {
		MessageActivity page = openPage();
		connect();
		// The success callbacks and a load of page.url run before the bcssobj bridge is taken from
		// the shadow web view. Printing through the bridge must then produce the same bytes as the
		// toolbar path.
		shadowOf(page.webView).performSuccessfulPageLoadClientCallbacks();
		page.webView.loadUrl(page.url);
		idle();
		((MessageJsBridge) shadowOf(page.webView).getJavascriptInterface("bcssobj")).print();
		idle();
		assertPrinted();
	}

	@Test
	public void printWithoutPrinterShowsError() throws Exception {
		MessageActivity page = openPage();
		page.findViewById(R.id.button_print).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// With no printer connected, printing shows a toast beginning with a fixed prefix, and the
		// page stays open.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u6253\u5370\u9519\u8bef:"));
		assertFalse(page.isFinishing());
	}

	@Test
	public void menuFirstItemOpensSearch() {
		MessageActivity page = openPage();
		page.findViewById(R.id.button_menu).performClick();
		ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// Child 0 of the toolbar popup is the printer connect entry, and it starts
		// SearchBTActivity.
		menu.getChildAt(0).performClick();
		assertEquals(SearchBTActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}
}
