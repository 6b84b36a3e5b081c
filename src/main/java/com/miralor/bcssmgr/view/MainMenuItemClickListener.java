/*
 * Maps popup menu positions to tab indexes: 0→1, 1→0, 2→3, 3→5, 4→4 and 5→2. Position 6 shows the
 * quit alert.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.AdapterView;

final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        if (position == 0) {
            activity.selectTab(1);
        } else if (position == 1) {
            activity.selectTab(0);
        } else if (position == 2) {
            activity.selectTab(3);
        } else if (position == 3) {
            activity.selectTab(5);
        } else if (position == 4) {
            activity.selectTab(4);
        } else if (position == 5) {
            activity.selectTab(2);
        } else if (position == 6) {
        	activity.showQuitAlert();
        }
        // The popup is dismissed for every position, including any beyond 6.
        activity.popMenu.dismiss();
        
	}
	
	MainMenuItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	final MainActivity activity;

}
