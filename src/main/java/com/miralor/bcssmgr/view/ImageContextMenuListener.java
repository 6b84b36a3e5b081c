/*
 * Builds the context menu for an image button in WxtAddUpdateActivity. It records which imageList
 * entry owns the button, then offers items by that entry's status.
 */
package com.miralor.bcssmgr.view;

import android.view.ContextMenu;
import android.view.View;

import com.miralor.bcssmgr.info.ImageInfo;

final class ImageContextMenuListener implements View.OnCreateContextMenuListener {

	ImageContextMenuListener(WxtAddUpdateActivity wxtAddUpdateActivity) {
		activity = wxtAddUpdateActivity;
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		
 		// If no entry's button id matches, index 0 stays selected. The imageList must therefore
 		// not be empty.
 		activity.selectedImageIndex = 0;
		for (int i = 0; i < activity.imageList.size(); i++) {
			ImageInfo item = activity.imageList.get(i);
			int viewId = view.getId();
			if (viewId == item.getBtnImg().getId()) {
				activity.selectedImageIndex = i;
				break;
			}
		}
		
		menu.setHeaderTitle("操作");
		ImageInfo item = activity.imageList.get(activity.selectedImageIndex);
		// Status 2 offers take photo (id 0) and album (id 1). Status 1 offers delete (id 2). Any
		// other status shows only the header.
		if (item.getStatus() == 2) {
			menu.add(0, 0, 0, "拍照");
			menu.add(0, 1, 0, "相册");
		} else if (item.getStatus() == 1) {
			menu.add(0, 2, 0, "删除");
		}
	}

	final WxtAddUpdateActivity activity;
}
