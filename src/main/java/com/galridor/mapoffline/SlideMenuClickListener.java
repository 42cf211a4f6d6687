/*
 * Turns a drawer row click into a fresh MapViewFragment. It takes that row's place list from
 * HomeActivity and passes it, with the row index, as the fragment's arguments. It then swaps the
 * fragment into the frame container, marks the row, sets the title and closes the drawer. It reads
 * HomeActivity's category lists, drawer views and titles directly, so those must be filled before
 * the first click.
 */
package com.galridor.mapoffline;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.galridor.mapoffline.fragment.MapViewFragment;
import com.galridor.mapoffline.model.DatamapDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The drawer's row click: row i shows category 2, 3, 4, 5, 0, 1 on a new map screen.
public class SlideMenuClickListener implements AdapterView.OnItemClickListener {

	private HomeActivity homeActivity;
	private Activity activity;

	public SlideMenuClickListener(HomeActivity homeActivity, Activity activity) {
		this.homeActivity = homeActivity;
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List<ArrayList<DatamapDTO>> categories = Arrays.asList(
				homeActivity.category2Items, homeActivity.category3Items,
				homeActivity.category4Items, homeActivity.category5Items,
				homeActivity.category0Items, homeActivity.category1Items);
		Fragment fragment = new MapViewFragment();
		Bundle getdata = new Bundle();
		// MapViewFragment treats a sendkey of 10 as no list. Rows here stay within 0 to 5, because
		// categories.get would throw past that.
		getdata.putInt("sendkey", position);
		getdata.putSerializable("items", categories.get(position));
		fragment.setArguments(getdata);
		activity.getFragmentManager().beginTransaction()
				.replace(R.id.frame_container, fragment).commit();
		homeActivity.drawerList.setItemChecked(position, true);
		homeActivity.setTitle(homeActivity.navTitles[position]);
		homeActivity.drawerLayout.closeDrawer(homeActivity.drawerList);
	}
}
