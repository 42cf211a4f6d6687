/*
 * Opens a full-screen dialog with no title bar, whose only content is a new ImageView. That view
 * holds the clicked cell's file decoded with no sample size, so at its own size, unlike the scaled
 * grid cell. The adapter and position are fixed when the listener is made, so each cell carries
 * its own listener.
 */
package com.galridor.mapoffline.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

// A thumbnail's click shows that image full size.
public class ImageClickListener implements View.OnClickListener {

	private GridViewImageAdapter adapter;
	private int position;

	public ImageClickListener(GridViewImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Activity activity = GridViewImageAdapter.getActivity(adapter);
		ImageView imageView = new ImageView(activity);
		imageView.setImageBitmap(BitmapFactory.decodeFile(
				(String) GridViewImageAdapter.getImagePaths(adapter).get(position)));
		Dialog dialog = new Dialog(activity,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(imageView);
		dialog.show();
	}
}
