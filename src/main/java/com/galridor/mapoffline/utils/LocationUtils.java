/*
 * Treats the ground distance and the height difference as the two legs of a right triangle.
 */
package com.galridor.mapoffline.utils;

import android.location.Location;

public class LocationUtils {

	// Metres between two points, their heights el1 and el2 taken in.
	public static double distance(double lat1, double lat2, double lon1,
			double lon2, double el1, double el2) {
		float[] ground = new float[1];
		Location.distanceBetween(lat1, lon1, lat2, lon2, ground);
		double height = el1 - el2;
		// For example, 300 m apart on the ground and 400 m apart in height gives 500 m. Equal
		// heights give the plain ground distance.
		return Math.sqrt(ground[0] * ground[0] + height * height);
	}
}
