/*
 * Loads the link list off the UI thread through the MgrUtilDao singleton, then updates the list
 * screen on the UI thread. The background step fills the DAO, and onPostExecute reads the result
 * back with getLinkList. On success, page is advanced, and LinkListRefreshListener resets it to 1.
 */
package com.miralor.bcssmgr.view;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;

final class LinkListLoadTask extends AsyncTask {

	private Context context;
	final LinkListActivity activity;
	public LinkListLoadTask(LinkListActivity linkListActivity, Context context) {
		this.activity = linkListActivity;
		this.context = context;
	}

	private String loadLinkList(){
		try {
  			MgrUtilDao dao = MgrUtilDao.getInstance(activity);
			dao.queryLinkList(true);
			// The empty string marks success. Null, returned after the error toast, marks failure.
			return "";
		} catch (Exception e) {
			publishProgress(new String[]{"发生错误：" + e.getMessage()});
			return null;
		}
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadLinkList();
	}
	
	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String s = (String)result;
		// The load dialog is shown only in the non-MyListView mode, so it is dismissed only then.
		if(!MgrUtilDao.useMyListView){
			activity.dismissDialog(BaseActivity.DIALOG_LOAD);
		}
		if(s != null){
			MgrUtilDao dao = MgrUtilDao.getInstance(activity);
			activity.linkInfos = dao.getLinkList();
			// Advanced only after a successful load, so a failed page is requested again next
			// time.
			activity.page++;
			if (activity.linkInfos.size() == 0) {
				Toast.makeText(activity, "查询无数据", Toast.LENGTH_LONG).show();
			}
		}
        
        // Runs even when the load fails, so the list redraws with whatever linkInfos already
        // holds, and the pull-to-refresh header is reset.
        activity.adapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();
        if(MgrUtilDao.useMyListView){
        	// In MyListView mode, the footer goes back from its loading state to the load-more
        	// text.
        	activity.loadMoreText.setVisibility(View.VISIBLE);
			activity.loadingLayout.setVisibility(View.GONE);
        }
		super.onPostExecute(s);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		String[] strings = (String[])values;
		
		Toast.makeText(activity, strings[0], Toast.LENGTH_SHORT).show();
		
		super.onProgressUpdate(values);
	}
}
