/*
 * Click listener that asks MainActivity to show its quit confirmation.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class MainQuitClickListener implements View.OnClickListener {
    public void onClick(View view) {
    	activity.showQuitAlert();
    }
    
    MainQuitClickListener(MainActivity activity) {
    	this.activity = activity;
    }
    
    final MainActivity activity;
}
