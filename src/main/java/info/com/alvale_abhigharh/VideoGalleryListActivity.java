/*
 * Shows a list of videos fetched from the server for a date the user enters. onCreate sets up the
 * toolbar, the date field, the submit button and the recycler view. If a connection is available,
 * it posts the date field's current text right away, and each submit tap posts it again.
 * getDataFromServer shows a blocking dialog, sends the date as a POST form field to the videos
 * endpoint and passes the body to parseResponseTrial. That method decodes the "data" array with
 * Gson into VideoGalleryDTO items and attaches a new adapter, or clears the list and shows a toast
 * when nothing comes back.
 */
package info.com.alvale_abhigharh;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import info.com.adapter.VideoGallery_Adapter;
import info.com.comman.CommanFunction;
import info.com.comman.ParameterUtill;
import info.com.databasehelper.DB_Access_Function;
import info.com.dto.VideoGalleryDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoGalleryListActivity extends AppCompatActivity {

    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Backing list for the adapter; a successful parse assigns a new list object and builds a new
     * adapter around it instead of filling this one.
     */
    ArrayList<VideoGalleryDTO> listVideoGallery;
    ProgressDialog progressDialogPost;
    /**
     * Its text is the value sent as the "date" parameter; the field is handed to
     * SelectDateFragment when tapped.
     */
    EditText edt_select_date;
    Button btn_submit;
    DB_Access_Function function;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_gallery_list);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.video));
        setSupportActionBar(toolbar);
        // The up arrow's tap arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listVideoGallery = new ArrayList<>();
        edt_select_date = findViewById(R.id.edt_select_date);
        btn_submit = findViewById(R.id.btn_submit);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        listVideoGallery.clear();
        // The first load uses whatever the field holds at creation; haveInternet returns false
        // with no connection or while roaming, and then nothing is requested.
        if (CommanFunction.haveInternet(VideoGalleryListActivity.this)) {
            getDataFromServer(edt_select_date.getText().toString());
        }
        // Built after the request is queued, but Volley delivers responses later on the main
        // thread, so this adapter exists before parseResponseTrial can call notifyDataSetChanged
        // on it.
        mAdapter=new VideoGallery_Adapter(listVideoGallery,VideoGalleryListActivity.this);
        edt_select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDateFragment date =new SelectDateFragment();
                // The picker receives the field itself; submit later reads whatever text the field
                // then holds.
                date.setDatePickerFragment(edt_select_date);
                date.show(getSupportFragmentManager(), "Date Picker");
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a separate request with its own queue and progress dialog.
                if (CommanFunction.haveInternet(VideoGalleryListActivity.this)) {
                    getDataFromServer(edt_select_date.getText().toString());
                }

            }
        });
    }

    private void getDataFromServer(final String str_date) {
        // Not cancelable, so the screen stays blocked until the response or error listener
        // dismisses it.
        final ProgressDialog message_dialog = new ProgressDialog(this);
        message_dialog.setMessage("Please Wait....");
        message_dialog.setCancelable(false);
        message_dialog.show();
        String url = ParameterUtill.Video_URL;
        Log.e("URL_Video_URL", url);
        // A new queue for each call; whichever listener runs stops it after its single request.
        final RequestQueue requestQueue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Video_URL RESPONSE", response);
                        requestQueue.stop();
                        message_dialog.dismiss();

                        parseResponseTrial(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error", String.valueOf(error));
                message_dialog.dismiss();
                requestQueue.stop();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("date", str_date);
                Log.e("date", str_date);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /* Parses the video list response and shows it in the list */
    private void parseResponseTrial(final String feedResponse) {
        try {
            JSONObject jsonObject = new JSONObject(feedResponse);
            // getString throws JSONException if "error" is absent; the catch only logs it and
            // leaves the list as it was.
            String result = jsonObject.getString("error");
            Log.e("Result:...", "" + result);
            // For example, {"error":"0","data":[{...},{...}]} yields two VideoGalleryDTO items,
            // while "error":"1" clears the list and shows the toast.
            if (result.equalsIgnoreCase("0")) {
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                if(jsonArray.length()>0){
                    Gson gson = new Gson();
                    //Using Gson to Parse json jsonArray
                    listVideoGallery = gson.fromJson(jsonArray.toString(), new TypeToken<List<VideoGalleryDTO>>() {
                    }.getType());
                    // A new adapter is needed because the list reference was just replaced.
                    mAdapter=new VideoGallery_Adapter(listVideoGallery,VideoGalleryListActivity.this);
                    mRecyclerView.setAdapter(mAdapter);
                }else{
                    // Empties the list shared with the current adapter and refreshes it, so an
                    // earlier date's videos disappear.
                    listVideoGallery.clear();
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(VideoGalleryListActivity.this, "No Record found.", Toast.LENGTH_SHORT).show();
                }

            } else {
                listVideoGallery.clear();
                mAdapter.notifyDataSetChanged();
                Toast.makeText(VideoGalleryListActivity.this, "No Record found.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Log.e("exception news", e.toString());
        }
    }
}
