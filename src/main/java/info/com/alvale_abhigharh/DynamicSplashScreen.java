/*
 * Decides how long the splash layout stays up. With internet it posts to the splash endpoint. A
 * reply with error "0" sets the splash image from data.image, stores data.youtube_key in shared
 * preferences, and opens MainActivity after two seconds. Without internet, on a network error, on
 * a nonzero error or on a parse failure, it opens MainActivity at once. openMainScreen finishes
 * this activity, so back from the main screen does not return here.
 */
package info.com.alvale_abhigharh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import info.com.comman.AppController;
import info.com.comman.CommanFunction;
import info.com.comman.ParameterUtill;
import info.com.comman.SharedPreferencesUtil;

import org.json.JSONObject;

/**
 * Shows the splash image the backend names and saves its YouTube player key, then opens the main
 * screen. Without internet or with a failed reply it goes straight on.
 */
public class DynamicSplashScreen extends AppCompatActivity {

    NetworkImageView splash_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        splash_image = findViewById(R.id.splash_image);
        if (CommanFunction.haveInternet(this)) {
            getSplashFromServer();
        } else {
            openMainScreen();
        }
    }

    private void getSplashFromServer() {
        StringRequest request = new StringRequest(Request.Method.POST, ParameterUtill.splash_screen, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response splash:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equalsIgnoreCase("0")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        splash_image.setImageUrl(data.getString("image"), AppController.getInstance().getImageLoader());
                        // If youtube_key is absent, getString throws after the image has been set,
                        // and control jumps to the catch and then to openMainScreen with no delay.
                        SharedPreferencesUtil.setSharedPrefer(DynamicSplashScreen.this, SharedPreferencesUtil.Youtube_Key, data.getString("youtube_key"));
                        // Keeps the splash image on screen for 2000 ms before moving on.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                openMainScreen();
                            }
                        }, 2000);
                        // Without this return the main screen would open at once and then again
                        // when the delay ran out.
                        return;
                    }
                } catch (Exception e) {
                    Log.e("exception State", e.toString());
                }
                // Reached for a nonzero error code, or when parsing or an absent field throws.
                openMainScreen();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                openMainScreen();
            }
        });
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Using the application context here is fine because the new activity is started in its own
     * task stack entry and finish closes the splash.
     */
    private void openMainScreen() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
