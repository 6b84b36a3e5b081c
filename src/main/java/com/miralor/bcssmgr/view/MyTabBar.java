/*
 * A five-tab bar inflated from a layout that routes a chosen tab entry to either a web page or a
 * scan screen. setCurrentTab repaints the tabs so only the chosen one has the pressed background,
 * then pushes the matching title to toolBar. getTitle maps a tab index and submenu position to
 * text from the static arrays. showMenu builds the pop-up submenu for tabs 0 to 3. load reuses the
 * hosting activity when its type matches the requested one, and otherwise starts MessageActivity
 * or CaptureActivity. toolBar is public and not assigned here; while it is null, titles are
 * dropped.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miralor.bcssmgr.R;
import com.google.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

public class MyTabBar extends RelativeLayout {

	Context context = null;
	public MyToolBar toolBar = null;
	/**
	 * Kind of screen hosting this bar, which load compares with the requested kind. It starts at
	 * TYPE_WEB and this class never changes it.
	 */
	public int type = 0;
	public static final int TYPE_WEB = 0, TYPE_SCAN = 1;

	/**
	 * Index order matches the tab views: 0 print, 1 scan, 2 inspect, 3 gift, 4 more.
	 */
	public static String[] tabNameList = new String[] { "打印", "扫产品", "验取", "礼服",
			"更多" };

	/**
	 * item1MenuList to item4MenuList hold the submenu entries of tabs 0 to 3, following the index
	 * mapping in getTitle and showMenu.
	 */
	public static String[] item1MenuList = new String[] { "收款打印", "预约打印",
			"零散打印" };

	public static String[] item2MenuList = new String[] { "扫产品", "套系下单" };
	public static String[] item3MenuList = new String[] { "扫验件", "扫取件", "验件计划",
			"取件计划" };
	public static String[] item4MenuList = new String[] { "扫礼服", "礼服记录" };

	TextView tabPrint;
	TextView tabScan;
	TextView tabInspect;
	TextView tabGift;
	TextView tabMore;

	public MyTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		LayoutInflater.from(context).inflate(R.layout.mytabbar, this, true);

		tabPrint = (TextView) findViewById(R.id.tab_button_print);
		tabScan = (TextView) findViewById(R.id.tab_button_scan);
		tabInspect = (TextView) findViewById(R.id.tab_button_inspect);
		tabGift = (TextView) findViewById(R.id.tab_button_gift);
		tabMore = (TextView) findViewById(R.id.tab_button_more);

		// Starts with the last tab selected. toolBar is still null at this point, so no title is
		// set.
		setCurrentTab(tabNameList.length - 1, 0);

	}

	/**
	 * Each call sets the text, colors and icons and attaches a new click listener, so repainting a
	 * tab replaces its previous listener.
	 */
	private void setupTab(TextView view, final int tabIndex, int resid,
			int idTop) {
		view.setPadding(5, 5, 5, 5);
		view.setText(tabNameList[tabIndex]);
		view.setTextColor(Color.WHITE);

		view.setBackgroundResource(resid);
		view.setCompoundDrawablesWithIntrinsicBounds(0, idTop, 0, 0);

		view.setOnClickListener(new TabClickListener(this, tabIndex));

	}

	public String getTitle(int tabIndex, int position) {
		String[] menuNames = null;
		if (tabIndex == 0) {
			menuNames = item1MenuList;
		} else if (tabIndex == 1) {
			menuNames = item2MenuList;
		} else if (tabIndex == 2) {
			menuNames = item3MenuList;
		} else if (tabIndex == 3) {
			menuNames = item4MenuList;
		} else if (tabIndex == 4) {
			return tabNameList[tabIndex];
		}
		// Tabs 0 to 3 check the position, so getTitle(2, 3) gives "取件计划" and getTitle(2, 4) gives
		// "". An index outside 0 to 4 leaves menuNames null, and reading its length throws
		// NullPointerException.
		if (position >= 0 && position < menuNames.length) {
			return menuNames[position];
		}
		return "";
	}

	/**
	 * With TYPE_WEB, value is a URL. With TYPE_SCAN, value must be a decimal integer scan type.
	 */
	public void load(String value, int type, int tabindex, int position) {
		String title = getTitle(tabindex, position);

		setToolBar(title);
		// Same kind as the host: no new screen is opened. A web target re-runs init with the URL,
		// and a scan target only changes scanType.
		if (this.type == TYPE_WEB && type == TYPE_WEB) {
			((MessageActivity) context).init(value);
		} else if (this.type == TYPE_SCAN && type == TYPE_SCAN) {
			((CaptureActivity) context).scanType = Integer.valueOf(value);
		} else {
			// Kind changes: a web target starts a new MessageActivity and finishes the host. A
			// scan target starts CaptureActivity for a result and keeps the host open, which
			// requires the host to be a MessageActivity. A non-numeric value makes Integer.valueOf
			// throw NumberFormatException.
			if (type == TYPE_WEB) {
				Intent intent = new Intent(context, MessageActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("url", value);
				bundle.putInt("index", tabindex);
				bundle.putInt("position", position);
				intent.putExtras(bundle);
				context.startActivity(intent);
				((Activity) context).finish();

			} else if (type == TYPE_SCAN) {
				Intent intent = new Intent(context, CaptureActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("scanType", Integer.valueOf(value));
				bundle.putInt("index", tabindex);
				bundle.putInt("position", position);
				intent.putExtras(bundle);
				((MessageActivity) context).startActivityForResult(intent, MessageActivity.REQUEST_CODE_SCAN);

			}
		}
	}

	public void setCurrentTab(int index, int position) {
		// Indexes at or past the tab count are ignored. A negative index passes this check, leaves
		// every tab unselected, then throws in getTitle.
		if (index >= tabNameList.length)
			return;
		int nr_print_lt = R.drawable.m_print_lt;
		int nr_scan_lt = R.drawable.m_scan_lt;
		int nr_inspect_lt = R.drawable.m_inspect_lt;
		int nr_gift_lt = R.drawable.m_gift_lt;
		int nr_more_lt = R.drawable.m_more_lt;
		int nr = R.drawable.nr;
		int pr = R.drawable.pr;

		// Every tab is reset to the normal background first, so only the chosen tab ends with the
		// pressed one.
		setupTab(tabPrint, 0, nr, nr_print_lt);
		setupTab(tabScan, 1, nr, nr_scan_lt);
		setupTab(tabInspect, 2, nr, nr_inspect_lt);
		setupTab(tabGift, 3, nr, nr_gift_lt);
		setupTab(tabMore, 4, nr, nr_more_lt);

		if (index == 0) {
			setupTab(tabPrint, index, pr, nr_print_lt);
		} else if (index == 1) {
			setupTab(tabScan, index, pr, nr_scan_lt);
		} else if (index == 2) {
			setupTab(tabInspect, index, pr, nr_inspect_lt);
		} else if (index == 3) {
			setupTab(tabGift, index, pr, nr_gift_lt);
		} else if (index == 4) {
			setupTab(tabMore, index, pr, nr_more_lt);
		}

		String title = getTitle(index, position);

		setToolBar(title);

	}

	public void setToolBar(String title) {
		if (null != toolBar) {
			toolBar.setTitle(title);
		}
	}

	public void showMenu(int tabIndex, View v) {
		// The last tab has no submenu, so index 4 and higher return without a pop-up.
		if (tabIndex >= (tabNameList.length - 1)) {
			return;
		}
		String[] menuNames = null;
		if (tabIndex == 0) {
			menuNames = item1MenuList;
		} else if (tabIndex == 1) {
			menuNames = item2MenuList;
		} else if (tabIndex == 2) {
			menuNames = item3MenuList;
		} else if (tabIndex == 3) {
			menuNames = item4MenuList;
		}

		List<OptionMenu> menuItems = new ArrayList<OptionMenu>();

		for (int i = 0; i < menuNames.length; i++) {
			OptionMenu mymenu = new OptionMenu(menuNames[i]);
			menuItems.add(mymenu);
		}
		final PopupMenuView popupMenu = new PopupMenuView(context);
		popupMenu.setMenuItems(menuItems);
		popupMenu.setOrientation(LinearLayout.VERTICAL);
		popupMenu.setSites(0);
		popupMenu
				.setOnMenuClickListener(new TabOptionMenuListener(this, tabIndex));
		popupMenu.show(v);

	}

}
