/*
 * Links the navigation drawer to the action bar toggle. It passes the toggle the drawer icon and
 * the strings that are read out as the drawer opens and closes.
 */
package com.galridor.mapoffline;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class DrawerToggle extends ActionBarDrawerToggle {

	private HomeActivity homeActivity;

	public DrawerToggle(HomeActivity homeActivity, Activity activity,
			DrawerLayout drawerLayout) {
		super(activity, drawerLayout, R.drawable.ic_drawer,
				R.string.drawer_open, R.string.drawer_close);
		this.homeActivity = homeActivity;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		// Opening and closing both rebuild HomeActivity's options menu, so its menu code runs
		// again with the drawer's new state.
		homeActivity.invalidateOptionsMenu();
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		homeActivity.invalidateOptionsMenu();
	}
}
