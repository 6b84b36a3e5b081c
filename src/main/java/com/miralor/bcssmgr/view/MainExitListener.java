/*
 * Dialog button listener that calls MainActivity.onExit when pressed.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class MainExitListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface arg0, int arg1) {
    	activity.onExit();
	} 
    
    MainExitListener(MainActivity activity) {
    	this.activity = activity;
    }
    
    final MainActivity activity;
}
