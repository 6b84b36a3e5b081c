/*
 * Runs WxtAddUpdateActivity's server work in the background. TASK_TYPE_UPDATE sends
 * activity.wxtInfo through addUpdateWxtInfo. On success it shows an add or modify toast, returns
 * RESULT_OK and finishes. TASK_TYPE_LOAD downloads the invitation's images by its id and copies
 * them into the activity's image slots. An empty string result means success, and null means
 * failure, reported by toast.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.ImageInfo;

import java.util.List;
import java.util.Vector;

final class WxtSaveTask extends AsyncTask {

	public static final int TASK_TYPE_UPDATE = 0;
	public static final int TASK_TYPE_LOAD = 1;

	public WxtSaveTask(WxtAddUpdateActivity wxtAddUpdateActivity, Context context) {
		this.activity = wxtAddUpdateActivity;
		this.context = context;
	}

	protected final Object doInBackground(Object[] params) {
		return executeRequest();
	}

	public final int getTaskType() {
		return taskType;
	}

	protected final void onCancelled() {
		super.onCancelled();
	}

	protected final void onPostExecute(Object obj) {

		String result = (String) obj;
		// The dialog closes before the mode is checked, so a failed update leaves the screen open
		// for another try.
		activity.dismissDialog(1);

		if (taskType == TASK_TYPE_UPDATE) {
			if (result != null) {
				// 更新微喜帖成功
				Intent intent;
				if (activity.isAddMode) {
					Toast.makeText(activity, "添加微喜帖成功", Toast.LENGTH_SHORT).show();
					intent = new Intent();
				} else {
					Toast.makeText(activity, "修改微喜帖成功", Toast.LENGTH_SHORT).show();
					intent = new Intent();
				}
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		}
		else if (result != null) {
			Toast.makeText(activity, "下载微喜帖数据成功", Toast.LENGTH_SHORT).show();
			// Copies pair by pair up to the shorter list. Three downloaded images and five slots
			// fill slots 0 to 2 and leave slots 3 and 4 unchanged.
			for (int i = 0; i < images.size() && i < activity.imageList.size(); i++) {
				activity.imageList.get(i).copy(images.get(i));
			}
		}
		super.onPostExecute(result);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

	protected final void onProgressUpdate(Object[] values) {
		String[] messages = (String[]) values;
		Toast.makeText(activity, messages[0], Toast.LENGTH_SHORT).show();
		super.onProgressUpdate(values);
	}

	/**
	 * Must be called before execute. Left unset, it stays 0, which is TASK_TYPE_UPDATE.
	 */
	public final void setTaskType(int taskType) {
		this.taskType = taskType;
	}

	private String executeRequest() {
		String result = "";
		try {
			MgrUtilDao dao = MgrUtilDao.getInstance(activity);

			if (taskType == TASK_TYPE_UPDATE) {
				dao.addUpdateWxtInfo(activity.wxtInfo);
				result = "";
			} else {
				// Load mode needs activity.wxtInfo to be set, since its id selects the images.
				images = dao.queryWxtImageListById(activity.wxtInfo.getId());
				result = "";
			}
		} catch (Exception e) {
			result = null;
			publishProgress(new String[] { "发生错误：" + e.getMessage() });
		}
		return result;
	}

	final WxtAddUpdateActivity activity;
	private int taskType;
	private Context context;
	/**
	 * Written in doInBackground and read in onPostExecute, and it starts as an empty Vector.
	 */
	private List<ImageInfo> images = new Vector<ImageInfo>();
}
