/*
 * Turns a plain click on a view into a call to View.showContextMenu on that same view.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

final class ShowContextMenuClickListener implements View.OnClickListener {

	ShowContextMenuClickListener(WxtAddUpdateActivity wxtAddUpdateActivity) {
		activity = wxtAddUpdateActivity;
	}

	public final void onClick(View view) {
		view.showContextMenu();
	}

	final WxtAddUpdateActivity activity;
}
