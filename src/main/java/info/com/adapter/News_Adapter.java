/*
 * Binds NewsDTO items to RecyclerView cards that show a title, a message and an image, and opens
 * News_Detail when a card is tapped. onCreateViewHolder inflates news_card, and the ViewHolder
 * looks up its three views and installs the click listener once. onBindViewHolder only fills in
 * text and image for the given position. The cards render title and body through Html.fromHtml,
 * while the click passes the item's raw title, news text and image URL as the "title", "msg" and
 * "img" extras.
 */
package info.com.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import info.com.alvale_abhigharh.News_Detail;
import info.com.alvale_abhigharh.R;
import info.com.comman.AppController;
import info.com.dto.NewsDTO;

import java.util.ArrayList;

public class News_Adapter extends RecyclerView.Adapter<News_Adapter.ViewHolder> {

	ArrayList<NewsDTO> newsDTOArrayList;
	Activity context;
	ImageLoader	imageLoader;
	
	public News_Adapter(ArrayList<NewsDTO> newsDTOArrayList, Activity context) {
		this.newsDTOArrayList=newsDTOArrayList;
		this.context=context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_card, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final NewsDTO dto = newsDTOArrayList.get(position);
		holder.txt_title.setText(Html.fromHtml(dto.getTitle()));
		holder.txt_msg.setText(Html.fromHtml(dto.getNews()));

		// The loader is fetched from the AppController singleton on each bind and kept in the
		// field; the constructor does not set it.
		imageLoader = AppController.getInstance().getImageLoader();
		holder.imageView.setImageUrl(dto.getImage(), imageLoader);
		// noimage is set as the NetworkImageView's default image after the URL is handed over.
		holder.imageView.setDefaultImageResId(R.drawable.noimage);

	}

	@Override
	public int getItemCount() {
		return newsDTOArrayList.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		public TextView txt_title;
		public TextView txt_msg;
		public NetworkImageView imageView;

		public ViewHolder(View v) {
			super(v);
			txt_title = v.findViewById(R.id.txt_title);
			txt_msg = v.findViewById(R.id.txt_msg);
			imageView = v.findViewById(R.id.imageView);

			// register the view for onclicklistener
			v.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// Reads the holder's position at click time rather than bind time, so it
					// follows inserts and removals. It is NO_POSITION (-1) while the item is being
					// removed, and the tap is then ignored.
					int position = getAdapterPosition();
					if (position == RecyclerView.NO_POSITION) {
						return;
					}
					Intent intent = new Intent(context, News_Detail.class);
					// Each extra reads the list again at the click-time position. The strings go
					// out unformatted, unlike the Html-rendered text shown on the card.
					intent.putExtra("title",newsDTOArrayList.get(position).getTitle());
					intent.putExtra("msg",newsDTOArrayList.get(position).getNews());
					intent.putExtra("img",newsDTOArrayList.get(position).getImage());
					context.startActivity(intent);

				}
			});
		}
	}
}
