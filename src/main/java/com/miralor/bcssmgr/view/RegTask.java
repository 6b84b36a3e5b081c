/*
 * Runs RegActivity's server work in the background in one of two modes. TASK_TYPE_UPDATE sends
 * activity.regInfo through dao.reg, and on success shows a toast and closes the screen.
 * TASK_TYPE_LOAD fetches provinces and cities from the server, then refills the province and city
 * lists and resets both spinners to their first entries. An empty string result means success and
 * null means failure.
 */
package com.miralor.bcssmgr.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.CityInfo;

final class RegTask extends AsyncTask {

	public static final int TASK_TYPE_UPDATE = 0;
	public static final int TASK_TYPE_LOAD = 1;

	public RegTask(RegActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	/**
	 * This runs off the UI thread. Its string goes to onPostExecute on the UI thread.
	 */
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
		// Dialog 1 is dismissed before the result is checked, so it also closes after a failure.
		activity.dismissDialog(1);

		// 任务执行成功
		if (result != null) {
			// 注册
			if (taskType == TASK_TYPE_UPDATE) {
				if (result != null) {
					Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
					activity.finish();
				}
			}
			else {
				if (result != null) {
					MgrUtilDao dao = MgrUtilDao.getInstance(activity);

					activity.provList.clear();
					activity.provList.addAll(dao.getProvStrList());
					
					// The first province seeds the initial city list; with no province it stays
					// empty.
					activity.cityList.clear();
					if (!dao.getProvList().isEmpty()) {
						CityInfo info = dao.getProvList().get(0);
						activity.cityList.addAll(dao.getCityStrListByPcode(info.getCode()));
					}

					if (activity.provList.size() > 0) {
						activity.provSpinner.setSelection(0, true);
					}

					if (activity.cityList.size() > 0) {
						activity.citySpinner.setSelection(0, true);
					}
										
					activity.provAdapter.notifyDataSetChanged();
					activity.cityAdapter.notifyDataSetChanged();
					
					Toast.makeText(activity, "获得省市信息成功", Toast.LENGTH_SHORT).show();
				}
			}
		}
		
		super.onPostExecute(result);
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

	protected final void onProgressUpdate(Object[] values) {
		// This receives the one-element array sent by executeRequest's catch block.
		String[] messages = (String[]) values;
		Toast.makeText(activity, messages[0], Toast.LENGTH_SHORT).show();
		super.onProgressUpdate(values);
	}

	/**
	 * Must be called before execute, because doInBackground reads taskType. Left unset, it stays
	 * 0, which is TASK_TYPE_UPDATE.
	 */
	public final void setTaskType(int taskType) {
		this.taskType = taskType;
	}

	private String executeRequest() {
		String result = "";
		try {
			MgrUtilDao dao = MgrUtilDao.getInstance(activity);

			// 注册
			if (taskType == TASK_TYPE_UPDATE) {
				dao.reg(activity.regInfo);
				result = "";
			}
			else {
				dao.queryCityListFromServer();
				result = "";
			}
		} catch (Exception e) {
			// A null result makes onPostExecute skip both success branches. The error text reaches
			// the user through onProgressUpdate.
			result = null;
			publishProgress(new String[] {
					"发生错误："+e.getMessage()
			});
		}
		return result;
	}

	final RegActivity activity;
	private int taskType;
	private Context context;
}
