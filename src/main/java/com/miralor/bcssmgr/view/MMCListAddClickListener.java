/*
 * Handles the add button on the category list. It refuses with a toast when the DAO reports
 * offline mode or no add permission, checked in that order. Otherwise it opens MMAddUpdateActivity
 * inside the MMGroupTab group.
 */
package com.miralor.bcssmgr.view;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;

final class MMCListAddClickListener implements View.OnClickListener {

	MMCListAddClickListener(MMCListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		MgrUtilDao dao = MgrUtilDao.getInstance(activity);
    	boolean isOffline = dao.isOffline();
    	if (isOffline) {
			Toast.makeText(activity, "当前处于离线模式，请联网登录后使用", Toast.LENGTH_LONG).show();
			return;
		}
    	boolean isAdd = dao.isAdd();
    	if (!isAdd) {
			Toast.makeText(activity, "该功能收费，尚未开通，请联系管理员", Toast.LENGTH_LONG).show();
			return;
    	}
        // 跳转到添加微语录页面
        Intent intent = new Intent(activity, MMAddUpdateActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The bundle carries no extras.
        Bundle bun = new Bundle();
        intent.putExtras(bun);
        LocalActivityManager am = MMGroupTab.group.getLocalActivityManager();
        // The embedded activity's decor view becomes the group's content view, which swaps the
        // screen within the tab.
        Window window = am.startActivity("MMAddUpdateActivity", intent);
        View view = window.getDecorView();
        MMGroupTab.group.setContentView(view);
	}
	
    final MMCListActivity activity;

}
