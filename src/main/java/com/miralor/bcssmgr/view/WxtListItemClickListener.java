/*
 * Makes a tap on a WxtListActivity row open that row's context menu. The position and id are not
 * read.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.AdapterView;

final class WxtListItemClickListener implements AdapterView.OnItemClickListener {

	WxtListItemClickListener(WxtListActivity wxtListActivity) {
		activity = wxtListActivity;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// 单击事件为显示上下文菜单
		view.showContextMenu();
	}

	final WxtListActivity activity;
}
