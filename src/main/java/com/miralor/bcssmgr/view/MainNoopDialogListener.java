/*
 * Dialog button listener that does nothing, used where a button should only close the dialog.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class MainNoopDialogListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface arg0, int arg1) {
	} 
    
    MainNoopDialogListener(MainActivity activity) {
    	this.activity = activity;
    }
    
    final MainActivity activity;
}
