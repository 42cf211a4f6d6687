/*
 * Holds app-wide mutable statics: the last GPS fix with its flag, and the six avatar drawables. An
 * avatar index of "2" selects ic_category_2, and an index outside 0 to 5 has no entry.
 */
package com.galridor.mapoffline.utils;

import com.galridor.mapoffline.R;

public class Constaint {

	// Set by each location fix of the map screen; CustomAdapter shows distances while it is true.
	public static boolean isnewOpenApp = false;
	public static double current_lat = 0;
	public static double current_lng = 0;

	// The avatars that a place's getAnhdaidien indexes.
	public static int[] resImage = { R.drawable.ic_category_0,
			R.drawable.ic_category_1, R.drawable.ic_category_2,
			R.drawable.ic_category_3, R.drawable.ic_category_4,
			R.drawable.ic_category_5 };
}
