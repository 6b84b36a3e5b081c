/*
 * Feeds the owning PopMenu's items list to its ListView as one TextView row per string, with the
 * row's position as its id. Rows are recycled: a new row is inflated only when convertView is
 * null, and a PopMenuViewHolder stored as the row's tag keeps its text view, so reuse skips the
 * lookup.
 */
package com.miralor.bcssmgr.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miralor.bcssmgr.R;

/**
 * 用来显示弹出框内容的适配器
 */
final class PopMenuAdapter extends BaseAdapter {

	PopMenuAdapter(PopMenu menu) {
		this.menu = menu;
	}

	@Override
	public final int getCount() {
		return menu.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return menu.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PopMenuViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(menu.context).inflate(R.layout.popmenu_item, null);
			holder = new PopMenuViewHolder(this);
			convertView.setTag(holder);
			holder.textView = (TextView) convertView.findViewById(R.id.popTiltle);
		} else {
			holder = (PopMenuViewHolder) convertView.getTag();
		}
		// Rebinds on every call, because a recycled row still shows the text of the item it last
		// held.
		holder.textView.setText(menu.items.get(position));
		return convertView;
	}

	final PopMenu menu;
}
