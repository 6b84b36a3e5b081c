package com.miralor.bcssmgr.view;

import android.view.View;

import com.miralor.bcssmgr.dao.MgrUtilDao;

/**
 * Switches the category list to system categories. The parent MMGroupTab flag is set first,
 * because getMmcList reads it to filter the DAO's cached list. No server call is made.
 */
final class MMCListSystemClickListener implements View.OnClickListener {

    @Override
    public void onClick(View arg0) {
        ((MMGroupTab)activity.getParent()).isSystem = true;
        activity.updateTabButtons();
        
        MgrUtilDao dao = MgrUtilDao .getInstance(activity);

    	activity.mmcList = dao.getMmcList(((MMGroupTab)activity.getParent()).isSystem);
        // The adapter reads activity.mmcList, so it is notified after the field is reassigned.
        activity.adapter.notifyDataSetChanged();

    }

    MMCListSystemClickListener(MMCListActivity activity) {
    	this.activity = activity;
    }
    
    final MMCListActivity activity;
}
