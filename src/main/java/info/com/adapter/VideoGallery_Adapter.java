/*
 * Shows each VideoGalleryDTO as a video_card row with its title and date. The click listener is
 * attached once per ViewHolder in its constructor, not on each bind. On a tap it reads the row's
 * current adapter position, looks up that entry's link in videoList, and passes it as the "URL"
 * extra to VideoActivity, started from the Activity given to the constructor.
 */
package info.com.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.com.alvale_abhigharh.R;
import info.com.alvale_abhigharh.VideoActivity;
import info.com.dto.VideoGalleryDTO;

import java.util.ArrayList;

/**
 * RecyclerView adapter for videos: title and date; tapping a row plays its link in VideoActivity.
 */
public class VideoGallery_Adapter extends RecyclerView.Adapter<VideoGallery_Adapter.ViewHolder> {

	ArrayList<VideoGalleryDTO> videoList;
	/**
	 * Serves both as the Intent's context and as the caller of startActivity on a row tap.
	 */
	Activity context;

	public VideoGallery_Adapter(ArrayList<VideoGalleryDTO> videoList, Activity context) {
		this.videoList = videoList;
		this.context = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_card, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		VideoGalleryDTO dto = videoList.get(position);
		holder.txt_title.setText(dto.getTitle());
		holder.txt_date.setText(dto.getDate());
	}

	@Override
	public int getItemCount() {
		return videoList.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		public TextView txt_title;
		public TextView txt_date;

		public ViewHolder(View v) {
			super(v);
			txt_title = v.findViewById(R.id.txt_title);
			txt_date = v.findViewById(R.id.txt_date);
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// NO_POSITION comes back when a row is tapped while it is being removed or
					// before a layout pass; indexing the list with -1 would throw.
					if (getAdapterPosition() == RecyclerView.NO_POSITION) {
						return;
					}
					Intent intent = new Intent(context, VideoActivity.class);
					// The position is read at tap time, so a recycled row opens the video it shows
					// now, not the one it was first created for.
					intent.putExtra("URL", videoList.get(getAdapterPosition()).getLink());
					context.startActivity(intent);
				}
			});
		}
	}
}
