/*
 * Handles a template spinner selection in WxtAddUpdateActivity. It reads the template list through
 * MgrUtilDao.getWxtMidList and returns without changing the activity, whatever position was
 * chosen.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.AdapterView;

import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.WxtMidInfo;

import java.util.List;

final class MidSelectListener implements AdapterView.OnItemSelectedListener {

	MidSelectListener(WxtAddUpdateActivity wxtAddUpdateActivity) {
		activity = wxtAddUpdateActivity;
	}

	public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
		MgrUtilDao dao = MgrUtilDao.getInstance(activity);
		List<WxtMidInfo> midList = dao.getWxtMidList();
		if (midList == null)
			return;
	}

	public final void onNothingSelected(AdapterView<?> adapterView) {
	}

	final WxtAddUpdateActivity activity;
}
