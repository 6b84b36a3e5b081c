/*
 * Dialog button handler that reads the download link from MgrUtilDao on each click and opens it
 * with an ACTION_VIEW intent, so the system picks an app, such as a browser, to show it.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.miralor.bcssmgr.dao.MgrUtilDao;

final class DownloadLinkOpenListener implements
            DialogInterface.OnClickListener {
        final LoginActivity owner;

        DownloadLinkOpenListener(LoginActivity activity) {
            owner = activity;
        }

        public final void onClick(DialogInterface dialoginterface, int i) {
            MgrUtilDao util = MgrUtilDao.getInstance(owner);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(util
                    .getDownloadlink()));
            owner.startActivity(intent);
        }
    }
