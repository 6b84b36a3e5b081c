package com.miralor.bcssmgr.view;

import android.widget.TextView;

/**
 * View holder for one entry row: name, time and two action buttons.
 */
final class MMListItemHolder {
    //标题
    TextView nameView;
    //日期
    TextView timeView;
    
    MyImageButton firstButton;
    MyImageButton secondButton;
    
    MMListItemHolder(MMListActivity.MMListAdapter adapter) {
    	this.adapter = adapter;
    }
    
    final MMListActivity.MMListAdapter adapter;
}
