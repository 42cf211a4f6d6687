/*
 * Fills the detail banner from the clicked place and centres the map on it. The banner views,
 * animations, map and helper all belong to CustomAdapter, which hands them out through static
 * getters. The name, address, phone, avatar and photo come from the place. The banner is then made
 * visible, faded in and slid down.
 */
package com.galridor.mapoffline.adapter;

import android.view.View;
import android.widget.TextView;

import com.galridor.mapoffline.R;
import com.galridor.mapoffline.model.DatamapDTO;
import com.galridor.mapoffline.utils.Constaint;

import static com.galridor.mapoffline.adapter.CustomAdapter.*;

// A place row's click: the detail banner shows that place, and the map moves there.
public class ItemClickListener implements View.OnClickListener {

	private CustomAdapter adapter;
	private int position;

	public ItemClickListener(CustomAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View row) {
		DatamapDTO item = (DatamapDTO) getItems(adapter).get(position);
		getPlaceView(adapter).setText(item.getDiadiem());
		getAddressView(adapter).setText(item.getDiachi());
		// The distance and rank as the row shows them.
		TextView distance = (TextView) row.findViewById(R.id.distance);
		getDistanceView(adapter).setText(distance.getText());
		// Copying the row's visibility keeps the banner's distance hidden whenever the row hides
		// it, as it does before any location fix.
		getDistanceView(adapter).setVisibility(distance.getVisibility());
		getRankView(adapter).setText(((TextView) row.findViewById(R.id.rank)).getText());
		// A phone made only of spaces counts as none, so "  " hides the whole phone line. A null
		// phone throws here.
		if (item.getSodienthoai().replace(" ", "").isEmpty()) {
			getPhoneLayout(adapter).setVisibility(View.GONE);
		} else {
			getPhoneLayout(adapter).setVisibility(View.VISIBLE);
			getPhoneView(adapter).setText(item.getSodienthoai());
		}
		try {
			// A non-numeric or out-of-range avatar index is swallowed and the previous avatar
			// stays. For example, "7" passes parseInt but has no entry among resImage's six.
			getAvatarView(adapter).setBackgroundResource(
					Constaint.resImage[Integer.parseInt(item.getAnhdaidien())]);
		} catch (Exception e) {
		}
		getImageLoader(adapter).displayImage(item.getImage().trim(), getPhotoView(adapter),
				getDisplayOptions(adapter));
		getContentLayout(adapter).setVisibility(View.VISIBLE);
		getContentLayout(adapter).startAnimation(getAnimation(adapter));
		getAnimator(adapter).start();
		getMapHelper(adapter).moveTo(getMapView(adapter), item.getLatlng());
	}
}
