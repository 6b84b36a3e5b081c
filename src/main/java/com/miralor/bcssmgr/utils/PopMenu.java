/*
 * Shows a list of strings in a PopupWindow anchored below a given view. The constructor inflates
 * the list layout, binds a PopMenuAdapter that reads the package-visible items list directly, and
 * wraps the root view in the popup. addItem and addItems append to that list, and clicks go to
 * whatever listener setOnItemClickListener installs on the inner ListView. Nothing notifies the
 * adapter after an addition, so items are meant to be added before showAsDropDown.
 */
package com.miralor.bcssmgr.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.miralor.bcssmgr.R;

import java.util.ArrayList;

/**
 * 弹出式下拉菜单
 */
public class PopMenu {

	Context context;
	private PopupWindow popupWindow;
	private ListView listView;
	ArrayList<String> items;

	public PopMenu(Context context) {
		this.context = context;
		items = new ArrayList<String>(5);
		View rootView = LayoutInflater.from(context).inflate(R.layout.popmenu_list, null);
		listView = (ListView) rootView.findViewById(R.id.listViewContent);
		listView.setAdapter(new PopMenuAdapter(this));
		listView.setFocusableInTouchMode(true);
		listView.setFocusable(true);
		popupWindow = new PopupWindow(rootView, 100, LayoutParams.WRAP_CONTENT);
		// Width is the prefwidth dimension in pixels, and height wraps the list content.
		popupWindow = new PopupWindow(rootView, context.getResources().getDimensionPixelSize(R.dimen.prefwidth), LayoutParams.WRAP_CONTENT);
		// 需要设置一下此参数，点击外边可消失下拉列表
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	public void addItem(String item) {
		items.add(item);
	}

	public void addItems(String[] newItems) {
		for (String item : newItems) {
			items.add(item);
		}
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		listView.setOnItemClickListener(onItemClickListener);
	}

	/**
	 * 显示弹出框
	 */
	public void showAsDropDown(View parent) {
		// Places the popup 10 pixels to the right of the anchor's bottom-left corner and the
		// prefheiht dimension below it.
		popupWindow.showAsDropDown(parent, 10, context.getResources().getDimensionPixelSize(R.dimen.prefheiht));
		// These flags change after the window is already showing, so the update() call below is
		// needed to apply them.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}
}
