/*
 * On a click, calls openUrl with a null argument on the MgrUtilDao instance obtained for the
 * TabHostActivity.
 */
package com.miralor.bcssmgr.view;

import android.view.View;

import com.miralor.bcssmgr.dao.MgrUtilDao;

final class OpenUrlClickListener implements View.OnClickListener {

	OpenUrlClickListener(TabHostActivity tabHostActivity) {
		activity = tabHostActivity;
	}

	public final void onClick(View view) {
		MgrUtilDao.getInstance(activity).openUrl(null);
	}

	final TabHostActivity activity;
}
