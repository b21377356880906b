/*
 * Holds one scan result, copying its device, advertising record and signal strength when
 * constructed. The no-argument constructor leaves them null and zero until setDevice is called.
 */
package net.obdatia.pingpong.ble;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * One device found by a scan: the device, its advertising record and signal strength.
 */
public class BleDevice {

    private BluetoothDevice device;
    private ScanRecord scanRecord;
    private int rssi;
    private int versionNum;

    public BleDevice() {
    }

    /**
     * The values are copied once, so a later result for the same device needs a new BleDevice.
     */
    public BleDevice(ScanResult result) {
        device = result.getDevice();
        scanRecord = result.getScanRecord();
        rssi = result.getRssi();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    public int getRssi() {
        return rssi;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }
}
