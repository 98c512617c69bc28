/*
 * Lists StavanDTO tracks, each with a title and play, pause and download icons, and passes icon
 * taps to a BtnClickListener supplied by the host. On each bind the item's isPlaying flag decides
 * whether play or pause is visible, so the host switches the icon by changing the flag and
 * rebinding the row. Each icon stores the bound position as its tag, and its click handler hands
 * that tag to the matching listener method. A null listener makes every tap a no-op.
 */
package info.com.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;

import info.com.alvale_abhigharh.R;
import info.com.dto.StavanDTO;

import java.util.ArrayList;

public class Stavan_Adapter extends RecyclerView.Adapter<Stavan_Adapter.ViewHolder> {

    ArrayList<StavanDTO> stavanDTOArrayList;
    Activity context;
    ImageLoader imageLoader;


    /**
     * Set only through the constructor. It may be null, and every click handler checks for that
     * before calling it.
     */
    private BtnClickListener mClickListener = null;

    public Stavan_Adapter(ArrayList<StavanDTO> stavanDTOArrayList, Activity context, BtnClickListener listener ) {
       this.stavanDTOArrayList=stavanDTOArrayList;
        this.context=context;
        mClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.stavan_card, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StavanDTO dto = stavanDTOArrayList.get(position);
        holder.txt_title.setText(Html.fromHtml(dto.getStavan_title()));

        // Exactly one of play and pause is visible, and GONE takes the other out of the layout.
        // Both branches set both views because a recycled holder can still carry the previous
        // row's visibility.
        if (!stavanDTOArrayList.get(position).isPlaying()){
            holder.img_play.setVisibility(View.VISIBLE);
            holder.img_pause.setVisibility(View.GONE);
        }
        else{
            holder.img_pause.setVisibility(View.VISIBLE);
            holder.img_play.setVisibility(View.GONE);
        }


        // The tag records the position at this bind and is read back on click, so the callback
        // gets the index this row had when it was last bound.
        holder.img_play.setTag(position);
        // setOnClickListener replaces the listener from any earlier bind, so each icon has one
        // active handler.
        holder.img_play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onImagePlay((Integer) v.getTag());
                }

            }
        });
        holder.img_download.setTag(position);
        holder.img_download.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onImageDownload((Integer) v.getTag());
                }

            }
        });

        holder.img_pause.setTag(position);
        holder.img_pause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mClickListener != null) {

                    mClickListener.onImagePause((Integer) v.getTag());
                }



            }
        });

    }

    @Override
    public int getItemCount() {
        return stavanDTOArrayList.size() ;
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_title;
        public ImageView img_play;
        public ImageView img_download;
        public ImageView img_pause;

        public ViewHolder(View v) {
            super(v);
            txt_title = v.findViewById(R.id.txt_title);
            img_play = v.findViewById(R.id.img_play);
            img_download = v.findViewById(R.id.img_download);
            img_pause = v.findViewById(R.id.img_pause);



        }
    }

    /**
     * Implemented by the host. Each method receives the list index taken from the tapped icon's
     * tag.
     */
    public interface BtnClickListener{

        void onImagePlay(int position);

        void onImageDownload(int position);
        void onImagePause(int position);
    }
}
