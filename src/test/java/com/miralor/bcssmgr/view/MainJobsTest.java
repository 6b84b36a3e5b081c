/*
 * Drives the logged-in main tab screen under Robolectric. Each test logs the demo account in
 * through the inherited dao, starts MainActivity, and reads the active tab's screen through shown.
 * When a tab hosts an ActivityGroup, shown steps into the group's local activity manager. select
 * switches the tab and drains the main looper before reading the screen, so the tab's activity
 * already exists when it is checked.
 */
package com.miralor.bcssmgr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miralor.bcssmgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The tabbed main screen: its tabs and the joined group tabs, header, quit dialog and menu. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends ServerJobsBase {

	/**
	 * The login must come before start, because the header test reads the logged-in name back from
	 * the screen.
	 */
	private MainActivity openMain() throws Exception {
		dao.login("demo", "123456", true);
		return start(MainActivity.class, null);
	}

	/** The screen shown in the current tab, looking into a group tab's own current child. */
	private static Activity shown(MainActivity main) {
		// A tab holding an ActivityGroup shows its own current child, so returning the group
		// itself would make the instanceof checks against screens like RecruitActivity fail.
		Activity current = main.getCurrentActivity();
		return current instanceof ActivityGroup
				? ((ActivityGroup) current).getLocalActivityManager().getCurrentActivity() : current;
	}

	private static Activity select(MainActivity main, int tab) {
		main.selectTab(tab);
		// Draining the looper lets the tab change and any child activity creation finish before
		// the screen is read.
		idle();
		return shown(main);
	}

	@Test
	public void tabsOpenTheirScreensAndTheHeaderShowsTheUserAndShop() throws Exception {
		MainActivity main = openMain();
		assertEquals("demo", ((TextView) main.findViewById(R.id.hea_login_user_name)).getText().toString());
		TextView shop = (TextView) main.findViewById(R.id.exit);
		assertEquals("微店铺", shop.getText().toString());
		shop.performClick();
		// Clicking the shop label must start an intent whose data string is exactly the dao's more
		// url.
		assertEquals(dao.getMoreurl(), nextStarted().getDataString());
		// Tab 0 is open by default and shows RecruitActivity, and tabs 1 through 8 are checked
		// through screens[tab - 1]. So tab 1 pairs with WkfActivity and tab 8 with ExitActivity,
		// and RecruitActivity appears again at tab 4.
		assertEquals(9, main.getTabWidget().getTabCount());
		assertTrue(shown(main) instanceof RecruitActivity);
		Class<?>[] screens = { WkfActivity.class, MoreActivity.class, FinanceActivity.class,
				RecruitActivity.class, MMCListActivity.class, WxtListActivity.class,
				WyxMainActivity.class, ExitActivity.class };
		for (int tab = 1; tab <= 8; tab++) {
			assertEquals(screens[tab - 1], select(main, tab).getClass());
		}
	}

	@Test
	public void settingMenuSelectsTabsAndBackAsksToQuit() throws Exception {
		MainActivity main = openMain();
		main.findViewById(R.id.imageButtonSetting).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView items = (ListView) popup.getContentView().findViewById(R.id.listViewContent);
		assertEquals(7, items.getAdapter().getCount());
		// Clicking position 3 among the seven entries must switch to the tab showing
		// MMCListActivity and also dismiss the popup.
		items.performItemClick(null, 3, 3);
		idle();
		assertTrue(shown(main) instanceof MMCListActivity);
		assertTrue(!popup.isShowing());

		// Back is passed straight to onKeyDown rather than dispatched through the window, so the
		// quit dialog comes from the activity's own key handling.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(quit.isShowing());
		assertBackToLogin(quit, main);
	}

	@Test
	public void quitButtonAsksAndItsExitCloses() throws Exception {
		MainActivity main = openMain();
		main.findViewById(R.id.imageButtonQuit).performClick();
		// The neutral button is the exit choice, and after idling it must leave the main screen
		// finishing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void wyxButtonsToastAndExitTabClosesTheMainScreen() throws Exception {
		MainActivity main = openMain();
		Activity wyx = select(main, 7);
		// The pending button and its tip both show the same toast. Resetting the shadow toasts
		// between the clicks makes the second check see a new toast rather than the first one
		// again.
		wyx.findViewById(R.id.pending).performClick();
		assertEquals("期待中...", toast());
		ShadowToast.reset();
		wyx.findViewById(R.id.pendingtip).performClick();
		assertEquals("期待中...", toast());

		// Tab 8 hosts ExitActivity, and its exit button must finish the enclosing main screen, not
		// only itself.
		select(main, 8).findViewById(R.id.exitButton).performClick();
		assertTrue(main.isFinishing());
	}
}
