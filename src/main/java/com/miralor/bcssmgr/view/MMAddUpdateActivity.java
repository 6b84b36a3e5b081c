/*
 * Add-or-edit form for one entry, shown inside the MMGroupTab activity group rather than as a
 * standalone screen. onCreate inflates the layout, binds the title spinner to titleList, and picks
 * add mode when the "mmInfo" extra holds no entry or edit mode when it holds one, then starts a
 * load task. startUpdateTask shows progress dialog 1 on the parent window and replaces any
 * unfinished task. onBackPressed swaps the group's content back to a list screen instead of
 * finishing.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.MMCInfo;
import com.miralor.bcssmgr.info.MicroMsgInfo;

import java.util.List;
import java.util.Vector;

public class MMAddUpdateActivity extends Activity {
	EditText titleEdit = null;
	/**
	 * Null means add mode; otherwise the entry being edited.
	 */
	MicroMsgInfo microMsgInfo = null;
	/**
	 * The edited entry's type; stays empty in add mode.
	 */
	String type = "";
	boolean isNew = false;
	Spinner titleSpinner = null;
	ArrayAdapter<String> titleAdapter;
	List<MMCInfo> mmcList = new Vector<MMCInfo>();
	List<String> titleList = new Vector<String>();
	MMAddUpdateTask updateTask = null;

	/**
	 * Shows the progress dialog, cancels an unfinished earlier task, then runs a new one with the
	 * given type set before execute, since an AsyncTask instance runs only once.
	 */
	final void startUpdateTask(int taskType) {
		showDialog(1);

		if (updateTask != null
				&& updateTask.getStatus() != AsyncTask.Status.FINISHED) {
			updateTask.cancel(true);
		}
		updateTask = new MMAddUpdateTask(this, this);
		updateTask.setTaskType(taskType);
		updateTask.execute();
	}

	@Override
	public void onBackPressed() {
		Intent intent;
		Window newWindow;
		if (microMsgInfo == null) {
			intent = new Intent(this, MMCListActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			newWindow = MMGroupTab.group.getLocalActivityManager()
					.startActivity("MMCListActivity", intent);
			View decorView = newWindow.getDecorView();
			MMGroupTab.group.setContentView(decorView);
		} else {
			intent = new Intent(this, MMListActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			MgrUtilDao dao = MgrUtilDao.getInstance(this);
			MMCInfo mmcInfo = dao.getMMCInfoByTypeId(microMsgInfo.getType());
			Bundle bundle = new Bundle();
			bundle.putSerializable("mmcInfo", mmcInfo);
			intent.putExtras(bundle);
			newWindow = MMGroupTab.group.getLocalActivityManager()
					.startActivity("MMListActivity", intent);
			View decorView = newWindow.getDecorView();
			MMGroupTab.group.setContentView(decorView);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Takes the inflater from the grandparent, so this activity requires two levels of parent
		// activities or getParent() returns null here.
		LayoutInflater factory = LayoutInflater.from(getParent().getParent());
		View addUpdateView = factory.inflate(R.layout.mm_addupdate, null);
		setContentView(addUpdateView);

		TextView addUpdateTitleText = (TextView) findViewById(R.id.mmAddUpdateTitleText);

		titleList.clear();
		titleList.addAll(MgrUtilDao.getMmcTitleList(mmcList));

		titleSpinner = (Spinner) findViewById(R.id.mmAddUpdateSpinner);
		titleAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, titleList);
		titleAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		titleSpinner.setAdapter(titleAdapter);
		titleSpinner
				.setOnItemSelectedListener(new MMAddUpdateItemSelectedListener(
						this));
		titleSpinner.setVisibility(View.VISIBLE);

		MyImageButton addUpdateSaveButton = (MyImageButton) findViewById(R.id.mmAddUpdateSaveButton);
		addUpdateSaveButton.setOnClickListener(new MMSaveClickListener(this));

		MyImageButton addUpdateBackButton = (MyImageButton) findViewById(R.id.mmAddUpdateBackButton);
		addUpdateBackButton.setOnClickListener(new MMBackClickListener(this));

		titleEdit = (EditText) findViewById(R.id.mmAddUpdateTitleEdit);

		Bundle extras = getIntent().getExtras();
		// Without extras, microMsgInfo is still null, so this returns to the category list and
		// skips the load task.
		if (extras == null) {
			onBackPressed();
			return;
		}

		microMsgInfo = (MicroMsgInfo) extras.getSerializable("mmInfo");
		if (microMsgInfo == null) {
			isNew = true;
			addUpdateTitleText.setText("添加微语录");
			titleEdit.setText("");
			addUpdateSaveButton.setBackgroundResource(R.drawable.btn_flat);
		} else {
			isNew = false;
			addUpdateTitleText.setText("修改微语录");
			titleEdit.setText(microMsgInfo.getTitle());
			type = microMsgInfo.getType();
			addUpdateSaveButton
					.setBackgroundResource(R.drawable.btn_flat_update);
		}
		
		// The load task runs for both the add and edit cases.
		startUpdateTask(MMAddUpdateTask.TASK_TYPE_LOAD);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
		case 1:
			// The dialog uses the parent activity as its context because this activity runs
			// embedded in a group.
			dialog = ProgressDialog.show(getParent(),
					"处理中..",
					"正在更新微语录，请稍后....", true,
					true);
			((ProgressDialog) dialog)
					.setOnCancelListener(new MMCancelListener(this));
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
