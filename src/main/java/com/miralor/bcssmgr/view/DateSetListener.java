/*
 * Writes the date chosen in a date picker into WxtAddUpdateActivity's dateEdit as yyyy-MM-dd text.
 */
package com.miralor.bcssmgr.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {

	DateSetListener(WxtAddUpdateActivity wxtAddUpdateActivity) {
		activity = wxtAddUpdateActivity;
	}

	public final void onDateSet(DatePicker datepicker, int year, int month, int day) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The Date constructor counts years from 1900 and months from 0, like DatePicker, so month
		// 0 formats as "01".
		Date date = new Date(year - 1900, month, day);
		activity.dateEdit.setText(sdf.format(date));
	}

	final WxtAddUpdateActivity activity;
}
