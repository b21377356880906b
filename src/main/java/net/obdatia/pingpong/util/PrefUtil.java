package net.obdatia.pingpong.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings (display measures, connection mode, group id and grouping switch), kept in
 * the default shared preferences. Each value is read back under the type it was stored with.
 */
public class PrefUtil {
    private final SharedPreferences mPref;

    public PrefUtil(Context context) {
        mPref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getValue(String key, String defValue) {
        return mPref.getString(key, defValue);
    }

    public int getValue(String key, int defValue) {
        return mPref.getInt(key, defValue);
    }

    public boolean getValue(String key, boolean defValue) {
        return mPref.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    public void putBoolen(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }
}
