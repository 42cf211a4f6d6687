/*
 * Decodes an image file scaled down by a power of two chosen from its size, so less memory is used
 * than in a full decode.
 */
package com.galridor.mapoffline.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

	// Decodes the file halved while it stays at least width by height.
	public static Bitmap decodeFile(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only pass reads the image's size without allocating any pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int scale = 1;
		// For a target width of 100, a 400 wide image passes at 200 and at 100 but fails at 50,
		// giving scale 4 and a width of 100. A 150 wide image fails at once and keeps scale 1.
		while (options.outWidth / (scale * 2) >= width
				&& options.outHeight / (scale * 2) >= height) {
			scale *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(path, options);
	}
}
