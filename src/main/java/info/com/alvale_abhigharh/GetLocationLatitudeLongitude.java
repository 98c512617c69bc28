/*
 * Wraps LocationManager for an Activity. The owner calls onResume to start GPS updates once
 * fine-location permission is granted, calls onStop to remove them, and reads the latest
 * coordinates through the getters. onLocationChanged overwrites both fields on each update, so the
 * getters return the newest values, or 0.0 until one arrives. checkLocationSettings is separate
 * and only prompts the user.
 */
package info.com.alvale_abhigharh;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import info.com.comman.CommanFunction;

/**
 * The device's GPS fix, updated from onResume() until onStop(); 0.0 before the first fix.
 */
public class GetLocationLatitudeLongitude implements LocationListener {

    Activity activity;
    LocationManager locationManager;
    double latitude = 0.0;
    double longitude = 0.0;

    public GetLocationLatitudeLongitude(Activity activity) {
        this.activity = activity;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public void onResume() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Updates come at most every 1000 ms with a 0 m minimum distance, so every new
            // position is delivered; without the permission nothing is requested and the
            // coordinates stay 0.0 silently.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
        }
    }

    public void onStop() {
        // Runs whether or not onResume registered this listener.
        locationManager.removeUpdates(this);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Asks the user to switch the GPS on when it is off.
     */
    public void checkLocationSettings() {
        // The positive button opens the system location settings and "No Thanks" just closes the
        // dialog; the caller is not told which was chosen.
        if (!CommanFunction.CheckGpsStatus(activity)) {
            new AlertDialog.Builder(activity)
                    .setMessage("GPS is disabled! Would you like to enable it?")
                    .setPositiveButton("Enable GPS", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .setNegativeButton("No Thanks", null)
                    .show();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    /**
     * Empty overrides that the LocationListener interface requires.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
