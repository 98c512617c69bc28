/*
 * Reads the "position" extra and shows the matching abhigrah record from the local database, with
 * its title, content and network image. The index picks the right record only when the list that
 * sent it and getAllAbhigrahImagesList return records in the same order.
 */
package info.com.alvale_abhigharh;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.NetworkImageView;

import info.com.comman.AppController;
import info.com.databasehelper.DB_Access_Function;
import info.com.dto.AbhigrahDTO;

/**
 * Shows the abhigrah_table row at the "position" extra over the whole screen.
 */
public class FullScreenViewActivity extends AppCompatActivity {

    NetworkImageView imgDisplay;
    TextView txt_title, txt_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_view);
        imgDisplay = findViewById(R.id.imgDisplay);
        txt_title = findViewById(R.id.txt_title);
        txt_content = findViewById(R.id.txt_content);

        // Defaults to 0 when the extra is absent, which opens the first record.
        int position = getIntent().getIntExtra("position", 0);
        AbhigrahDTO dto = new DB_Access_Function(this).getAllAbhigrahImagesList().get(position);
        txt_title.setText(dto.getTitle());
        txt_content.setText(dto.getContent());
        imgDisplay.setImageUrl(dto.getImage(), AppController.getInstance().getImageLoader());
        imgDisplay.setDefaultImageResId(R.drawable.noimage);
    }
}
