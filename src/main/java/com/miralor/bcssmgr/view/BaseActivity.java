/*
 * Gives subclasses one loading dialog with the id DIALOG_LOAD. showDialog() and dismissDialog()
 * pass that id to the framework's managed-dialog calls, and onCreateDialog builds an
 * indeterminate, cancelable progress dialog whose cancel is handled by BaseActivityCancelListener.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class BaseActivity extends Activity {
	public final static int DIALOG_LOAD = 1;
	
	public void dismissDialog(){
		dismissDialog(DIALOG_LOAD);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == DIALOG_LOAD) {
			ProgressDialog waitDialog = ProgressDialog.show(BaseActivity.this, "处理中..", "处理中，请稍后....", true, true);
			waitDialog.setOnCancelListener(new BaseActivityCancelListener(this));
			return waitDialog;
		}
		return super.onCreateDialog(id);
	}
	
	public void showDialog(){
		showDialog(DIALOG_LOAD);
	}
}
