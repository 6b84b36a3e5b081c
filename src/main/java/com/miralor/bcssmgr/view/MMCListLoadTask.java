/*
 * Loads the category list off the UI thread. Depending on taskType, the DAO reloads categories
 * from local storage or from the server. Its cached list is then filtered by the isSystem flag of
 * the parent MMGroupTab. onPostExecute hands the filtered list to the activity and refreshes the
 * adapter. A failure shows the exception message as a toast and leaves the activity's list
 * untouched.
 */
package com.miralor.bcssmgr.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.MMCInfo;

import java.util.List;

final class MMCListLoadTask extends AsyncTask {
    private Context context;
    public static final int TASK_TYPE_LOADLOCAL = 0;
    public static final int TASK_TYPE_LOADSERVER = 1;
    private int taskType;
    /**
     * Result passed from the worker thread to onPostExecute; it is assigned only when loadList
     * gets past getMmcList.
     */
    private List<MMCInfo> mmcList;

    public MMCListLoadTask(MMCListActivity activity, Context context) {
        super();
        this.activity = activity;
        this.taskType = TASK_TYPE_LOADLOCAL;
        this.context = context;
    }

    public int getTaskType() {
        return taskType;
    }

    /**
     * Must be called before execute, because doInBackground reads taskType; the default is
     * TASK_TYPE_LOADLOCAL.
     */
    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    protected Object doInBackground(Object... arg0) {
        return loadList();
    }
    
    private String loadList() {
        try {
        	MgrUtilDao dao = MgrUtilDao.getInstance(activity);

        	if (taskType == TASK_TYPE_LOADLOCAL) {
        		dao.queryMmcList();
        	} else {
        	    dao.queryMMCListFromServer();
        	}
        	
        	// The list is kept here; onPostExecute hands it to the adapter on the UI thread.
        	mmcList = dao.getMmcList(((MMGroupTab)activity.getParent()).isSystem);
        	// The count string only marks success. A null list throws here and is reported through
        	// the catch.
        	return String.valueOf(mmcList.size());
        }
        catch (Exception e) {
            publishProgress(new String[]{"发生错误：" + e.getMessage()});
            return null;
        }
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void onPostExecute(Object result) {
        String ret = (String)result;
        // Dialog 1 closes whether or not the load succeeded.
        activity.dismissDialog(1);

        if (ret != null) {
            activity.mmcList = mmcList;
            activity.adapter.notifyDataSetChanged();
        }

        super.onPostExecute(result);
    }

    protected void onCancelled() {
        super.onCancelled();
    }

    protected void onProgressUpdate(Object[] values) {
        String[] info = (String[]) values;
        Toast.makeText(activity, info[0], Toast.LENGTH_SHORT).show();
        super.onProgressUpdate(values);
    }
    
    final MMCListActivity activity;

}
