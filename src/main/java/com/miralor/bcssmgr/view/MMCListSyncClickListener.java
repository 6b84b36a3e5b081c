/*
 * Handles the sync button on the category list. In offline mode it only shows a toast. Otherwise
 * it starts the activity's load task in server mode.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;

final class MMCListSyncClickListener implements View.OnClickListener {
	
	@Override
	public void onClick(View arg0) {
    	MgrUtilDao dao = MgrUtilDao.getInstance(activity);
    	boolean isOffline = dao.isOffline();
    	if (isOffline) {
			Toast.makeText(activity, "当前处于离线模式，请联网登录后使用", Toast.LENGTH_LONG).show();
			return;
		}
    	activity.startLoadTask(MMCListLoadTask.TASK_TYPE_LOADSERVER);
	}

	MMCListSyncClickListener(MMCListActivity activity) {
		this.activity = activity;
	}

	final MMCListActivity activity;
}
