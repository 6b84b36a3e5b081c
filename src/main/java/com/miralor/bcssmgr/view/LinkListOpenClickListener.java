package com.miralor.bcssmgr.view;

import android.content.Intent;
import android.view.View;

import com.miralor.bcssmgr.dao.MgrUtilDao;

final class LinkListOpenClickListener implements View.OnClickListener {
        final LoginActivity owner;

        LinkListOpenClickListener(LoginActivity activity) {
            owner = activity;
        }

        public final void onClick(View view) {
            MgrUtilDao util = MgrUtilDao.getInstance(owner);
            // useCodeList decides between browsing saved links and going straight to adding one.
            // The add screen uses request code REQUEST_SETTING_ADDLINK in both listeners.
            if (util.useCodeList) {
                Intent intent = new Intent(owner, LinkListActivity.class);
                owner.startActivity(intent);
            } else {
                Intent addIntent = new Intent(owner, LinkAddActivity.class);
                owner.startActivityForResult(addIntent, LoginActivity.REQUEST_SETTING_ADDLINK);
            }
        }
    }
