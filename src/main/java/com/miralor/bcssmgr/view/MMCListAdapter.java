/*
 * Supplies the rows of MMCListActivity's list, reading activity.mmcList on every call so a
 * replaced list is picked up after a notify. Each row is inflated once, cached in a holder via the
 * view tag, and shows the category title with its entry count on an alternating background.
 */
package com.miralor.bcssmgr.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miralor.bcssmgr.R;
import com.miralor.bcssmgr.info.MMCInfo;

public class MMCListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private int selectedPosition = -1;

	final MMCListActivity activity;

	public MMCListAdapter(MMCListActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return activity.mmcList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.mmcList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids change whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MMCListItemHolder holder;

		// Recycled rows reuse the holder stored in their tag instead of searching the layout
		// again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mmc_list_item, null);

			TextView textView = (TextView) convertView
					.findViewById(R.id.mmcListItemText);

			holder = new MMCListItemHolder(this);
			holder.textView = textView;

			convertView.setTag(holder);
		} else {
			holder = (MMCListItemHolder) convertView.getTag();
		}

		// Set on every call because recycled rows keep their old color: odd positions near-opaque
		// white, even positions light blue.
		convertView
				.setBackgroundColor(position % 2 == 1 ? Color.argb(250,
						255, 255, 255) : Color.argb(255, 224, 243, 250));

		MMCInfo mmcInfo = activity.mmcList.get(position);
		// Title followed by entry count, e.g. a category "Daily" holding 3 entries shows
		// "Daily(3)"; getMmList() must not return null.
		String desc = String.format("%s(%d)", mmcInfo.getTitle(), mmcInfo.getMmList().size());

		holder.textView.setText(desc);

		return convertView;
	}

	public void setSelectItem(int selectItem) {
		this.selectedPosition = selectItem;
	}
}
