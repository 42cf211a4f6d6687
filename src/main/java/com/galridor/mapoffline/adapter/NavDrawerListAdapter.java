/*
 * Renders navigation drawer rows, each with an icon, a title and an optional counter. A ViewHolder
 * kept in each row's tag caches the three child views, so recycled rows skip findViewById. The row
 * data comes from the NavDrawerItem list given to the constructor.
 */
package com.galridor.mapoffline.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galridor.mapoffline.R;
import com.galridor.mapoffline.model.NavDrawerItem;

import java.util.ArrayList;

public class NavDrawerListAdapter extends ArrayAdapter<NavDrawerItem> {

	private Activity activity = null;
	private int layoutResId;
	private ArrayList<NavDrawerItem> items;

	public NavDrawerListAdapter(Activity activity,
			int layoutResId, ArrayList<NavDrawerItem> items) {
		super(activity, layoutResId, items);
		this.activity = activity;
		this.items = items;
		this.layoutResId = layoutResId;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		ViewHolder holder = null;

		LayoutInflater inflater = activity.getLayoutInflater();

		// The views are looked up only when a new row is inflated; recycled rows must already
		// carry a holder in their tag.
		if (row == null) {
			holder = new ViewHolder(this);
			row = inflater.inflate(layoutResId, null);

			holder.icon = (ImageView) row
					.findViewById(R.id.icon);
			holder.title = (TextView) row
					.findViewById(R.id.title);
			holder.count = (TextView) row
					.findViewById(R.id.counter);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}
		holder.icon.setImageResource(items
				.get(position).getIcon());
		holder.title.setText(items
				.get(position).getTitle());
		// displaying count
		// check whether it set visible or not
		if (items.get(position)
				.getCounterVisibility()) {
			holder.count.setVisibility(View.VISIBLE);
			holder.count.setText(items
					.get(position).getCount());
		} else {
			// hide the counter view
			holder.count
					.setVisibility(View.INVISIBLE);
		}

		return row;
	}
}
