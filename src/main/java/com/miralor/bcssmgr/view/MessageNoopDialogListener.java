/*
 * Dialog button listener that does nothing, letting the button just close the dialog.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class MessageNoopDialogListener implements DialogInterface.OnClickListener {
	public void onClick(DialogInterface arg0, int arg1) {
	} 
    
    MessageNoopDialogListener(MessageActivity activity) {
    	this.activity = activity;
    }
    
    final MessageActivity activity;
}
