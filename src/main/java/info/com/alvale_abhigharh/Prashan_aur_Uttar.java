/*
 * Lists questions and answers fetched from the backend and posts a new question the user types.
 * Both requests are Volley POSTs whose JSON replies carry an "error" field, where "0" means
 * success. A successful save clears the box and fetches the list again, so the new question shows
 * once the server lists it. The list reply's "data" array is mapped by Gson onto PrashanUttarDTO,
 * so its objects need "question" and "answer" keys.
 */
package info.com.alvale_abhigharh;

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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import info.com.adapter.PrashanUttar_Adapter;
import info.com.comman.CommanFunction;
import info.com.comman.ParameterUtill;
import info.com.dto.PrashanUttarDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The questions asked so far with their answers, and a box to ask a new one.
 */
public class Prashan_aur_Uttar extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView mRecyclerView;
    EditText edt_question;
    Button btn_send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prashan_aur_uttar);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.queans));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        edt_question = findViewById(R.id.edt_question);
        btn_send = findViewById(R.id.btn_send);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, so it raises the alert
                // instead of being sent.
                String question = edt_question.getText().toString().trim();
                if (question.equals("")) {
                    CommanFunction.AlertBox("Please Enter Your Question.", Prashan_aur_Uttar.this);
                } else {
                    saveQuestion(question);
                }
            }
        });
        // The list loads once when the screen opens and again only after a successful save.
        getQuestionList();
    }

    private void getQuestionList() {
        // This request sends no parameters; the reply is read as a JSON object with "error" and
        // "data".
        StringRequest request = new StringRequest(Request.Method.POST, ParameterUtill.get_faq_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response faq:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    // Both checks must pass: a missing or non-array "data" makes optJSONArray
                    // return null, and any "error" other than "0" (compared case-insensitively)
                    // shows the no-record toast while the list already shown stays.
                    if (jsonObject.getString("error").equalsIgnoreCase("0") && jsonArray != null) {
                        ArrayList<PrashanUttarDTO> queansList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<PrashanUttarDTO>>() {
                        }.getType());
                        mRecyclerView.setAdapter(new PrashanUttar_Adapter(queansList, Prashan_aur_Uttar.this));
                    } else {
                        Toast.makeText(Prashan_aur_Uttar.this, "No Record found.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A reply that is not JSON or lacks "error" lands here and is only logged,
                    // leaving the screen as it was.
                    Log.e("exception State", e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error", String.valueOf(error));
            }
        });
        Volley.newRequestQueue(this).add(request);
    }

    private void saveQuestion(final String question) {
        StringRequest request = new StringRequest(Request.Method.POST, ParameterUtill.save_faq_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response save_faq:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The server's message is shown whether or not the save succeeded.
                    Toast.makeText(Prashan_aur_Uttar.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    if (jsonObject.getString("error").equalsIgnoreCase("0")) {
                        // With the box cleared, a second tap shows the empty-question alert
                        // instead of sending the same text again.
                        edt_question.setText("");
                        getQuestionList();
                    }
                } catch (Exception e) {
                    Log.e("exception State", e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure only shows a toast; the typed question stays in the
                // box so it can be sent again.
                Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body, so the server reads the text from
                // a "question" field.
                Map<String, String> params = new HashMap<String, String>();
                params.put("question", question);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
