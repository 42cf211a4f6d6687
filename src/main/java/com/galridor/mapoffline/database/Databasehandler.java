/*
 * Keeps every category's places in one SQLite table, datamap, with a category number first and
 * then the place fields in DatamapDTO's constructor order. Imports write through ReplaceCategory,
 * the drawer reads counts, and the map screen reads a category's places back in insertion order. A
 * schema version change drops the table, so its rows are gone until the next import.
 */
package com.galridor.mapoffline.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galridor.mapoffline.model.DatamapDTO;

import java.util.ArrayList;

// The places of every category, imported from the asset text files.
public class Databasehandler extends SQLiteOpenHelper {

	public Databasehandler(Context context) {
		super(context, "mapoffline.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE datamap (category INTEGER, diadiem TEXT, diachi TEXT, "
				+ "sodienthoai TEXT, latlng TEXT, anhdaidien TEXT, image TEXT, rank TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS datamap");
		onCreate(db);
	}

	// The category's earlier rows go first, so importing a file again does not double them.
	public void ReplaceCategory(String categoryId, ArrayList<DatamapDTO> items) {
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		// The delete and the inserts share one transaction, which is committed at endTransaction.
		// An empty list leaves the category with no rows.
		db.delete("datamap", "category = ?", new String[] { categoryId });
		for (DatamapDTO item : items) {
			// Values are matched to columns by position, so this order must follow the CREATE
			// TABLE column order.
			db.execSQL("INSERT INTO datamap VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
					new Object[] { categoryId, item.getDiadiem(), item.getDiachi(),
							item.getSodienthoai(), item.getLatlng(),
							item.getAnhdaidien(), item.getImage(), item.getRank() });
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	// A String, since NavDrawerListAdapter hands the count to TextView.setText.
	public String ReportNumberOfCategory(int categoryId) {
		// Counts the matching rows. For example, a category with three imported places gives "3".
		return String.valueOf(DatabaseUtils.queryNumEntries(getReadableDatabase(),
				"datamap", "category = ?", new String[] { String.valueOf(categoryId) }));
	}

	public ArrayList<DatamapDTO> DisplayAllWhereCategoryID(int categoryId) {
		ArrayList<DatamapDTO> items = new ArrayList<DatamapDTO>();
		// Ordering by rowid returns the places in the order they were inserted, which is the order
		// of their file lines.
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT * FROM datamap WHERE category = ? ORDER BY rowid",
				new String[] { String.valueOf(categoryId) });
		while (c.moveToNext()) {
			// Column 0 holds the category, so the place fields start at index 1.
			items.add(new DatamapDTO(c.getString(1), c.getString(2), c.getString(3),
					c.getString(4), c.getString(5), c.getString(6), c.getString(7)));
		}
		c.close();
		return items;
	}
}
