/*
 * On a click, asks WxtAddUpdateActivity to show its managed dialog with id 3.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class ShowTimePickerListener implements View.OnClickListener {

	ShowTimePickerListener(WxtAddUpdateActivity wxtAddUpdateActivity) {
		activity = wxtAddUpdateActivity;
	}

	public final void onClick(View view) {

		activity.showDialog(3);
	}

	final WxtAddUpdateActivity activity;
}
