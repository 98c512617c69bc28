/*
 * Offers two actions for the practice test: starting a new test or viewing previous results. The
 * start button goes through callWebService, which checks connectivity and then sends a GET to
 * ParameterUtill.quizs. A reply whose "error" is "0" yields a quiz_id that is passed to
 * CertifationStartTestActivity, while a server message or a parse failure is shown in a dialog.
 * The previous-test button opens CertificationScoreActivity directly, with no request.
 */
package info.com.alvale_abhigharh;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import info.com.comman.CommanFunction;
import info.com.comman.ParameterUtill;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CertificationPracticeTestActivity extends AppCompatActivity implements View.OnClickListener {

	Button start_test_btn;
	Button priviouse_test_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certification_practice_test);

		start_test_btn = findViewById(R.id.start_test_btn);
		start_test_btn.setOnClickListener(this);

		priviouse_test_btn = findViewById(R.id.priviouse_test_btn);
		priviouse_test_btn.setOnClickListener(this);

		setToolbar();

	}

	private void callWebService() {

		// Without a connection only an alert appears and no request is sent.
		if (CommanFunction.haveInternet(CertificationPracticeTestActivity.this)) {
			startTestToGetQuizIdServices();
		} else {
			CommanFunction.AlertBox("Please check internet connection", CertificationPracticeTestActivity.this);
		}
	}


	private void startTestToGetQuizIdServices() {

		final ProgressDialog message_dialog;
		final RequestQueue requestQueue;

		message_dialog = new ProgressDialog(CertificationPracticeTestActivity.this);
		// quizs is used as the full request URL; nothing is appended to it.
		String quizs = ParameterUtill.quizs;

		message_dialog.setMessage("Please Wait....");
		message_dialog.setCancelable(false);

		message_dialog.show();

		Log.e("URL_question", quizs);
		// Each start builds its own RequestQueue, and both callbacks stop it once this single
		// request has finished.
		requestQueue = Volley.newRequestQueue(CertificationPracticeTestActivity.this);

		final StringRequest stringRequest = new StringRequest(Request.Method.GET, quizs, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.e("question RESPONSE", response);
				// The queue is stopped and the dialog dismissed before parsing, so both happen
				// even if parsing throws.
				requestQueue.stop();
				message_dialog.dismiss();
				try {
					JSONObject json = new JSONObject(response);
					if (json.getString("error").equalsIgnoreCase("0")) {
						// "data" must be an object containing quiz_id. If either is missing,
						// getJSONObject or getString throws and the catch shows the retry dialog.
						String quizId = json.getJSONObject("data").getString("quiz_id");
						Log.e("quiz_id", quizId);

						Intent i = new Intent(CertificationPracticeTestActivity.this, CertifationStartTestActivity.class);
						i.putExtra("quiz_id", quizId);
						startActivity(i);
					} else {
						CommanFunction.AboutBox(json.getString("message"), CertificationPracticeTestActivity.this);
					}
				} catch (Exception e) {
					e.printStackTrace();
					CommanFunction.AboutBox("Please try again.", CertificationPracticeTestActivity.this);
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On a network error the dialog closes and only a log line is written; the user
				// sees no message.
				Log.e("error", String.valueOf(error));
				message_dialog.dismiss();
				requestQueue.stop();
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();

				return params;
			}
		};

		requestQueue.add(stringRequest);

	}
	public void setToolbar() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("Practice Test");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The navigation arrow goes through onBackPressed, the same path as the system back
		// button.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}
	@Override
	public void onClick(View v) {
		// Two separate checks; a view's id matches at most one of the two buttons.
		if(v.getId()==R.id.start_test_btn){
			callWebService();

		}
		if(v.getId()==R.id.priviouse_test_btn){
			Intent i = new Intent(CertificationPracticeTestActivity.this,CertificationScoreActivity.class);
			startActivity(i);
		}

	}
}
