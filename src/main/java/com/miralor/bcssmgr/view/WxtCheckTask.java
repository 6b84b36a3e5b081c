package com.miralor.bcssmgr.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;

/**
 * Its result decides whether AddNewWxtActivity stays open. A null result, or non-empty data with
 * fewer than six ';'-separated fields, closes it through onBackPressed.
 */
final class WxtCheckTask extends AsyncTask {

	public WxtCheckTask(AddNewWxtActivity addNewWxtActivity, Context context) {
		this.activity = addNewWxtActivity;
		this.context = context;
	}

	protected final Object doInBackground(Object[] params) {
		return checkConnection();
	}

	protected final void onCancelled() {
		super.onCancelled();
	}

	protected final void onPostExecute(Object obj) {

		String result = (String) obj;
		activity.dismissDialog(1);

		// 任务执行成功
		if (result != null) {
			// An empty result is the check's success; other data needs six fields.
			String[] values = result.split(";");
			if (result.length() > 0 && values.length < 6) {
				Toast.makeText(activity, "返回数据错误", Toast.LENGTH_SHORT).show();
				activity.onBackPressed();
			}
		} else {
			activity.onBackPressed();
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
	 * Only obtains the MgrUtilDao instance. Returns "" if that works, or null after a toast if it
	 * throws.
	 */
	private String checkConnection() {
		
		String result = "";
		try {
			MgrUtilDao.getInstance(activity);
			
		} catch (Exception e) {
			result = null;
			publishProgress(new String[] {
					"发生错误："+e.getMessage()
			});
		}
		return result;
	}

	final AddNewWxtActivity activity;
	private Context context;
}
