/*
 * Dialog button listener for the link list screen with an empty body, so the dialog's default
 * dismissal applies.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class LinkListDismissListener implements
		DialogInterface.OnClickListener {
	final LinkListActivity activity;
	
	LinkListDismissListener(LinkListActivity linkListActivity) {
		this.activity = linkListActivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id) {
        
    }
}
