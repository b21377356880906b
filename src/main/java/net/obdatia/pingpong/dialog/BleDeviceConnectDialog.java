package net.obdatia.pingpong.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import net.obdatia.pingpong.R;

/**
 * The direct-connect screen's connection dialog, one at a time in mDialog, built again for each
 * message: "connecting" without buttons, "more devices" with retry and cancel, and the result
 * dialogs whose OK hands their connected value to the OkButtonAction. While the dialog is waiting
 * (Bluetooth off) its OK does nothing.
 */
public class BleDeviceConnectDialog {
    private static BleDeviceConnectDialog instance = null;

    private Context mContext;
    private OkButtonAction mOkButtonAction;
    public ConnectDialog mDialog;

    /**
     * The Activity of the first call is kept; the screen hands in its current one with setContext.
     */
    public static BleDeviceConnectDialog getInstance(Activity activity) {
        if (instance == null) {
            instance = new BleDeviceConnectDialog();
            instance.mContext = activity;
        }
        return instance;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setmOkButtonAction(OkButtonAction okButtonAction) {
        mOkButtonAction = okButtonAction;
    }

    public void connetingDeviceDialog(String message) {
        showDialog(message, null, null);
    }

    public void moreDevicesConnect(String message, View.OnClickListener retry, View.OnClickListener cancel) {
        showDialog(message, retry, cancel);
    }

    public void moreDevicesConnect(String message, boolean isConnected) {
        showResult(message, isConnected);
    }

    public void noDevicesConnected(String message, boolean isConnected) {
        showResult(message, isConnected);
    }

    public void allDevicesConneted(String message, boolean isConnected) {
        showResult(message, isConnected);
    }

    private void showResult(String message, final boolean isConnected) {
        showDialog(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mOkButtonAction != null)
                    mOkButtonAction.mOkButtonAction(isConnected);
            }
        }, null);
    }

    private void showDialog(String message, View.OnClickListener ok, View.OnClickListener cancel) {
        mDialog = new ConnectDialog(mContext, message, ok, cancel);
        mDialog.show();
    }

    public interface OkButtonAction {
        void mOkButtonAction(boolean isConnected);
    }

    /**
     * A message dialog; without an OK listener it shows no buttons at all.
     */
    public static class ConnectDialog extends BaseCustomDialog {
        private final View.OnClickListener mOk;
        private boolean mWaiting;

        ConnectDialog(Context context, String message, View.OnClickListener ok, View.OnClickListener cancel) {
            super(context, message, context.getString(R.string.ok), null, cancel);
            mOk = ok;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setCancelable(false);
        }

        public void setWaiting(boolean waiting) {
            mWaiting = waiting;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mOk == null) {
                ll_dialog_btn_right.setVisibility(View.GONE);
                ll_dialog_btn_left.setVisibility(View.GONE);
            }
            findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mWaiting && mOk != null)
                        mOk.onClick(v);
                }
            });
        }
    }
}
