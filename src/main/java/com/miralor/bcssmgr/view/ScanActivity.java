/*
 * A MessageActivity that turns its title on once the parent's onCreate has run.
 */
package com.miralor.bcssmgr.view;

import android.os.Bundle;

public class ScanActivity extends MessageActivity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		setTitleEnable(true);
    }
}
