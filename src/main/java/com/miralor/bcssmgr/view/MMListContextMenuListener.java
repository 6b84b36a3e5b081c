/*
 * Builds the message row context menu with item ids 0 copy, 1 edit and 2 share. The menu handler
 * must use those ids. Edit is added only when allowed, so the menu can have two or three items.
 */
package com.miralor.bcssmgr.view;

import android.view.ContextMenu;
import android.view.View;

import com.miralor.bcssmgr.dao.MgrUtilDao;

final class MMListContextMenuListener implements View.OnCreateContextMenuListener {

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle("操作");
        MgrUtilDao dao = MgrUtilDao.getInstance(activity);
        menu.add(0, 0, 0, "复制");
        // 系统微语录或无编辑权限时不显示编辑
        if (!activity.mmcInfo.isSystem() && dao.isEdit())
           menu.add(0, 1, 0, "编辑");
        menu.add(0, 2, 0, "分享");
    }
    
    MMListContextMenuListener(MMListActivity activity) {
    	this.activity = activity;
    }

    final MMListActivity activity;
}
