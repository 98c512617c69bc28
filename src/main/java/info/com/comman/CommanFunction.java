package info.com.comman;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import info.com.alvale_abhigharh.R;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommanFunction {

    /********** DIRECTORY ONE LEVEL *********/
    public static String directoryName = "Albele_Abhigrah";
    public static String subDirectoryName = "Abhigrah";

    public static File file;
    public static File dir;
    public static File root;


    /***************************** VIDEO FILE LOCATION **************************************/
    public static File getFileLocationOfVideos(Context mContext) {
        File mediaStorageDir;
        if (CommanFunction.isSdPresent()) {
            mediaStorageDir = Environment.getExternalStorageDirectory();
        } else {
            mediaStorageDir = mContext.getFilesDir();
        }

        File f1 = new File(mediaStorageDir, "/Download/");
        return f1;
    }

    /***************************** ABOUT BOX *******************************************/


    public static void AboutBox(String message, Context mContext) {
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getResources().getString(R.string.alert))
                .setMessage(message)
                .setPositiveButton(mContext.getResources().getString(R.string.ok), null).show();

    }

    /**
     * // Method for Gps Status
     */
    public static boolean CheckGpsStatus(Context mContext) {
        boolean mStatus = false;
        LocationManager locationManager;

        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        mStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return mStatus;

    }

    /***************************** ABOUT BOX FOR ALERT *******************************************/


    public static void AlertBox(String message, Context mContext) {
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getResources().getString(R.string.alert))
                .setMessage(message)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();

    }

    /***************************** INTERNET CONNECTION CHECK **************************************/
    public static boolean haveInternet(Context mContext) {
        NetworkInfo info = ((ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        if (info.isRoaming()) {
            return false;
        }
        return true;
    }
    /********************************** EMAIL VALIDATION *********************************
     Returns true if the string looks like an e-mail address, or false otherwise.
     Use:  boolean isValid=eMailValidation(email);
     if(isValid==true){}
     else{}
     */
    public static boolean eMailValidation(String email) {
        Pattern emailPattern = Pattern.compile(".+@.+\\.[a-z]+"); // simple

        Matcher emailMatcher = emailPattern.matcher(email);
        return emailMatcher.matches();
    }

    /* checks if a Valid sdcard is present or not */
    public static boolean isSdPresent() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /* return the image name */
    public static String CreateImageName() {
        String ThumbFileName = "";
        ThumbFileName = String.format("%d.jpg", System.currentTimeMillis());

        return ThumbFileName;
    }

    public static File getFileLocation(Context mContext, String fileName) {
        if (isSdPresent()) {
            //creating the file in a Directory if sdcard is present.
            root = Environment.getExternalStorageDirectory();
        } else {
            //creating the file in a Directory if sdcard is not present. Creating the file in the handset itself.
            root = mContext.getFilesDir();
        }
        // null unless this call makes the file, never one from an earlier call
        file = null;
        try {
            if (root.canWrite()) {
                dir = new File(root.getAbsoluteFile() + "/Albele_Abhigrah"); //creating a new directory
                if (dir.exists()) {
                    //if the directory exists we write the file in that directory.
                    file = new File(dir, fileName);
                } else {
                    dir.mkdir(); //creating the directory
                    file = new File(dir, fileName);
                }
            }
        } catch (Exception e) {

        }
        return file;
    }

    public static String checkString(String actualval, String extraString) {
        String val = "";
        if (actualval == null || (actualval.equalsIgnoreCase("")) || (actualval.toString().equalsIgnoreCase("null")) ||
                actualval.toString().equalsIgnoreCase("(null)")) {
            val = extraString;
        } else {
            val = actualval;
        }

        return val;

    }

    public static void checkNotNull(Object reference, String name) {
        if (reference == null) {
            throw new NullPointerException(String.format(
                    "Please set the %1$s constant and recompile the app.", name));
        }
    }
}
