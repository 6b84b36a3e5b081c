/*
 * Uses the activity's popMenu field directly, so popMenu must exist before the first click on the
 * setting button.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

/**
 * The header's setting button: shows the main popup menu below it.
 */
final class MainSettingClickListener implements View.OnClickListener {
	public void onClick(View view) {
		activity.popMenu.showAsDropDown(view);
	} 
    
    MainSettingClickListener(MainActivity activity) {
    	this.activity = activity;
    }
    
    final MainActivity activity;


}
