/*
 * Checks that a title was entered, then copies the title and the chosen category's id into the
 * activity's MicroMsgInfo, creating one if none is being edited, and starts the update task.
 */
package com.miralor.bcssmgr.view;

import android.view.View;
import android.widget.Toast;

import com.miralor.bcssmgr.info.MMCInfo;
import com.miralor.bcssmgr.info.MicroMsgInfo;

final class MMSaveClickListener implements View.OnClickListener {
        final MMAddUpdateActivity owner;

        MMSaveClickListener(MMAddUpdateActivity activity) {
            owner = activity;
        }

        public final void onClick(View view) {
            String title = owner.titleEdit.getText().toString().trim();
            if (title.equals("")) {
                Toast.makeText(owner, "请输入微语录", Toast.LENGTH_SHORT).show();
                return;
            }
            // getSelectedItemId is used as an index into mmcList, so the spinner's item ids have
            // to match list positions, as they do when the adapter returns the position from
            // getItemId.
            MMCInfo mmc = owner.mmcList.get((int) owner.titleSpinner
                    .getSelectedItemId());
            if (owner.microMsgInfo == null) {
                owner.microMsgInfo = new MicroMsgInfo();
            }
            owner.microMsgInfo.setTitle(title);
            owner.microMsgInfo.setType(mmc.getId());

            owner.startUpdateTask(MMAddUpdateTask.TASK_TYPE_UPDATE);
        }
    }
