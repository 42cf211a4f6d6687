/*
 * Holds what one drawer row shows: its title, its icon resource, whether the counter is visible,
 * and the count as text, for example "3" from ReportNumberOfCategory.
 */
package com.galridor.mapoffline.model;

public class NavDrawerItem {

	private String title;
	private int icon;
	private boolean counterVisible;
	private String count;

	public NavDrawerItem(String title, int icon, boolean counterVisible,
			String count) {
		this.title = title;
		this.icon = icon;
		this.counterVisible = counterVisible;
		this.count = count;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}

	public boolean getCounterVisibility() {
		return counterVisible;
	}

	public String getCount() {
		return count;
	}
}
