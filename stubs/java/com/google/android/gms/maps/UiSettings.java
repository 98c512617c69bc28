// Stand-in for Google Maps (play-services-maps needs Google Play services on a device): only what the app calls.
package com.google.android.gms.maps;

public final class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
