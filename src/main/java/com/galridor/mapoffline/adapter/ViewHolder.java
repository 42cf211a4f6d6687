/*
 * Keeps a drawer row's icon, title and count views together in public fields.
 */
package com.galridor.mapoffline.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {

	public ImageView icon;
	public TextView title;
	public TextView count;

	public ViewHolder(NavDrawerListAdapter adapter) {
	}
}
