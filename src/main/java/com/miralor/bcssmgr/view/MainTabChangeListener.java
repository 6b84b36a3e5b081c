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
        // the cast throws.
        if (tabName.equals(activity.tabItems.get(0).getTitle())) {
            ScanActivity scanActivity = (ScanActivity) activity.getCurrentActivity();
            scanActivity.setTitleEnable(true);
            // 跳转到扫描页面
        	Intent intent = new Intent(activity, CaptureActivity.class);
            activity.startActivityForResult(intent, MainActivity.REQUEST_CODE_SCAN);
        }
    }
    
    MainTabChangeListener(MainActivity activity) {
    	this.activity = activity;
    }
    
    final MainActivity activity;
}
