/*
 * Shows image file paths as square thumbnails, columnWidth on each side, in a grid. Each getView
 * decodes the file at that size through BitmapUtils and attaches an ImageClickListener carrying
 * the position. That listener reads the paths back through the static accessors.
 */
package com.galridor.mapoffline.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galridor.mapoffline.utils.BitmapUtils;

import java.util.ArrayList;

public class GridViewImageAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> imagePaths = new ArrayList<String>();
	private int columnWidth;

	public static Activity getActivity(GridViewImageAdapter adapter) {
		return adapter.activity;
	}

	public GridViewImageAdapter(Activity activity,
			ArrayList<String> imagePaths, int columnWidth) {
		this.activity = activity;
		this.imagePaths = imagePaths;
		this.columnWidth = columnWidth;
	}

	public static ArrayList getImagePaths(GridViewImageAdapter adapter) {
		return adapter.imagePaths;
	}

	@Override
	public int getCount() {
		return this.imagePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return this.imagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView;
		// Recycled views are reused, but the bitmap is still decoded from the file, on this
		// thread, on every call.
		if (convertView == null) {
			imageView = new ImageView(activity);
		} else {
			imageView = (ImageView) convertView;
		}

		Bitmap image = BitmapUtils.decodeFile(imagePaths.get(position), columnWidth, columnWidth);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Width and height are both columnWidth, and CENTER_CROP fills the square, cropping images
		// that are not square.
		imageView.setLayoutParams(new AbsListView.LayoutParams(columnWidth,
				columnWidth));
		imageView.setImageBitmap(image);
		imageView
				.setOnClickListener(new ImageClickListener(
						GridViewImageAdapter.this, position));
		return imageView;
	}

}
