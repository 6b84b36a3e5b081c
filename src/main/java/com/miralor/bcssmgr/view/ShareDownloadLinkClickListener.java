/*
 * Shares the stored download link as plain text through the system chooser; when no link is stored
 * yet, it shares a fixed notice asking the user to log in and finish initialization instead.
 */
package com.miralor.bcssmgr.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.miralor.bcssmgr.dao.MgrUtilDao;

final class ShareDownloadLinkClickListener implements
            View.OnClickListener {
        final LoginActivity owner;

        ShareDownloadLinkClickListener(LoginActivity activity) {
            owner = activity;
        }

        public final void onClick(View view) {
            MgrUtilDao util = MgrUtilDao.getInstance(owner);
            String link = "尚未初始化，请登录后完成初始化";
            // TextUtils.isEmpty treats both null and an empty string as no link, so either one
            // falls back to the notice.
            if (!TextUtils.isEmpty(util.getDownloadlink()))
                link = util.getDownloadlink();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "\u5206\u4EAB");
            intent.putExtra(Intent.EXTRA_TEXT, link);
            // The chooser is shown on every share.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.startActivity(Intent.createChooser(intent, "\u5206\u4EAB"));
        }
    }
