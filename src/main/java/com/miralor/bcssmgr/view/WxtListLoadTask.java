/*
 * Loads one page of items off the UI thread, from the local database first and then from the
 * server, and passes it to WxtListActivity. On success, the activity keeps its scroll position,
 * advances pageIndex and takes the new list. Any failure shows the error as a toast.
 */
package com.miralor.bcssmgr.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.WxtInfo;

import java.util.List;

final class WxtListLoadTask extends AsyncTask {

	private Context context;
	final WxtListActivity activity;
	/**
	 * Written on the worker thread and read in onPostExecute; the list is held here until the
	 * activity takes it.
	 */
	private List<WxtInfo> wxtList;
	
	public WxtListLoadTask(WxtListActivity wxtListActivity, Context context) {
		this.activity = wxtListActivity;
		this.context = context;
	}

	private String loadWxtList(){
		try {
  			// The local database is tried first. The server is queried only when the local result
  			// is null or empty. The list reaches the adapter in onPostExecute, on the UI thread.
  			MgrUtilDao dao = MgrUtilDao.getInstance(activity);
  			wxtList = dao.queryWxtListFromDB(activity.pageIndex);
  			if(wxtList == null || wxtList.size() <= 0){
  				wxtList = dao.queryWxtListFromServer(activity.pageIndex);
  			}
  			
  			// If the server also returns null, size() throws, and the catch turns that into an
  			// error toast and a null result. An empty list gives "0", which still counts as
  			// success.
  			return String.valueOf(wxtList.size());
		} catch (Exception e) {
			publishProgress(new String[]{"发生错误：" + e.getMessage()});
			return null;
		}
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadWxtList();
	}
	
	@Override
	protected final void onCancelled() {
		// A cancelled load never reaches onPostExecute, so the button text is reset here.
		activity.loadMoreButton.setText("加载更多...");
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String s = (String)result;
		activity.dismissDialog(1);
		if (s != null) {
			// This restores the first visible row; for example, lastVisibleIndex 15 and
			// visibleItemCount 6 select row 10.
			activity.listView.setSelection(activity.lastVisibleIndex - activity.visibleItemCount + 1);
			activity.loadMoreButton.setText("加载更多...");
			// Advanced only on success, so a failed page is fetched again.
			activity.pageIndex += 1;
			// Replaces the activity's list reference with this page rather than adding the rows to
			// it.
			activity.wxtList = wxtList;
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.loadMoreButton.setText("加载更多...");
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
