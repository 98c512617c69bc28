/*
 * Turns each ContactDTO of the list passed in into one contact_card row with four text fields:
 * name, address, city and contact number. The RecyclerView creates rows through
 * onCreateViewHolder, whose ViewHolder looks up the four TextViews once, and fills them in
 * onBindViewHolder for positions below getItemCount. No image or click handling is set up.
 */
package info.com.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.com.alvale_abhigharh.R;
import info.com.dto.ContactDTO;

import java.util.ArrayList;

/**
 * RecyclerView adapter for directory rows: name, address, city and contact number.
 */
public class Contact_Adapter extends RecyclerView.Adapter<Contact_Adapter.ViewHolder> {

	/**
	 * Held by reference from the constructor; the row count follows its size.
	 */
	ArrayList<ContactDTO> contactList;

	public Contact_Adapter(ArrayList<ContactDTO> contactList) {
		this.contactList = contactList;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_card, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Every field is set on each bind because rows are recycled; leaving one out would keep an
		// earlier contact's text in it.
		ContactDTO dto = contactList.get(position);
		holder.txt_name.setText(dto.getName());
		holder.txt_address.setText(dto.getAddress());
		holder.txt_city.setText(dto.getCity());
		holder.txt_contact.setText(dto.getContact_no());
	}

	@Override
	public int getItemCount() {
		return contactList.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		public TextView txt_name;
		public TextView txt_address;
		public TextView txt_city;
		public TextView txt_contact;

		public ViewHolder(View v) {
			super(v);
			txt_name = v.findViewById(R.id.txt_name);
			txt_address = v.findViewById(R.id.txt_address);
			txt_city = v.findViewById(R.id.txt_city);
			txt_contact = v.findViewById(R.id.txt_contact);
		}
	}
}
