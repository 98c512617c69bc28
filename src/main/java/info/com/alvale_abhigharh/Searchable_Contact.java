/*
 * Shows the contact directory from the local database, refreshing the stored rows from the backend
 * when the device has internet. Every path ends in showContacts, which builds a new adapter from
 * the current search text, so the list reflects both the table and the box. The server reply
 * replaces the table only when it reports success with a data array; otherwise the rows already
 * stored are shown.
 */
package info.com.alvale_abhigharh;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import info.com.adapter.Contact_Adapter;
import info.com.comman.CommanFunction;
import info.com.comman.ParameterUtill;
import info.com.databasehelper.DB_Access_Function;
import info.com.databasehelper.DBhelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The contact directory: fetched into contact_table, listed from it, narrowed by the search box.
 */
public class Searchable_Contact extends AppCompatActivity {

    Toolbar toolbar;
    EditText edt_search;
    RecyclerView mRecyclerView;
    DB_Access_Function function;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchable_contact);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.instraction));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The database helper must exist before the watcher or the server reply can call
        // showContacts.
        function = new DB_Access_Function(this);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each change to the search text queries the database again and swaps in a fresh
            // adapter.
            public void afterTextChanged(Editable s) {
                showContacts();
            }
        });

        // Offline, the last stored contacts are listed at once without a request.
        if (CommanFunction.haveInternet(this)) {
            getDataFromServer();
        } else {
            showContacts();
        }
    }

    public void getDataFromServer() {
        StringRequest request = new StringRequest(Request.Method.POST, ParameterUtill.CONTACT_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response contact:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonObject.getString("error").equalsIgnoreCase("0") && jsonArray != null) {
                        // Deleting first means rows from an earlier fetch are not kept alongside
                        // the new ones.
                        function.deleteAllTableData(DBhelper.TABLE_CONTACT_DETAIL);
                        function.AddContactDetail(jsonArray);
                    }
                } catch (Exception e) {
                    Log.e("exception State", e.toString());
                }
                // Outside the try, so the list is shown even when the reply cannot be parsed.
                showContacts();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request falls back to whatever the table already holds.
                showContacts();
            }
        });
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Lists every stored contact, or those matching the search text.
     */
    private void showContacts() {
        // An empty box lists every row; any other text, spaces included, goes to the search query
        // as typed.
        String text = edt_search.getText().toString();
        mRecyclerView.setAdapter(new Contact_Adapter(text.equals("")
                ? function.getAllcontactList() : function.getSearchcontactList(text)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
