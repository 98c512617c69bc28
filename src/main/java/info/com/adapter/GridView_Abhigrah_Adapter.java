/*
 * Fills a GridView with one card per AbhigrahDTO, each showing a title and a network image loaded
 * through the shared Volley ImageLoader. getView inflates a new card on every call and sizes its
 * image as a square whose edge getDeviceSize computes from the screen width. It also attaches a
 * click listener that opens FullScreenViewActivity with the tapped index as the "position" extra.
 * The constructor stores the list reference and the activity as given, so the grid shows whatever
 * that list holds when it is redrawn.
 */
package info.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import info.com.alvale_abhigharh.FullScreenViewActivity;
import info.com.alvale_abhigharh.R;
import info.com.comman.AppController;
import info.com.comman.CommanFunction;
import info.com.dto.AbhigrahDTO;

import java.util.ArrayList;

public class GridView_Abhigrah_Adapter extends BaseAdapter {

	Context			context;
	ArrayList<AbhigrahDTO>	abhigrahDTOArrayList;
	private LayoutInflater	inflater	= null;
	/**
	 * Taken from the AppController singleton when the adapter is built, so every card of this
	 * adapter uses the same loader instance.
	 */
	ImageLoader							imageLoader	= AppController.getInstance().getImageLoader();

	public GridView_Abhigrah_Adapter(ArrayList<AbhigrahDTO> list,
			Activity pf) {
		abhigrahDTOArrayList = list;
		context = pf;
		// each adapter keeps an inflater of its own activity's context
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return abhigrahDTOArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index itself, not the DTO; code that needs the item's data has to read it
		// from the list by this index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = new Holder();
		final AbhigrahDTO dto = abhigrahDTOArrayList.get(position);
		
		getDeviceSize(context);
		
		// A fresh card is inflated on every call and the incoming convertView is overwritten, so
		// no earlier view is reused.
		convertView = inflater
				.inflate(R.layout.gridview_abhigrah_card, null);
		holder.textView1 = convertView
				.findViewById(R.id.textView1);
		holder.imageView1 = convertView
				.findViewById(R.id.imageView1);
		// Width and height both get the getDeviceSize result, so the image is a square with that
		// edge.
		ViewGroup.LayoutParams params = holder.imageView1.getLayoutParams();
		params.width = getDeviceSize(context);
		params.height = getDeviceSize(context);
		holder.imageView1.setLayoutParams(params);
		Log.e("ImageView width:",getDeviceSize(context)+"");
		holder.textView1.setText(dto.getTitle());
		
		// The URL is loaded only when CommanFunction.checkString, given "" as its second argument,
		// returns something other than an empty string (compared ignoring case); otherwise only
		// the placeholder is set.
		if (!CommanFunction.checkString(dto.getImage(), "").equalsIgnoreCase(
				"")) {
			String url = dto.getImage();
			Log.e("image url:..",dto.getImage());
			holder.imageView1.setImageUrl(url, imageLoader);
			// In both branches noimage is the NetworkImageView's default image, so a card without
			// a URL still shows a picture.
			holder.imageView1.setDefaultImageResId(R.drawable.noimage);
		}else{
			holder.imageView1.setDefaultImageResId(R.drawable.noimage);
		}
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent i = new Intent(context,
						FullScreenViewActivity.class);
				// The index comes from the final position parameter captured when this card was
				// built, and it points into this adapter's list order.
				i.putExtra("position", position);
				context.startActivity(i);
				
			}
		});
		return convertView;
	}
	/**
	 * Returns a cell edge in pixels, derived from the screen width. A 1080 px wide screen gives
	 * (1080 - 46) / 2 = 517.
	 */
	public int getDeviceSize(Context c) {
		DisplayMetrics dm = c.getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		Log.e("Screen Width:",""+(width-40)/2);
		return (width-46)/2;
		
	}

	public class Holder {
		TextView	textView1;
		NetworkImageView imageView1;
	}

}
