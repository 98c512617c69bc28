/*
 * Binds each BooksDTO in the list the adapter was given to one inflated books_card row. The row's
 * title goes into a TextView, and its image string is loaded through the app-wide Volley
 * ImageLoader. The RecyclerView asks onCreateViewHolder for new rows, whose ViewHolder looks up
 * the child views once, and then calls onBindViewHolder for each position below getItemCount.
 */
package info.com.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;

import info.com.alvale_abhigharh.R;
import info.com.comman.AppController;
import info.com.dto.BooksDTO;

import java.util.ArrayList;

/**
 * RecyclerView adapter for book rows: the title and the cover image.
 */
public class Books_Adapter extends RecyclerView.Adapter<Books_Adapter.ViewHolder> {

	/**
	 * Held by reference from the constructor; getItemCount and onBindViewHolder both read it
	 * directly.
	 */
	ArrayList<BooksDTO> booksDTOArrayList;

	public Books_Adapter(ArrayList<BooksDTO> booksDTOArrayList) {
		this.booksDTOArrayList = booksDTOArrayList;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.books_card, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		BooksDTO dto = booksDTOArrayList.get(position);
		holder.txt_title.setText(dto.getTitle());
		// A recycled row is given this position's URL, and Volley's NetworkImageView drops its
		// earlier request when the URL changes.
		holder.imageView.setImageUrl(dto.getImage(), AppController.getInstance().getImageLoader());
		holder.imageView.setDefaultImageResId(R.drawable.noimage);
	}

	@Override
	public int getItemCount() {
		return booksDTOArrayList.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		public TextView txt_title;
		public NetworkImageView imageView;

		public ViewHolder(View v) {
			super(v);
			txt_title = v.findViewById(R.id.txt_title);
			imageView = v.findViewById(R.id.imageView);
		}
	}
}
