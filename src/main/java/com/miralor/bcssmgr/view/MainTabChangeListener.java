package com.miralor.bcssmgr.view;

import android.content.Intent;
import android.widget.TabHost;

import com.google.zxing.CaptureActivity;

final class MainTabChangeListener implements TabHost.OnTabChangeListener {

    @Override
    public void onTabChanged(String tabName) {

    	// While created is false, tab changes are ignored here.
    	if (!activity.created)
    		return;
    	
        // The first tab is matched by its title. Its current activity must be a ScanActivity, or
        // the cast throws. The scanner is started with request code 0.
        if (tabName.equals(activity.tabItems.get(0).getTitle())) {
            ScanActivity activityE = (ScanActivity) activity.getCurrentActivity();
            activityE.setTitleEnable(true);
            // 跳转到扫描页面
        	Intent intent = new Intent(activity, CaptureActivity.class);
            activity.startActivityForResult(intent, 0);
        }
    }
    
    MainTabChangeListener(MainActivity activity) {
    	this.activity = activity;
    }
    
    final MainActivity activity;
}
