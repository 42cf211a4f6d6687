/*
 * Checks GridViewImageAdapter's cells against real PNG files written to temporary files. Each cell
 * is a column-wide square holding a bitmap scaled down by powers of two, and a click opens the
 * file at full size. A plain Activity hosts the grid, so no app screen is involved.
 */
package com.galridor.mapoffline.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridViewImageAdapterTest {

	// A cell of a grid over a 400 and a 150 pixel square image file, 100 pixels a column.
	private ImageView cell(int position) throws Exception {
		// Each call builds a fresh activity and fresh files, so the two tests share nothing.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<String> paths = new ArrayList<String>();
		for (int size : new int[] { 400, 150 }) {
			File file = File.createTempFile("image", ".png");
			Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
			paths.add(file.getPath());
		}
		GridView grid = new GridView(activity);
		// The 100 passed here is the cell size that the height check below expects.
		grid.setAdapter(new GridViewImageAdapter(activity, paths, 100));
		activity.setContentView(grid);
		return (ImageView) grid.getAdapter().getView(position, null, grid);
	}

	private int width(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void cellsAreColumnWidthSquaresOfScaledBitmaps() throws Exception {
		ImageView cell = cell(0);
		assertEquals(100, cell.getLayoutParams().height);
		// The 400 pixel image passes the halving check at 200 and at 100 but not at 50, so it is
		// decoded at a quarter size, 100 wide.
		assertEquals(100, width(cell));
		// Halved, 150 would be smaller than the cell.
		assertEquals(150, width(cell(1)));
	}

	@Test
	public void clickShowsThatImageFullSize() throws Exception {
		cell(1).performClick();
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(
				android.R.id.content);
		// The dialog's content holds only the ImageView, at the file's own 150 rather than a
		// scaled width.
		assertEquals(150, width((ImageView) content.getChildAt(0)));
	}
}
