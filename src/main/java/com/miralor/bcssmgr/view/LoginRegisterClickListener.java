/*
 * Click handler that opens RegActivity on top of the login activity, which stays in the back
 * stack, so back from registration returns to it.
 */
package com.miralor.bcssmgr.view;

import android.content.Intent;
import android.view.View;

final class LoginRegisterClickListener implements View.OnClickListener {
        final LoginActivity owner;

        LoginRegisterClickListener(LoginActivity activity) {
            owner = activity;
        }

        public final void onClick(View view) {
            Intent intent = new Intent(owner, RegActivity.class);
            owner.startActivity(intent);
        }
    }
