/*
 * Shows question-and-answer pairs from PrashanUttarDTO items in a RecyclerView, one
 * prashan_uttar_card per item. The ViewHolder looks up the question and answer TextViews once when
 * it is created, and onBindViewHolder copies the two strings into them. No click handling is
 * attached.
 */
package info.com.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.com.alvale_abhigharh.R;
import info.com.dto.PrashanUttarDTO;

import java.util.ArrayList;

public class PrashanUttar_Adapter extends RecyclerView.Adapter<PrashanUttar_Adapter.ViewHolder> {

	ArrayList<PrashanUttarDTO> queansList;
	Activity context;
	RecyclerView recyclerView;

	public PrashanUttar_Adapter(ArrayList<PrashanUttarDTO> queansList, Activity context) {
	   this.queansList=queansList;
		this.context=context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.prashan_uttar_card, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final PrashanUttarDTO dto = queansList.get(position);
		holder.txt_question.setText(dto.getQuestion());
		// Both strings are set as plain text, without the Html.fromHtml step the news and stavan
		// adapters apply to their text.
		holder.txt_answer.setText(dto.getAnswer());

	}

	@Override
	public int getItemCount() {
		return queansList.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		public TextView txt_question;
		public TextView txt_answer;

		public ViewHolder(View v) {
			super(v);
			txt_question = v.findViewById(R.id.txt_question);
			txt_answer = v.findViewById(R.id.txt_answer);

		}
	}
}
