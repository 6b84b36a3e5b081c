/*
 * A RelativeLayout that only passes its XML constructor arguments to the superclass.
 */
package com.miralor.bcssmgr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyTopBar extends RelativeLayout {

	public MyTopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
