/*
 * Stores and reads string values in one named preferences file, with the key names kept as fields
 * here. Writes commit before returning, and reads fall back to "0", so a never-stored key and a
 * stored "0" look the same.
 */
package info.com.comman;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    public static final String AlbeleAbhigrah_SharedPreferenceFile = "AlbeleAbhigrah_SharedPreferenceFile";
    public static String KEEP_ME_LOGIN = "keep_me_login";
    public static String role ="role";
    public static String USER_ID = "user_id";
    public static String IS_LOGIN="IS_LOGIN";
    public static String Youtube_Key="Youtube_Key";


    public static void setSharedPrefer(final Context mContext, String shareKey, String shareValue) {
        // Every read and write goes through this one file name, so all keys share a single store.
        SharedPreferences sp = mContext.getSharedPreferences(AlbeleAbhigrah_SharedPreferenceFile, Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(shareKey, shareValue);
        // commit writes synchronously; its boolean success result is dropped.
        editor.commit();
    }

    public static String getSharedPrefer(final Context mContext, String shareKey) {

        SharedPreferences sp = mContext.getSharedPreferences(AlbeleAbhigrah_SharedPreferenceFile, Context.MODE_APPEND);
        // "0" is the fallback when the key is absent.
        return sp.getString(shareKey, "0");
    }
}
