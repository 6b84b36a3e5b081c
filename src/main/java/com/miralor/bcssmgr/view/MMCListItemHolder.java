/*
 * Per-row view holder for MMCListAdapter, keeping the category title view and its adapter.
 */
package com.miralor.bcssmgr.view;

import android.widget.TextView;

final class MMCListItemHolder {
    //微语录标题
    TextView textView;
    
    MMCListItemHolder(MMCListAdapter adapter) {
    	this.adapter = adapter;
    }
    
    final MMCListAdapter adapter;

}
