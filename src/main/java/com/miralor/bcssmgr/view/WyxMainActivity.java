package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.miralor.bcssmgr.R;

public class WyxMainActivity extends Activity {
    MyImageButton firstButton;
    MyImageButton secondButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates with the grandparent's context, so this activity must be hosted two groups deep
        // or getParent() returns null.
        LayoutInflater inflate = LayoutInflater.from(getParent().getParent());
        View view = inflate.inflate(R.layout.wyx_main, null);
        setContentView(view);

        firstButton = (MyImageButton) findViewById(R.id.pending);
        firstButton.setOnClickListener(new WyxMainPendingClickListener(this));

        secondButton = (MyImageButton) findViewById(R.id.pendingtip);
        secondButton.setOnClickListener(new WyxMainPendingTipListener(this));
    }

}
