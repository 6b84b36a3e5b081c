/*
 * Shows the exit layout and attaches an ExitButtonListener to its exit button, so that listener
 * alone decides what a press does.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.os.Bundle;

import com.miralor.bcssmgr.R;

/**
 * 描述：处理退出APP的动作
 */
public class ExitActivity  extends Activity {
	MyImageButton exitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit);
		exitButton = (MyImageButton) findViewById(R.id.exitButton);
		exitButton.setOnClickListener(new ExitButtonListener(this));
	}
}
