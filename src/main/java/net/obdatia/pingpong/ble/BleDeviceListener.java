/*
 * Receives GATT events (service discovery, characteristic change, read and write, connection
 * state) and scan events (start, a single BleDevice result, a batch of scanner results, stop). One
 * implementer can therefore follow a device from discovery through data exchange.
 */
package net.obdatia.pingpong.ble;

import android.bluetooth.BluetoothGatt;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public interface BleDeviceListener {

    public void onServiceDiscoverd(BluetoothGatt gatt, int status);
    public void onCharacteristicChanged(BluetoothGatt gatt, ArrayList<String> dataType);
    public void onCharacteristicWrite(BluetoothGatt gatt, String uuid, int status);
    public void onCharacteristicRead(BluetoothGatt gatt, String uuid, int status);
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState);
    public void startScan();
    public void getScanResult(BleDevice result);
    public void getScanAllResult(List<ScanResult> scanResults);
    public void stopScan();

}
