package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.AdapterView;

import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.CityInfo;

final class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {

	ProvinceSelectListener(RegActivity activity) {
		this.activity = activity;
	}

	/**
	 * The position indexes dao.getProvList(), so the province spinner must list provinces in that
	 * list's order. Cities are refilled for that province's code, and the city selection resets to
	 * the first entry.
	 */
	public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
		MgrUtilDao dao = MgrUtilDao.getInstance(activity);
		CityInfo info = dao.getProvList().get(position);
		activity.cityList.clear();
		activity.cityList.addAll(dao.getCityStrListByPcode(info.getCode()));
		if (activity.cityList.size() > 0) {
			activity.citySpinner.setSelection(0, true);
		}
		activity.provAdapter.notifyDataSetChanged();
		activity.cityAdapter.notifyDataSetChanged();
	}

	public final void onNothingSelected(AdapterView<?> adapterView) {
	}

	final RegActivity activity;
}
