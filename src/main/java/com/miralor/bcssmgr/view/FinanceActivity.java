/*
 * Message screen that passes the URL from MgrUtilDao's getLf_url to the inherited init after the
 * superclass has set up.
 */
package com.miralor.bcssmgr.view;

import android.os.Bundle;

import com.miralor.bcssmgr.dao.MgrUtilDao;

/**
 * 描述：理财信息页面
 */
public class FinanceActivity extends MessageActivity  {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(MgrUtilDao.getInstance(this).getLf_url());
	}
}
