package net.obdatia.pingpong.dialog;

import android.content.Context;
import android.view.View;

/**
 * The app-update prompt on the splash screen: OK alone for a required update, OK and later for an
 * optional one.
 */
public class SplashCustomDialog extends BaseCustomDialog {

    public SplashCustomDialog(Context context, String message, String okText, View.OnClickListener ok) {
        super(context, message, okText, ok);
    }

    public SplashCustomDialog(Context context, String message, String okText, String laterText, View.OnClickListener ok, View.OnClickListener later) {
        super(context, message, okText, laterText, ok, later);
    }
}
