package com.miralor.bcssmgr.view;

import android.content.Intent;
import android.view.View;

import com.google.zxing.CaptureActivity;

final class MainScanClickListener implements View.OnClickListener {

    @Override
    public void onClick(View arg0) {

        // This has to be read before selectTab(0), which changes the current tab.
        int nowindex = activity.tabHost.getCurrentTab();
        
        activity.selectTab(0);

        // 之前不在扫描标签时只切换标签
        if (nowindex != 0)
            return;

        // The scanner result comes back with request code 0.
        ScanActivity activityE = (ScanActivity) activity.getCurrentActivity();
        activityE.setTitleEnable(true);
        // 跳转到扫描页面
    	Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(intent, 0);
    }
    
    MainScanClickListener(MainActivity activity) {
    	this.activity = activity;
    }
    
    final MainActivity activity;

}
