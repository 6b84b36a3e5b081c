/*
 * Refreshes the message list from the server. The worker step reloads all categories and rebinds
 * the activity's category and messages. onPostExecute then dismisses dialog 1 and notifies the
 * adapter only when no exception occurred. An error yields null and a toast with the exception
 * message.
 */
package com.miralor.bcssmgr.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.MMCInfo;

import java.util.List;

/**
 * Reloads all categories from the server and points activity.mmcInfo and microMsgs at the fresh copy
 * with the same id.
 */
final class MMListRefreshTask extends AsyncTask {
    private Context context;

    public MMListRefreshTask(MMListActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    protected Object doInBackground(Object... arg0) {
    	return refreshList();
    }
    
    /**
     * The activity fields are reassigned on the worker thread. The adapter is notified only later,
     * on the UI thread, in onPostExecute.
     */
    private String refreshList() {
        try {
        	MgrUtilDao dao = MgrUtilDao.getInstance(activity);
            dao.queryMMCListFromServer();
            List<MMCInfo> mmcList = dao.getMmcList();
            // If no category has a matching id, the activity keeps its old mmcInfo and microMsgs.
            for (int i = 0; i < mmcList.size(); i ++) {
            	if (mmcList.get(i).getId().equals(activity.mmcInfo.getId())) {
            		activity.mmcInfo = mmcList.get(i);
            		activity.microMsgs = activity.mmcInfo.getMmList();
            		break;
            	}
            }
        }
        catch (Exception e) {
            publishProgress(new String[]{"发生错误：" + e.getMessage()});
            return null;
        }
        // The empty string marks success even when no category matched.
        return "";
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void onPostExecute(Object result) {
        String ret = (String)result;
        // The dialog is dismissed before the result is checked, so it closes on failure too.
        activity.dismissDialog(1);
        if (ret != null) {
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
    
    final MMListActivity activity;
}
