/*
 * Sets up the books screen: a toolbar titled with the pustake string and an up arrow, then a new
 * TabFragment placed in containerView by a fragment replace transaction. The tabbed content itself
 * is provided by TabFragment.
 */
package info.com.alvale_abhigharh;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import info.com.fragment.TabFragment;

public class Books_Activity extends AppCompatActivity {

	FragmentTransaction	mFragmentTransaction;
	FragmentManager		mFragmentManager;

	private Toolbar toolbar;
	private TabLayout   tabLayout;
	private ViewPager   viewPager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_books);
		toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(getResources().getString(R.string.pustake));


		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mFragmentManager = getSupportFragmentManager();
		mFragmentTransaction = mFragmentManager.beginTransaction();
		// replace removes whatever fragment is already in containerView. After the activity is
		// recreated, the restored fragment is swapped for a new TabFragment.
		mFragmentTransaction.replace(R.id.containerView, new TabFragment()).commit();



	}

}
