/*
 * Lets the user choose a location, show its street address and post it with a contact name to a
 * server. The coordinates can come from a device fix polled by a timer, from the map's camera
 * centre, or from a typed address search. The fields s_lat and s_longi are shared by all three
 * paths, and the last writer wins, since submit sends whatever they hold. onCreate creates the
 * location helper, may start the timer, wires the views and then asks for the map, so myMap is
 * null until onMapReady runs. Submit flows through onClick, updateServices (a Volley POST) and
 * parseResponse.
 */
package info.com.alvale_abhigharh;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import info.com.comman.CommanFunction;
import info.com.comman.ParameterUtill;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class UpdateLocationActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapLongClickListener, View.OnClickListener {

    EditText edt_address;
    ImageView addressImage;
    ImageView imgsearch;
    /**
     * Coordinates as text, sent as the latitude and longitude parameters on submit; an empty
     * string means no point has been chosen, and search clears both before it geocodes.
     */
    String s_lat = "";
    String s_longi = "";
    private GoogleMap myMap;
    Location location;
    /**
     * Public, static and mutable; the timer, search and setMapLocation all zoom to this level.
     */
    public static int ZOOM_LEVEL = 18;
    /**
     * Reused by GetAddress, which resets it on each online call, so it only holds the address text
     * of the last lookup.
     */
    StringBuilder strReturnedAddress = new StringBuilder();
    /**
     * Static, so it is replaced each time onCreate runs and keeps a reference to the activity that
     * created it.
     */
    public static GetLocationLatitudeLongitude getLocationLatitudeLongitude;
    RipplePulseLayout mRipplePulseLayout;
    AnimationDrawable Anim;
    private TimerTask mTt1;
    private Timer mTimer1;
    /**
     * Created with the activity on the main thread, so the runnables the timer posts here run on
     * the UI thread and may touch views.
     */
    private Handler mTimerHandler = new Handler();
    String address = "";
    Toolbar toolbar;
    /**
     * Last camera centre, written by the camera-change listener.
     */
    double destinationlat;
    double destinationlng;
    /**
     * Marker title set by setMapOnClick; the camera listener also sets it when offline.
     */
    String destination = "Address Not Found";
    /**
     * Appended to the geocode URL, which is only logged and never requested.
     */
    String language = "&language=en";

    EditText edt_contact;
    Button btn_submit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_location);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setToolbar();
        getLocationLatitudeLongitude = new GetLocationLatitudeLongitude(UpdateLocationActivity.this);
        mRipplePulseLayout = findViewById(R.id.layout_ripplepulse);
        if (CommanFunction.CheckGpsStatus(UpdateLocationActivity.this)) {
            Log.e("Location Setting is enabled", "Location setting is enabled");
            getLocationLatitudeLongitude.checkLocationSettings();
            // These two results are discarded; the values read just below and by the timer are
            // what get used.
            getLocationLatitudeLongitude.getLatitude();
            getLocationLatitudeLongitude.getLongitude();
            startTimer();
            // Whatever the helper holds at this moment, which may not be a real fix yet; the timer
            // overwrites these once it sees a non-zero position.
            s_lat = getLocationLatitudeLongitude.getLatitude() + "";
            s_longi = getLocationLatitudeLongitude.getLongitude() + "";
            Log.e("lati  through GPS ", s_lat + " ");
            Log.e("Long through GPS ", " " + s_longi);
        } else {
            // With GPS off, only the settings check runs, so s_lat and s_longi stay empty until a
            // fix, a search, a map move or a timer run sets them.
            getLocationLatitudeLongitude.checkLocationSettings();
        }
        // init runs after startTimer, but the timer's work is posted to the main-thread handler
        // and so cannot run before onCreate returns, by which time edt_address exists.
        init();
        setAnimation();
        getMapView();
    }


    /**
     * Builds a looping two-frame animation that shows the same drawable for 200 ms per frame and
     * starts it after 5000 ms; if either drawable is not a BitmapDrawable the cast throws, the
     * exception is swallowed and the image is left unchanged.
     */
    public void setAnimation() {
        addressImage = findViewById(R.id.pgAddress);

        try {
            BitmapDrawable bitMapOrg = (BitmapDrawable) getResources().getDrawable(
                    R.drawable.error);
            BitmapDrawable bitMapReflection = (BitmapDrawable) getResources()
                    .getDrawable(R.drawable.error);
            Anim = new AnimationDrawable();

            Anim.addFrame(bitMapOrg, 200);
            Anim.addFrame(bitMapReflection, 200);
            Anim.setOneShot(false);
            addressImage.setImageDrawable(Anim);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    Anim.start();

                }
            }, 5000);
        } catch (Exception e) {
        }
    }

    private void getMapView() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called back later with the loaded map.
        mapFragment.getMapAsync(this);
    }

    /**
     * myMap is stored before the permission check, so search can still move the camera without
     * location permission; without permission, however, none of the listeners are attached, and
     * camera moves will not update the address or coordinates.
     */
    public void onMapReady(GoogleMap googleMap) {
        myMap = googleMap;
        myMap.clear();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        } else {
            myMap.setMyLocationEnabled(true);
            myMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            myMap.getUiSettings().setZoomControlsEnabled(true);
            myMap.setOnMapLongClickListener(this);
            setMapLocation();
            myMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                @Override
                public boolean onMyLocationButtonClick() {
                    // Returning false lets the map do its own recentring on the device location;
                    // the settings check and a fresh polling timer run as well.
                    getLocationLatitudeLongitude.checkLocationSettings();
                    startTimer();
                    return false;
                }
            });
            // Runs after every camera movement, including the animations started by the timer and
            // by search, and does a synchronous Geocoder lookup each time.
            myMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition position) {
                    myMap.clear();
                    // Only logged; the address shown comes from GetAddressNew.
                    String strURL = "http://maps.googleapis.com/maps/api/geocode/json?latlng=" + position.target.latitude + "," + position.target.longitude + language;
                    Log.e("", strURL + "&sensor=false");
                    // s_lat/s_longi, which are what submit sends, follow the camera with the
                    // address shown.
                    destinationlat = position.target.latitude;
                    destinationlng = position.target.longitude;
                    s_lat = String.valueOf(destinationlat);
                    s_longi = String.valueOf(destinationlng);
                    Log.e("centerLat---------------", String.valueOf(destinationlat));
                    Log.e("centerLong--------------", String.valueOf(destinationlng));
                    address = GetAddressNew(String.valueOf(destinationlat), String.valueOf(destinationlng));
                    edt_address.setText(address);
                    Log.e("address----------------", address);
                    // When offline the geocoded text is replaced by this message, and that message
                    // becomes what submit would send as the address.
                    if (!CommanFunction.haveInternet(getApplicationContext())) {
                        destination = "Address Not found";
                        edt_address.setText("No Internet Connection");
                    }
                }
            });
        }

    }

    public void init() {
        edt_address = findViewById(R.id.edt_address);
        addressImage = findViewById(R.id.pgAddress);
        // Tapping the animated image clears the address field.
        addressImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_address.setText("");
            }
        });
        imgsearch = findViewById(R.id.imgsearch);
        imgsearch.setOnClickListener(this);

        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        edt_contact = findViewById(R.id.edt_contact);
    }

    // to get current location every 5 sec
    private void startTimer() {
        // A timer still polling from an earlier call is replaced, not left running.
        if (mTimer1 != null) {
            mTimer1.cancel();
        }
        mTimer1 = new Timer();
        mTt1 = new TimerTask() {
            public void run() {
                mTimerHandler.post(new Runnable() {
                    public void run() {
                        Log.e("lat long by location api....", getLocationLatitudeLongitude.getLatitude() + ", " + getLocationLatitudeLongitude.getLongitude());
                        // A fix counts as missing only when both values print as "0.0"; for
                        // example 0.0, 0.0 shows the wait message, while 19.1, 0.0 is accepted.
                        if (String.valueOf(getLocationLatitudeLongitude.getLatitude()).equalsIgnoreCase("0.0") && String.valueOf(getLocationLatitudeLongitude.getLongitude()).equalsIgnoreCase("0.0")) {
                            edt_address.setText("Please Wait, Getting Address...");
                        } else {

                            s_lat = getLocationLatitudeLongitude.getLatitude() + "";
                            s_longi = getLocationLatitudeLongitude.getLongitude() + "";
                            Log.e("inside address else", "inside address else");
                            address = GetAddressNew(String.valueOf(getLocationLatitudeLongitude.getLatitude()), String.valueOf(getLocationLatitudeLongitude.getLongitude()));
                            edt_address.setText(address);
                            Log.e("address", address);
                            LatLng latLng = new LatLng(getLocationLatitudeLongitude.getLatitude(), getLocationLatitudeLongitude.getLongitude());
                            // The camera move also fires the camera-change listener, which
                            // geocodes the same point again. Before the map has loaded there is
                            // no camera to move.
                            if (myMap != null) {
                                myMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEVEL));
                            }
                            // The ripple starts once an address has been found.
                            mRipplePulseLayout.startRippleAnimation();
                            // Polling is one-shot: once a fix is found it stops until the
                            // my-location button calls startTimer again.
                            mTimer1.cancel();

                        }

                    }
                });
            }
        };
        mTimer1.schedule(mTt1, 1, 5000);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Forwards the lifecycle to the helper so it can stop and resume its own updates.
        getLocationLatitudeLongitude.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getLocationLatitudeLongitude.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops polling so no runnable reaches views after the activity is destroyed.
        if (mTimer1 != null) {
            mTimer1.cancel();
        }
        super.onDestroy();
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("वर्तमान स्थान को अपडेट करे");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        // Shows the up arrow; onOptionsItemSelected closes the screen when it is tapped.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reverse-geocodes in English and joins the address lines with ",", adding a newline after
     * line index 3; the result always ends with a separator, which setMapOnClick trims. For lines
     * "A" and "B" it returns "A,B,". It returns "" when offline, and on any exception it returns
     * whatever was built before the failure.
     */
    private String GetAddress(double latt, double longg) {
        if (CommanFunction.haveInternet(getApplicationContext())) {
            try {
                Geocoder geocoder;

                List<Address> addresses;
                geocoder = new Geocoder(this, Locale.ENGLISH);

                strReturnedAddress = new StringBuilder();
                addresses = geocoder.getFromLocation(latt, longg, 1);
                Log.e("Address", addresses.toString());
                if (addresses != null) {
                    // An empty result list throws here; the catch below then returns the
                    // still-empty builder.
                    android.location.Address returnedAddress = addresses.get(0);

                    for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                        if (i == 3) {
                            strReturnedAddress.append(returnedAddress.getAddressLine(i)).append(",\n");
                        } else {
                            strReturnedAddress.append(returnedAddress.getAddressLine(i)).append(",");
                        }
                    }
                    return strReturnedAddress.toString();


                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            return strReturnedAddress.toString();
        }
        return "";
    }

    /**
     * Parses both strings and reverse-geocodes in the device locale, ending each address line with
     * a newline, so lines "A" and "B" give "A\nB\n". Unparseable input, a null or empty result, or
     * a geocoder failure all give "".
     */
    private String GetAddressNew(String latt, String longg) {
        String add = "";
        try {
            double latitude = Double.parseDouble(latt);
            double longitude = Double.parseDouble(longg);
            Geocoder geocoder;

            geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = null;

            try {
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null) {

                    Address fetchedAddress = addresses.get(0);
                    StringBuilder strAddress = new StringBuilder("");

                    for (int i = 0; i <= fetchedAddress.getMaxAddressLineIndex(); i++) {
                        strAddress.append(fetchedAddress.getAddressLine(i)).append(
                                "\n");
                    }
                    add = strAddress.toString();
                    Log.e("My Current  address", strAddress.toString());

                } else {
                    Log.e("My Current  address", "No Address returned!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("My Current  address", "Canont get Address!");
            }

        } catch (Exception e) {
        }
        return add;
    }

    /**
     * Forward-geocodes the first match for the text and, if it is usable, drops a marker there and
     * centres the map on it. Only results with both latitude and longitude strictly above zero are
     * accepted; for example (19.0, 72.8) passes, while (-33.9, 151.2) or a failed lookup that
     * leaves 0, 0 shows the invalid-address dialog.
     */
    public void getLatLongByAddress(final String address) {
        double latitude = 0, longitude = 0;
        if (address.equals("")) {
            CommanFunction.AboutBox("Address/Destination name is Required", UpdateLocationActivity.this);
        } else {
            List<Address> addresses;
            try {
                Geocoder gCoder = new Geocoder(this);
                addresses = gCoder.getFromLocationName(address, 1);
                if (addresses != null) {
                    latitude = addresses.get(0).getLatitude();
                    longitude = addresses.get(0).getLongitude();
                    Log.e("Getting lat lng by Address------------->>>>>>>>>", latitude + " " + longitude);
                }
            } catch (Exception e) {
                Log.e("exception", "" + e);
            }
            if (latitude > 0 && longitude > 0) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard left open from typing the search text.
                imm.hideSoftInputFromWindow(imgsearch.getWindowToken(), 0);
                // The marker's title comes from a reverse lookup of the found point, not from the
                // typed text.
                setMapOnClick(new LatLng(latitude, longitude));
                // The coordinates are stored only when the map exists; otherwise they stay empty,
                // as onClick cleared them.
                if (myMap != null) {
                    myMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(
                            latitude, longitude)));
                    // This camera movement triggers the camera-change listener, which then
                    // replaces the coordinates with the camera centre and rewrites the address
                    // field.
                    myMap.animateCamera(CameraUpdateFactory.zoomTo(ZOOM_LEVEL));
                    s_lat = String.valueOf(latitude);
                    s_longi = String.valueOf(longitude);
                    Log.e("kapil here", s_lat + " " + s_longi);
                }

            } else {
                CommanFunction.AboutBox("Invalid Address/Destination Name", UpdateLocationActivity.this);
            }
        }
    }

    /**
     * Search calls this to clear the map, place one titled marker at the point and centre the
     * camera there without changing zoom; it does nothing before the map is ready.
     */
    public void setMapOnClick(LatLng latLng) {
        if (myMap != null) {
            myMap.clear();
            destination = GetAddress(latLng.latitude, latLng.longitude);
            Log.e("destination address", destination);
            if (destination.length() > 0) {
                // Drops the trailing separator that GetAddress always appends, so "A,B," becomes
                // "A,B".
                destination = destination.substring(0, destination.length() - 1);
            }
            myMap.addMarker(new MarkerOptions().title(destination).position(latLng));
            myMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    /**
     * Shows a dialog that cannot be dismissed by back or an outside tap; the positive button opens
     * the system location settings, and the negative one just closes it.
     */
    private void createGpsDisabledAlert() {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
        localBuilder
                .setMessage("GPS is disabled! Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Enable GPS",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialogInterface,
                                    int which) {
                                showGpsOptions();
                            }
                        }
                );
        localBuilder.setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        localBuilder.create().show();
    }

    private void showGpsOptions() {
        Intent gpsOptionsIntent = new Intent(
                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // 12345 is the request code passed with the settings screen launch.
        startActivityForResult(gpsOptionsIntent, 12345);
    }

    /**
     * Centres on the cached location if one is set, otherwise on the map's own my-location fix,
     * which can still be null right after the map loads; with neither, the camera is left where it
     * is.
     */
    public void setMapLocation() {
        Log.e("location", "" + location);
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(),
                    location.getLongitude());
            myMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            CameraUpdate cameraPosition = CameraUpdateFactory
                    .zoomTo(ZOOM_LEVEL);
            myMap.animateCamera(cameraPosition);
        } else {
            location = myMap.getMyLocation();
            if (location != null) {
                LatLng latLng = new LatLng(location.getLatitude(),
                        location.getLongitude());
                myMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                CameraUpdate cameraPosition = CameraUpdateFactory
                        .zoomTo(ZOOM_LEVEL);
                myMap.animateCamera(cameraPosition);
            }
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgsearch) {
            // Coordinates are cleared first, so a failed search leaves nothing chosen until the
            // camera or timer sets a point again.
            s_lat = "";
            s_longi = "";
            getLatLongByAddress(edt_address.getText().toString());
            // Resets the address field, not the text box, which keeps the typed text until the
            // camera listener rewrites it.
            address = "";

        }

        if (view.getId() == R.id.btn_submit) {
            // Only the contact is validated; the address text and coordinates are sent as they
            // stand, even if empty.
            if (edt_contact.getText().toString().equalsIgnoreCase("")) {
                CommanFunction.AlertBox("Please Enter Contact of Person.", UpdateLocationActivity.this);

            } else {
                if (CommanFunction.haveInternet(getApplicationContext())) {
                    updateServices(edt_contact.getText().toString(), edt_address.getText().toString(), s_lat, s_longi);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // A long press only changes the hint; it does not pick a point.
        edt_address.setHint("Please Enter Your Address or Set Current Location");
    }


    /**
     * Posts the four values as form parameters through a new request queue made for this call,
     * which is stopped once a response or error arrives. A progress dialog that cannot be
     * cancelled blocks the screen until then, and on error the dialog is simply dismissed.
     */
    private void updateServices(final String str_contact_name, final String str_address, final String str_latitude, final String str_longitude) {
        final ProgressDialog message_dialog = new ProgressDialog(UpdateLocationActivity.this);
        message_dialog.setMessage("Please Wait....");
        message_dialog.setCancelable(false);
        message_dialog.show();
        String url = ParameterUtill.UpdateCurrentLocation_URL;
        Log.e("URL_UpdateCurrentLocation_URL", url);
        final RequestQueue requestQueue = Volley.newRequestQueue(UpdateLocationActivity.this);
        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("UpdateCurrentLocation_URL RESPONSE", response);
                requestQueue.stop();
                message_dialog.dismiss();
                // The dialog is dismissed before parsing so a result dialog or toast is not hidden
                // behind it.
                parseResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error", String.valueOf(error));
                message_dialog.dismiss();
                requestQueue.stop();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley reads these when it builds the POST body; the key names are the fields
                // the server receives.
                Map<String, String> prams = new HashMap<String, String>();
                prams.put("contact_name", str_contact_name);
                prams.put("address", str_address);
                prams.put("latitude", str_latitude);
                prams.put("longitude", str_longitude);
                Log.e("contact_name", str_contact_name);
                Log.e("address", str_address);
                Log.e("latitude", str_latitude);
                Log.e("longitude", str_longitude);
                return prams;
            }

        };
        requestQueue.add(sr);

    }

    /**
     * Expects string fields "data" and "error". Only "0" counts as success, and the activity
     * closes when OK is pressed. A missing field gets the same toast as a refusal.
     */
    private void parseResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String data = jsonObject.getString("data");
            String error = jsonObject.getString("error");
            Log.e("Result:...", data);
            // Compared without regard to case.
            if (error.equalsIgnoreCase("0")){
                new androidx.appcompat.app.AlertDialog.Builder(UpdateLocationActivity.this)
                        .setTitle("जानकारी")
                        .setMessage(data)
                        .setCancelable(false)
                        .setPositiveButton(
                                "Ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).show();
            } else {
                Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("exception State", e.toString());
            Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies each non-null fix into sourcelat and sourcelng of the enclosing activity; the other
     * callbacks do nothing.
     */
    public class MyLocationListener implements LocationListener {
        public void onLocationChanged(Location loc) {
            if (loc != null) {
                sourcelat = loc.getLatitude();
                sourcelng = loc.getLongitude();
            }
        }

        public void onProviderDisabled(String provider) {

        }

        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }
    }

    /**
     * Default 0.0 until MyLocationListener receives a fix.
     */
    double sourcelat = 0.0;
    double sourcelng = 0.0;
}
