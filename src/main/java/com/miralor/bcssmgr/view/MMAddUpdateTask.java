/*
 * Runs the add/update screen's database work off the UI thread, in one of two modes chosen by
 * taskType. The update mode saves the entry and patches the DAO's cached category lists. The load
 * mode fetches the categories for the spinner. The worker step returns an empty string on success
 * and null after an exception, whose message is shown as a toast through publishProgress.
 * onPostExecute always dismisses dialog 1, then on success either navigates inside MMGroupTab or
 * fills the spinner and selects its row.
 */
package com.miralor.bcssmgr.view;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.MMCInfo;
import com.miralor.bcssmgr.info.MicroMsgInfo;

import java.util.List;

final class MMAddUpdateTask extends AsyncTask {
    private Context context;
    public static final int TASK_TYPE_UPDATE = 0;
    public static final int TASK_TYPE_LOAD = 1;
    private int taskType;

    public MMAddUpdateTask(MMAddUpdateActivity activity, Context context) {
        super();
        this.activity = activity;
        this.taskType = TASK_TYPE_UPDATE;
        this.context = context;
    }

    public int getTaskType() {
        return taskType;
    }

    /**
     * Must be called before execute, because doInBackground reads taskType on the worker thread;
     * the constructor defaults it to TASK_TYPE_UPDATE.
     */
    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    protected Object doInBackground(Object... arg0) {
        return updateOrLoad();
    }

    private String updateOrLoad() {
        // ret stays the empty string on both paths; only the catch returns null, which is the
        // value onPostExecute tests for failure.
        String ret = "";
        try {
            if (taskType == TASK_TYPE_UPDATE) {
                MgrUtilDao dao = MgrUtilDao.getInstance(activity);

                // 更新信息
                dao.addUpdateMMInfo(activity.microMsgInfo);

                // 当前选中的mmc
                List<MicroMsgInfo> curItemList = dao.queryMMListByTypeId(activity.microMsgInfo.getType());
                // 原来的mmc
                List<MicroMsgInfo> oldItemList = null;
                // activity.type holds the category the entry had when the screen opened. The old
                // list is reread only when the save moved the entry, e.g. from category 3 to 5, so
                // both categories reflect the move.
                if (!activity.microMsgInfo.getType().equals(activity.type))
                	oldItemList = dao.queryMMListByTypeId(activity.type);

                // The cached list is patched in place rather than reloaded. The new category gets
                // curItemList, a left category gets oldItemList after a move, and all other
                // categories keep their lists.
                List<MMCInfo> resultList = dao.getMmcList();
                MMCInfo mmcInfo;
                for (int i = 0; i < resultList.size(); i ++) {
                	mmcInfo = resultList.get(i);
                	if (mmcInfo.getId().equals(activity.microMsgInfo.getType())) {
                    	// 更新与当前选中相同的mmc的mmlist
                		mmcInfo.setMmList(curItemList);
                	} else if (mmcInfo.getId().equals(activity.type)) {
                    	if(oldItemList != null) {
                        	// 更新与原来微信录相同的mmc的mmlist
                        	mmcInfo.setMmList(oldItemList);                    		
                    	}
                	}
                }
                // Writing the patched list back keeps later getMmcList calls consistent with the
                // save.
                dao.setMmcList(resultList);
                
	            String.valueOf(curItemList.size());
            } else {
	            MgrUtilDao dao = MgrUtilDao.getInstance(activity);
	            // The local database is tried first; only a null or empty result falls back to
	            // queryMMCListByAction, and both receive isNew.
	            activity.mmcList = dao.queryMMCListDBByAction(activity.isNew);
	            if (activity.mmcList == null || activity.mmcList.size() == 0) {
                    activity.mmcList = dao.queryMMCListByAction(activity.isNew);
	            }
            }
        } catch (Exception e) {
            // Any exception from the DAO ends the task with null; the toast itself is shown on the
            // UI thread by onProgressUpdate.
            publishProgress(new String[]{"发生错误：" + e.getMessage()});
            return null;
        }
        return ret;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void onPostExecute(Object result) {
        String ret = (String) result;
        // Dialog 1 closes on failure too, because it is dismissed before ret is checked.
        activity.dismissDialog(1);

        if (ret != null) {
            if (taskType == TASK_TYPE_UPDATE) {
                Intent intent;
                LocalActivityManager am;
                String name;
                // After an add, this returns to the category list. After an edit, it reopens the
                // entry list of the entry's category, read again from the DAO so it includes the
                // save.
                if (activity.isNew) {
                    Toast.makeText(activity, "添加微语录成功", Toast.LENGTH_SHORT).show();
                    intent = new Intent(activity, MMCListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    am = MMGroupTab.group.getLocalActivityManager();
                    name = "MMCListActivity";
                } else {
                    Toast.makeText(activity, "修改微语录成功", Toast.LENGTH_SHORT).show();

                    intent = new Intent(activity, MMListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // 获取微语录列表
	                MMCInfo mmcInfo = MgrUtilDao.getInstance(activity).getMMCInfoByTypeId(activity.microMsgInfo.getType());

                    Bundle bun = new Bundle();
                    bun.putSerializable("mmcInfo", mmcInfo);
                    
                    intent.putExtras(bun);

                    am = MMGroupTab.group.getLocalActivityManager();
                    name = "MMListActivity";
                }
                // The started screen's decor view replaces the MMGroupTab content, so navigation
                // stays inside the tab group.
                Window window = am.startActivity(name, intent);
                View view = window.getDecorView();
                MMGroupTab.group.setContentView(view);
            } else { // load
                // titleList backs the spinner adapter, so it is cleared and refilled in place
                // before the adapter is notified.
                activity.titleList.clear();
                activity.titleList.addAll(MgrUtilDao.getMmcTitleList(activity.mmcList));
                activity.titleAdapter.notifyDataSetChanged();

                if (!activity.isNew) {
                    // 遍历获取选中项进行显示
                    int i;
                    if (activity.mmcList != null) {
                        // Linear search for the entry's category id. For example, ids [A, B, C]
                        // with type B stop at i = 1. If no id matches, i ends equal to the size
                        // and the selection is left unchanged.
                        for (i = 0; i < activity.mmcList.size(); i ++)
                        {
                            if (activity.mmcList.get(i).getId().equals(activity.microMsgInfo.getType()))
                                break;
                        }
                        if (i < activity.mmcList.size()) {
                            activity.titleSpinner.setSelection(i, true);
                        }
                    }
                } else {
                    // A new entry starts on the first category.
                    activity.titleSpinner.setSelection(0, true);
                }
            }
        }
        super.onPostExecute(result);
    }

    protected void onCancelled() {
        super.onCancelled();
    }

    protected void onProgressUpdate(Object[] values) {
        // values is the String[] built in updateOrLoad, because publishProgress received that
        // array as its whole varargs array, so the cast holds.
        String[] info = (String[]) values;
        Toast.makeText(activity, info[0], Toast.LENGTH_SHORT).show();
        super.onProgressUpdate(values);
    }
    
    final MMAddUpdateActivity activity;
}
