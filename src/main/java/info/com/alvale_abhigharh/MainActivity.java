/*
 * Hosts HomeFragment in containerView under the app toolbar and inflates menu_main, whose
 * action_login item starts LoginActivity.
 */
package info.com.alvale_abhigharh;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import info.com.fragment.HomeFragment;

/**
 * The main screen: the home grid under a toolbar whose menu opens the login screen.
 */
public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);
        // After a configuration change the fragment manager restores the existing fragment, so
        // replacing it again here would create a second HomeFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new HomeFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_login) {
            startActivity(new Intent(this, LoginActivity.class));
            // Returning true marks the item as handled; other items go to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
