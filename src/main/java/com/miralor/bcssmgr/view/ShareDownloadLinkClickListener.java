package com.miralor.bcssmgr.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.miralor.bcssmgr.dao.MgrUtilDao;

final class ShareDownloadLinkClickListener implements
            android.view.View.OnClickListener {
        final LoginActivity owner;

        ShareDownloadLinkClickListener(LoginActivity loginactivity) {
            owner = loginactivity;
        }

        public final void onClick(View view) {
            MgrUtilDao util = MgrUtilDao.getInstance(owner);
            // Placeholder text, shared when no download link is stored. TextUtils.isEmpty treats
            // both null and "" as missing.
            String link = "尚未初始化，请登录后完成初始化";
            if (!TextUtils.isEmpty(util.getDownloadlink()))
                link = util.getDownloadlink();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "\u5206\u4EAB");
            intent.putExtra("android.intent.extra.TEXT", link);
            // 0x10000000 is FLAG_ACTIVITY_NEW_TASK; the chooser is shown on every share.
            intent.setFlags(0x10000000);
            owner.startActivity(Intent.createChooser(intent, "\u5206\u4EAB"));
        }
    }
