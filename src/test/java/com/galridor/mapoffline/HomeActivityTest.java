/*
 * Drives HomeActivity through Robolectric with the bundled asset files and tile archive. The tests
 * cover the first-run import and note, the drawer's counts, the map tiles, a category's list and
 * markers, distances after a GPS fix, the detail banner, and the order in which the back key
 * closes things. chooseRow launches a fresh activity and clicks one drawer row. row builds a list
 * row through the list's adapter, as the list itself would. Expected counts, names and coordinates
 * come from the bundled data.
 */
package com.galridor.mapoffline;

import android.app.AlertDialog;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galridor.mapoffline.database.Databasehandler;
import com.galridor.mapoffline.fragment.MapViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.galridor.mapoffline.StartApp.draw;
import static com.galridor.mapoffline.StartApp.launch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

	private HomeActivity activity;

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private View row(int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// A null convertView makes the adapter build a fresh row instead of reusing one.
		return list.getAdapter().getView(position, null, list);
	}

	private MapViewFragment chooseRow(int row) {
		activity = launch();
		((ListView) activity.findViewById(R.id.drawer_list)).performItemClick(null, row, row);
		// Idling the main looper runs the queued fragment transaction, so the map screen exists
		// before it is looked up.
		shadowOf(activity.getMainLooper()).idle();
		return (MapViewFragment) activity.getFragmentManager().findFragmentById(
				R.id.frame_container);
	}

	@Test
	public void firstStartsImportAndShowTheNoteUntilItsOk() {
		activity = launch();
		// A second launch while the note is still unconfirmed imports again and shows a new note,
		// which is the dialog kept below.
		launch();
		AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
		// Imported twice, not doubled.
		Databasehandler database = new Databasehandler(activity);
		// Category 2 keeps three places after both imports.
		assertEquals("3", database.ReportNumberOfCategory(2));
		note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		// Emptying the table lets the test show that the launch after OK imports nothing: the
		// first row's count reads "0".
		database.getWritableDatabase().delete("datamap", null, null);
		activity = launch();
		assertFalse(note.isShowing());
		// No new note appeared; the latest dialog is still the confirmed one.
		assertSame(note, ShadowDialog.getLatestDialog());
		assertEquals("0", text(row(R.id.drawer_list, 0), R.id.counter));
	}

	@Test
	public void drawerRowsShowEachCategoryAndOpenFromTheMenuButton() throws Exception {
		activity = launch();
		// Drawer rows map to categories 2, 3, 4, 5, 0 and 1 in that order, so these are those
		// categories' place counts.
		String[] counts = { "3", "2", "4", "1", "5", "6" };
		ListView list = (ListView) activity.findViewById(R.id.drawer_list);
		for (int i = 0; i < 6; i++) {
			assertEquals(activity.navTitles[i], text(row(R.id.drawer_list, i), R.id.title));
			assertEquals(counts[i], text(row(R.id.drawer_list, i), R.id.counter));
			// A recycled row shows its new position.
			View recycled = list.getAdapter().getView(i, row(R.id.drawer_list, 5 - i), list);
			// Row 5 - i is never row i, because the two would meet only at 2.5. For example, i 2
			// is built into row 3's view.
			assertEquals(counts[i], text(recycled, R.id.counter));
		}
		activity.findViewById(R.id.menu).performClick();
		// The drawer slides only while frames are drawn, so draw runs its animation before the
		// check.
		draw(activity);
		assertTrue(activity.drawerLayout.isDrawerOpen(activity.drawerList));
	}

	@Test
	public void mapDrawsTheTilesOfTheCopiedArchive() throws Exception {
		int pixel = draw(launch()).getPixel(200, 200);
		// The pixel at 200,200 must be one of the two accepted tile colours.
		assertTrue(pixel == 0xFFE8E4D8 || pixel == 0xFFD8E4E8);
	}

	@Test
	public void drawerRowListsAndMarksItsPlaces() {
		// Row 1 is category 3, the Restaurants list of two places.
		assertTrue(chooseRow(1).listviewOpen());
		assertEquals("Restaurants", activity.getActionBar().getTitle());
		assertEquals("Lake View Restaurant", text(row(R.id.list, 1), R.id.place));
		MapView map = (MapView) activity.findViewById(R.id.mapview);
		// The single overlay holds one marker per place, so two.
		assertEquals(2, ((ItemizedIconOverlay) map.getOverlays().get(0)).size());
		// The map centres on the first place in the list.
		assertEquals(21.0254, map.getMapCenter().getLatitude(), 1e-3);
	}

	@Test
	public void rowShowsItsPlaceAndItsDistanceOnlyAfterAFix() {
		chooseRow(0);
		View row = row(R.id.list, 0);
		assertEquals("024 0791 1186", text(row, R.id.phone));
		assertEquals("#1 in", text(row, R.id.rank));
		// Before any fix, rows hide their distance.
		assertEquals(View.GONE, row.findViewById(R.id.distance).getVisibility());
		// 0.01 degree north of the place
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(21.0294);
		fix.setLongitude(105.8290);
		shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
		shadowOf(activity.getMainLooper()).idle();
		// The row is built again after the fix. 0.01 degree of latitude is about 1.11 km, which is
		// shown to one decimal as "1.1 km".
		assertEquals("1.1 km", text(row(R.id.list, 0), R.id.distance));
	}

	@Test
	public void rowClickFillsTheBannerAndMovesTheMap() {
		MapViewFragment fragment = chooseRow(0);
		// Row 1 is River Hotel, whose phone is blank, so the banner hides its phone line.
		row(R.id.list, 1).performClick();
		assertTrue(fragment.bannerThongtinchitietOpen() && fragment.listviewOpen());
		View banner = activity.findViewById(R.id.contentLayout);
		assertEquals("River Hotel", text(banner, R.id.place));
		assertEquals(View.GONE, banner.findViewById(R.id.phoneview).getVisibility());
		MapView map = (MapView) activity.findViewById(R.id.mapview);
		// The map moves to the clicked place rather than staying on the first place.
		assertEquals(105.8234, map.getMapCenter().getLongitude(), 1e-3);
	}

	@Test
	public void backClosesListThenBannerThenLeavesOnASecondPress() {
		MapViewFragment fragment = chooseRow(0);
		row(R.id.list, 0).performClick();
		// Each press deals with one layer: first the list, then the banner, then a warning toast,
		// then the exit.
		activity.onBackPressed();
		assertTrue(!fragment.listviewOpen() && fragment.bannerThongtinchitietOpen());
		activity.onBackPressed();
		assertFalse(fragment.bannerThongtinchitietOpen());
		activity.onBackPressed();
		assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
