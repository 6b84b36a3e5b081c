/*
 * Maps a choice in a tab's option menu to a MyTabBar.load call, chosen by the tab index and the
 * menu position. Tab 0 offers three web pages, tab 1 a scan with code "0" and a web page, tab 2
 * scans with codes "2" and "3" and two web pages, and tab 3 a scan with code "1" and a web page.
 * URLs come from the MgrUtilDao instance for the tab bar's context, some read as fields and some
 * through getters. The index and position are passed on to load together with the target.
 */
package com.miralor.bcssmgr.view;

import com.miralor.bcssmgr.dao.MgrUtilDao;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.OptionMenuView.OnOptionMenuClickListener;

final class TabOptionMenuListener implements OnOptionMenuClickListener {
    final MyTabBar tabBar;
    final int index;

    TabOptionMenuListener(MyTabBar tabBar, int index) {
        this.tabBar = tabBar;
        this.index = index;
    }

    /*
     * (non-Javadoc)
     * @see
     * me.kareluo.ui.OptionMenuView.OnOptionMenuClickListener#onOptionMenuClick
     * (int, me.kareluo.ui.OptionMenu)
     */
    @Override
    public boolean onOptionMenuClick(int position, OptionMenu optionMenu) {
        MgrUtilDao dao = MgrUtilDao.getInstance(tabBar.context);
        // With TYPE_WEB the first load argument is a URL from MgrUtilDao. With TYPE_SCAN it is
        // one of the codes "0" to "3" instead.
        if (index == 0) {
            // Positions match the menu rows from the top, so position 1 on tab 0 loads ddlb_url.
            if (position == 0) {
                tabBar.load(dao.sklb_url, MyTabBar.TYPE_WEB, index, position);
                return true;
            } else if (position == 1) {
                tabBar.load(dao.ddlb_url, MyTabBar.TYPE_WEB, index, position);
                return true;
            } else if (position == 2) {
                tabBar.load(dao.lslb_url, MyTabBar.TYPE_WEB, index, position);
                return true;
            }
        } else if (index == 1) {
            if (position == 0) {
                tabBar.load("0", MyTabBar.TYPE_SCAN, index, position);
                return true;
            } else if (position == 1) {
                tabBar.load(dao.txxd_url, MyTabBar.TYPE_WEB, index, position);
                return true;
            }
        } else if (index == 2) {
            if (position == 0) {
                tabBar.load("2", MyTabBar.TYPE_SCAN, index, position);
                return true;
            } else if (position == 1) {
                tabBar.load("3", MyTabBar.TYPE_SCAN, index, position);
                return true;
            } else if (position == 2) {
                // This branch and the one below, like tab 3 position 1, skip their own return and
                // reach the final return true.
                tabBar.load(dao.getYj_url(), MyTabBar.TYPE_WEB, index, position);
            } else if (position == 3) {
                tabBar.load(dao.getQj_url(), MyTabBar.TYPE_WEB, index, position);
            }
        } else if (index == 3) {
            if (position == 0) {
                tabBar.load("1", MyTabBar.TYPE_SCAN, index, position);
                return true;
            } else if (position == 1) {
                tabBar.load(dao.getLf_url(), MyTabBar.TYPE_WEB, index, position);
            }
        }
        // Reached for an index or position not matched above; load is not called, and every path
        // still returns true.
        return true;
    }
}
