package net.obdatia.pingpong;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Shown when a permission the app requested was denied.
 */
public class MyPermission {

    /**
     * Returns, not yet shown, a dialog telling the user the permissions are required.
     */
    public Dialog sendDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_required)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
