package com.miralor.bcssmgr.view;

import android.view.View;

/**
 * Click listener with an empty body; clicks on its view have no effect.
 */
final class MainNoopClickListener implements View.OnClickListener {
	public void onClick(View arg0) {
	} 
    
    MainNoopClickListener(MainActivity activity) {
    	this.activity = activity;
    }
    
    final MainActivity activity;


}
