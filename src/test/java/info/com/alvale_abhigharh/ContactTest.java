/*
 * Checks the contact directory against the Backend rule. Contacts show as name, address, city and
 * number on separate lines and are also saved to the local table read through DB_Access_Function.
 * The search box filters them, and with the backend stopped and no active network the list comes
 * from that table. Every test starts from the directory opened in openTheDirectory, which waits
 * until a known contact is listed.
 */
package info.com.alvale_abhigharh;

import static info.com.alvale_abhigharh.Screens.text;
import static info.com.alvale_abhigharh.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import info.com.databasehelper.DB_Access_Function;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Rule
    public Backend backend = new Backend();

    private Searchable_Contact contacts;

    @Before
    public void openTheDirectory() {
        contacts = Robolectric.buildActivity(Searchable_Contact.class).setup().get();
        // Waiting for a name ensures the list has loaded before any test reads or searches it.
        waitUntil(() -> text(contacts).contains("Mahesh Shah"));
    }

    @Test
    public void theDirectoryShowsAndStoresTheBackendsContacts() {
        assertTrue(text(contacts).contains("Ramesh Jain\n12 Gandhi Marg\nIndore\n9826011111"));
        assertTrue(text(contacts).contains("Suresh Mehta"));
        // Three stored rows match the three names the tests see, so the fetched list was saved as
        // well as shown.
        assertEquals(3, new DB_Access_Function(contacts).getAllcontactList().size());
    }

    @Test
    public void searchNarrowsByTheStartOfACityOrANumber() {
        EditText search = contacts.findViewById(R.id.edt_search);

        // The prefix ujj matches Suresh Mehta's city, Ujjain, and neither of the other two
        // contacts.
        search.setText("ujj");
        waitUntil(() -> text(contacts).contains("Suresh Mehta") && !text(contacts).contains("Ramesh Jain"));
        assertFalse(text(contacts).contains("Mahesh Shah"));

        // 98260 begins Ramesh Jain's number 9826011111 and must match Mahesh Shah too, while
        // Suresh Mehta's number begins 94250.
        search.setText("98260");
        waitUntil(() -> text(contacts).contains("Mahesh Shah") && !text(contacts).contains("Suresh Mehta"));
        assertTrue(text(contacts).contains("Ramesh Jain"));

        // Clearing the text brings every contact back.
        search.setText("");
        waitUntil(() -> text(contacts).contains("Suresh Mehta"));
    }

    @Test
    public void withoutInternetTheListComesFromTheTable() {
        // The backend is stopped and the active network nulled before the activity is built, so it
        // takes the offline path from its first load; the rows it shows were stored by the
        // directory opened online in openTheDirectory.
        backend.stop();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);

        Searchable_Contact offline = Robolectric.buildActivity(Searchable_Contact.class).setup().get();
        waitUntil(() -> text(offline).contains("Mahesh Shah"));
        assertTrue(text(offline).contains("Suresh Mehta\n4 Station Road\nUjjain\n9425022222"));
    }
}
