/*
 * Click listener for the tool bar's print button that asks for confirmation before printing.
 */
package com.miralor.bcssmgr.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

final class ToolBarPrintClickListener implements View.OnClickListener {
    final MyToolBar toolBar;
    final Context context;

    ToolBarPrintClickListener(MyToolBar toolBar, Context context) {
        this.toolBar = toolBar;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Only a MessageActivity can print, so on other screens the click does nothing; the
        // confirm listener depends on this check for its cast.
        if (context instanceof MessageActivity) {
            new AlertDialog.Builder(context).setTitle("打印").setMessage("是否确定打印")
                    .setNegativeButton("取消", new PrintCancelListener(this))
                    .setPositiveButton("确定", new PrintConfirmListener(this))
                    .create().show();
        }
    }
}
