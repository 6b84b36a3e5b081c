/*
 * Confirm button listener that deletes one stored link record by its database id, shows the
 * outcome as a toast and then reloads the list.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.LinkInfo;

final class LinkListDeleteListener implements
		DialogInterface.OnClickListener {
	final LinkListActivity activity;
	final LinkInfo linkInfo;
	
	LinkListDeleteListener(LinkListActivity activity, LinkInfo linkInfo) {
		this.activity = activity;
		this.linkInfo = linkInfo;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id) {
        try {
			MgrUtilDao dao = MgrUtilDao.getInstance(activity);
			
			// If this call throws, the reload below is skipped, and the toast shows the exception
			// message instead.
			dao.deleteLinkInfoByDbId(this.linkInfo.getDbId());
        	Toast.makeText(activity, "删除商家识别码成功", Toast.LENGTH_SHORT).show();
			//刷新界面
			this.activity.loadData(false);
		} catch (Exception e) {
        	Toast.makeText(activity, "删除商家识别码错误，" + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
    }
}
