/*
 * Writes the time chosen in a time picker into WxtAddUpdateActivity's timeEdit as HH:mm text.
 */
package com.miralor.bcssmgr.view;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.sql.Time;
import java.text.SimpleDateFormat;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

	TimeSetListener(WxtAddUpdateActivity wxtAddUpdateActivity) {
		activity = wxtAddUpdateActivity;
	}

	public final void onTimeSet(TimePicker timepicker, int hour, int minute) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		// Seconds are fixed at 0. Hour 9 and minute 5 format as "09:05".
		Time time = new Time(hour, minute, 0);
		activity.timeEdit.setText(sdf.format(time));
	}

	final WxtAddUpdateActivity activity;
}
