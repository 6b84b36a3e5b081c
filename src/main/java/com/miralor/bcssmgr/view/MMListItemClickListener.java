/*
 * Tapping a message row opens that row's context menu instead of acting directly.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.AdapterView;

final class MMListItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
    	view.showContextMenu();
        
    }
    
    MMListItemClickListener(MMListActivity activity) {
    	this.activity = activity;
    }
    
    final MMListActivity activity;
}
