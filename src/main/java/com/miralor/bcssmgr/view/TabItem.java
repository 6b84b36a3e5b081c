/*
 * Mutable holder for one tab: an id, a title, two int values for icon and background, and the
 * Intent it opens, all given to the constructor and replaceable through setters.
 */
package com.miralor.bcssmgr.view;

import android.content.Intent;

public class TabItem {
	private int id;
	private String title;
	private int icon;
	private int bg;
	private Intent intent;

	public TabItem(int id, String title, int icon,int bg,Intent intent) {
		this.id = id;
		this.title = title;
		this.icon = icon;
		this.bg = bg;
		this.intent = intent;
	}

	public int getBg() {
		return bg;
	}

	public int getIcon() {
		return icon;
	}

	public int getId() {
		return id;
	}

	public Intent getIntent() {
		return intent;
	}

	public String getTitle() {
		return title;
	}

	public void setBg(int bg) {
		this.bg = bg;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
