/*
 * Click handler that shares a fixed plain-text message and subject through the system share
 * chooser, started from the login activity.
 */
package com.miralor.bcssmgr.view;

import android.content.Intent;
import android.view.View;

final class ShareAppClickListener implements View.OnClickListener {
        final LoginActivity owner;

        ShareAppClickListener(LoginActivity activity) {
            owner = activity;
        }

        /**
         * Shares a fixed text with CRLF line breaks. The chooser makes the user pick an app each
         * time.
         */
        public final void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The same escaped string serves as the subject here and as the chooser title below.
            intent.putExtra(Intent.EXTRA_SUBJECT, "\u5206\u4EAB");
            intent.putExtra(Intent.EXTRA_TEXT,
                    "\u63a8\u8350\u60a8\u4f7f\u7528\u5fae\u52a9\u624b\uff0c\u5f88\u4e0d\u9519\uff0c\u70b9\u51fb\u7f51\u5740\u514d\u8d39\u5b89\u88c5\r\nhttp://www.app-download.example/download/wzs.htm\r\n");
            // The flag is set on the wrapped intent rather than on the chooser, so it applies to
            // the app the user picks.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.startActivity(Intent.createChooser(intent, "\u5206\u4EAB"));
        }
    }
