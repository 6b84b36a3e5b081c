package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;

/**
 * Switches the category list to non-system categories, gated by the DAO's view permission. A
 * refusal shows a toast and leaves both the flag and the list unchanged.
 */
final class MMCListViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View arg0) {
    	MgrUtilDao dao = MgrUtilDao.getInstance(activity);
    	boolean isView = dao.isView();
    	if (!isView) {
			Toast.makeText(activity, "该功能收费，尚未开通，请联系管理员", Toast.LENGTH_LONG).show();
			return;
    	}
        ((MMGroupTab)activity.getParent()).isSystem = false;
        activity.updateTabButtons();
        // The flag is set before this call because getMmcList filters by it.
        activity.mmcList = dao.getMmcList(((MMGroupTab)activity.getParent()).isSystem);
        activity.adapter.notifyDataSetChanged();
    }
    
    MMCListViewClickListener(MMCListActivity activity) {
    	this.activity = activity;
    }

    final MMCListActivity activity;
}
