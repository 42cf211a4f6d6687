/*
 * Builds the map screen from its arguments. The screen has an offline tile map and a menu button
 * that opens the drawer. When places are given, it adds a marker for each, a list of rows, and the
 * detail banner those rows fill. CustomAdapter receives the map, the MapHelper and every banner
 * view, so a row click can fill the banner and move the map. While resumed, the fragment writes
 * GPS fixes into Constaint's shared fields. The visibility methods at the end let the back key
 * close the list first and then the banner.
 */
package com.galridor.mapoffline.fragment;

import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galridor.mapoffline.HomeActivity;
import com.galridor.mapoffline.R;
import com.galridor.mapoffline.adapter.CustomAdapter;
import com.galridor.mapoffline.model.DatamapDTO;
import com.galridor.mapoffline.utils.Constaint;
import com.galridor.mapoffline.utils.MapHelper;

import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.views.MapView;

import java.util.ArrayList;

// The offline map. Arguments: "sendkey", the chosen drawer row (10: none), and "items", its places.
public class MapViewFragment extends Fragment implements LocationListener {

	/**
	 * Both are set in onCreateView. Every visibility method below relies on that having run.
	 */
	private ListView listView;
	private LinearLayout contentLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_map, container, false);
		MapView mapView = (MapView) v.findViewById(R.id.mapview);
		// Tiles come only from the archive that OSMUtils copies.
		mapView.setTileSource(TileSourceFactory.MAPNIK);
		mapView.setUseDataConnection(false);
		// Zoom 14 is the same for every screen; only the centre changes with the data.
		mapView.getController().setZoom(14);
		v.findViewById(R.id.menu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((HomeActivity) getActivity()).openDrawer();
			}
		});
		listView = (ListView) v.findViewById(R.id.list);
		contentLayout = (LinearLayout) v.findViewById(R.id.contentLayout);
		MapHelper mapHelper = new MapHelper(getActivity());
		// If "items" is missing, only a sendkey of 10 avoids dereferencing null below, because the
		// || stops after its first operand.
		ArrayList<DatamapDTO> items = (ArrayList<DatamapDTO>) getArguments()
				.getSerializable("items");
		// With no places, as with sendkey 10 or an empty category, the map only centres on the
		// map_center string. The list is never made visible on this path.
		if (getArguments().getInt("sendkey") == 10 || items.isEmpty()) {
			mapHelper.moveTo(mapView, getString(R.string.map_center));
			return v;
		}
		mapHelper.addMarkers(mapView, items);
		// The first place in the list sets the map's centre.
		mapHelper.moveTo(mapView, items.get(0).getLatlng());
		// The fade-in, the slide from 100 pixels above and the banner views all go to
		// CustomAdapter, which passes them on to each row's click listener.
		listView.setAdapter(new CustomAdapter(getActivity(), R.layout.list_item,
				items, mapHelper, mapView,
				AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in),
				ObjectAnimator.ofFloat(contentLayout, "translationY", -100, 0),
				contentLayout,
				(LinearLayout) contentLayout.findViewById(R.id.phoneview),
				(TextView) contentLayout.findViewById(R.id.address),
				(TextView) contentLayout.findViewById(R.id.place),
				(TextView) contentLayout.findViewById(R.id.distance),
				(TextView) contentLayout.findViewById(R.id.phone),
				(TextView) contentLayout.findViewById(R.id.rank),
				(ImageView) contentLayout.findViewById(R.id.icon),
				(ImageView) contentLayout.findViewById(R.id.photo)));
		// Only a screen that has places makes its list visible, so listviewOpen is true after this
		// path.
		listView.setVisibility(View.VISIBLE);
		return v;
	}

	@Override
	public void onResume() {
		// Each resume asks GPS for every fix, with zero minimum time and distance. onPause removes
		// the listener, so fixes arrive only while the screen is in front.
		super.onResume();
		((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE))
				.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
	}

	@Override
	public void onPause() {
		super.onPause();
		((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE))
				.removeUpdates(this);
	}

	// Rows built after a fix show their distance from it.
	@Override
	public void onLocationChanged(Location location) {
		Constaint.current_lat = location.getLatitude();
		Constaint.current_lng = location.getLongitude();
		Constaint.isnewOpenApp = true;
	}

	/**
	 * These provider callbacks are required by LocationListener and do nothing here.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	/**
	 * These four methods use views set in onCreateView, so they must not be called before it.
	 */
	public boolean listviewOpen() {
		return listView.getVisibility() == View.VISIBLE;
	}

	public void closeLISTMAP() {
		listView.setVisibility(View.GONE);
	}

	public boolean bannerThongtinchitietOpen() {
		return contentLayout.getVisibility() == View.VISIBLE;
	}

	public void clodeBannerThongtinchitiet() {
		contentLayout.setVisibility(View.GONE);
	}
}
