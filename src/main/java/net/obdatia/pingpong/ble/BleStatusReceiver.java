/*
 * Registers itself on the stored context for adapter state broadcasts and passes each new state to
 * one callback. registerReceiver must come before unregisterReceiver, since Android throws when
 * unregistering a receiver that is not registered.
 */
package net.obdatia.pingpong.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hands each Bluetooth on/off change (BluetoothAdapter.STATE_*) to the GetBroadcastAction set.
 */
public class BleStatusReceiver extends BroadcastReceiver {

    private Context mContext;
    private GetBroadcastAction mGetBroadcastAction;

    public interface GetBroadcastAction {
        void getBluetoothStatus(int state);
    }

    /**
     * Both register and unregister use this same context.
     */
    public BleStatusReceiver(Context context) {
        mContext = context;
    }

    public void registerReceiver() {
        mContext.registerReceiver(this, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void unregisterReceiver() {
        mContext.unregisterReceiver(this);
    }

    public void setGetBroadcastAction(GetBroadcastAction getBroadcastAction) {
        mGetBroadcastAction = getBroadcastAction;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no action set, the broadcast is dropped.
        if (mGetBroadcastAction != null) {
            // A broadcast without the state extra is reported as BluetoothAdapter.ERROR.
            mGetBroadcastAction.getBluetoothStatus(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
        }
    }
}
