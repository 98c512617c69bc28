package info.com.alvale_abhigharh;

import android.widget.GridView;

import info.com.dto.Grid_Item;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user would, with the backend stand-in running, and prints where it ends.
 * Not part of the test run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() {
        MainActivity main = Screens.launchApp();
        GridView grid = main.findViewById(R.id.gridView);
        System.out.println("Screen: " + main.getClass().getSimpleName() + " \"" + main.getTitle() + "\"");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            System.out.println("  tile " + i + ": " + ((Grid_Item) grid.getAdapter().getItem(i)).getTitle());
        }
    }
}
