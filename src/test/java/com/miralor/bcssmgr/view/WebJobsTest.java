/*
 * Robolectric tests of the web screens against the test server. Each test logs in first so the DAO
 * holds the page addresses, and open starts a screen and waits until its WebView has loaded the
 * expected one. Checks then work through the WebView shadow (history, reload and goBack counts,
 * registered clients and listeners) or through the intents the screens start. contextMenu and pick
 * drive the long-press menu, while viewed and shared read and consume the next started intent, so
 * each test must read intents in the order they were started.
 */
package com.miralor.bcssmgr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.miralor.bcssmgr.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Main web screen jobs: toolbar back, page context menu, logintimeout, links, downloads; MessageActivity2; login sharing. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest extends ServerJobsBase {

	@Before
	public void login() throws Exception {
		// JUnit runs the base class's @Before first, so this login already goes to this test's
		// server and fills the addresses that open waits for.
		dao.login("demo", "123456", true);
	}

	private <A extends MessageActivity> A open(Class<A> type, String page) throws Exception {
		A a = start(type, null);
		awaitPage(a.webView, page);
		return a;
	}

	/** Waits (bounded) for the load that the screen hands to its handler thread. */
	private static void awaitPage(WebView web, String url) throws InterruptedException {
		// At most 250 rounds of 20 ms, about 5 s; the assert after the loop reports the last URL
		// seen when the load never arrives.
		for (int i = 0; i < 250 && !url.equals(shadowOf(web).getLastLoadedUrl()); i++) {
			Thread.sleep(20);
			idle();
		}
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
	}

	/** Long-presses the page (the host has no web engine to hand the press on, so the listener gets it). */
	private static AlertDialog contextMenu(WebView web, String... items) {
		shadowOf(web).getOnLongClickListener().onLongClick(web);
		idle();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		ListView list = d.getListView();
		// Checks both the count and the order of the titles, since pick chooses by position.
		assertEquals(items.length, list.getAdapter().getCount());
		for (int i = 0; i < items.length; i++) {
			assertEquals(items[i], list.getAdapter().getItem(i).toString());
		}
		return d;
	}

	private static void pick(AlertDialog menu, int item) {
		ListView list = menu.getListView();
		// performItemClick needs a row view, so one is built from the adapter; the position
		// doubles as the id.
		list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
		idle();
	}

	private static void viewed(String url) {
		Intent i = nextStarted();
		// Consumes the next started intent and expects ACTION_VIEW with the link as its data.
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(url, i.getDataString());
	}

	/** Returns the text of the share chooser a screen started last. */
	private static String shared() {
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void toolbarBackStepsBackInPageHistoryOnly() throws Exception {
		MessageActivity a = open(MessageActivity.class, dao.getMore_url());
		// the page, not the loading title, has the screen
		assertEquals(View.GONE, a.findViewById(R.id.txt_title).getVisibility());
		assertEquals(View.VISIBLE, a.webView.getVisibility());
		// the host keeps no page history of its own: push what the web engine would
		shadowOf(a.webView).pushEntryToHistory(a.url);
		a.findViewById(R.id.button_rightextend).performClick();
		assertEquals(0, shadowOf(a.webView).getGoBackInvocations());
		shadowOf(a.webView).pushEntryToHistory(base + "page/second");
		// With a second entry the click calls goBack once and the page returns to the more page,
		// while the screen stays open.
		a.findViewById(R.id.button_rightextend).performClick();
		assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
		assertEquals(dao.getMore_url(), a.webView.getUrl());
		assertFalse(a.isFinishing());
	}

	@Test
	public void pageContextMenuRefreshesAndGoesHome() throws Exception {
		MessageActivity a = open(MessageActivity.class, dao.getMore_url());
		a.webView.loadUrl(base + "page/second");
		// Item 0 reloads the current page; item 1 loads the more page address again.
		pick(contextMenu(a.webView, "刷新", "首页"), 0);
		assertEquals(1, shadowOf(a.webView).getReloadInvocations());
		pick(contextMenu(a.webView, "刷新", "首页"), 1);
		assertEquals(dao.getMore_url(), shadowOf(a.webView).getLastLoadedUrl());
	}

	@Test
	public void moreScreenContextMenuSharesShopLink() throws Exception {
		MoreActivity a = open(MoreActivity.class, dao.getQj_url());
		String page = base + "page/second";
		a.webView.loadUrl(page);
		pick(contextMenu(a.webView, "刷新", "分享", "首页"), 0);
		assertEquals(1, shadowOf(a.webView).getReloadInvocations());
		// Sharing puts getMoreurl, not the page address, in the text and leaves the loaded page
		// where it was.
		pick(contextMenu(a.webView, "刷新", "分享", "首页"), 1);
		assertTrue(shared().contains(dao.getMoreurl()));
		assertEquals(page, shadowOf(a.webView).getLastLoadedUrl());
	}

	@Test
	public void pageLoginTimeoutDialogReturnsToLogin() throws Exception {
		MessageActivity a = open(MessageActivity.class, dao.getMore_url());
		// Makes loadUrl run the client's page callbacks, which the reload below then triggers.
		shadowOf(a.webView).performSuccessfulPageLoadClientCallbacks();
		a.webView.loadUrl(a.url);
		idle();
		MessageJsBridge bridge = (MessageJsBridge) shadowOf(a.webView).getJavascriptInterface("bcssobj");
		// Joining for up to 5 s and then idling lets what the bridge posted to the main thread
		// run, which shows the dialog while the screen stays open.
		Thread js = new Thread(bridge::logintimeout); // page scripts call in off the UI thread
		js.start();
		js.join(5000);
		idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertFalse(a.isFinishing());
		assertBackToLogin(d, a);
	}

	@Test
	public void externalLinksOpenOtherAppsAndWebLinksLoadInPage() throws Exception {
		MessageActivity a = open(MessageActivity.class, dao.getMore_url());
		WebViewClient client = shadowOf(a.webView).getWebViewClient();
		for (String link : new String[] { "tel:10086", "mailto:demo@studio.example" }) {
			// tel and mailto links are taken from the page and opened with ACTION_VIEW in another
			// app.
			assertTrue(client.shouldOverrideUrlLoading(a.webView, link));
			viewed(link);
		}
		String page = base + "page/second";
		// An http link is also reported as handled, but it loads in this WebView and nothing is
		// started.
		assertTrue(client.shouldOverrideUrlLoading(a.webView, page));
		assertEquals(page, shadowOf(a.webView).getLastLoadedUrl());
		assertNull(nextStarted());
		// on a device with no app for the scheme, the link does nothing on both web screens
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		WebView second = start(MessageActivity2.class, null).webView;
		for (WebView web : new WebView[] { a.webView, second }) {
			assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sms:10086"));
			assertNull(nextStarted());
		}
	}

	@Test
	public void downloadOpensInBrowser() throws Exception {
		MessageActivity a = open(MessageActivity.class, dao.getMore_url());
		String file = base + "page/download";
		// The download's address is opened through ACTION_VIEW; the other arguments are not
		// checked.
		shadowOf(a.webView).getDownloadListener().onDownloadStart(file, "ua", "attachment", "application/octet-stream", 10);
		viewed(file);
	}

	@Test
	public void secondWebScreenShowsProgressWhileItsPageLoads() throws Exception {
		MessageActivity2 a = start(MessageActivity2.class, null);
		shadowOf(a.webView).performSuccessfulPageLoadClientCallbacks();
		String page = base + "page/second";
		// init with an empty second argument loads the page; the progress dialog it showed carries
		// the loading string and, once the load callbacks have run, is closed and its field
		// cleared to null.
		a.init(page, "");
		awaitPage(a.webView, page);
		idle();
		ProgressDialog shown = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(a.getString(R.string.loading), shadowOf(shown).getMessage().toString());
		assertFalse(shown.isShowing());
		assertNull(a.progressDialog);
	}

	@Test
	public void backKeyWalksHistoryThenOffersLoginOnBothWebScreens() throws Exception {
		MessageActivity first = open(MessageActivity.class, dao.getMore_url());
		MessageActivity2 second = start(MessageActivity2.class, null);
		for (Activity a : new Activity[] { first, second }) {
			WebView web = a == first ? first.webView : second.webView;
			// Clears the dialogs the previous screen left, so the null check below sees only this
			// screen's.
			ShadowAlertDialog.reset();
			shadowOf(web).pushEntryToHistory(dao.getMore_url());
			shadowOf(web).pushEntryToHistory(base + "page/second");
			KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			// The first back key goes one step back in history and shows no dialog; both presses
			// are reported as consumed.
			assertTrue(a.dispatchKeyEvent(back));
			assertEquals(dao.getMore_url(), web.getUrl());
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			// With no history left, the second back key shows the dialog whose positive button
			// returns to login.
			assertTrue(a.dispatchKeyEvent(back));
			AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(quit.isShowing());
			assertBackToLogin(quit, a);
		}
	}

	@Test
	public void loginScreenSharesAppAndDownloadLink() {
		LoginActivity login = start(LoginActivity.class, null);
		login.findViewById(R.id.loginLongNameText).performClick();
		// Tapping the long name shares a text containing the download page, while the image button
		// shares exactly dao.getDownloadlink().
		assertTrue(shared().contains("http://www.app-download.example/download/wzs.htm"));
		login.findViewById(R.id.loginImageButtonFlare).performClick();
		assertEquals(dao.getDownloadlink(), shared());
	}
}
