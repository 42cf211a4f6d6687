/*
 * Renders place records as list rows, each with a photo loaded through Universal Image Loader, a
 * category icon, the address, the place name, the phone number, the rank and, when a current
 * location is known, the distance to it. The constructor stores the list, a snapshot copy of it,
 * and a set of map and detail-panel views. The static accessors expose that state to each row's
 * ItemClickListener, which receives the adapter and the row position, and to other code that sets
 * the filtered list.
 */
package com.galridor.mapoffline.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.galridor.mapoffline.R;
import com.galridor.mapoffline.model.DatamapDTO;
import com.galridor.mapoffline.utils.Constaint;
import com.galridor.mapoffline.utils.LocationUtils;
import com.galridor.mapoffline.utils.MapHelper;
import com.galridor.mapoffline.utils.Utils;

import java.util.ArrayList;

import org.osmdroid.views.MapView;

public class CustomAdapter extends ArrayAdapter<DatamapDTO> {

	private Activity activity = null;
	private int layoutResId;
	/**
	 * Copy taken in the constructor; later changes to items do not reach it.
	 */
	private ArrayList<DatamapDTO> allItems;
	private ArrayList<DatamapDTO> filteredItems;

	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	/**
	 * The same list instance passed to the ArrayAdapter superclass, so both read the same rows.
	 */
	private ArrayList<DatamapDTO> items;
	/**
	 * The map and panel views passed in are only stored and returned by the accessors. getView
	 * uses local row views with the same names, which shadow these fields.
	 */
	private MapHelper mapHelper;
	private MapView mapView;
	private Animation animation;
	private ObjectAnimator animator;
	private LinearLayout contentLayout;
	private LinearLayout phoneLayout;
	private TextView addressView;
	private TextView placeView;
	private TextView distanceView;
	private TextView phoneView;
	private TextView rankView;
	private ImageView avatarView;
	private ImageView photoView;

	public CustomAdapter(Activity activity,
			int layoutResId, ArrayList<DatamapDTO> items,
			MapHelper mapHelper, MapView mapView, Animation animation,
			ObjectAnimator animator, LinearLayout contentLayout,
			LinearLayout phoneLayout, TextView addressView, TextView placeView,
			TextView distanceView, TextView phoneView, TextView rankView,
			ImageView avatarView, ImageView photoView) {
		super(activity, layoutResId, items);
		this.activity = activity;
		this.layoutResId = layoutResId;
		this.items = items;
		allItems = new ArrayList<DatamapDTO>();
		allItems.addAll(items);
		this.mapHelper = mapHelper;
		this.mapView = mapView;
		this.animation = animation;
		this.animator = animator;
		this.contentLayout = contentLayout;
		this.phoneLayout = phoneLayout;
		this.addressView = addressView;
		this.placeView = placeView;
		this.distanceView = distanceView;
		this.phoneView = phoneView;
		this.rankView = rankView;
		this.avatarView = avatarView;
		this.photoView = photoView;

	}

	// Static accessors for the adapter's state.
	public static Activity getActivity(CustomAdapter adapter) {
		return adapter.activity;
	}

	public static ArrayList getItems(CustomAdapter adapter) {
		return adapter.items;
	}

	public static void setFilteredItems(CustomAdapter adapter, ArrayList filteredItems) {
		adapter.filteredItems = filteredItems;
	}

	public static ArrayList getFilteredItems(CustomAdapter adapter) {
		return adapter.filteredItems;
	}

	public static void setImageLoader(CustomAdapter adapter, ImageLoader imageLoader) {
		adapter.imageLoader = imageLoader;
	}

	public static ImageLoader getImageLoader(CustomAdapter adapter) {
		return adapter.imageLoader;
	}

	public static void setDisplayOptions(CustomAdapter adapter, DisplayImageOptions displayOptions) {
		adapter.displayOptions = displayOptions;
	}

	public static DisplayImageOptions getDisplayOptions(CustomAdapter adapter) {
		return adapter.displayOptions;
	}

	public static MapHelper getMapHelper(CustomAdapter adapter) {
		return adapter.mapHelper;
	}

	public static MapView getMapView(CustomAdapter adapter) {
		return adapter.mapView;
	}

	public static Animation getAnimation(CustomAdapter adapter) {
		return adapter.animation;
	}

	public static ObjectAnimator getAnimator(CustomAdapter adapter) {
		return adapter.animator;
	}

	public static LinearLayout getContentLayout(CustomAdapter adapter) {
		return adapter.contentLayout;
	}

	public static LinearLayout getPhoneLayout(CustomAdapter adapter) {
		return adapter.phoneLayout;
	}

	public static TextView getAddressView(CustomAdapter adapter) {
		return adapter.addressView;
	}

	public static TextView getPlaceView(CustomAdapter adapter) {
		return adapter.placeView;
	}

	public static TextView getDistanceView(CustomAdapter adapter) {
		return adapter.distanceView;
	}

	public static TextView getPhoneView(CustomAdapter adapter) {
		return adapter.phoneView;
	}

	public static TextView getRankView(CustomAdapter adapter) {
		return adapter.rankView;
	}

	public static ImageView getAvatarView(CustomAdapter adapter) {
		return adapter.avatarView;
	}

	public static ImageView getPhotoView(CustomAdapter adapter) {
		return adapter.photoView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// These fields are rebuilt on every getView call, so their accessors return whatever the
		// most recent row set.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.thumnail).cacheOnDisc().cacheInMemory()
				.showImageForEmptyUri(R.drawable.thumnail).build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getContext()));
		// A fresh row is inflated on every call because convertView is ignored; passing a null
		// parent means the layout's root parameters are not applied.
		View v = activity.getLayoutInflater().inflate(layoutResId, null);
		ImageView photoView = (ImageView) v.findViewById(R.id.photo);
		TextView addressView = (TextView) v.findViewById(R.id.address);
		TextView placeView = (TextView) v.findViewById(R.id.place);
		TextView distanceView = (TextView) v.findViewById(R.id.distance);
		TextView phonetextView = (TextView) v.findViewById(R.id.phone);
		TextView ranktextView = (TextView) v.findViewById(R.id.rank);
		LinearLayout phoneview = (LinearLayout) v.findViewById(R.id.phoneview);
		ImageView avatar = (ImageView) v.findViewById(R.id.icon);
		// Distance is shown only while isnewOpenApp is true and the stored location is not both
		// zeros; otherwise the distance view is hidden.
		if(Constaint.isnewOpenApp && ((Constaint.current_lat!=0) || (Constaint.current_lng !=0))){
			String latlng = items.get(position).getLatlng();
			double lat = 0;
			double lng = 0;
			try {
				// Expects "lat,lng", so "21.02,105.85" gives 21.02 and 105.85. Any parse failure
				// is swallowed: with no comma, lat is still parsed and lng stays 0.
				String strarr[] = latlng.split(",");
				lat = Double.parseDouble(strarr[0]);
				lng = Double.parseDouble(strarr[1]);
			} catch (Exception e) {
			}
			double dis = LocationUtils.distance(Constaint.current_lat, lat,
					Constaint.current_lng, lng, 0, 0);
			// Divided by 1000 before formatting, so 2500 becomes 2.5.
			dis = dis / 1000;
			distanceView
					.setText(Utils.convert_khoangcach(dis));
		}else{
			distanceView.setVisibility(View.GONE);
		}

		try {
			// The record's value is used as an index into Constaint.resImage; a non-numeric or
			// out-of-range value is swallowed and the icon is left unchanged.
			int pos = Integer
					.parseInt(items.get(position).getAnhdaidien());
			avatar.setBackgroundResource(Constaint.resImage[pos]);
		} catch (Exception e) {
		}
		imageLoader.displayImage(items.get(position)
				.getImage().trim(), photoView, displayOptions);
		addressView.setText(items.get(position)
				.getDiachi());
		placeView.setText(items.get(position).getDiadiem());
		// A phone made only of spaces counts as empty and hides the whole phone row.
		if (items.get(position).getSodienthoai()
				.replace(" ", "").isEmpty()) {
			phoneview.setVisibility(View.GONE);
		} else {
			phonetextView.setText(items.get(position)
					.getSodienthoai());
		}
		// Rank 3 gives "#3 in".
		ranktextView.setText("#"
				+ items.get(position).getRank() + " in");
		
		// The listener gets the adapter and the position and reads everything else through the
		// static accessors.
		v.setOnClickListener(new ItemClickListener(CustomAdapter.this, position));
		return v;
	}

}
