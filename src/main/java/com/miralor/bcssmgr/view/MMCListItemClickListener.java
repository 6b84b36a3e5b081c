/*
 * Opening a category: the tapped row is highlighted in the adapter, and the category at that
 * position is passed as the serializable extra "mmcInfo" to MMListActivity. MMListActivity is
 * shown inside the MMGroupTab group.
 */
package com.miralor.bcssmgr.view;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

final class MMCListItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        
        //加载选中微语录
        activity.adapter.setSelectItem(position);
        
        Intent intent = new Intent(activity, MMListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bun = new Bundle();
        // position indexes activity.mmcList directly, so the adapter must show exactly that list in
        // the same order.
        bun.putSerializable("mmcInfo", activity.mmcList.get(position));
        intent.putExtras(bun);
        // Starting by the id "MMListActivity" and setting its decor view as content keeps the list
        // inside the tab group.
        LocalActivityManager am = MMGroupTab.group.getLocalActivityManager();
        Window window = am.startActivity("MMListActivity", intent);
        View view = window.getDecorView();
        MMGroupTab.group.setContentView(view);
		
	}
	
	MMCListItemClickListener(MMCListActivity activity) {
		this.activity = activity;
	}
	
	final MMCListActivity activity;

}
