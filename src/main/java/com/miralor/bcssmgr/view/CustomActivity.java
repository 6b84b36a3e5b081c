/*
 * Message screen that passes the URL from MgrUtilDao's getCustomurl to the inherited init after
 * the superclass has set up.
 */
package com.miralor.bcssmgr.view;

import android.os.Bundle;

import com.miralor.bcssmgr.dao.MgrUtilDao;

/**
 * 描述：在线客服入口
 */
public class CustomActivity extends MessageActivity  {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(MgrUtilDao.getInstance(this).getCustomurl());
	}

}
