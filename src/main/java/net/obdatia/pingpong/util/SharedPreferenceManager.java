package net.obdatia.pingpong.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads flags such as the guide dialogs' check_*_dialog keys from the default shared preferences.
 */
public class SharedPreferenceManager {

    /**
     * Returns the stored string, or "" when the key was never set.
     */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
