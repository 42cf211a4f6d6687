/*
 * Reads one asset text file of places and replaces a category's rows with them. The file is fully
 * parsed before the database is touched. If reading fails partway, the category is still replaced,
 * with only the lines read so far, possibly none.
 */
package com.galridor.mapoffline.utils;

import android.content.Context;

import com.galridor.mapoffline.database.Databasehandler;
import com.galridor.mapoffline.model.DatamapDTO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

// One place a line: place name|address|phone|lat,lng|avatar index|image URI|rank
public class LoadTextFiles {

	public void TxtToSQLite(Context context, String fileName, String categoryId) {
		ArrayList<DatamapDTO> items = new ArrayList<DatamapDTO>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(fileName), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// The -1 limit keeps trailing empty fields, so "a|b|||||" still splits into seven
				// parts. Lines with any other number of fields are skipped without notice.
				String[] f = line.split("\\|", -1);
				if (f.length == 7) {
					items.add(new DatamapDTO(f[0], f[1], f[2], f[3], f[4], f[5], f[6]));
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Databasehandler database = new Databasehandler(context);
		database.ReplaceCategory(categoryId, items);
		database.close();
	}
}
