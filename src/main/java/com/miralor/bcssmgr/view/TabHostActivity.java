/*
 * Base for tab screens: subclasses supply the tab count and, for each index, a title, a content
 * Intent and styling for the tab's label. onCreate sets the layout, then calls initTabs, then
 * initHeader, then inflates one tab_item indicator per index and adds a tab whose tag is the
 * title. The header view must contain hea_login_user_name and exit, because initHeader fills the
 * first with the DAO user name and gives the second an OpenUrlClickListener.
 */
package com.miralor.bcssmgr.view;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.dao.MgrUtilDao;

public abstract class TabHostActivity extends TabActivity {
	protected TabHost tabHost;
	private LayoutInflater inflater;
	private TextView userNameView;
	private TabWidget tabWidget;
	protected abstract String getTabTitle(int index);

	protected abstract int getTabCount();
	
	protected abstract Intent getTabIntent(int index);
	
	protected abstract void setTabView(TextView tv, int index);
	
	/**
	 * Hook run before the header and tabs are built, so subclasses can prepare what the abstract
	 * methods return.
	 */
	protected void initTabs(){};
	
	/**
	 * The default gives no view, so a subclass must return one: initHeader adds the result to the
	 * head layout directly.
	 */
	protected View createHeaderView(){
		return null;
	}
	
	/**
	 * Indexes outside the tab range are ignored; with 3 tabs, -1 and 3 do nothing while 2 selects
	 * the last tab.
	 */
	protected final void selectTab(int i) {
        if (i < 0)
            return;
        if (i >= tabHost.getTabWidget().getTabCount())
        	return;
        else
        	tabHost.setCurrentTab(i);
    }
	
	protected void initHeader(){
		View v = createHeaderView();
		LinearLayout headLayout = (LinearLayout) findViewById(R.id.head);
		headLayout.addView(v);
		userNameView = (TextView) headLayout
				.findViewById(R.id.hea_login_user_name);
		MgrUtilDao dao = MgrUtilDao.getInstance(this);
		userNameView.setText(dao.getUsername());
		


		TextView exit = (TextView) headLayout.findViewById(R.id.exit);
		exit.setOnClickListener(new OpenUrlClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The theme is set before setContentView so the inflated layout uses it.
		setTheme(2131296261);
		setContentView(R.layout.tab);
        this.inflater = getLayoutInflater();
        this.tabHost = getTabHost();
        this.tabWidget = getTabWidget();
        initTabs();
        initHeader();

        //add each Tabs.
        for (int i = 0, count = getTabCount(); i < count; i++) 
        {
            View item = inflater.inflate(R.layout.tab_item, null);
            setTabView((TextView)item.findViewById(R.id.tab_title),i);
            String tabTitle = this.getTabTitle(i);
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitle)
                .setIndicator(item)
                .setContent(getTabIntent(i));
            
            tabHost.addTab(tabSpec);
        }
	}
	
}
