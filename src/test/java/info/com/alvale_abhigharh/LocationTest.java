/*
 * Drives the location update screen and the CurrentLocation screen, with PlaceGeocoder registered
 * as Robolectric's Geocoder shadow. Addresses come only from the two places added before each test
 * and cleared after it. A place reaches the address field from a simulated GPS fix, a typed search
 * or a camera move on the map. submit sends it with a contact name and waits for the confirmation
 * dialog, and assertCurrentLocation then opens CurrentLocation to check what was stored.
 */
package info.com.alvale_abhigharh;

import static info.com.alvale_abhigharh.Screens.dialogMessage;
import static info.com.alvale_abhigharh.Screens.text;
import static info.com.alvale_abhigharh.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class LocationTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Its Robolectric shadow turns the GPS provider on or off and delivers simulated fixes.
     */
    private final LocationManager locationManager = (LocationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // These coordinates are the same numbers simulateIndoreFix and the map test use, because
        // PlaceGeocoder matches positions by exact equality.
        PlaceGeocoder.add("Jain Sthanak, Indore", 22.7196, 75.8577);
        PlaceGeocoder.add("Jain Bhawan, Ujjain", 23.1765, 75.7885);
    }

    @After
    public void forgetPlaces() {
        // places is static, so without clearing it each test would add both places again and
        // lookups would return duplicates.
        PlaceGeocoder.places.clear();
    }

    private UpdateLocationActivity open(boolean gps) {
        // Set before the activity is built so the provider state is already in place when the
        // screen starts.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        return Robolectric.buildActivity(UpdateLocationActivity.class).setup().get();
    }

    private static void submit(UpdateLocationActivity update, String contact) {
        ((EditText) update.findViewById(R.id.edt_contact)).setText(contact);
        update.findViewById(R.id.btn_submit).performClick();
        // Returns only once the confirmation dialog shows, so callers can open CurrentLocation
        // knowing the submission was answered.
        waitUntil(() -> "Current location updated.".equals(dialogMessage()));
    }

    private static void assertCurrentLocation(String name, String latitude, String longitude) {
        // A fresh CurrentLocation is built each call, so it loads what the last submit stored;
        // waiting on the name covers the load time.
        CurrentLocation current = Robolectric.buildActivity(CurrentLocation.class).setup().get();
        waitUntil(() -> text(current, R.id.txt_name).equals(name));
        assertEquals(latitude, text(current, R.id.txt_latitude));
        assertEquals(longitude, text(current, R.id.txt_longitude));
    }

    private void simulateIndoreFix() {
        // 22.7196, 75.8577 equals the Indore place added in grantLocation, so the reverse lookup
        // returns "Jain Sthanak, Indore".
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.7196);
        fix.setLongitude(75.8577);
        shadowOf(locationManager).simulateLocation(fix);
    }

    @Test
    public void aGpsFixIsSubmittedAndCurrentLocationThenShowsIt() {
        UpdateLocationActivity update = open(true);
        simulateIndoreFix();
        // The field gets the place's address line plus a trailing newline, hence the expected
        // text.
        waitUntil(() -> text(update, R.id.edt_address).equals("Jain Sthanak, Indore\n"));

        submit(update, "Ramesh Jain");

        CurrentLocation current = Robolectric.buildActivity(CurrentLocation.class).setup().get();
        waitUntil(() -> text(current, R.id.txt_name).equals("Ramesh Jain"));
        assertEquals("Jain Sthanak, Indore\n", text(current, R.id.txt_address));
        assertEquals("22.7196", text(current, R.id.txt_latitude));
        assertEquals("75.8577", text(current, R.id.txt_longitude));
    }

    @Test
    public void anEmptyContactIsRefused() {
        UpdateLocationActivity update = open(true);
        // The contact field was never filled, so the click must be refused with a dialog.
        update.findViewById(R.id.btn_submit).performClick();

        assertEquals("Please Enter Contact of Person.", dialogMessage());
    }

    @Test
    public void searchRefusesAnEmptyTextAndATypedAddressSetsThePlace() {
        UpdateLocationActivity update = open(false);
        update.findViewById(R.id.imgsearch).performClick();
        // An empty address field is refused with a dialog before any lookup.
        assertEquals("Address/Destination name is Required", dialogMessage());

        ((EditText) update.findViewById(R.id.edt_address)).setText("ujjain");
        update.findViewById(R.id.imgsearch).performClick();
        assertEquals("Jain Bhawan, Ujjain\n", text(update, R.id.edt_address));

        submit(update, "Suresh Mehta");
        assertCurrentLocation("Suresh Mehta", "23.1765", "75.7885");
    }

    @Test
    public void aFixBeforeTheMapHasLoadedStillFillsTheAddress() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Only create runs here, so the map fragment can be removed before start and resume; the
        // fix then arrives on a screen whose map never loads.
        ActivityController<UpdateLocationActivity> controller = Robolectric.buildActivity(UpdateLocationActivity.class).create();
        UpdateLocationActivity update = controller.get();
        update.getSupportFragmentManager().beginTransaction()
                .remove(update.getSupportFragmentManager().findFragmentById(R.id.map)).commitNow();
        controller.start().resume();
        simulateIndoreFix();

        waitUntil(() -> text(update, R.id.edt_address).equals("Jain Sthanak, Indore\n"));
    }

    @Test
    public void leavingBeforeAFixStopsThePolling() throws Exception {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<UpdateLocationActivity> controller = Robolectric.buildActivity(UpdateLocationActivity.class).setup();
        EditText address = controller.get().findViewById(R.id.edt_address);
        // This text shows the screen is polling for a fix; the field is then cleared so any later
        // write by that polling would be visible.
        waitUntil(() -> address.getText().toString().equals("Please Wait, Getting Address..."));
        address.setText("");

        controller.pause().stop().destroy();
        // Sleeps over five seconds of real time, then runs what the main looper has pending, so a
        // poll still scheduled would have filled the field.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", address.getText().toString());
    }

    @Test
    public void withGpsOffTheContactIsSubmittedWithoutAPlace() {
        // With GPS off no address is filled, yet the submission still ends with the confirmation
        // dialog.
        submit(open(false), "Ramesh Jain");
    }

    @Test
    public void theMapIsDraggedToAPlaceAndThatPlaceIsSubmitted() {
        UpdateLocationActivity update = open(false);
        SupportMapFragment map = (SupportMapFragment) update.getSupportFragmentManager().findFragmentById(R.id.map);
        // Moving the camera to the Ujjain coordinates leads the screen to look up the map's
        // centre, which PlaceGeocoder matches exactly.
        map.getMapAsync(googleMap -> googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(23.1765, 75.7885))));
        waitUntil(() -> text(update, R.id.edt_address).equals("Jain Bhawan, Ujjain\n"));

        submit(update, "Suresh Mehta");
        assertCurrentLocation("Suresh Mehta", "23.1765", "75.7885");
    }
}
