/*
 * Copies the tile archive from the assets into osmdroid's base folder once. If a file of that name
 * already exists it is kept, so the copy is never refreshed.
 */
package com.galridor.mapoffline.utils;

import android.content.Context;

import org.osmdroid.tileprovider.constants.OpenStreetMapTileProviderConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OSMUtils {

	private static final String TILE_ARCHIVE = "mapoffline.zip";

	// Copies the tile archive where a MapView built after it looks for archives.
	public static void getFileZip(Context context) {
		File dir = OpenStreetMapTileProviderConstants.OSMDROID_PATH;
		File zip = new File(dir, TILE_ARCHIVE);
		if (zip.exists()) {
			return;
		}
		// The folder is made first because FileOutputStream cannot create a file in a missing
		// folder.
		dir.mkdirs();
		try {
			InputStream in = context.getAssets().open(TILE_ARCHIVE);
			OutputStream out = new FileOutputStream(zip);
			byte[] buffer = new byte[8192];
			int read;
			// Copies in 8 KB blocks until read returns -1 at the end of the asset.
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
