/*
 * Collects a username and password and rejects empty fields with an alert. Otherwise it posts them
 * as form parameters to the login endpoint behind a non-cancelable progress dialog. A reply with
 * error "0" saves data.user_id and data.role in shared preferences and finishes, returning to the
 * screen that opened this one; any other error code shows the reply's message. Network failures
 * and parse errors are only logged, which leaves the user on the form to try again.
 */
package info.com.alvale_abhigharh;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import info.com.comman.CommanFunction;
import info.com.comman.ParameterUtill;
import info.com.comman.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Posts the username and password; on success stores the user id and role and closes.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    EditText edt_username, edt_password;
    Button btn_login;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.login));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edt_username = findViewById(R.id.edt_username);
        edt_password = findViewById(R.id.edt_password);
        btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String username = edt_username.getText().toString();
        String password = edt_password.getText().toString();
        // Only empty strings are rejected; a field of spaces counts as input and is sent.
        if (username.equals("") || password.equals("")) {
            CommanFunction.AlertBox("Please Enter Username and Password.", LoginActivity.this);
        } else {
            loginServices(username, password);
        }
    }

    private void loginServices(final String username, final String password) {
        // Non-cancelable, so it blocks the form until a reply or an error dismisses it.
        final ProgressDialog message_dialog = new ProgressDialog(LoginActivity.this);
        message_dialog.setMessage("Please Wait....");
        message_dialog.setCancelable(false);
        message_dialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, ParameterUtill.LOGIN_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed first, so every path below, including a parse failure, releases the
                // screen.
                message_dialog.dismiss();
                Log.e("Response login:", response);
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getString("error").equalsIgnoreCase("0")) {
                        JSONObject data = json.getJSONObject("data");
                        // The stored user_id is what CertificationScoreActivity later posts as its
                        // user_id parameter.
                        SharedPreferencesUtil.setSharedPrefer(LoginActivity.this, SharedPreferencesUtil.USER_ID, data.getString("user_id"));
                        SharedPreferencesUtil.setSharedPrefer(LoginActivity.this, SharedPreferencesUtil.role, data.getString("role"));
                        finish();
                    } else {
                        // The server's message text is shown as it arrives.
                        CommanFunction.AboutBox(json.getString("message"), LoginActivity.this);
                    }
                } catch (Exception e) {
                    // A success reply without data, user_id or role ends here; if role alone is
                    // absent, user_id has already been saved and stays saved without a role.
                    Log.e("exception State", e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissed here too, because a non-cancelable dialog would otherwise stay up for
                // good.
                message_dialog.dismiss();
                Log.e("error", String.valueOf(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The key names come from ParameterUtill constants, and Volley form-encodes this
                // map as the POST body.
                params.put(ParameterUtill.username, username);
                params.put(ParameterUtill.password, password);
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
