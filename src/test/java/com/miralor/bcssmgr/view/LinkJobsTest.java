/*
 * Drives LinkListActivity, LinkAddActivity and LoginActivity against the stored link table reached
 * through dao, which ServerJobsBase provides together with start, toast and idle. Each test seeds
 * rows with stored, acts through real clicks on buttons or adapter-built row views, then checks
 * the activity's in-memory list and the database. Form results are passed back by hand: saveForm
 * takes the intent the list started for a result, builds the form from it and returns the form's
 * result intent to the list.
 */
package com.miralor.bcssmgr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.info.LinkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Merchant code jobs: the code list, the add/edit form and the login spinner. */
@RunWith(RobolectricTestRunner.class)
public class LinkJobsTest extends ServerJobsBase {

	/**
	 * Inserts straight into the database before any screen starts, so the list and the login
	 * spinner see the row when they load. The same object is returned, and the login test later
	 * reads its getDbId.
	 */
	private LinkInfo stored(String name, String code) {
		LinkInfo li = new LinkInfo();
		li.setName(name);
		li.setLinkUrl(code);
		dao.insertLinkInfo(li);
		return li;
	}

	private static View row(LinkListActivity list, int position, int id) {
		// Builds a fresh row view from the adapter instead of searching the screen, so the click
		// reaches the listeners and the LinkInfo tag that the adapter sets for that position.
		return list.adapter.getView(position, null, list.listView).findViewById(id);
	}

	/** Fills the add/edit form the list started and hands its result back to the list. */
	private static void saveForm(LinkListActivity list, String name, String code, String expectedToast) {
		// getNextStartedActivityForResult takes the request off the queue, so each saveForm
		// handles exactly one form.
		ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
		LinkAddActivity form = start(LinkAddActivity.class, request.intent);
		form.nameEdit.setText(name);
		form.urlEdit.setText(code);
		form.findViewById(R.id.submitLinkAdd).performClick();
		assertEquals(expectedToast, toast());
		// The form must finish itself after saving. Robolectric does not deliver the result
		// between separately built activities, so it is passed by hand.
		assertTrue(form.isFinishing());
		shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
	}

	@Test
	public void addCode() {
		LinkListActivity list = start(LinkListActivity.class, null);
		list.findViewById(R.id.reloadButton).performClick();
		// The list's reloadButton is what opened this form for a result, as saveForm expects.
		saveForm(list, "分店", "BC9001", "新增商家识别码成功");
		assertEquals(1, list.linkInfos.size());
		assertEquals("BC9001", list.linkInfos.get(0).getLinkUrl());
		// A code added on the device is marked local, unlike the server entries checked in
		// reloadAddsTheAccountsCodesFromServer.
		assertTrue(list.linkInfos.get(0).isLocal());
	}

	@Test
	public void editCode() {
		stored("总店", "BC9001");
		LinkListActivity list = start(LinkListActivity.class, null);
		// Editing replaces the entry in place, so the count stays 1 while both the list and the
		// database row change.
		row(list, 0, R.id.addressDataImageLinkItem).performClick();
		saveForm(list, "总店二", "BC9002", "更新商家识别码成功");
		assertEquals(1, list.linkInfos.size());
		assertEquals("总店二", list.linkInfos.get(0).getName());
		assertEquals("BC9002", dao.queryLinkListFromDB().get(0).getLinkUrl());
	}

	@Test
	public void deleteCodeAfterConfirm() {
		stored("总店", "BC9001");
		LinkListActivity list = start(LinkListActivity.class, null);
		// The click on addressShareLinkItem opens a dialog whose positive button performs the
		// delete.
		row(list, 0, R.id.addressShareLinkItem).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("删除商家识别码成功", toast());
		assertEquals(0, list.linkInfos.size());
		assertTrue(dao.queryLinkListFromDB().isEmpty());
	}

	@Test
	public void copyCode() {
		stored("总店", "BC9001");
		LinkListActivity list = start(LinkListActivity.class, null);
		row(list, 0, R.id.addressCopyLinkItem).performClick();
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// What gets copied is the link URL field, not the name.
		assertEquals("BC9001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("商家识别码信息已复制到剪贴板", toast());
	}

	@Test
	public void reloadAddsTheAccountsCodesFromServer() throws Exception {
		stored("总店", "BC9001");
		// Logging in with the server's demo account makes the load fetch that account's codes in
		// addition to the stored one.
		dao.login("demo", "123456", true);
		LinkListActivity list = start(LinkListActivity.class, null);
		// In this layout the view with id addButton starts the load, while addCode shows
		// reloadButton opening the add form.
		list.findViewById(R.id.addButton).performClick();
		idle();
		// Local entries come first: index 0 is the stored code and index 1 the server's, which is
		// not local and starts with BC. After the load the load-more text is visible.
		assertEquals(2, list.linkInfos.size());
		LinkInfo fromServer = list.linkInfos.get(1);
		assertEquals("示例影楼", fromServer.getName());
		assertFalse(fromServer.isLocal());
		assertTrue(fromServer.getLinkUrl().startsWith("BC"));
		assertEquals(View.VISIBLE, list.loadMoreText.getVisibility());
	}

	@Test
	public void codeChosenOnLoginScreenIsSaved() {
		LinkInfo first = stored("总店", "BC9001");
		LinkInfo second = stored("分店", "BC9002");
		LoginActivity login = start(LoginActivity.class, null);
		// The spinner lists the stored codes in insertion order, so position 1 is the second code.
		assertEquals(2, login.linkSpinner.getCount());
		login.linkSpinner.setSelection(1);
		// After idle, selecting an item has saved both the code and its database id as the current
		// choice.
		idle();
		assertEquals("BC9002", dao.getCode());
		assertEquals(second.getDbId(), dao.getCodeId());

		// A new LoginActivity restores the saved choice at position 1, with its name.
		ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
		LoginActivity again = controller.get();
		assertEquals(1, again.linkSpinner.getSelectedItemPosition());
		assertEquals("分店", again.selectedLink.getName());

		// with every code deleted, the spinner is empty when the screen comes back
		dao.deleteLinkInfoByDbId(first.getDbId());
		dao.deleteLinkInfoByDbId(second.getDbId());
		// pause then resume reloads the spinner from the database, so codes deleted while the
		// screen was open disappear.
		controller.pause().resume();
		assertEquals(0, again.linkSpinner.getCount());
	}
}
