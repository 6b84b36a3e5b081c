/*
 * Screens for browsing categories of messages and adding or editing them; this file is the spinner
 * selection listener bound to the add/update activity. Neither callback changes any state.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.AdapterView;

final class MMAddUpdateItemSelectedListener implements AdapterView.OnItemSelectedListener {

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	
	MMAddUpdateItemSelectedListener(MMAddUpdateActivity activity) {
		this.activity = activity;
	}
	
	final MMAddUpdateActivity activity;

}
