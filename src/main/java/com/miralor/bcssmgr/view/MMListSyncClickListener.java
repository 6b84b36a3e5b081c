/*
 * Handles the message list sync button. Login type 2 is treated as offline mode and only shows a
 * toast. Any other type triggers the activity's syncMessages.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;

final class MMListSyncClickListener implements View.OnClickListener {

    @Override
    public void onClick(View arg0) {
    	MgrUtilDao dao = MgrUtilDao.getInstance(activity);
    	int type = dao.getLoginType();
    	if (type == 2) {
			Toast.makeText(activity, "当前处于离线模式，请联网登录后使用", Toast.LENGTH_LONG).show();
			return;
		}
    	activity.syncMessages();
    }
    
    MMListSyncClickListener(MMListActivity activity) {
    	this.activity = activity;
    }

    final MMListActivity activity;
}
