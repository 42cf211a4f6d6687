/*
 * Hosts the app's main screen: a navigation drawer beside a frame that holds a MapViewFragment. On
 * creation it may first import six text resources into SQLite under category ids 2, 3, 4, 5, 0 and
 * 1 and show a note dialog. It then builds one drawer row per category, with the row's counter
 * taken from the database, and loads each category's records. On a fresh start it places the map
 * fragment. The back button steps back through the fragment's open list, then its detail banner,
 * and exits only on a second press within 1200 ms.
 */
package com.galridor.mapoffline;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.galridor.mapoffline.adapter.NavDrawerListAdapter;
import com.galridor.mapoffline.database.Databasehandler;
import com.galridor.mapoffline.dialog.NoteDialog;
import com.galridor.mapoffline.fragment.MapViewFragment;
import com.galridor.mapoffline.model.DatamapDTO;
import com.galridor.mapoffline.model.NavDrawerItem;
import com.galridor.mapoffline.utils.Constaint;
import com.galridor.mapoffline.utils.LoadTextFiles;
import com.galridor.mapoffline.utils.OSMUtils;
import com.galridor.mapoffline.utils.Utils;

import java.util.ArrayList;

public class HomeActivity extends Activity {

	/**
	 * Icon array read once while building the drawer rows; it is recycled at the end of onCreate,
	 * so it must not be read after that.
	 */
	private TypedArray navIcons;
	private CharSequence title;
	String[] navTitles;
	DrawerLayout drawerLayout;
	ListView drawerList;
	private ArrayList<NavDrawerItem> navItems;

	private Databasehandler database;

	private ActionBarDrawerToggle drawerToggle;
	/**
	 * Static, so it is shared by every instance of this activity; it starts at 0, which means the
	 * first back press at the exit stage always shows the toast.
	 */
	private static long lastBackPressTime;

	/**
	 * One list per category id, each filled in onCreate from
	 * Databasehandler.DisplayAllWhereCategoryID with the id in the field name.
	 */
	ArrayList<DatamapDTO> category2Items = null;
	ArrayList<DatamapDTO> category3Items = null;
	ArrayList<DatamapDTO> category4Items = null;
	ArrayList<DatamapDTO> category5Items = null;
	ArrayList<DatamapDTO> category0Items = null;
	ArrayList<DatamapDTO> category1Items = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView; the action bar it enables
		// is hidden at once but is still used later for the title and the home button.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		getActionBar().hide();
		setContentView(R.layout.activity_home);
		database = new Databasehandler(getApplicationContext());
		// The import and the note dialog run only while this preference read returns false.
		if (!Utils.getPrefBoolean(HomeActivity.this, "note_dialog", "dialog")) {
			LoadTextFiles loadTextFiles = new LoadTextFiles();
			// Each call pairs one text resource with a category id string: category_4 goes to "2",
			// 5 to "3", 6 to "4", 7 to "5", 9 to "0" and 10 to "1".
			loadTextFiles.TxtToSQLite(
					HomeActivity.this,
					getResources().getString(
							R.string.file_hybride_subcat_category_4), "2");
			loadTextFiles.TxtToSQLite(
					HomeActivity.this,
					getResources().getString(
							R.string.file_hybride_subcat_category_5), "3");
			loadTextFiles.TxtToSQLite(
					HomeActivity.this,
					getResources().getString(
							R.string.file_hybride_subcat_category_6), "4");
			loadTextFiles.TxtToSQLite(
					HomeActivity.this,
					getResources().getString(
							R.string.file_hybride_subcat_category_7), "5");
			loadTextFiles.TxtToSQLite(
					HomeActivity.this,
					getResources().getString(
							R.string.file_hybride_subcat_category_9), "0");
			loadTextFiles.TxtToSQLite(
					HomeActivity.this,
					getResources().getString(
							R.string.file_hybride_subcat_category_10), "1");
			NoteDialog myMsg = new NoteDialog(this);
			myMsg.setCancelable(true);
			myMsg.show();
		}

		// Runs on every creation, whether or not the import above ran.
		OSMUtils.getFileZip(HomeActivity.this);

		// Titles and icons are parallel arrays indexed 0 to 5. Row i takes title i and icon i, and
		// its count comes from the category ids in the order 2, 3, 4, 5, 0, 1, the same order as
		// the imports, so row 0 matches category_4.
		navTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.drawer_list);

		navItems = new ArrayList<NavDrawerItem>();
		navItems.add(new NavDrawerItem(navTitles[0], navIcons.getResourceId(0,
				-1), true, database
				.ReportNumberOfCategory(2)));
		navItems.add(new NavDrawerItem(navTitles[1], navIcons.getResourceId(1,
				-1), true, database
				.ReportNumberOfCategory(3)));
		navItems.add(new NavDrawerItem(navTitles[2], navIcons.getResourceId(2,
				-1), true, database
				.ReportNumberOfCategory(4)));
		navItems.add(new NavDrawerItem(navTitles[3], navIcons.getResourceId(3,
				-1), true, database
				.ReportNumberOfCategory(5)));
		navItems.add(new NavDrawerItem(navTitles[4], navIcons.getResourceId(4,
				-1), true, database
				.ReportNumberOfCategory(0)));
		navItems.add(new NavDrawerItem(navTitles[5], navIcons.getResourceId(5,
				-1), true, database
				.ReportNumberOfCategory(1)));

		// Reads the same ids as the counters above, so each list's size reflects the data behind
		// its row's counter.
		category2Items = database
				.DisplayAllWhereCategoryID(2);
		category3Items = database
				.DisplayAllWhereCategoryID(3);
		category4Items = database
				.DisplayAllWhereCategoryID(4);
		category5Items = database
				.DisplayAllWhereCategoryID(5);
		category0Items = database
				.DisplayAllWhereCategoryID(0);
		category1Items = database
				.DisplayAllWhereCategoryID(1);
		drawerList
				.setOnItemClickListener(new SlideMenuClickListener(this, this));
		drawerList.setAdapter(new NavDrawerListAdapter(this,
				R.layout.drawer_list_item, navItems));
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		// This is the last read of navIcons; anything added below that reads it would use a
		// recycled array.
		navIcons.recycle();

		drawerToggle = new DrawerToggle(this, this, drawerLayout);
		drawerLayout.setDrawerListener(drawerToggle);

		// The fragment is added only on a fresh start; after recreation the FragmentManager has
		// already restored the existing one.
		if (savedInstanceState == null) {
			Fragment fragment = new MapViewFragment();
			Bundle getdata = new Bundle();
			getdata.putInt("sendkey", 10);
			fragment.setArguments(getdata);
			FragmentManager fragmentManager = getFragmentManager();
			fragmentManager.beginTransaction()
					.replace(R.id.frame_container, fragment).commit();
			drawerList.setItemChecked(10, true);
			setTitle(getResources().getString(R.string.app_name));
			drawerList.setSelection(10);
			drawerLayout.closeDrawer(drawerList);
			// CustomAdapter shows distances only while this flag is true.
			Constaint.isnewOpenApp = false;
		}
	}

	/**
	 * Lets other code open the drawer even though the action bar is hidden.
	 */
	public void openDrawer() {
		drawerLayout.openDrawer(drawerList);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		return true;
	}

	/**
	 * Returns true on both paths, so every menu item counts as handled, whether or not the toggle
	 * consumed it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return true;
	}

	/**
	 * Called when invalidateOptionsMenu() is triggered
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Keeps the title and pushes it to the action bar, so setTitle calls made elsewhere reach the
	 * action bar.
	 */
	@Override
	public void setTitle(CharSequence title) {
		this.title = title;
		getActionBar().setTitle(this.title);
	}

	/**
	 * The toggle is synced only after restore, so its indicator matches whether the drawer is
	 * open.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		drawerToggle.syncState();
	}

	@Override
	public void onBackPressed() {
		// The cast relies on the frame holding the MapViewFragment placed in onCreate.
		MapViewFragment fragment = (MapViewFragment) getFragmentManager()
				.findFragmentById(R.id.frame_container);
		// Each press handles only the first open layer: the list first, then the detail banner,
		// and only then the exit check.
		if (fragment.listviewOpen()) {
			fragment.closeLISTMAP();
		} else {
			if (fragment.bannerThongtinchitietOpen()) {
				fragment.clodeBannerThongtinchitiet();
			} else {
				// Example: a toast at t=5000 stores 5000. A press at 6000 passes (5000+1200 >
				// 6000) and exits, while a press at 6300 shows the toast again and stores 6300.
				if (lastBackPressTime + 1200 > System.currentTimeMillis()) {
					super.onBackPressed();
				} else {
					Toast.makeText(getBaseContext(),
							getString(R.string.pressback_to_exit),
							Toast.LENGTH_SHORT).show();
					lastBackPressTime = System.currentTimeMillis();
				}
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwarded so the toggle can update its indicator for the new configuration.
		drawerToggle.onConfigurationChanged(newConfig);
	}
}
