/*
 * Stand-in for the me.kareluo.ui popup menu library: holds the click callback of a menu item.
 */
package me.kareluo.ui;

public class OptionMenuView {

	public interface OnOptionMenuClickListener {
		/**
		 * Returns true when the click was handled, which closes the menu.
		 */
		boolean onOptionMenuClick(int position, OptionMenu menu);
	}
}
