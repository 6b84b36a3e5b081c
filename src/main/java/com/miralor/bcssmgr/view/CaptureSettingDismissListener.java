/*
 * Dialog button listener bound to a CaptureSettingActivity; its onClick body is empty, so a press
 * only gets the dialog's own default handling.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class CaptureSettingDismissListener implements OnClickListener {
	final CaptureSettingActivity activity;

    CaptureSettingDismissListener(CaptureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
