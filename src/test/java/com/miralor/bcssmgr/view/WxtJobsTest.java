/*
 * Robolectric tests of the invitation tab against the test server. openInvitations logs in, starts
 * MainActivity and switches to tab 6, whose list activity lives inside WxtGroupTab's
 * LocalActivityManager. The list asks main to start the add/edit form for result: openForm
 * launches it from that pending request without consuming it, and save later consumes it to route
 * the form's result back through main to the embedded group, as the framework would.
 * galleryPicture serves a picture through a content provider so the form's gallery path can run.
 */
package com.miralor.bcssmgr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ComponentCaller;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.info.ImageInfo;
import com.miralor.bcssmgr.info.WxtInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Invitation (微喜帖) jobs in the main screen's invitation tab and the add/edit form. */
@RunWith(RobolectricTestRunner.class)
public class WxtJobsTest extends ServerJobsBase {
	/**
	 * Kept because the form's request and result pass through main rather than through the
	 * embedded list.
	 */
	private MainActivity main;

	private WxtListActivity openInvitations() throws Exception {
		dao.login("demo", "123456", true);
		main = start(MainActivity.class, null);
		main.tabHost.setCurrentTab(6);
		idle();
		// The list is the current activity of the group's LocalActivityManager, not main itself.
		return (WxtListActivity) WxtGroupTab.group.getLocalActivityManager().getCurrentActivity();
	}

	/** Opens the form the list asked for, lets it save and hands its result back to the list. */
	private WxtAddUpdateActivity openForm() {
		// peek leaves the request in place, so save can read its request code later.
		return start(WxtAddUpdateActivity.class, shadowOf((Activity) main).peekNextStartedActivityForResult().intent);
	}

	private void save(WxtAddUpdateActivity form, String expectedToast) {
		form.findViewById(R.id.common_save_btn).performClick();
		idle();
		// The toast tells an add from an edit; the form must be finishing before its result is
		// routed.
		assertEquals(expectedToast, toast());
		assertTrue(form.isFinishing());
		// the result goes, as the framework sends it, to the main screen for its tab's group
		ShadowActivity.IntentForResult request = shadowOf((Activity) main).getNextStartedActivityForResult();
		// Activity.dispatchActivityResult is hidden, so it is called by reflection; passing the
		// group's mEmbeddedID as the who argument makes main hand the result to the embedded
		// group.
		String group = ReflectionHelpers.getField(WxtGroupTab.group, "mEmbeddedID");
		ReflectionHelpers.callInstanceMethod(main, "dispatchActivityResult", from(String.class, group),
				from(int.class, request.requestCode), from(int.class, shadowOf(form).getResultCode()),
				from(Intent.class, shadowOf(form).getResultIntent()), from(ComponentCaller.class, null),
				from(String.class, "sendResult"));
		idle();
	}

	/** The gallery: one picture file, served the way the media store answers a picked image. */
	private Uri galleryPicture() throws Exception {
		final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
		FileOutputStream out = new FileOutputStream(file);
		// A 1200x900 picture, larger than the form keeps.
		Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// Any query on the gallery authority answers one row whose DATA column holds the file
		// path; the URI and arguments are ignored, and insert, delete and update change nothing.
		ShadowContentResolver.registerProviderInternal("gallery", new ContentProvider() {
			public boolean onCreate() {
				return true;
			}

			public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
				MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
				cursor.addRow(new Object[] { file.getPath() });
				return cursor;
			}

			public String getType(Uri uri) {
				return "image/png";
			}

			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}

			public int delete(Uri uri, String selection, String[] args) {
				return 0;
			}

			public int update(Uri uri, ContentValues values, String selection, String[] args) {
				return 0;
			}
		});
		return Uri.parse("content://gallery/1");
	}

	@Test
	public void listPagesAndLoadsMore() throws Exception {
		WxtListActivity list = openInvitations();
		// The first page holds 10 of the server's invitations, newest first.
		assertEquals(10, list.adapter.getCount());
		assertEquals("喜帖12", list.wxtList.get(0).getTitle());
		list.loadMoreButton.performClick();
		// the list may lay out while the page is on its way; it changes with the task's result
		list.listView.layout(0, 0, 480, 480);
		idle();
		// The second page adds the remaining 2, ending at 喜帖1.
		assertEquals(12, list.adapter.getCount());
		assertEquals("喜帖1", list.wxtList.get(11).getTitle());
		list.loadMoreButton.performClick();
		idle();
		// A further click when everything is loaded gives a toast and leaves the count at 12.
		assertEquals("已经加载完成", toast());
		assertEquals(12, list.adapter.getCount());
	}

	@Test
	public void addThenEditWithTemplateDateTimeAndPicture() throws Exception {
		WxtListActivity list = openInvitations();
		list.findViewById(R.id.newwyx).performClick();
		WxtAddUpdateActivity form = openForm();
		form.titleEdit.setText("王先生与李小姐");
		form.telEdit.setText("13700000000");
		form.wineShopEdit.setText("花园酒店");
		form.addressEdit.setText("环市东路1号");
		// Spinner position 1 is saved as mid 2, as the added invitation shows below.
		form.midSpinner.setSelection(1);
		form.findViewById(R.id.btn_date).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months are zero-based, so month 0 is January.
		date.updateDate(2031, 0, 2);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// in a zone where it is 15 o'clock now, the picker opens at hour 15 of the day
		TimeZone zone = TimeZone.getDefault();
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// Sets the default zone so local time reads hour 15. The offset is (15 - utcHour) hours in
		// ms: utcHour 9 gives +6 h and utcHour 20 gives -5 h. The zone is restored right after the
		// click, since the picker takes its hour when it opens.
		TimeZone.setDefault(new SimpleTimeZone((15 - utcHour) * 3600000, "afternoon"));
		form.findViewById(R.id.btn_time).performClick();
		TimeZone.setDefault(zone);
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// The picker's saved state holds its hour under the key hour.
		assertEquals(15, time.onSaveInstanceState().getInt("hour"));
		time.updateTime(18, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("2031-01-02", form.dateEdit.getText().toString());
		assertEquals("18:30", form.timeEdit.getText().toString());
		Uri gallery = galleryPicture();
		for (int slot = 0; slot < 2; slot++) {
			// selectedImageIndex picks the slot that the context menu item acts on; item 1 starts
			// the gallery pick, and the result carries the gallery URI.
			form.selectedImageIndex = slot;
			form.onContextItemSelected(new RoboMenuItem(1));
			Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
			shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(gallery));
		}
		Bitmap picture = form.imageList.get(0).getBitmap();
		// The 1200x900 picture is scaled down to fit within 600x600.
		assertTrue(picture.getWidth() <= 600 && picture.getHeight() <= 600);
		// the camera hands its photo back in the result itself
		form.onContextItemSelected(new RoboMenuItem(0));
		Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
		// Item 0 starts ACTION_IMAGE_CAPTURE, and the photo bitmap comes back in the data extra
		// and is stored in slot 1.
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertEquals(photo, form.imageList.get(1).getBitmap());
		// 删除 empties the second slot again, so only the first picture is saved
		form.onContextItemSelected(new RoboMenuItem(2));
		ImageInfo deleted = form.imageList.get(1);
		assertEquals(ImageInfo.STATUS_READY, deleted.getStatus());
		assertNull(deleted.getBitmap());
		assertEquals(android.R.drawable.ic_menu_gallery, shadowOf(deleted.getBtnImg().getDrawable()).getCreatedFromResId());
		save(form, "添加微喜帖成功");

		WxtInfo added = list.wxtList.get(0);
		assertEquals("王先生与李小姐", added.getTitle());
		assertEquals("2", added.getMid());
		// The date and time fields are joined, with seconds :00 added.
		assertEquals("2031-01-02 18:30:00", added.getDateTimeStr());

		// Item 1 is the edit entry, as the menu titles checked in copyShareAndPreview show.
		list.onContextItemSelected(MessagesJobsTest.menuItem(1, 0));
		WxtAddUpdateActivity edit = openForm();
		assertEquals("下载微喜帖数据成功", toast());
		ImageInfo image = edit.imageList.get(0);
		// The edit form downloads the saved invitation: its one picture comes back in slot 0, and
		// the spinner returns to position 1.
		assertEquals(ImageInfo.STATUS_IMAGE, image.getStatus());
		assertNotNull(image.getBitmap());
		assertEquals(1, edit.midSpinner.getSelectedItemPosition());
		edit.titleEdit.setText("王先生与李小姐婚礼");
		save(edit, "修改微喜帖成功");
		assertEquals("王先生与李小姐婚礼", list.wxtList.get(0).getTitle());
		// Editing keeps the id, and the server holds one image for it, since slot 1 was emptied
		// before the first save.
		assertEquals(added.getId(), list.wxtList.get(0).getId());
		assertEquals(1, dao.queryWxtImageListById(added.getId()).size());
	}

	@Test
	public void copyShareAndPreview() throws Exception {
		WxtListActivity list = openInvitations();
		list.listView.showContextMenu();
		ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// The long-press menu has 4 items, used by position below: 0 copy, 1 edit, 2 share, 3
		// preview.
		assertEquals(4, items.getAdapter().getCount());
		assertEquals("编辑", items.getAdapter().getItem(1).toString());
		WxtInfo first = list.wxtList.get(0);
		String url = base + "wxt/view?id=" + first.getId();
		// The invitation's url is the server's wxt/view page with its id.
		assertEquals(url, first.getUrl());
		list.onContextItemSelected(MessagesJobsTest.menuItem(0, 0));
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Copying puts the share message in the clipboard as its first item.
		assertEquals(first.getShareMsg(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		list.onContextItemSelected(MessagesJobsTest.menuItem(2, 0));
		// Sharing goes through a chooser whose wrapped intent's text contains the invitation's
		// url; preview then opens that url with ACTION_VIEW.
		Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(url));

		list.onContextItemSelected(MessagesJobsTest.menuItem(3, 0));
		Intent preview = nextStarted();
		assertEquals(Intent.ACTION_VIEW, preview.getAction());
		assertEquals(url, preview.getDataString());
	}
}
