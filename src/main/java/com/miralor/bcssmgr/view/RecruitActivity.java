/*
 * Web screen that loads the DAO's more_url with "&companycode=" and the company code appended, so
 * more_url needs an existing query string.
 */
package com.miralor.bcssmgr.view;

import android.os.Bundle;

import com.miralor.bcssmgr.dao.MgrUtilDao;

public class RecruitActivity  extends MessageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)  
    {  
        super.onCreate(savedInstanceState);  
    	MgrUtilDao dao = MgrUtilDao.getInstance(this);
    	
    	String moreUrl = dao.getMore_url()+"&companycode="+dao.getCode();
    	super.init(moreUrl);
    }     

}
