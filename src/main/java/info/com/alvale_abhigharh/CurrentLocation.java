/*
 * With internet, onCreate posts to the location endpoint. When the reply has error "0" and a data
 * array, that array replaces every row of the local location table; without internet the request
 * is skipped. Either way, showLocation then reads the table through DB_Access_Function and fills
 * the four text views from its first row. A failed request or an unparseable reply still ends in
 * showLocation, so the last saved location is shown.
 */
package info.com.alvale_abhigharh;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import info.com.comman.CommanFunction;
import info.com.comman.ParameterUtill;
import info.com.databasehelper.DB_Access_Function;
import info.com.databasehelper.DBhelper;
import info.com.dto.LocationDTO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The current location the backend holds, kept in location_table so that it shows offline too.
 */
public class CurrentLocation extends AppCompatActivity {

    Toolbar toolbar;
    TextView txt_name, txt_address, txt_latitude, txt_longitude;
    /**
     * Created in onCreate before any request starts, because both the response callback and
     * showLocation use it.
     */
    DB_Access_Function function;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_location);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.currentlocation));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txt_name = findViewById(R.id.txt_name);
        txt_address = findViewById(R.id.txt_address);
        txt_latitude = findViewById(R.id.txt_latitude);
        txt_longitude = findViewById(R.id.txt_longitude);
        function = new DB_Access_Function(this);

        // Checked only once; when offline, the table left by an earlier successful call is all
        // there is to show.
        if (CommanFunction.haveInternet(this)) {
            getDataFromServer();
        } else {
            showLocation();
        }
    }

    public void getDataFromServer() {
        StringRequest request = new StringRequest(Request.Method.POST, ParameterUtill.CURRENT_LOCATION, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response location:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonObject.getString("error").equalsIgnoreCase("0") && jsonArray != null) {
                        // Delete runs before insert so the table holds only the latest server
                        // copy, and the guard above keeps an error reply from wiping the saved
                        // rows.
                        function.deleteAllTableData(DBhelper.TABLE_LOCATION_DETAIL);
                        function.insertMultipleRecords(jsonArray, DBhelper.TABLE_LOCATION_DETAIL);
                    }
                } catch (Exception e) {
                    Log.e("exception State", e.toString());
                }
                // Called outside the try, so a bad reply still falls back to whatever the table
                // already holds.
                showLocation();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error shows the stored location instead of a message.
                showLocation();
            }
        });
        Volley.newRequestQueue(this).add(request);
    }

    private void showLocation() {
        ArrayList<LocationDTO> locations = function.getCurrentLocation();
        // The list is empty on a first launch offline, or when the server has never sent data; the
        // text views then keep their layout text.
        if (locations.isEmpty()) {
            Toast.makeText(this, "No Record found.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the first row is shown, even when the server array had several.
        LocationDTO dto = locations.get(0);
        txt_name.setText(dto.getName());
        txt_address.setText(dto.getAddress());
        txt_latitude.setText(dto.getLatitude());
        txt_longitude.setText(dto.getLongitude());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
