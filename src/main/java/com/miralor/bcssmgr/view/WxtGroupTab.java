/*
 * Activity group that hosts WxtListActivity inside a tab: each onResume starts it under the id
 * "WxtListActivity" and shows its window. The static group field points to the most recently
 * created instance. Back presses and activity results are passed on to the current child, results
 * only if that child implements OnTabActivityResultListener.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class WxtGroupTab extends ActivityGroup{
	public static ActivityGroup group;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    Activity activity = getLocalActivityManager().getCurrentActivity();
	    if (activity instanceof OnTabActivityResultListener) {
	        OnTabActivityResultListener listener = (OnTabActivityResultListener)activity;
	        listener.onTabActivityResult(requestCode, resultCode, data);
	    }
	    super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		group.getLocalActivityManager().getCurrentActivity().onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		group=this;
	}
		
	@Override
	protected void onResume() {
		super.onResume();
		
		Intent i = new Intent(this,WxtListActivity.class);
		Window window = group.getLocalActivityManager().startActivity("WxtListActivity",i);
		View view = window.getDecorView();
		group.setContentView(view);
		
	}
}
