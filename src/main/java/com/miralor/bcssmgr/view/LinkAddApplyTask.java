/*
 * Background task for the link add screen. It closes the load dialog when the task finishes. In
 * update mode, a non-null result shows a success toast and goes back.
 */
package com.miralor.bcssmgr.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

final class LinkAddApplyTask extends AsyncTask {
	final LinkAddActivity activity;
	private Context context;
	public static final int TASK_TYPE_UPDATE = 0;
	public static final int TASK_TYPE_LOAD = 1;
	/**
	 * Defaults to update mode, so a task that is never given a type runs the success path.
	 */
	private int taskType = TASK_TYPE_UPDATE;
	
	public LinkAddApplyTask(LinkAddActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		// Always returns a non-null empty string, so update mode always reaches the success toast.
		return "";
	}
	
	public final int getTaskType() {
		return taskType;
	}
	
	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String s = (String)result;
		// This comes before the type check, so the load dialog closes in both modes.
		activity.dismissDialog(BaseActivity.DIALOG_LOAD);
		if (taskType == TASK_TYPE_UPDATE) {
			if(s != null) {
				Toast.makeText(activity, "申请V币成功", Toast.LENGTH_SHORT).show();
				// Goes back to the previous screen once the apply succeeds.
				activity.onBackPressed();
			}
		}
		
		super.onPostExecute(s);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		// The values must be String values, and the first one is shown as a toast.
		String[] strings = (String[])values;
		
		Toast.makeText(activity, strings[0], Toast.LENGTH_SHORT).show();
		
		super.onProgressUpdate(values);
	}
	
	public final void setTaskType(int taskType) {
		this.taskType = taskType;
	}
}
