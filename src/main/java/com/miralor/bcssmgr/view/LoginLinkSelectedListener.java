package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.AdapterView;

import com.miralor.bcssmgr.dao.MgrUtilDao;

final class LoginLinkSelectedListener implements
            android.widget.AdapterView.OnItemSelectedListener {
        final LoginActivity owner;

        LoginLinkSelectedListener(LoginActivity loginactivity) {
            owner = loginactivity;
        }

        /**
         * Position i indexes linkList directly, so the spinner's items must be in the same order.
         * The chosen code and id are saved before the text refreshes.
         */
        public final void onItemSelected(AdapterView adapterview, View view,
                int i, long l) {
            owner.selectedLink = owner.linkList.get(i);
            String code = owner.selectedLink.getLinkUrl();
            MgrUtilDao util = MgrUtilDao.getInstance(owner);
            util.setCode(code);
            util.setCodeId(owner.selectedLink.getDbId());
            util.saveSetting();
            owner.refreshCodeText();
        }

        public final void onNothingSelected(AdapterView adapterview) {
        }
    }
