/*
 * A MessageActivity that initializes itself with the Yj_url value read from MgrUtilDao after the
 * parent's onCreate.
 */
package com.miralor.bcssmgr.view;

import android.os.Bundle;

import com.miralor.bcssmgr.dao.MgrUtilDao;

public class WkfActivity extends MessageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MgrUtilDao dao = MgrUtilDao.getInstance(this);
		String yjUrl = dao.getYj_url();
		init(yjUrl);
	}
}
