/*
 * Builds the main tab host by supplying TabHostActivity's title, view, count and intent callbacks
 * from a list of nine TabItem entries. It also wires the header's setting and quit buttons, a
 * pop-up menu, and a back-key dialog that offers cancel, exit or a return to LoginActivity. Scan
 * results come back through onActivityResult, which either jumps to a tab by title or loads a URL
 * in the first tab. Results for other request codes go to the current tab activity if it
 * implements OnTabActivityResultListener.
 */
package com.miralor.bcssmgr.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.utils.PopMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends TabHostActivity {

	public static final int REQUEST_CODE_SCAN = 0;
	
	/**
	 * Set in onCreate to the newest instance, so other classes can reach it statically. Nothing in
	 * this class clears it.
	 */
	public static MainActivity mainActivity;

	List<TabItem> tabItems;
	
	/**
	 * onCreate sets it true. onActivityResult holds it false only while it selects tab 0 to load a
	 * URL.
	 */
	boolean created = false;
	
	PopMenu popMenu;
	
	AdapterView.OnItemClickListener menuItemClickListener = new MainMenuItemClickListener(this);

	@Override
	protected final String getTabTitle(int index) {
		return tabItems.get(index).getTitle();
	}

	@Override
	protected final void initTabs() {
		// Ids run from 1 to 9 in list order, so an id minus one is its list index;
		// onActivityResult relies on this when it turns a matched id back into a tab.
		TabItem scanTab = new TabItem(1, "\u626b\u626b", 2130837571, 2130837550, new Intent(this, ScanActivity.class));
		TabItem wkfTab = new TabItem(2, "\u9a8c\u4ef6", 2130837572, 2130837550, new Intent(this, WkfActivity.class));
		TabItem moreTab = new TabItem(3, "\u53d6\u4ef6", 2130837573, 2130837550, new Intent(this, MoreActivity.class));
		TabItem financeTab = new TabItem(4, "\u793c\u670d", 2130837574, 2130837550, new Intent(this, FinanceActivity.class));
		TabItem recruitTab = new TabItem(5, "\u66f4\u591a", 2130837575, 2130837550, new Intent(this, RecruitActivity.class));
		
		tabItems = new ArrayList<TabItem>();
		tabItems.add(scanTab);
		tabItems.add(wkfTab);
		tabItems.add(moreTab);
		tabItems.add(financeTab);
		tabItems.add(recruitTab);
		// The group screens follow the five tabs, from index 5 on.
		tabItems.add(new TabItem(6, "微语录", 0, 2130837550, new Intent(this, MMGroupTab.class)));
		tabItems.add(new TabItem(7, "微喜帖", 0, 2130837550, new Intent(this, WxtGroupTab.class)));
		tabItems.add(new TabItem(8, "微营销", 0, 2130837550, new Intent(this, WyxGroupTab.class)));
		tabItems.add(new TabItem(9, "退出", 0, 2130837550, new Intent(this, ExitActivity.class)));
		
		getTabWidget().setDividerDrawable(2130837570);
		// createHeaderView inflates with this inflater, so the inflater is null until initTabs has
		// run.
		headerInflater = getLayoutInflater();
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
	}

	@Override
	protected final void setTabView(TextView tv, int index) {
		// Each tab label shows its item's title on the item's background resource, with the item's
		// icon drawn above the text.
		tv.setPadding(5, 5, 5, 5);
		tv.setText(tabItems.get(index).getTitle());
		tv.setBackgroundResource(tabItems.get(index).getBg());
		tv.setCompoundDrawablesWithIntrinsicBounds(0, tabItems.get(index).getIcon(),
				0, 0);
	}

	@Override
	protected final int getTabCount() {
		return tabItems.size();
	}

	@Override
	protected final Intent getTabIntent(int index) {
		return tabItems.get(index).getIntent();
	}
	
	@Override
	protected final void initHeader() {
		super.initHeader();
		ImageButton settingBtn = (ImageButton)findViewById(R.id.imageButtonSetting);
		settingBtn.setOnClickListener(new MainSettingClickListener(this));
		ImageButton quitBtn = (ImageButton)findViewById(R.id.imageButtonQuit);
		quitBtn.setOnClickListener(new MainQuitClickListener(this));
	}
	
	@Override
	protected final View createHeaderView() {
		return headerInflater.inflate(2130903075, null);
	}
	
	private LayoutInflater headerInflater;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_SCAN) {
			if (resultCode != RESULT_OK) {
				return;
			}
			Bundle bundle = data.getExtras();
			String title = bundle.getString("title");
			String loadUrl = bundle.getString("loadUrl");
			// A non-empty "title" selects the tab whose title matches exactly, and an unmatched
			// title does nothing. Otherwise a non-empty "loadUrl" is loaded in the scan tab, which
			// is selected first without starting another scan.
			if(!TextUtils.isEmpty(title)){
				int targetId = -1;
				for(int i=0;i<tabItems.size();i++){
					if(tabItems.get(i).getTitle().equals(title)){
						targetId = tabItems.get(i).getId();
						break;
					}
				}
				if(targetId==-1){
					return;
				}else{
					// Ids are one-based: a title matching the item with id 7 selects tab index 6.
					targetId = targetId - 1;
				}
				selectTab(targetId);
			}else if(!TextUtils.isEmpty(loadUrl)){
				created = false;
				selectTab(0);
				created = true;
				// After selectTab(0) the current activity is tab 0's ScanActivity. Its title view
				// is hidden before the URL is loaded.
				ScanActivity webActivity = (ScanActivity)getCurrentActivity();
				webActivity.setTitleEnable(false);
				webActivity.init(loadUrl);
			}
		} else {
			// The superclass still sees every result, except scan results that are not RESULT_OK,
			// which return early.
			Activity act = getLocalActivityManager().getCurrentActivity();
			if (act instanceof OnTabActivityResultListener) {
				OnTabActivityResultListener listener = (OnTabActivityResultListener) act;
				listener.onTabActivityResult(requestCode, resultCode, data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    mainActivity = this;
		created = true;
		
		popMenu = new PopMenu(MainActivity.this);
        // Seven entries; menuItemClickListener receives their clicks.
        popMenu.addItems(
        		new String[] {"\u63a5\u5355\u7ba1\u7406", "\u5fae\u8bed\u7bb1", "\u9f99\u864e\u699c", "\u7cbe\u51c6\u5ba2\u6237", "\u79ef\u5206\u5546\u57ce", "\u66f4\u591a", "\u9000\u51fa"});
        popMenu.setOnItemClickListener(menuItemClickListener);

        // Opens on index 4, the fifth tab. The first tab's view then gets MainScanClickListener as
        // its click handler.
        selectTab(4);
        
		tabHost.getTabWidget().getChildAt(0).setOnClickListener(new MainScanClickListener(this));
	}
	
	/**
	 * Starts LoginActivity and finishes this activity, so it is removed from the back stack.
	 */
	public void onBackLogin(){
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
	}
	
	public void onExit(){
		finish();
	}
	
	/**
	 * The negative button is wired to MainNoopDialogListener, the neutral one to MainExitListener
	 * and the positive one to MainBackLoginListener.
	 */
	public void showQuitAlert(){
		new AlertDialog.Builder(this)
	      .setTitle("\u9000\u51fa")
	      .setIcon(2130837526)
	      .setMessage("\u662f\u5426\u786e\u5b9a\u9000\u51fa\uff1f")
	      .setNegativeButton("\u53d6\u6d88", new MainNoopDialogListener(this))
	      .setNeutralButton("\u9000\u51fa", new MainExitListener(this))
	      .setPositiveButton("\u8fd4\u56de\u767b\u5f55", new MainBackLoginListener(this))
	      .create().show();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always opens the quit dialog and consumes the key, so the superclass never receives
		// back.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			showQuitAlert();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
    }
}
