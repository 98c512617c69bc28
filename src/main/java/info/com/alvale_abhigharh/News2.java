/*
 * Fetches news from the backend when the device is online and shows it in a vertical RecyclerView.
 * getDataFromServer shows a non-cancelable progress dialog and posts to the news endpoint. The
 * response handler dismisses the dialog and passes the body to parseResponseTrial, which needs
 * error "0" and a non-empty data array. It maps that array to NewsDTO objects with Gson and sets a
 * News_Adapter. Any other reply, or a parse failure, shows "No Record found."; a network error
 * shows a retry toast. Offline, no request is made.
 */
package info.com.alvale_abhigharh;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import info.com.adapter.News_Adapter;
import info.com.comman.CommanFunction;
import info.com.comman.ParameterUtill;
import info.com.dto.NewsDTO;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the news from the backend; a tap opens News_Detail.
 */
public class News2 extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView mRecyclerView;
    ProgressDialog progressDialogPost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.news));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRecyclerView = findViewById(R.id.recycler_view);
        // Set before any adapter is attached, because a RecyclerView without a layout manager lays
        // out no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (CommanFunction.haveInternet(this)) {
            getDataFromServer();
        } else {
            // Nothing retries later; the screen must be reopened to fetch again.
            Toast.makeText(this, "Please Check Your Internet Connection.", Toast.LENGTH_LONG).show();
        }
    }

    public void getDataFromServer() {
        progressDialogPost = new ProgressDialog(this);
        progressDialogPost.setCancelable(false);
        progressDialogPost.setMessage("Please Wait...");
        progressDialogPost.show();
        StringRequest request = new StringRequest(Request.Method.POST, ParameterUtill.NEWS_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog closes whatever the parse outcome.
                progressDialogPost.dismiss();
                Log.e("Response news:", response);
                parseResponseTrial(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialogPost.dismiss();
                Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
        Volley.newRequestQueue(this).add(request);
    }

    private void parseResponseTrial(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonObject.getString("error").equalsIgnoreCase("0") && jsonArray != null && jsonArray.length() > 0) {
                // The TypeToken keeps the generic element type, so Gson builds NewsDTO objects
                // whose fields are filled from JSON keys of the same names; Gson creates an
                // ArrayList for a List type, so the assignment holds.
                ArrayList<NewsDTO> newsList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<NewsDTO>>() {
                }.getType());
                mRecyclerView.setAdapter(new News_Adapter(newsList, this));
                // The return skips the toast below, which is reached both for error or empty
                // replies and for parse exceptions.
                return;
            }
        } catch (Exception e) {
            // For example, a reply without an "error" key throws at getString and ends here.
            Log.e("exception State", e.toString());
        }
        Toast.makeText(this, "No Record found.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
