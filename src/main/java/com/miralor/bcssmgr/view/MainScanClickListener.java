/*
 * Scan button handler. It always switches to tab 0 first. A press from another tab only switches
 * tabs. A second press while already on tab 0 enables the scan screen's title and starts
 * CaptureActivity for REQUEST_CODE_SCAN.
 */
package com.miralor.bcssmgr.view;

import android.content.Intent;
import android.view.View;

import com.google.zxing.CaptureActivity;

final class MainScanClickListener implements View.OnClickListener {

    @Override
    public void onClick(View arg0) {

        int previousTab = activity.tabHost.getCurrentTab();
        
        activity.selectTab(0);

        // 之前不在扫描标签时只切换标签
        if (previousTab != 0)
            return;

        // The current activity must be a ScanActivity here, or the cast throws.
        ScanActivity scanActivity = (ScanActivity) activity.getCurrentActivity();
        scanActivity.setTitleEnable(true);
        // 跳转到扫描页面
    	Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(intent, MainActivity.REQUEST_CODE_SCAN);
    }
    
    MainScanClickListener(MainActivity activity) {
    	this.activity = activity;
    }
    
    final MainActivity activity;

}
