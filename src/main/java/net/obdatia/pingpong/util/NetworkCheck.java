/*
 * Tells whether the device has an active network that is connected right now, as reported by
 * ConnectivityManager.
 */
package net.obdatia.pingpong.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkCheck {

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // No active network gives null, which reads as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
