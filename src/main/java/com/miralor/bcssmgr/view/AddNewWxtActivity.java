/*
 * Screen whose capture button gets a click listener and a context-menu creator, while the submit
 * button gets its own listener. Context item 0 starts the system camera under REQ_CODE_CAPTURE,
 * and item 1 starts a picker limited to image types under REQ_CODE_IMAGE. Both results arrive in
 * onActivityResult, which only forwards them to the superclass. The back key is swallowed.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;

import com.miralor.bcssmgr.R;

/**
 * 新增微信通界面，可拍照或选择图片
 *
 */
public class AddNewWxtActivity  extends Activity {
	MyImageButton captureButton;
	public static final int REQ_CODE_CAPTURE = 0;
	public static final int REQ_CODE_IMAGE = 1;
	WxtCheckTask dataTask = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onBackPressed() {
		// 不响应并屏蔽返回按钮
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case 0:
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
				startActivityForResult(intent, REQ_CODE_CAPTURE);
				break;
			case 1:
				Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
				getAlbum.setType("image/*");
				startActivityForResult(getAlbum, REQ_CODE_IMAGE);
				break;
		}
		// Both known ids still fall through to the superclass, so its return value decides whether
		// the selection counts as handled.
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addnewwxt);
		captureButton = (MyImageButton) findViewById(R.id.captureButton);
		captureButton.setOnClickListener(new AddNewWxtShowMenuClickListener(this));
		captureButton.setOnCreateContextMenuListener(new AddNewWxtContextMenuListener(this));
		findViewById(R.id.submitButton).setOnClickListener(new AddNewWxtClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == BaseActivity.DIALOG_LOAD) {
			// Built on getParent(), so the dialog appears over the activity that embeds this one.
			// It is indeterminate and cancelable, and a cancel runs AddNewWxtCancelListener.
			ProgressDialog waitDialog = ProgressDialog.show(getParent(), "处理中..", "查询用户账户信息中，请稍后....", true, true);
			waitDialog.setOnCancelListener(new AddNewWxtCancelListener(this));
			return waitDialog;
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
