/*
 * Turns "lat,lng" strings into osmdroid points, which it uses to centre the map and to lay markers
 * for a list of places. Each marker takes the place name as its title and the address as its
 * snippet.
 */
package com.galridor.mapoffline.utils;

import android.content.Context;

import com.galridor.mapoffline.model.DatamapDTO;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

import java.util.ArrayList;

// The map work that the map screen and a place row's click share.
public class MapHelper {

	private Context context;

	public MapHelper(Context context) {
		this.context = context;
	}

	// latlng is "lat,lng", as the text files hold it.
	private static GeoPoint toGeoPoint(String latlng) {
		// For example, "21.0254,105.8234" gives latitude 21.0254 and longitude 105.8234. A string
		// with no comma, or with a part that is not a number, throws.
		String[] parts = latlng.split(",");
		return new GeoPoint(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
	}

	public void addMarkers(MapView mapView, ArrayList<DatamapDTO> items) {
		ArrayList<OverlayItem> markers = new ArrayList<OverlayItem>();
		for (DatamapDTO item : items) {
			markers.add(new OverlayItem(item.getDiadiem(), item.getDiachi(),
					toGeoPoint(item.getLatlng())));
		}
		// Every call adds one more overlay, so calling it twice with the same list draws each
		// marker twice.
		mapView.getOverlays().add(new ItemizedIconOverlay<OverlayItem>(context, markers,
				new ItemizedIconOverlay.OnItemGestureListener<OverlayItem>() {
					@Override
					public boolean onItemSingleTapUp(int index, OverlayItem item) {
						// Returning false leaves taps and long presses unconsumed by the overlay,
						// so they pass on to the map.
						return false;
					}

					@Override
					public boolean onItemLongPress(int index, OverlayItem item) {
						return false;
					}
				}));
	}

	public void moveTo(MapView mapView, String latlng) {
		mapView.getController().setCenter(toGeoPoint(latlng));
	}
}
