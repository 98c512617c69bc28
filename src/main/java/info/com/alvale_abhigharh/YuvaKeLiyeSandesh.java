/*
 * Displays a fixed message screen: a toolbar titled from a string resource with an up arrow, and
 * the "msg" string resource rendered as HTML in a text view.
 */
package info.com.alvale_abhigharh;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class YuvaKeLiyeSandesh extends AppCompatActivity {
    TextView txt_title,txt_msg;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuva_ke_liye_sandesh);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.message));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialization();
    }

    public void initialization(){
        txt_title = findViewById(R.id.txt_title);
        txt_msg= findViewById(R.id.txt_msg);
        // Html.fromHtml turns markup in the resource string into styled text.
        txt_msg.setText(Html.fromHtml(getResources().getString(R.string.msg)));
    }
}
