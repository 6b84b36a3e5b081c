/*
 * Category list screen embedded in MMGroupTab. The adapter reads mmcList from this activity on
 * every call, so replacing the field and notifying is enough to redraw. onCreate either starts a
 * local-load task when the dao has no cached list, or takes the cached list filtered by the
 * parent's isSystem flag. Each onResume redraws the list and the tab button images.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.MMCInfo;

import java.util.List;
import java.util.Vector;

public class MMCListActivity extends Activity {

	List<MMCInfo> mmcList = new Vector<MMCInfo>();
	MMCListAdapter adapter = null;

	ListView listView = null;

	ImageButton myTabButton, systemTabButton;
	MMCListLoadTask loadTask = null;

	/**
	 * Casts the parent, so this activity must be hosted by an MMGroupTab; the focused image marks
	 * the tab matching isSystem.
	 */
	final void updateTabButtons() {
		if (((MMGroupTab) getParent()).isSystem) {
			systemTabButton.setImageResource(R.drawable.tab_button_system_focus);
			myTabButton.setImageResource(R.drawable.tab_button_my);
		} else {
			systemTabButton.setImageResource(R.drawable.tab_button_system);
			myTabButton.setImageResource(R.drawable.tab_button_my_focus);
		}
	}

	/**
	 * Shows progress dialog 1, cancels any unfinished task and runs a fresh one with the requested
	 * type set before execute.
	 */
	final void startLoadTask(int taskType) {
		showDialog(1);

		if (loadTask != null
				&& loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
		}
		loadTask = new MMCListLoadTask(this, this);
		loadTask.setTaskType(taskType);
		loadTask.execute();
	}

	@Override
	public void onBackPressed() { // 不能返回到上一级
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		setContentView(R.layout.mmc_list);

		listView = (ListView) findViewById(R.id.mmcList);
		adapter = new MMCListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MMCListItemClickListener(this));

		ImageButton mmclistAddButton = (ImageButton) findViewById(R.id.mmcAddBtn);
		mmclistAddButton.setOnClickListener(new MMCListAddClickListener(this));

		myTabButton = (ImageButton) findViewById(R.id.mmcTabListViewButton);
		myTabButton.setOnClickListener(new MMCListViewClickListener(this));
		systemTabButton = (ImageButton) findViewById(R.id.mmcTabSystemButton);
		systemTabButton.setOnClickListener(new MMCListSystemClickListener(this));

		ImageButton mmcRefreshButton = (ImageButton) this
				.findViewById(R.id.mmcRefreshButton);
		mmcRefreshButton.setOnClickListener(new MMCListSyncClickListener(this));

		MgrUtilDao dao = MgrUtilDao.getInstance(this);
		
		// With no cached list, load it from local storage. Otherwise use the cached list filtered by
		// the current tab.
		if (dao.getMmcList() == null) {
			startLoadTask(MMCListLoadTask.TASK_TYPE_LOADLOCAL);
		} else {
			MMGroupTab tab = (MMGroupTab) getParent();
			// Replaces the field rather than filling it; the adapter reads the field each time, so
			// the notify below shows the new list.
			mmcList = dao.getMmcList(tab.isSystem);
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 1:
			// Built on the parent activity, as this one is embedded in a group.
			dialog = ProgressDialog.show(getParent(),
					"处理中..",
					"正在更新微语录，请稍后....", true,
					true);
			((ProgressDialog) dialog)
					.setOnCancelListener(new MMCListCancelListener(this));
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
		// Redraws after returning from another screen of the group, which may have changed the
		// list or the tab flag.
		adapter.notifyDataSetChanged();
		updateTabButtons();
	}

}
