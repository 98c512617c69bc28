/*
 * Checks the books screen in Robolectric. Each of the two tabs inside TabFragment lists only its
 * own books, the tab labels are fixed, and an empty book list gives a toast and no rows. Both
 * tests read a tab through shown, which finds the child page of the given type and gathers its
 * visible texts with Screens.text.
 */
package info.com.alvale_abhigharh;

import static info.com.alvale_abhigharh.Screens.text;
import static info.com.alvale_abhigharh.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import info.com.fragment.OneFragment;
import info.com.fragment.TabFragment;
import info.com.fragment.TwoFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Returns the texts of the first child page of the given class that already has a view. It
     * returns an empty string while no such page has one, so polling callers get "" rather than
     * null until the page is drawn.
     */
    private String shown(Books_Activity books, Class<? extends Fragment> tab) {
        TabFragment tabs = (TabFragment) books.getSupportFragmentManager().findFragmentById(R.id.containerView);
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(page) && page.getView() != null) {
                return text(page.getView());
            }
        }
        return "";
    }

    @Test
    public void eachTabListsItsOwnKindOfBooks() {
        Books_Activity books = Robolectric.buildActivity(Books_Activity.class).setup().get();
        // Waits on both tabs in one condition because each page fills on its own, and checking
        // before both have rows would fail early.
        waitUntil(() -> shown(books, OneFragment.class).contains("Tap Ki Mahima")
                && shown(books, TwoFragment.class).contains("Aagam Saar"));

        assertTrue(shown(books, OneFragment.class).contains("Jeevan Darshan"));
        assertFalse(shown(books, OneFragment.class).contains("Aagam Saar"));
        assertFalse(shown(books, TwoFragment.class).contains("Jeevan Darshan"));
        assertEquals("प्रकाशित पुस्तकें", TabFragment.tabLayout.getTabAt(0).getText().toString());
        assertEquals("आगामी पुस्तकें", TabFragment.tabLayout.getTabAt(1).getText().toString());
    }

    @Test
    public void noBooksShowsTheNoRecordMessage() throws Exception {
        // Called before the activity is built, so the screen's first load meets the restarted
        // backend.
        backend.restartWithout("books");
        Books_Activity books = Robolectric.buildActivity(Books_Activity.class).setup().get();
        waitUntil(() -> "No Record found.".equals(ShadowToast.getTextOfLatestToast()));

        // The toast alone is not enough: the first tab must also show no text at all.
        assertEquals("", shown(books, OneFragment.class));
    }
}
