package com.miralor.bcssmgr.view;

import android.view.View;

/**
 * Row button listener created per row with that row's position. It dispatches to the activity's
 * edit or copy action by the clicked view's id.
 */
final class MMListItemButtonListener implements View.OnClickListener {
    public MMListItemButtonListener(MMListActivity.MMListAdapter adapter, int pos) {
		this.adapter = adapter;
		this.position = pos;
	}

	@Override
    public void onClick(View v) {
        int viewId = v.getId();

        // Only ids are compared, so this works for any row whose buttons share the ids of the
        // adapter's current holder buttons.
        if (viewId == adapter.holder.editButton.getId()) {
        	adapter.activity.editMessage(position);
        } else if (viewId == adapter.holder.copyButton.getId()) {
        	adapter.activity.copyMessage(position);
        }
    }

    final MMListActivity.MMListAdapter adapter;
    private int position;

}
