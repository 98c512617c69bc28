/*
 * Loads the list of AbhigrahDTO entries from the server, stores it in the local
 * TABLE_ABHIGRAH_DETAIL table and shows it in a GridView. onCreate sets up the toolbar, the
 * database helper and the grid, then calls getDataFromServer, which posts to ABHIGRAH_URL behind a
 * non-cancelable progress dialog. On success, parseResponseTrial turns the "data" array into DTOs
 * with Gson, replaces the table contents and attaches a new GridView_Abhigrah_Adapter. A network
 * error shows a toast and closes the activity.
 */
package info.com.alvale_abhigharh;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import info.com.adapter.GridView_Abhigrah_Adapter;
import info.com.comman.ParameterUtill;
import info.com.databasehelper.DB_Access_Function;
import info.com.databasehelper.DBhelper;
import info.com.dto.AbhigrahDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Abhigrah_Grid extends AppCompatActivity {

	
	DB_Access_Function function;
	
	ArrayList<AbhigrahDTO> abhigrahDTOArrayList;
	ProgressDialog progressDialogPost;
	
	GridView_Abhigrah_Adapter gridViewAdapter;
	GridView gridView1;
	Toolbar toolbar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_abhigrah__grid);
		
		toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(getResources().getString(R.string.abhigrah));
		
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		Log.e("Activity:", "Doctor List Grid:");
		
		function=new DB_Access_Function(this);
		gridView1 = findViewById(R.id.gridView1);
		abhigrahDTOArrayList = new ArrayList<AbhigrahDTO>();
		
		getDataFromServer();
	}

	public void getDataFromServer() {
		// The dialog cannot be cancelled and is dismissed in both the success and the error
		// callback, so it stays on screen until Volley calls one of them.
		progressDialogPost = new ProgressDialog(this);
		progressDialogPost.setCancelable(false);
		progressDialogPost.setMessage("Please Wait...");
		progressDialogPost.show();
		StringRequest postRequest = new StringRequest(Request.Method.POST,
				ParameterUtill.ABHIGRAH_URL, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						progressDialogPost.dismiss();
						Log.e("Response Doctor Grid:..",response);
						parseResponseTrial(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						progressDialogPost.dismiss();
						Toast.makeText(getApplicationContext(),"Please try again.", 
								 Toast.LENGTH_SHORT).show();
						// On a network failure the screen closes instead of staying open with an
						// empty grid.
						finish();
					}
				}) {
			@Override
			public Priority getPriority() {
				return Priority.HIGH;
			}

			// The POST sends no form fields; the returned map is empty.
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				
				return params;
			}
		};
		// A new RequestQueue is created on each call to this method.
		RequestQueue queue = Volley.newRequestQueue(this);
		queue.add(postRequest);
	}

	
	private void parseResponseTrial(String response) {

		// The field starts out empty for this parse. If parsing fails before the Gson step, it
		// stays empty.
		abhigrahDTOArrayList = new ArrayList<AbhigrahDTO>();

		try {
			JSONObject jsonObj = new JSONObject(response);
			// getString throws if "error" is absent. The catch below logs it and asks the user to
			// try again, and the grid stays empty.
			String result = jsonObj.getString("error");
			Log.e("Result:...", result);
			// Only an "error" value of "0" (any case) is handled. Any other value ends the method
			// without touching the grid or the table.
			if (result.equalsIgnoreCase("0")) {

				// optJSONArray gives null when "data" is absent. The length() call then throws,
				// and the catch shows the retry toast.
				JSONArray jsonArrayData = jsonObj.optJSONArray("data");

				if (jsonArrayData.length() > 0) {
					Gson gson = new Gson();
								abhigrahDTOArrayList = gson
										.fromJson(
												jsonArrayData.toString(),
												new TypeToken<List<AbhigrahDTO>>() {
												}.getType());

					
					// Old rows are deleted first so the table holds just this response. The DTOs
					// are then serialized back through Gson into a JSONArray, the type
					// insertMultipleRecords takes.
					function.deleteAllTableData(DBhelper.TABLE_ABHIGRAH_DETAIL);
					
					JSONArray jsonArray = new JSONArray(gson.toJson(abhigrahDTOArrayList));
					function.insertMultipleRecords(jsonArray, DBhelper.TABLE_ABHIGRAH_DETAIL);
					Log.e("Table data:", jsonArray.length()+"");
					// Each successful response gets a new adapter that wraps the freshly parsed
					// list.
					gridViewAdapter = new GridView_Abhigrah_Adapter(abhigrahDTOArrayList, Abhigrah_Grid.this);
					gridView1.setAdapter(gridViewAdapter);
					
				} else {
					Toast.makeText(this, "No Record found.", Toast.LENGTH_SHORT)
							.show();
				}
			}

		} catch (Exception e) {
			Log.e("exception State", e.toString());
			Toast.makeText(this, "Please try again.", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id=item.getItemId();
		// The toolbar's up arrow closes this activity.
		if(id==android.R.id.home){
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
