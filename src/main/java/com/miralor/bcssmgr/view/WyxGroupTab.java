/*
 * Activity group that publishes itself in the static group field and, on each resume, restarts
 * WyxMainActivity with CLEAR_TOP and shows that child's window as its content. Back presses go to
 * whichever child is current.
 */
package com.miralor.bcssmgr.view;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class WyxGroupTab extends ActivityGroup {
    public static ActivityGroup group;

    @Override
    public void onBackPressed() {
        group.getLocalActivityManager().getCurrentActivity().onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        group = this;
    }

    protected void onResume() {
        super.onResume();
        Intent i = new Intent(this, WyxMainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Window window = group.getLocalActivityManager().startActivity(
                "WyxMainActivity", i);
        group.setContentView(window.getDecorView());
    }
}
