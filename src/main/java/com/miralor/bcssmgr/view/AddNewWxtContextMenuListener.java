/*
 * Fills a context menu with a header title and two entries in group 0, with item ids 0 and 1,
 * which a menu-selection handler can tell apart by id.
 */
package com.miralor.bcssmgr.view;

import android.view.ContextMenu;
import android.view.View;

final class AddNewWxtContextMenuListener implements View.OnCreateContextMenuListener {

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		
		menu.setHeaderTitle("操作");
		menu.add(0, 0, 0, "拍照");
        menu.add(0, 1, 0, "相册");
		
	}
	
	AddNewWxtContextMenuListener(AddNewWxtActivity activity) {
		this.activity = activity;
	}
	
	final AddNewWxtActivity activity;
	
}
