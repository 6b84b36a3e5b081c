/*
 * On a click, asks WxtAddUpdateActivity to show its managed dialog with id 2.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class ShowDatePickerListener implements View.OnClickListener {

	ShowDatePickerListener(WxtAddUpdateActivity wxtAddUpdateActivity) {
		activity = wxtAddUpdateActivity;
	}

	public final void onClick(View view) {
		activity.showDialog(2);
	}

	final WxtAddUpdateActivity activity;
}
