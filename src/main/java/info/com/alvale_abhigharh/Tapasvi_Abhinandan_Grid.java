/*
 * Loads records from the tapasvi_abhinandan endpoint with Volley, shows them in a GridView through
 * GridView_Abhigrah_Adapter, and replaces the TABLE_ABHIGRAH_DETAIL table with the same records.
 * onCreate sets up the toolbar and DB_Access_Function, then getDataFromServer posts behind a
 * blocking progress dialog. parseResponseTrial handles the body. A network error closes the screen
 * after a toast.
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

public class Tapasvi_Abhinandan_Grid extends AppCompatActivity {

    GridView_Abhigrah_Adapter gridViewAdapter;
    ArrayList<AbhigrahDTO> abhigrahDTOArrayList;
    GridView gridView1;
    Toolbar toolbar;
    DB_Access_Function function;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abhigrah__grid);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.अभिनन्दन));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Initialize....
        Log.e("Activity:", "Doctor List Grid:");
        function = new DB_Access_Function(this);
        gridView1 = findViewById(R.id.gridView1);
        abhigrahDTOArrayList = new ArrayList<>();
        getDataFromServer();
    }

    ProgressDialog progressDialogPost;

    /**
     * On a network error the screen shows a retry toast and finishes, returning the user to the
     * previous screen.
     */
    public void getDataFromServer() {
        progressDialogPost = new ProgressDialog(this);
        progressDialogPost.setCancelable(false);
        progressDialogPost.setMessage("Please Wait...");
        progressDialogPost.show();

        StringRequest request = new StringRequest(Request.Method.POST, ParameterUtill.tapasvi_abhinandan, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialogPost.dismiss();
                Log.e("Response tapasvi_abhinandan Grid:..", response);
                parseResponseTrial(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialogPost.dismiss();
                Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }) {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }


            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Only an "error" of "0" with a non-empty "data" array fills the grid and the table. Other
     * error values leave the grid empty without a message. Any exception, whether from JSON
     * parsing or the database calls, shows a retry toast.
     */
    private void parseResponseTrial(String response) {
        abhigrahDTOArrayList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("error");
            Log.e("Result:...", result);

            if (result.equalsIgnoreCase("0")) {
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                if (jsonArray.length() > 0) {

                    // using Gson.......
                    Gson gson = new Gson();
                    abhigrahDTOArrayList = gson.fromJson(jsonArray.toString(), new TypeToken<List<AbhigrahDTO>>() {
                    }.getType());

                    // Clearing runs before the insert, so the rows written next are not removed by
                    // it.
                    function.deleteAllTableData(DBhelper.TABLE_ABHIGRAH_DETAIL);
                    // The DTO list is serialized back into a JSONArray because
                    // insertMultipleRecords takes one. The logged length therefore equals the
                    // number of parsed DTOs.
                    JSONArray records = new JSONArray(new Gson().toJson(abhigrahDTOArrayList));
                    function.insertMultipleRecords(records, DBhelper.TABLE_ABHIGRAH_DETAIL);
                    Log.e("Table data:", "" + records.length());

                    gridViewAdapter = new GridView_Abhigrah_Adapter(abhigrahDTOArrayList, this);
                    gridView1.setAdapter(gridViewAdapter);

                } else {
                    Toast.makeText(this, "No Record found.", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Log.e("exception State", e.toString());
            Toast.makeText(this, "Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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
