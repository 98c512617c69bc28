/*
 * Replaces Android's Geocoder under Robolectric with lookups over the static places list, which
 * tests fill through add and must clear themselves. Reverse lookups compare latitude and longitude
 * by exact double equality. Name lookups return every place whose first address line contains the
 * name, ignoring case. Both ignore maxResults and return an empty list when nothing matches.
 */
package info.com.alvale_abhigharh;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder for the tests: finds the places a test gives, by name or by position.
 */
@Implements(Geocoder.class)
public class PlaceGeocoder {

    /**
     * Shared by every Geocoder instance and every test in the JVM, so entries stay until a test
     * clears them.
     */
    static final List<Address> places = new ArrayList<Address>();

    static void add(String line, double latitude, double longitude) {
        Address place = new Address(Locale.ENGLISH);
        place.setAddressLine(0, line);
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        places.add(place);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<Address>();
        for (Address place : places) {
            // Exact comparison means a fix of 22.71960001 finds nothing; callers must pass the
            // very numbers given to add.
            if (place.getLatitude() == latitude && place.getLongitude() == longitude) {
                found.add(place);
            }
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<Address>();
        for (Address place : places) {
            // Both sides are lowered with English rules, so "ujjain" finds "Jain Bhawan, Ujjain";
            // an empty name matches every place.
            if (place.getAddressLine(0).toLowerCase(Locale.ENGLISH).contains(name.toLowerCase(Locale.ENGLISH))) {
                found.add(place);
            }
        }
        return found;
    }
}
