package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.AdapterView;

import com.miralor.bcssmgr.dao.MgrUtilDao;

final class LoginLinkSelectedListener implements
            AdapterView.OnItemSelectedListener {
        final LoginActivity owner;

        LoginLinkSelectedListener(LoginActivity activity) {
            owner = activity;
        }

        /**
         * The position indexes linkList directly, so the spinner's items must be in the same order.
         * The chosen code and id are saved before the text refreshes.
         */
        public final void onItemSelected(AdapterView adapterview, View view,
                int position, long l) {
            owner.selectedLink = owner.linkList.get(position);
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
