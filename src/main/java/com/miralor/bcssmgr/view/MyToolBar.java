/*
 * A title bar inflated from a layout whose print, back and menu buttons each get a listener object
 * holding this bar. showMenu pops up the two menuList entries, and showQuitAlert offers cancel,
 * exit or a return to login. onBackLogin and onExit cast context to Activity, so the bar must sit
 * inside an activity. setOnClick stores callBack, which this class does not call itself.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miralor.bcssmgr.R;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

public class MyToolBar extends RelativeLayout {

	TextView titleView;
	Context context = null;
	ICallBack callBack = null;
	/**
	 * Entries of the pop-up built by showMenu, in display order.
	 */
	public static String[] menuList = new String[] { "打印连接", "退出" };

	public interface ICallBack {
		public void onClickBack(View v);

	}

	public MyToolBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		LayoutInflater.from(context).inflate(R.layout.mytoolbar, this, true);

		titleView = (TextView) findViewById(R.id.title);
		titleView.setTextColor(Color.WHITE);
		ImageButton btnPrint = (ImageButton) findViewById(R.id.button_print);
		btnPrint.setOnClickListener(new ToolBarPrintClickListener(this, context));
		ImageButton btnBack = (ImageButton) findViewById(R.id.button_rightextend);
		btnBack.setOnClickListener(new ToolBarBackClickListener(this));

		ImageButton menuBtn = (ImageButton) findViewById(R.id.button_menu);
		menuBtn.setOnClickListener(new ToolBarMenuClickListener(this));

	}

	public void setTitle(String titleStr) {
		titleView.setText(titleStr);

	}

	public void setOnClick(ICallBack callBack) {
		this.callBack = callBack;
	}

	public void showMenu(View v) {
		final PopupMenuView popupMenu = new PopupMenuView(context);
		List<OptionMenu> menuItems = new ArrayList<OptionMenu>();

		for (int i = 0; i < menuList.length; i++) {
			OptionMenu mymenu = new OptionMenu(menuList[i]);
			menuItems.add(mymenu);
		}
		popupMenu.setMenuItems(menuItems);
		popupMenu.setOrientation(LinearLayout.VERTICAL);
		popupMenu.setSites(3);
		popupMenu.setOnMenuClickListener(new ToolBarOptionMenuListener(this));
		popupMenu.show(v);
	}

	public void showQuitAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("退出");
		builder.setMessage("是否确定退出？");
		builder.setNegativeButton("取消", new ToolBarCancelClickListener(this));
		builder.setNeutralButton("退出", new ToolBarExitClickListener(this));
		builder.setPositiveButton("返回登录",
				new ToolBarLoginClickListener(this));
		builder.create().show();

	}

	/**
	 * Starts LoginActivity and then finishes the host, so pressing back from login does not return
	 * here.
	 */
	public void onBackLogin() {
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
		((Activity) context).finish();
	}

	public void onExit() {
		((Activity) context).finish();
	}

	/**
	 * Shows a short error toast when getSnapshot returns null, by throwing and catching inside
	 * this method. An exception thrown by getSnapshot itself is shown the same way.
	 */
	public void print(MessageActivity activity) {
		try {
			if (null == activity.getSnapshot()) {
				throw new Exception("无法获取打印数据");
			}
		} catch (Exception ee) {
			Toast.makeText(activity, "打印错误:" + ee.getMessage(),
					Toast.LENGTH_SHORT).show();
		}

	}
}
