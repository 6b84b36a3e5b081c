/*
 * Click listener for one tab of MyTabBar, bound to its index; it selects the tab and opens its
 * menu.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

import com.miralor.bcssmgr.dao.MgrUtilDao;

final class TabClickListener implements View.OnClickListener {
    final MyTabBar  tabBar;
    final int index;

    TabClickListener(MyTabBar tabBar, int index) {
        this.tabBar = tabBar;
        this.index = index;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        tabBar.setCurrentTab(index, 0);
        tabBar.showMenu(index, v);
        MgrUtilDao dao = MgrUtilDao.getInstance(tabBar.context);
        // Only the last tab also loads a page: with five names in tabNameList, index 4 loads the
        // more url as a web page at position 0.
        if (index == MyTabBar.tabNameList.length - 1) {
            tabBar.load(dao.getMore_url(), MyTabBar.TYPE_WEB, index, 0);
        }
    }
}
