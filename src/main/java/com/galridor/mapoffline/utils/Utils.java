/*
 * Reads and writes booleans in private shared preferences, where a missing key reads as false.
 * Also formats distances in kilometres.
 */
package com.galridor.mapoffline.utils;

import android.content.Context;

import java.util.Locale;

public class Utils {

	public static boolean getPrefBoolean(Context context, String prefsName, String key) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
				.getBoolean(key, false);
	}

	public static void setPrefBoolean(Context context, String prefsName,
			String key, boolean value) {
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
				.putBoolean(key, value).commit();
	}

	// The distance text of a place, e.g. 2.5 becomes "2.5 km".
	public static String convert_khoangcach(double km) {
		// Locale.US keeps a dot, not a comma, as the decimal mark. For example, 1.06 rounds to
		// "1.1 km".
		return String.format(Locale.US, "%.1f km", km);
	}
}
