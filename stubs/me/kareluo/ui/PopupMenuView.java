/*
 * Stand-in for the me.kareluo.ui popup menu library: a PopupWindow that lists OptionMenu titles
 * and reports the clicked position and item to its listener.
 */
package me.kareluo.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopupMenuView extends PopupWindow {

	private final LinearLayout menuLayout;
	private List<OptionMenu> menus = new ArrayList<OptionMenu>();
	private OptionMenuView.OnOptionMenuClickListener listener;
	/** 0 shows the menu above its anchor, any other value below it. */
	private int site;

	public PopupMenuView(Context context) {
		super(context);
		menuLayout = new LinearLayout(context);
		menuLayout.setBackgroundColor(Color.DKGRAY);
		setContentView(menuLayout);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
		setOutsideTouchable(true);
		setFocusable(true);
	}

	public void setMenuItems(List<OptionMenu> items) {
		menus = items;
		menuLayout.removeAllViews();
		int pad = (int) (12 * menuLayout.getResources().getDisplayMetrics().density);
		for (int i = 0; i < items.size(); i++) {
			TextView item = new TextView(menuLayout.getContext());
			item.setText(items.get(i).getTitle());
			item.setTextColor(Color.WHITE);
			item.setTextSize(16);
			item.setPadding(pad, pad, pad, pad);
			final int position = i;
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null && listener.onOptionMenuClick(position, menus.get(position))) {
						dismiss();
					}
				}
			});
			menuLayout.addView(item);
		}
	}

	public void setOrientation(int orientation) {
		menuLayout.setOrientation(orientation);
	}

	public void setSites(int site) {
		this.site = site;
	}

	public void setOnMenuClickListener(OptionMenuView.OnOptionMenuClickListener listener) {
		this.listener = listener;
	}

	public void show(View anchor) {
		int yoff = 0;
		if (site == 0) {
			menuLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			yoff = -(anchor.getHeight() + menuLayout.getMeasuredHeight());
		}
		showAsDropDown(anchor, 0, yoff);
	}
}
