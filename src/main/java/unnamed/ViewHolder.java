package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.galridor.mapoffline.adapter.NavDrawerListAdapter;

public class ViewHolder {

	public ImageView icon;
	public TextView title;
	public TextView count;

	public ViewHolder(NavDrawerListAdapter adapter) {
	}
}
