/*
 * Shows a splash layout, waits two seconds on a background thread, and then opens
 * DynamicSplashScreen. On Lollipop and later it first runs a chain of runtime permission checks:
 * camera, then external storage read and write, then fine location, then read phone state. Each
 * show_ method checks one permission. If it is granted, the method moves to the next link; if not,
 * it calls a request method that shows a Snackbar rationale or asks the system directly. The
 * system's answer arrives asynchronously in onRequestPermissionsResult, which resumes the chain by
 * request code, and any denial finishes the activity.
 */
package info.com.alvale_abhigharh;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;

import info.com.permission_util.PermissionUtil;

public class SplashScreen extends AppCompatActivity {
    /**
     * Request codes tell onRequestPermissionsResult which prompt is answering, so the values 0,
     * 111, 5, 7 and 6 must stay distinct from each other.
     */
    public static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_EXTERNAL_STORAGE = 111;
    public static final int REQUEST_LOCATION = 5;
    public static final int REQUEST_READ_PHONE_STATE = 7;
    public static final int REQUEST_SMS = 6;
    /**
     * Both storage permissions are requested together under one code, so that result delivers two
     * grant entries, and the whole array is passed to PermissionUtil.verifyPermissions.
     */
    private static String[] PERMISSIONS_EXTERNAL_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Anchor view for every Snackbar in this class; it is assigned only after setContentView, so
     * no request or result method may run before onCreate has reached that point.
     */
    private View mLayout;
    private String TAG = "SplashActivity Permission";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // hides the status bar for the splash
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // SYSTEM_UI_FLAG_FULLSCREEN only exists from Jelly Bean on, so older versions fall back to
        // the window-level fullscreen flag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // the flag is also the mask, so only that bit changes
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        this.setContentView(R.layout.splashscreen);
        this.mLayout = findViewById(R.id.splash_layout);

        // The delay runs on its own thread so the two-second sleep does not block the UI thread
        // while the splash layout is visible.
        new Thread() {
            public void run() {
                try {
                    sleep(2000);
                    // From Lollipop on, the permission chain decides when to leave the splash; on
                    // older versions the activity jumps straight to DynamicSplashScreen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Log.e("ELSE", "ELSE");
                        showCamera_Alert();
                    } else {
                        Intent intent = new Intent(SplashScreen.this.getApplicationContext(), DynamicSplashScreen.class);
                        SplashScreen.this.startActivity(intent);
                        // finish() removes the splash from the back stack, so pressing back in
                        // DynamicSplashScreen does not return here.
                        SplashScreen.this.finish();
                    }
                } catch (Exception e) {
                }
            }
        }.start();
    }

    /**
     * First link of the chain: a missing camera permission is requested, otherwise control passes
     * to the storage check.
     */
    public void showCamera_Alert() {
        Log.i(this.TAG, "Show camera button pressed. Checking permission.");

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            Log.i(this.TAG, "CAMERA permission has already been granted. Displaying camera preview.");
            show_ReadWrite_Permission_Alert();
        }
    }

    public void show_ReadWrite_Permission_Alert() {
        Log.i(this.TAG, "Show Sdcard Read Write. Checking permission.");

        // Both storage permissions must already be granted to skip ahead; if either one is
        // missing, both are requested again together.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            show_Location_Permission_Alert();
            Log.i(this.TAG, "Read Write SD Card permissions have already been granted.");
        } else {
            Log.i(this.TAG, "Read Write SD Card permissions has NOT been granted. Requesting permissions.");
            requestExternalStoragePermissions();
        }
    }

    public void show_Location_Permission_Alert() {

        // Third link: when fine location is already granted, control moves to the read phone state
        // check, otherwise location is requested.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
        } else {
            show_READ_PHONE_STATE_Permission_Alert();
            Log.i(this.TAG, "Location permissions have already been granted.");
        }
    }

    public void show_Send_SMS_Permission_Alert() {
        // An SMS link that hands off to the read phone state check once SEND_SMS is granted, with
        // REQUEST_SMS resuming the chain the same way.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            requestSendSMSPermission();
        } else {
            show_READ_PHONE_STATE_Permission_Alert();
        }
    }

    public void show_READ_PHONE_STATE_Permission_Alert() {

        // Last link: only when read phone state is granted does the activity launch
        // DynamicSplashScreen and finish itself.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestReadPhoneStatPermission();
        } else {
            Log.i(">>>>>>>", "Read phone state permission has already been granted.");
            startActivity(new Intent(getApplicationContext(), DynamicSplashScreen.class));
            finish();
        }
    }

    private void requestSendSMSPermission() {
        Log.i(this.TAG, "SMS permission has NOT been granted. Requesting permission.");

        // shouldShowRequestPermissionRationale is true after an earlier denial. In that case, the
        // indefinite Snackbar waits for the user to tap OK before requesting, and the return
        // prevents a second, immediate request. Otherwise the request goes out at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.SEND_SMS)) {
            Log.i(this.TAG, "Displaying SMS permission rationale to provide additional context.");
            Snackbar.make(this.mLayout, R.string.permission_send_sms, Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new View.OnClickListener() {
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(SplashScreen.this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_SMS);
                }
            }).show();
            return;
        }

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, REQUEST_SMS);
    }

    private void requestExternalStoragePermissions() {

        // The rationale is shown when either storage permission needs one, since both are
        // requested together.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.i(this.TAG, "Displaying External Storage permission rationale to provide additional context.");
            Snackbar.make(this.mLayout, R.string.permission_sdcard_rationale, Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(SplashScreen.this, PERMISSIONS_EXTERNAL_STORAGE, REQUEST_EXTERNAL_STORAGE);
                }
            }).show();
            return;
        }

        ActivityCompat.requestPermissions(this, PERMISSIONS_EXTERNAL_STORAGE, REQUEST_EXTERNAL_STORAGE);
    }

    private void requestCameraPermission() {
        Log.i(this.TAG, "CAMERA permission has NOT been granted. Requesting permission.");
        // Same pattern as the SMS request: on an earlier denial, explain and wait for OK;
        // otherwise request directly. The answer arrives under REQUEST_CAMERA.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            Log.i(this.TAG, "Displaying camera permission rationale to provide additional context.");
            Snackbar.make(this.mLayout, R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(SplashScreen.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                }
            }).show();
            return;
        }

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    private void requestLocationPermission() {
        Log.i(">>>>", "Location permission has NOT been granted. Requesting permission.");
        // Both paths request location under REQUEST_LOCATION, and that result continues to the
        // read phone state request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Log.i(">>>>>>>", "Displaying location permission rationale to provide additional context.");
            Snackbar.make(this.mLayout, R.string.location_alert, Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(SplashScreen.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
                }
            }).show();
            return;
        }

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);


    }

    private void requestReadPhoneStatPermission() {
        Log.i(this.TAG, "CAMERA permission has NOT been granted. Requesting permission.");
        // The rationale path requests only after the user taps OK, and the result arrives under
        // REQUEST_READ_PHONE_STATE, which ends the chain.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            Log.i(this.TAG, "READ_PHONE_STATE permission rationale to provide additional context.");
            Snackbar.make(this.mLayout, R.string.permission_readphonestate_rationale_registration, Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(SplashScreen.this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
                }
            }).show();
            return;
        }

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
    }

    /**
     * Dispatches on the request code. A grant shows a confirmation Snackbar and starts the next
     * link; a denial shows permissions_not_granted and finishes the activity, so the splash never
     * proceeds with a permission missing.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == REQUEST_CAMERA) {
            Log.i(this.TAG, "Received response for Camera permission request.");
            // Camera needs exactly one result entry that is granted; an empty array, as after an
            // interrupted request, counts as a denial.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i(this.TAG, "CAMERA permission has now been granted. Showing preview.");
                Snackbar.make(this.mLayout, R.string.permision_available_camera, Snackbar.LENGTH_SHORT).show();
                try {
                    show_ReadWrite_Permission_Alert();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.i(this.TAG, "CAMERA permission was NOT granted.");
                Snackbar.make(this.mLayout, R.string.permissions_not_granted, Snackbar.LENGTH_SHORT).show();
                finish();
            }
        } else if (requestCode == REQUEST_EXTERNAL_STORAGE) {

            Log.i(this.TAG, "Received response for contact permissions request.");

            // After storage is granted, location is requested directly rather than checked first
            // with show_Location_Permission_Alert, so a prompt is issued even if location was
            // granted earlier.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                Snackbar.make(this.mLayout, R.string.permision_available_read_write_sdcrd, Snackbar.LENGTH_SHORT).show();
                try {
                    requestLocationPermission();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.i(this.TAG, "REQUEST_EXTERNAL_STORAGE permissions were NOT granted.");
                Snackbar.make(this.mLayout, R.string.permissions_not_granted, Snackbar.LENGTH_SHORT).show();
                finish();
            }
        } else if (requestCode == REQUEST_LOCATION) {
            Log.i(this.TAG, "Received response for Location permissions request.");
            if (PermissionUtil.verifyPermissions(grantResults)) {
                Snackbar.make(this.mLayout, R.string.permision_available_location, Snackbar.LENGTH_SHORT).show();
                try {
                    // Location grant likewise goes straight to requesting read phone state instead
                    // of checking it first.
                    requestReadPhoneStatPermission();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Snackbar.make(this.mLayout, R.string.permissions_not_granted, Snackbar.LENGTH_SHORT).show();
                finish();
            }
        } else if (requestCode == REQUEST_SMS) {
            Log.i(this.TAG, "Received response for Senn SMS permissions request.");
            if (PermissionUtil.verifyPermissions(grantResults)) {
                Log.i("SMS permission", "SMS permission has now been granted.");
                Snackbar.make(this.mLayout, R.string.permision_available_send_sms, Snackbar.LENGTH_SHORT).show();
                try {
                    // After SMS, the chain continues to read phone state, the same next step as
                    // after location.
                    requestReadPhoneStatPermission();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("SMS permission", "Location permission has not  granted.");
                Snackbar.make(this.mLayout, R.string.permissions_not_granted, Snackbar.LENGTH_SHORT).show();
                finish();
            }
        } else if (requestCode == REQUEST_READ_PHONE_STATE) {
            Log.i(this.TAG, "Received response for read phone state permissions request.");
            if (PermissionUtil.verifyPermissions(grantResults)) {
                Log.i("Read phone state permission", "Read phone state permission has now been granted.");
                Snackbar.make(this.mLayout, R.string.permision_getdevice_id, Snackbar.LENGTH_SHORT).show();
                // Final grant in the chain: the activity leaves the splash for DynamicSplashScreen
                // and removes itself from the back stack.
                startActivity(new Intent(getApplicationContext(), DynamicSplashScreen.class));
                finish();
            } else {
                Log.i("Read phone state permission", "Read phone state permission has not  granted.");
                Snackbar.make(this.mLayout, R.string.permissions_not_granted, Snackbar.LENGTH_SHORT).show();
                finish();
            }
        } else {
            // Codes this class did not issue are passed to the superclass so fragments or other
            // owners still receive their results.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
