/*
 * Activity group that hosts the list and edit screens, publishing itself in the static group field
 * so child activities can swap its content. isSystem is read by the children to choose which tab's
 * list to show. It starts on MMCListActivity and forwards Back to whichever child is current.
 */
package com.miralor.bcssmgr.view;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class MMGroupTab extends ActivityGroup {
	/**
	 * Holds the most recently created group; children use it to switch the displayed screen.
	 */
	public static ActivityGroup group;
	public boolean isSystem = true;

	@Override
	public void onBackPressed() {
		// Each child decides its own Back behavior, e.g. the edit screen returns to a list.
		group.getLocalActivityManager().getCurrentActivity().onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		group = this;
		// Every new group starts on the system tab.
		isSystem = true;

		Intent intent = new Intent(this, MMCListActivity.class);
		Window newWindow = group.getLocalActivityManager().startActivity(
				"MMCListActivity", intent);
		View decorView = newWindow.getDecorView();
		group.setContentView(decorView);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
