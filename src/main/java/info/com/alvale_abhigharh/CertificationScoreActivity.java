/*
 * Posts the stored user id to the quiz-history endpoint when the screen is created and lists each
 * returned quiz as one line of text. onCreate sets up the toolbar and listView before
 * getUserQuizes runs, because the response callback writes straight into listView. The reply must
 * carry "error" equal to "0" and a "data" array of objects with correct, total and date fields.
 * Any other shape leaves the list empty and shows a toast.
 */
package info.com.alvale_abhigharh;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import info.com.comman.ParameterUtill;
import info.com.comman.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's earlier quiz results: correct and total answers, and when the quiz was taken.
 */
public class CertificationScoreActivity extends AppCompatActivity {

	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certification_score);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("Previous Tests");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		listView = findViewById(R.id.listView);
		getUserQuizes();
	}

	private void getUserQuizes() {
		StringRequest request = new StringRequest(Request.Method.POST, ParameterUtill.get_user_quizes, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.e("get_user_quizes RESPONSE", response);
				// Built before parsing, so if parsing fails partway the quizzes read up to that
				// point are still listed.
				ArrayList<String> results = new ArrayList<String>();
				try {
					JSONObject json = new JSONObject(response);
					JSONArray data = json.optJSONArray("data");
					if (json.getString("error").equalsIgnoreCase("0") && data != null) {
						for (int i = 0; i < data.length(); i++) {
							JSONObject quiz = data.getJSONObject(i);
							// For example {"correct":"7","total":"10",...} becomes "Correct 7 of
							// 10", with the date on a second line.
							results.add("Correct " + quiz.getString("correct") + " of " + quiz.getString("total")
									+ "\n" + quiz.getString("date"));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The adapter is set even when results is empty, so the ListView gets a fresh
				// adapter with no rows.
				listView.setAdapter(new ArrayAdapter<String>(CertificationScoreActivity.this, android.R.layout.simple_list_item_1, results));
				if (results.isEmpty()) {
					Toast.makeText(CertificationScoreActivity.this, "No Record found.", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A network failure is only logged; no adapter is set and no toast appears.
				Log.e("error", String.valueOf(error));
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				// This is the same USER_ID key that LoginActivity writes after a successful login.
				params.put("user_id", SharedPreferencesUtil.getSharedPrefer(CertificationScoreActivity.this, SharedPreferencesUtil.USER_ID));
				return params;
			}
		};
		Volley.newRequestQueue(this).add(request);
	}
}
