/*
 * Checks the abhigrah screens against the local backend run by the Backend rule: rows from the
 * reply are shown and stored, a tap opens the tapped row, an error reply leaves the grid without
 * an adapter and the stored rows untouched, and a failed request closes the screen with a toast.
 * Replies arrive asynchronously, so each test waits for a visible sign before asserting.
 */
package info.com.alvale_abhigharh;

import static info.com.alvale_abhigharh.Screens.text;
import static info.com.alvale_abhigharh.Screens.title;
import static info.com.alvale_abhigharh.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import info.com.databasehelper.DB_Access_Function;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AbhigrahTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Reads the same database the activities write, so the tests can count the stored rows.
     */
    private final DB_Access_Function table = new DB_Access_Function(RuntimeEnvironment.getApplication());

    @Test
    public void theGridShowsAndStoresTheRowsAndATapOpensThatRow() {
        Abhigrah_Grid grid = Robolectric.buildActivity(Abhigrah_Grid.class).setup().get();
        waitUntil(() -> text(grid).contains("Abhigrah two"));

        assertTrue(text(grid).contains("Abhigrah one"));
        assertEquals(2, table.getAllAbhigrahImagesList().size());

        ((GridView) grid.findViewById(R.id.gridView1)).getChildAt(1).performClick();
        FullScreenViewActivity full = (FullScreenViewActivity) Screens.startNext();
        assertEquals("Abhigrah two", text(full, R.id.txt_title));
        assertEquals("Completed after forty days.", text(full, R.id.txt_content));
    }

    @Test
    public void theDevoteesGridShowsItsOwnRows() {
        Tapasvi_Abhinandan_Grid grid = Robolectric.buildActivity(Tapasvi_Abhinandan_Grid.class).setup().get();
        waitUntil(() -> text(grid).contains("Abhinandan Kiran ji"));

        assertEquals("अभिनन्दन", title(grid));
        assertTrue(text(grid).contains("Abhinandan Sunita ji"));
        assertFalse(text(grid).contains("Abhigrah one"));
        // The database starts fresh for each Robolectric test, so this count is only what the
        // devotees screen stored.
        assertEquals(3, table.getAllAbhigrahImagesList().size());
    }

    @Test
    public void anErrorReplyLeavesTheGridEmptyAndTheTableAsItWas() throws Exception {
        Abhigrah_Grid first = Robolectric.buildActivity(Abhigrah_Grid.class).setup().get();
        waitUntil(() -> text(first).contains("Abhigrah two"));

        // Emptying the abhigrah table on the server gives the next request a reply that this test
        // treats as an error.
        backend.restartWithout("abhigrah");
        Abhigrah_Grid grid = Robolectric.buildActivity(Abhigrah_Grid.class).setup().get();
        // The loading dialog closing is the sign that the reply was handled.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertNull(((GridView) grid.findViewById(R.id.gridView1)).getAdapter());
        // The rows from the first load are still there, so this reply did not clear the table.
        assertEquals("Abhigrah one", table.getAllAbhigrahImagesList().get(0).getTitle());
        assertEquals(2, table.getAllAbhigrahImagesList().size());
    }

    @Test
    public void aFailedRequestClosesTheScreenWithItsToast() {
        // With the server stopped, the request fails and the screen's error path runs.
        backend.stop();
        Abhigrah_Grid grid = Robolectric.buildActivity(Abhigrah_Grid.class).setup().get();
        waitUntil(grid::isFinishing);

        assertEquals("Please try again.", ShadowToast.getTextOfLatestToast());
    }
}
