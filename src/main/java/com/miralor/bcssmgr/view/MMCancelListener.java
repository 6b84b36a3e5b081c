/*
 * When its dialog is cancelled, stops MMAddUpdateActivity's update task with cancel(true), which
 * may interrupt the background work; nothing happens if no task has been set.
 */
package com.miralor.bcssmgr.view;

import android.content.DialogInterface;

final class MMCancelListener implements DialogInterface.OnCancelListener {
           final MMAddUpdateActivity owner;

        MMCancelListener(MMAddUpdateActivity activity) {
            owner = activity;
        }

        public final void onCancel(DialogInterface dialoginterface) {
            if (owner.updateTask == null)
                return;
            else
                owner.updateTask.cancel(true);
        }
    }
