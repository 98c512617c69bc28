// Stand-in for Google Maps (play-services-maps needs Google Play services on a device): only what the app calls.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        return this;
    }
}
