package com.miralor.bcssmgr.view;

import android.content.Intent;
import android.view.View;

final class LinkAddOpenClickListener implements View.OnClickListener {
        final LoginActivity owner;

        LinkAddOpenClickListener(LoginActivity activity) {
            owner = activity;
        }

        public final void onClick(View view) {
            Intent intent = new Intent(owner, LinkAddActivity.class);
            // Uses the same request code as the add path in LinkListOpenClickListener.
            owner.startActivityForResult(intent, LoginActivity.REQUEST_SETTING_ADDLINK);
        }
    }
