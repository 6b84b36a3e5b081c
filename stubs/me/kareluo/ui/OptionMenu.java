/*
 * Stand-in for the me.kareluo.ui popup menu library: one menu item with a title.
 */
package me.kareluo.ui;

public class OptionMenu {

	private final CharSequence title;

	public OptionMenu(CharSequence title) {
		this.title = title;
	}

	public CharSequence getTitle() {
		return title;
	}
}
