/*
 * Key listener for dialogs shown by the capture setting screen; it stores the activity but never
 * uses it when handling keys.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.view.KeyEvent;

final class CaptureSettingKeyListener implements OnKeyListener {
	final CaptureSettingActivity activity;

    CaptureSettingKeyListener(CaptureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false marks every key as not consumed, so the dialog's default key handling,
        // such as back-to-cancel, still runs.
        return false;
    }
}
