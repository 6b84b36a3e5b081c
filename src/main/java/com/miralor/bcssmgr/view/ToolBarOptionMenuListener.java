/*
 * Handles the tool bar's option menu: position 0 opens SearchBTActivity from the tool bar's
 * context, position 1 asks for quit confirmation, and any other position does nothing.
 */
package com.miralor.bcssmgr.view;

import android.content.Intent;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.OptionMenuView.OnOptionMenuClickListener;

final class ToolBarOptionMenuListener implements OnOptionMenuClickListener {
    final MyToolBar toolBar;

    ToolBarOptionMenuListener(MyToolBar toolBar) {
        this.toolBar = toolBar;
    }

    /*
     * (non-Javadoc)
     * @see
     * me.kareluo.ui.OptionMenuView.OnOptionMenuClickListener#onOptionMenuClick
     * (int, me.kareluo.ui.OptionMenu)
     */
    @Override
    public boolean onOptionMenuClick(int position, OptionMenu optionMenu) {
        if (position == 0) {
            Intent intent = new Intent(toolBar.context, SearchBTActivity.class);
            toolBar.context.startActivity(intent);
            return true;
        } else if (position == 1) {
            // showQuitAlert only asks; exiting happens when the dialog's confirm button is
            // pressed.
            toolBar.showQuitAlert();
        }
        // Every position returns true, including ones with no action.
        return true;
    }
}
