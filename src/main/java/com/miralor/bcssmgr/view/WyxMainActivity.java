/*
 * Screen with two image buttons, pending and pending tip, each wired to its own click listener.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.miralor.bcssmgr.R;

public class WyxMainActivity extends Activity {
    MyImageButton pendingButton;
    MyImageButton pendingTipButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflater takes its context from two parents up, so this activity has to be nested
        // two levels deep in activity groups; otherwise getParent returns null and onCreate fails.
        LayoutInflater inflater = LayoutInflater.from(getParent().getParent());
        View view = inflater.inflate(R.layout.wyx_main, null);
        setContentView(view);

        pendingButton = (MyImageButton) findViewById(R.id.pending);
        pendingButton.setOnClickListener(new WyxMainPendingClickListener(this));

        pendingTipButton = (MyImageButton) findViewById(R.id.pendingtip);
        pendingTipButton.setOnClickListener(new WyxMainPendingTipListener(this));
    }

}
