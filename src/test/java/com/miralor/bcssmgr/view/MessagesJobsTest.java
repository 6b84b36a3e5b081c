/*
 * Checks the main screen's message tab. Each test logs in as demo with the server's paid flag set
 * or cleared, opens tab 5, and reads screens through MMGroupTab.group's local activity manager.
 * The category list, message list and add or edit form all run as children of that group. The
 * tests walk from categories to messages to the form and back, checking the paid gate, offline
 * refusals, the local cache, sync, copy and share.
 */
package com.miralor.bcssmgr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.info.MMCInfo;
import com.miralor.bcssmgr.info.MicroMsgInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

/** Message (微语录) jobs in the main screen's message tab. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest extends ServerJobsBase {

	private void login(boolean paid) throws Exception {
		// The flag is set on the server before logging in, so the login sees it. Tests call this
		// again partway through to turn an already open screen paid.
		server.setPaid("demo", paid);
		dao.login("demo", "123456", true);
	}

	/** The main screen on its message tab; returns the screen the tab's group shows. */
	private static Activity openMessages() {
		MainActivity main = start(MainActivity.class, null);
		// Index 5 is the message tab. Idling lets the group create its child before current reads
		// the static MMGroupTab.group.
		main.tabHost.setCurrentTab(5);
		idle();
		return current();
	}

	private static Activity current() {
		return MMGroupTab.group.getLocalActivityManager().getCurrentActivity();
	}

	private static List<String> titles(List<MMCInfo> list) {
		List<String> titles = new ArrayList<String>();
		for (MMCInfo c : list) {
			titles.add(c.getTitle());
		}
		return titles;
	}

	/** Opens the message list of the first own (我的, paid) or system category. */
	private static MMListActivity openList(boolean own) {
		MMCListActivity categories = (MMCListActivity) openMessages();
		if (own) {
			// The own-list button must be clicked first to reach own categories; index 0 is then
			// the first row of whichever list is showing.
			categories.findViewById(R.id.mmcTabListViewButton).performClick();
		}
		categories.listView.performItemClick(null, 0, 0);
		idle();
		return (MMListActivity) current();
	}

	@Test
	public void categoriesLoadAndOwnOnesArePaid() throws Exception {
		login(false);
		MMCListActivity categories = (MMCListActivity) openMessages();
		assertEquals(Arrays.asList("节日祝福", "新婚祝福"), titles(categories.mmcList));
		categories.findViewById(R.id.mmcTabListViewButton).performClick();
		// Unpaid, the own button only shows a toast and the list keeps the two system categories.
		assertEquals("该功能收费，尚未开通，请联系管理员", toast());
		assertEquals(2, categories.mmcList.size());

		login(true);
		categories.findViewById(R.id.mmcTabListViewButton).performClick();
		assertEquals(Arrays.asList("我的微语录"), titles(categories.mmcList));
		categories.findViewById(R.id.mmcTabSystemButton).performClick();
		assertEquals(Arrays.asList("节日祝福", "新婚祝福"), titles(categories.mmcList));

		// a category added on the server comes with the sync's result; the list may lay out before it
		ReflectionHelpers.callInstanceMethod(server, "addCategory", from(String.class, "开业祝福"),
				from(int.class, 0), from(int.class, 0));
		// addCategory is called on server by reflection with a title and two zero ints. After
		// refresh the new category must come third, after the existing system ones.
		categories.findViewById(R.id.mmcRefreshButton).performClick();
		categories.listView.layout(0, 0, 480, 480);
		idle();
		assertEquals(Arrays.asList("节日祝福", "新婚祝福", "开业祝福"), titles(categories.mmcList));
	}

	@Test
	public void categoriesComeFromLocalCacheOffline() throws Exception {
		login(false);
		// One fetch fills the local cache. Clearing the in-memory list, pointing the server at an
		// unreachable local address and going offline make the screen build categories, with each
		// category's messages, from that cache.
		dao.queryMMCListFromServer();
		dao.setMmcList(null);
		dao.setServer("http://127.0.0.1:1/");
		dao.setOffline(true);
		MMCListActivity categories = (MMCListActivity) openMessages();
		assertEquals(Arrays.asList("节日祝福", "新婚祝福"), titles(categories.mmcList));
		assertEquals(2, categories.mmcList.get(0).getMmList().size());
	}

	@Test
	public void syncFetchesMessagesAddedElsewhere() throws Exception {
		login(true);
		MMListActivity list = openList(true);
		assertEquals(1, list.microMsgs.size());
		MicroMsgInfo other = new MicroMsgInfo();
		other.setType(list.mmcInfo.getId());
		other.setTitle("新的一条");
		dao.addUpdateMMInfo(other);
		// A message added through the dao does not reach the open list by itself, so the adapter
		// still counts one.
		assertEquals(1, list.adapter.getCount());

		list.findViewById(R.id.imageButtonSync).performClick();
		idle();
		// Sync appends the new message after the existing one.
		assertEquals(2, list.adapter.getCount());
		assertEquals("新的一条", list.microMsgs.get(1).getTitle());
	}

	@Test
	public void messageListCopyAndShare() throws Exception {
		login(false);
		MMListActivity list = openList(false);
		assertEquals("新春快乐，万事如意！", list.microMsgs.get(0).getTitle());
		// The copied and shared text is the message title, a CRLF, and the shop page address for
		// the logged-in user built from base.
		String text = "新春快乐，万事如意！\r\n" + base + "page/shop?u=demo";
		// getView builds a fresh row view for position 0, so its copy button can be clicked
		// without any layout or scrolling.
		list.adapter.getView(0, null, list.listView).findViewById(R.id.mmItemCP).performClick();
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		// Context item id 2 at position 0 shares the same text through a chooser intent that wraps
		// the share intent in EXTRA_INTENT.
		list.onContextItemSelected(menuItem(2, 0));
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void addAndEditAreFreeOnlyWhenPaid() throws Exception {
		login(false);
		MMCListActivity categories = (MMCListActivity) openMessages();
		categories.findViewById(R.id.mmcAddBtn).performClick();
		assertEquals("该功能收费，尚未开通，请联系管理员", toast());

		login(true);
		categories.findViewById(R.id.mmcAddBtn).performClick();
		idle();
		// With a paid account the add button opens the form inside the group, and its category
		// choices are only the own category.
		MMAddUpdateActivity add = (MMAddUpdateActivity) current();
		assertEquals(Arrays.asList("我的微语录"), add.titleList);
		add.titleEdit.setText("开业大吉");
		add.findViewById(R.id.mmAddUpdateSaveButton).performClick();
		idle();
		assertEquals("添加微语录成功", toast());
		// After saving, the group is back on the category list.
		assertTrue(current() instanceof MMCListActivity);

		MMListActivity list = openList(true);
		// The added message comes after the one already at index 0.
		assertEquals("开业大吉", list.microMsgs.get(1).getTitle());
		list.adapter.getView(0, null, list.listView).findViewById(R.id.mmItemEdit).performClick();
		idle();
		MMAddUpdateActivity edit = (MMAddUpdateActivity) current();
		assertEquals("欢迎光临示例影楼", edit.titleEdit.getText().toString());
		edit.titleEdit.setText("欢迎再次光临");
		edit.findViewById(R.id.mmAddUpdateSaveButton).performClick();
		idle();
		assertEquals("修改微语录成功", toast());
		// the edited message keeps its place
		List<MicroMsgInfo> edited = ((MMListActivity) current()).microMsgs;
		assertEquals("欢迎再次光临", edited.get(0).getTitle());
		assertEquals("开业大吉", edited.get(1).getTitle());
	}

	@Test
	public void offlineModeRefusesServerWork() throws Exception {
		login(true);
		MMCListActivity categories = (MMCListActivity) openMessages();
		// Going offline after the screen is open is enough: add and refresh both check the mode on
		// click, and the group stays on the category list.
		dao.setOffline(true);
		categories.findViewById(R.id.mmcAddBtn).performClick();
		assertEquals("当前处于离线模式，请联网登录后使用", toast());
		assertTrue(current() instanceof MMCListActivity);
		categories.findViewById(R.id.mmcRefreshButton).performClick();
		assertEquals("当前处于离线模式，请联网登录后使用", toast());
	}

	/** A context menu item for a list position, as a long press on that row gives. */
	static RoboMenuItem menuItem(int id, final int position) {
		// The anonymous subclass reports the given position as both position and id, with a null
		// target view, so anything reading getMenuInfo sees that row.
		return new RoboMenuItem(id) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(null, position, position);
			}
		};
	}
}
