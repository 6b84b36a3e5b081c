package com.miralor.bcssmgr.view;

import android.view.ContextMenu;
import android.view.View;

final class WxtListContextMenuListener implements View.OnCreateContextMenuListener {

	WxtListContextMenuListener(WxtListActivity wxtListActivity) {
		activity = wxtListActivity;
	}

	public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo contextmenuinfo) {
		menu.setHeaderTitle("操作");
		// Item ids are 0, 1, 3, 2 in display order. Handlers must match on id, not position.
		menu.add(0, 0, 0, "复制");
		menu.add(0, 1, 0, "编辑");
		menu.add(0, 3, 0, "预览");
		menu.add(0, 2, 0, "分享");
	}

	final WxtListActivity activity;
}
