package com.miralor.bcssmgr.view;

import android.widget.TextView;

/**
 * View holder for one category row in MMCListAdapter.
 */
final class MMCListItemHolder {
    //微语录标题
    TextView textView;
    
    MMCListItemHolder(MMCListActivity.MMCListAdapter adapter) {
    	this.adapter = adapter;
    }
    
    final MMCListActivity.MMCListAdapter adapter;

}
