/*
 * Shows one news item: the title and message extras are parsed as HTML into styled text, and the
 * image extra is a URL that the view loads through the app-wide ImageLoader.
 */
package info.com.alvale_abhigharh;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.toolbox.NetworkImageView;

import info.com.comman.AppController;

/**
 * One news item: the "title", "msg" and "img" extras that News_Adapter passes.
 */
public class News_Detail extends AppCompatActivity {

    Toolbar toolbar;
    TextView txt_title, txt_msg;
    NetworkImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.news));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_title = findViewById(R.id.txt_title);
        txt_msg = findViewById(R.id.txt_msg);
        imageView = findViewById(R.id.imageView);
        txt_title.setText(Html.fromHtml(getIntent().getStringExtra("title")));
        txt_msg.setText(Html.fromHtml(getIntent().getStringExtra("msg")));
        // The loader from AppController is shared by every screen, so a bitmap already in its
        // memory cache is shown without another download.
        imageView.setImageUrl(getIntent().getStringExtra("img"), AppController.getInstance().getImageLoader());
        imageView.setDefaultImageResId(R.drawable.noimage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above; finishing returns to the screen that
        // opened this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
