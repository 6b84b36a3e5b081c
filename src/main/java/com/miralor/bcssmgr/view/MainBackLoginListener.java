/*
 * Dialog button listener that sends the user back to login through MainActivity.onBackLogin.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class MainBackLoginListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface arg0, int arg1) {
    	activity.onBackLogin();
	} 
    
    MainBackLoginListener(MainActivity activity) {
    	this.activity = activity;
    }
    
    final MainActivity activity;
}
