package net.obdatia.pingpong.ble;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * Holds the open GATT connections of the session, so screens can drop them all at once.
 */
public class BleService extends Service {

    private final IBinder mBinder = new BleServiceBinder();
    private ArrayList<BluetoothGatt> mBluetoothGatts = new ArrayList<>();

    public class BleServiceBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    // The aggregators the manager holds are rebooted and dropped, then the connections kept here.
    public void allDeviceDisconnect() {
        BleDevicesManager manager = BleDevicesManager.getInstance(this);
        manager.allDeviceDisconnect();
        for (BluetoothGatt gatt : mBluetoothGatts) {
            manager.disconnectDevices(gatt);
        }
        mBluetoothGatts.clear();
    }

    public ArrayList<BluetoothGatt> getmBluetoothGatts() {
        return mBluetoothGatts;
    }
}
