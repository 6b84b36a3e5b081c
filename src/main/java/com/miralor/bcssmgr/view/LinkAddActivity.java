/*
 * Form for adding or editing one LinkInfo, which holds a name and a code stored as its link URL.
 * onCreate picks the mode: with no "linkInfo" serializable extra the form is new, and otherwise it
 * edits that object and pre-fills both fields. A scan result under scanId for REQUEST_SETTING_SCAN
 * fills the code field. saveLinkInfo validates the input, writes it through MgrUtilDao and
 * finishes with RESULT_OK on success.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.LinkInfo;

/**
 * 商户信息处理类，用来进行商户信息的新增和修改
 */
public class LinkAddActivity extends Activity {
	public static final int REQUEST_SETTING_SCAN = 0;
	EditText nameEdit;
	EditText urlEdit;
	LinkInfo linkInfo = null;
	boolean isNew = false;
	LinkAddApplyTask saveTask = null;

	/**
	 * 校验输入并保存（新增或更新）商家识别码
	 */
	void saveLinkInfo() {
		String name = nameEdit.getText().toString().trim();
		MgrUtilDao dao = MgrUtilDao.getInstance(this);
		String message;
		// A name is required only in code-list mode. Otherwise an empty name passes: a name of ""
		// with the code "A1" is saved.
		if (dao.useCodeList && TextUtils.isEmpty(name)) {
			message = "请输入商家名称";
		} else {
			String url = urlEdit.getText().toString().trim();
			if (!TextUtils.isEmpty(url)) {
				try {
					if (isNew) {
						linkInfo = new LinkInfo();
						linkInfo.setName(name);
						linkInfo.setLinkUrl(url);
						dao.insertLinkInfo(linkInfo);
						Toast.makeText(this, "新增商家识别码成功", Toast.LENGTH_SHORT).show();
						// Without a code list, a newly added code also becomes the current code in
						// the saved settings.
						if (!dao.useCodeList) {
							dao.setCode(url);
							dao.saveSetting();
						}
					} else {
						// Editing changes the object from the launch extras and writes it back
						// through the DAO.
						linkInfo.setName(name);
						linkInfo.setLinkUrl(url);
						dao.updateLinkInfo(linkInfo);
						Toast.makeText(this, "更新商家识别码成功", Toast.LENGTH_SHORT).show();
					}
					// LinkListActivity reloads from the database when it gets RESULT_OK for its
					// add-or-update request.
					setResult(RESULT_OK, new Intent());
					finish();
					return;
				} catch (Exception e) {
					// Any exception from the DAO keeps the screen open and shows its message in
					// the toast below.
					message = "更新错误，" + e.getMessage();
				}
			} else {
				message = "请输入商家识别码";
			}
		}
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// The scan screen returns the code under the scanId key.
		if (requestCode == REQUEST_SETTING_SCAN && resultCode == RESULT_OK) {
			Bundle bundle = intent.getExtras();
			String scanResult = bundle.getString("scanId");
			Toast.makeText(this, "扫描商家身份识别码:" + scanResult, Toast.LENGTH_LONG).show();
			urlEdit.setText(scanResult);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.linkadd);
		View setting = findViewById(R.id.settingLayoutLinkAdd);
		// The settingLayoutLinkAdd section is shown only in code-list mode, the same mode in which
		// saveLinkInfo requires a name.
		if (MgrUtilDao.getInstance(this).useCodeList) {
			setting.setVisibility(View.VISIBLE);
		} else {
			setting.setVisibility(View.GONE);
		}
		nameEdit = (EditText) findViewById(R.id.linkNameEditLinkAdd);
		urlEdit = (EditText) findViewById(R.id.linkURLEditLinkAdd);
		ImageButton submitButton = (ImageButton) findViewById(R.id.submitLinkAdd);
		submitButton.setOnClickListener(new LinkAddSubmitListener(this));
		ImageButton scanButton = (ImageButton) findViewById(R.id.scanLinkAdd);
		scanButton.setOnClickListener(new LinkAddCaptureListener(this));
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			isNew = true;
		} else {
			linkInfo = (LinkInfo) extras.getSerializable("linkInfo");
			if (linkInfo == null) {
				isNew = true;
			} else {
				isNew = false;
				nameEdit.setText(linkInfo.getName());
				urlEdit.setText(linkInfo.getLinkUrl());
			}
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == BaseActivity.DIALOG_LOAD) {
			// Built on getParent(), so the dialog shows over the embedding activity, and a cancel
			// runs LinkAddCancelListener.
			ProgressDialog waitDialog = ProgressDialog.show(getParent(), "处理中..", "正在更新数据，请稍后....", true, true);
			waitDialog.setOnCancelListener(new LinkAddCancelListener(this));
			return waitDialog;
		}
		return super.onCreateDialog(id);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
