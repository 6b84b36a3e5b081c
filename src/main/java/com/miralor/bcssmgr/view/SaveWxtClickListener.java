/*
 * Checks the invitation form in WxtAddUpdateActivity and saves it. Six fields are checked in
 * order: title, date, time, phone, hotel and place. The first empty one raises a toast and stops
 * the save. After that, a template list must exist. The form values are written into
 * activity.wxtInfo, which is created if absent, and then WxtAddUpdateActivity.saveWxt runs.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.Toast;

import com.miralor.bcssmgr.dao.MgrUtilDao;
import com.miralor.bcssmgr.info.WxtInfo;
import com.miralor.bcssmgr.info.WxtMidInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class SaveWxtClickListener implements View.OnClickListener {

	SaveWxtClickListener(WxtAddUpdateActivity wxtAddUpdateActivity) {
		activity = wxtAddUpdateActivity;
	}

	public final void onClick(View view) {
		// trim makes a field holding only spaces count as empty.
		String title = activity.titleEdit.getText().toString().trim();
		if (title.equals("")) {
			Toast.makeText(activity, "请输入喜帖标题", Toast.LENGTH_SHORT).show();
			return;
		}
		String date = activity.dateEdit.getText().toString().trim();
		if (date.equals("")) {
			Toast.makeText(activity, "请选择结婚日期", Toast.LENGTH_SHORT).show();
			return;
		}
		String time = activity.timeEdit.getText().toString().trim();
		if (time.equals("")) {
			Toast.makeText(activity, "请选择结婚时间", Toast.LENGTH_SHORT).show();
			return;
		}
		String tel = activity.telEdit.getText().toString().trim();
		if (tel.equals("")) {
			Toast.makeText(activity, "请输入手机号码", Toast.LENGTH_SHORT).show();
			return;
		}
		String wineShop = activity.wineShopEdit.getText().toString().trim();
		if (wineShop.equals("")) {
			Toast.makeText(activity, "请输入酒店名称", Toast.LENGTH_SHORT).show();
			return;
		}
		String address = activity.addressEdit.getText().toString().trim();
		if (address.equals("")) {
			Toast.makeText(activity, "请输入地点", Toast.LENGTH_SHORT).show();
			return;
		}
		List<WxtMidInfo> midList = MgrUtilDao.getInstance(activity).getWxtMidList();
		if (midList== null) {
			Toast.makeText(activity, "无模板信息，无法添加或修改微喜帖", Toast.LENGTH_SHORT).show();
			return;
		}
		// The spinner's selected item id is used as an index into midList, so the adapter's ids
		// must equal list positions.
		WxtMidInfo mid = midList.get((int)activity.midSpinner.getSelectedItemId());
		
		if (activity.wxtInfo == null) {
			activity.wxtInfo = new WxtInfo();
		}
		
		activity.wxtInfo.setTitle(title);
		activity.wxtInfo.setTel(tel);
		activity.wxtInfo.setWineShop(wineShop);
		activity.wxtInfo.setAddress(address);
		activity.wxtInfo.setMid(mid.getId());
		activity.wxtInfo.setImageList(activity.imageList);
		
		// The date and time fields join as "yyyy-MM-dd HH:mm", which matches the text
		// DateSetListener and TimeSetListener write.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date marriageTime = new Date();
		try {
			// If parsing fails, marriageTime keeps the current time, and the save goes ahead.
			marriageTime = sdf.parse(date + " " + time);
		} catch (Exception e) {
		}
		activity.wxtInfo.setTime(marriageTime);
		
		WxtAddUpdateActivity.saveWxt(activity);
	}

	final WxtAddUpdateActivity activity;
}
