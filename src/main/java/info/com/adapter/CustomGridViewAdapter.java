/*
 * Feeds an ArrayAdapter of Grid_Item tiles to a grid. It inflates the layout id given to the
 * constructor and fills each tile's item_text and item_image from the item's title and bitmap,
 * reusing recycled views as they come.
 */
package info.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import info.com.alvale_abhigharh.R;
import info.com.dto.Grid_Item;

import java.util.ArrayList;

/**
 * Home grid adapter: each tile shows its icon above its title.
 */
public class CustomGridViewAdapter extends ArrayAdapter<Grid_Item> {

	/**
	 * The same id is passed to super and used for inflation in getView, so that layout must
	 * contain item_text and item_image.
	 */
	int layoutResourceId;

	public CustomGridViewAdapter(Context context, int layoutResourceId, ArrayList<Grid_Item> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when the grid has no recycled view to offer; a reused view is simply
		// refilled below.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		Grid_Item item = getItem(position);
		((TextView) convertView.findViewById(R.id.item_text)).setText(item.getTitle());
		((ImageView) convertView.findViewById(R.id.item_image)).setImageBitmap(item.getImage());
		return convertView;
	}
}
