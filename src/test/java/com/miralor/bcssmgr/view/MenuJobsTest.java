/*
 * Exercises MessageActivity's web screen after logging in. Tab buttons open popup menus whose
 * items either load a page into the WebView or start CaptureActivity for a result with a scan
 * type. The toolbar menu opens the printer search or an exit dialog. Page loads are handed to
 * another thread, so awaitPage polls the shadow WebView's last loaded url while draining the
 * looper. The last test seeds twenty stored links and drags the list down to trigger a reload from
 * the server.
 */
package com.miralor.bcssmgr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;
import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.info.LinkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The web screen's tab bar and toolbar menus, and pull-to-refresh on the merchant code list. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest extends ServerJobsBase {

	private MessageActivity openWebScreen() throws Exception {
		dao.login("demo", "123456", true);
		return start(MessageActivity.class, null);
	}

	/** Waits (bounded) for the page load that MessageActivity hands to its handler thread. */
	private static void awaitPage(MessageActivity a, String url) throws InterruptedException {
		// The wait runs at most 250 rounds of 20 ms, about five seconds, and each round idles the
		// main looper so a load posted back to it can run. If the wait runs out, the final assert
		// reports the url that was actually loaded.
		for (int i = 0; i < 250 && !url.equals(shadowOf(a.webView).getLastLoadedUrl()); i++) {
			Thread.sleep(20);
			idle();
		}
		assertEquals(url, shadowOf(a.webView).getLastLoadedUrl());
	}

	/** Clicks v and returns the item list of the popup menu it shows. */
	private static LinearLayout menuOf(View v) {
		v.performClick();
		idle();
		// The shadow application records the latest popup window, so the menu is read from there
		// and not from v.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return (LinearLayout) popup.getContentView();
	}

	private static String text(LinearLayout menu, int i) {
		return ((TextView) menu.getChildAt(i)).getText().toString();
	}

	@Test
	public void tabMenusLoadTheirPagesOrStartTheScan() throws Exception {
		MessageActivity a = openWebScreen();
		// On opening, the screen loads the more page, the same page the last tab loads.
		awaitPage(a, dao.getMore_url());
		int[] tabs = { R.id.tab_button_print, R.id.tab_button_scan, R.id.tab_button_inspect, R.id.tab_button_gift };
		String[][] titles = { MyTabBar.item1MenuList, MyTabBar.item2MenuList, MyTabBar.item3MenuList,
				MyTabBar.item4MenuList };
		// each item loads a page address or starts the scan with its scan type
		Object[][] actions = { { dao.sklb_url, dao.ddlb_url, dao.lslb_url }, { 0, dao.txxd_url },
				{ 2, 3, dao.getYj_url(), dao.getQj_url() }, { 1, dao.getLf_url() } };
		// The inner loop runs over actions[t], while each menu's child count is compared with
		// titles[t]. For the third tab, items 0 and 1 start scans with types 2 and 3, and items 2
		// and 3 load the yj and qj pages.
		for (int t = 0; t < tabs.length; t++) {
			for (int i = 0; i < actions[t].length; i++) {
				// The menu is reopened for every item because clicking an item closes the popup,
				// as the assertFalse below checks.
				LinearLayout menu = menuOf(a.findViewById(tabs[t]));
				assertEquals(titles[t].length, menu.getChildCount());
				for (int k = 0; k < titles[t].length; k++) {
					assertEquals(titles[t][k], text(menu, k));
				}
				menu.getChildAt(i).performClick();
				idle();
				assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
				// After a click the toolbar title must show the chosen item's text.
				assertEquals(titles[t][i], a.toolBar.titleView.getText().toString());
				if (actions[t][i] instanceof String) {
					awaitPage(a, (String) actions[t][i]);
				} else {
					// Non-string actions are Integer scan types. The intent started for a result
					// must target CaptureActivity and carry the same value as its scanType extra,
					// with -1 meaning the extra was missing.
					ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
					assertEquals(CaptureActivity.class.getName(), target(scan.intent));
					assertEquals(actions[t][i], scan.intent.getIntExtra("scanType", -1));
				}
			}
		}
		// the last tab has no menu and loads the "more" page
		PopupWindow lastMenu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		a.findViewById(R.id.tab_button_more).performClick();
		awaitPage(a, dao.getMore_url());
		assertSame(lastMenu, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
	}

	private static AlertDialog exitDialog(MessageActivity a) {
		// Item 1 of the toolbar menu is the exit entry. Its dialog must carry the three expected
		// labels on the negative, neutral and positive buttons.
		menuOf(a.findViewById(R.id.button_menu)).getChildAt(1).performClick();
		idle();
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("取消", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals("退出", d.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		assertEquals("返回登录", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		return d;
	}

	@Test
	public void toolbarMenuOpensPrinterSearchAndExitDialog() throws Exception {
		MessageActivity a = openWebScreen();
		LinearLayout menu = menuOf(a.findViewById(R.id.button_menu));
		assertEquals(2, menu.getChildCount());
		assertEquals("打印连接", text(menu, 0));
		assertEquals("退出", text(menu, 1));
		menu.getChildAt(0).performClick();
		assertEquals(SearchBTActivity.class.getName(), target(nextStarted()));

		AlertDialog d = exitDialog(a);
		// The negative button only dismisses: the screen stays open and nothing is started.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());
		assertNull(nextStarted());

		// Returning to login uses up screen a, so a fresh screen b tests the neutral button, which
		// finishes it without starting another activity.
		assertBackToLogin(exitDialog(a), a);

		MessageActivity b = openWebScreen();
		exitDialog(b).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertTrue(b.isFinishing());
		assertNull(nextStarted());
	}

	@Test
	public void pullingDownTheCodeListReloadsItFromTheServer() throws Exception {
		dao.login("demo", "123456", true);
		// more stored codes than the screen shows, so only the pull (not scrolling to the end) loads
		for (int i = 0; i < 20; i++) {
			LinkInfo li = new LinkInfo();
			li.setName("本地" + i);
			li.setLinkUrl("L" + i);
			dao.insertLinkInfo(li);
		}
		// The list must show all twenty seeded rows before any pull.
		LinkListActivity list = start(LinkListActivity.class, null);
		assertEquals(20, list.adapter.getCount());
		// The last visible row is below 20, so the load at the end of the list cannot fire; only
		// the pull can add rows.
		assertTrue(list.listView.getLastVisiblePosition() < 20);

		long t = SystemClock.uptimeMillis();
		// The gesture goes down at y 10, moves in 30-pixel steps from 40 to 400, then lifts at
		// 400. That is a 390-pixel drag from the top of the list, with event times spread over 500
		// ms.
		list.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 40; y <= 400; y += 30) {
			list.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		list.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 400, 0));
		idle();

		// The reload appends the server's link after the twenty local ones, giving 21 rows with
		// the new one at index 20.
		assertEquals(21, list.adapter.getCount());
		assertEquals("示例影楼", list.linkInfos.get(20).getName());
	}
}
