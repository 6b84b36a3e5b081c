/*
 * The back button on the message list simply delegates to the activity's onBackPressed.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class MMListBackClickListener implements View.OnClickListener {

    @Override
    public void onClick(View arg0) {
        activity.onBackPressed();
    }
    
    MMListBackClickListener(MMListActivity activity) {
    	this.activity = activity;
    }

    final MMListActivity activity;
}
