/*
 * Holds the text view of one popup row and is stored as that row's tag.
 */
package com.miralor.bcssmgr.utils;

import android.widget.TextView;

/**
 * 弹出菜单列表项的视图缓存
 */
final class PopMenuViewHolder {
	TextView textView;
	final PopMenuAdapter adapter;

	PopMenuViewHolder(PopMenuAdapter adapter) {
		this.adapter = adapter;
	}
}
