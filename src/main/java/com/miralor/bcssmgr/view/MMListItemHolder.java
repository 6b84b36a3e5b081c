package com.miralor.bcssmgr.view;

import android.widget.TextView;

/**
 * View holder for one message row: question, answer and the edit and copy buttons; it is the
 * row's tag, so recycled rows skip the findViewById calls.
 */
final class MMListItemHolder {
    TextView questionView;
    TextView answerView;
    
    MyImageButton editButton;
    MyImageButton copyButton;
    
    MMListItemHolder(MMListActivity.MMListAdapter adapter) {
    	this.adapter = adapter;
    }
    
    final MMListActivity.MMListAdapter adapter;
}
