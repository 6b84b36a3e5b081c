/*
 * A clickable, focusable LinearLayout that holds an optional icon and a centered text label. The
 * XML constructor passes the same attributes to both child views and reads android:textSize,
 * textColor and src from the android namespace. Without src, only the label is added and it fills
 * the layout. With src, the layout turns horizontal, and the icon comes first with the label after
 * it. createStateBackground builds a pressed, focused and normal drawable that a caller can set as
 * the background.
 */
package com.miralor.bcssmgr.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyImageButton extends LinearLayout {

	private ImageView icon = null;
	private TextView label = null;
	private Context context = null;

	public MyImageButton(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		icon = new ImageView(context, attrs);
		label = new TextView(context, attrs);
		label.setGravity(Gravity.CENTER);

		String textSize = attrs.getAttributeValue(
				"http://schemas.android.com/apk/res/android", "textSize");
		if (null == textSize) {
			label.setTextSize(20);
		} else {
			// Strips an "sp" suffix and parses the rest as a float, so "18sp" gives 18. A value in
			// another unit such as "12dp" makes Float.valueOf throw NumberFormatException.
			label.setTextSize(Float.valueOf(textSize.replace("sp", "")));
		}
		String textColor = attrs.getAttributeValue(
				"http://schemas.android.com/apk/res/android", "textColor");

		// Only the missing case is set here. A given textColor reaches the label through the attrs
		// passed to its TextView constructor.
		if (null == textColor)
			label.setTextColor(Color.WHITE);

		this.setClickable(true);
		this.setFocusable(true);

		LayoutParams lp = null;
		String src = attrs.getAttributeValue(
				"http://schemas.android.com/apk/res/android", "src");

		if (null == src) {
			lp = new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
		} else {
			this.setOrientation(LinearLayout.HORIZONTAL);

			lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.FILL_PARENT);

			// The margins are in pixels and are not scaled by density. This params object is
			// reused for the label, so the label also gets these margins, the WRAP_CONTENT width
			// and the center gravity set below.
			lp.setMargins(5, 5, 5, 5);
			this.addView(icon, lp);
		}

		lp.gravity = Gravity.CENTER;
		this.addView(label, lp);

	}

	/**
	 * Code-only constructor: it adds just a white 20-size label that fills the layout, and no icon
	 * view.
	 */
	public MyImageButton(Context context) {
		super(context);
		this.context = context;

		icon = new ImageView(context);
		label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		label.setTextColor(Color.WHITE);
		label.setTextSize(20);

		this.setClickable(true);
		this.setFocusable(true);

		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);

		lp.gravity = Gravity.CENTER;
		this.addView(label, lp);
	}

	/**
	 * StateListDrawable uses the first entry whose states match the view. Pressed is therefore
	 * tested before focused, and EMPTY_STATE_SET, which matches anything, must stay last as the
	 * fallback.
	 */
	public StateListDrawable createStateBackground(int idNormal, int idSelected, int idPressed) {
		StateListDrawable bg = new StateListDrawable();

		Drawable normal = getResources().getDrawable(idNormal); // 默认
		Drawable selected = getResources().getDrawable(idSelected); // 获得焦点
		Drawable pressed = getResources().getDrawable(idPressed); // 点击

		bg.addState(View.PRESSED_ENABLED_STATE_SET, pressed); // 点击
		bg.addState(View.ENABLED_FOCUSED_STATE_SET, selected);
		bg.addState(View.ENABLED_STATE_SET, normal);
		bg.addState(View.FOCUSED_STATE_SET, selected); // 选中
		bg.addState(View.EMPTY_STATE_SET, normal); // 默认

		return bg;
	}

}
