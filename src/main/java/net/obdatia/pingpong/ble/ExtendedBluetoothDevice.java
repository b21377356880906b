package net.obdatia.pingpong.ble;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * A row of the firmware update list: the device, its advertised name and signal strength.
 */
public class ExtendedBluetoothDevice {

    public BluetoothDevice device;
    public String name;
    public int rssi;

    public ExtendedBluetoothDevice(ScanResult scanResult) {
        device = scanResult.getDevice();
        name = scanResult.getScanRecord() != null ? scanResult.getScanRecord().getDeviceName() : null;
        rssi = scanResult.getRssi();
    }

    // Same device address
    public boolean matches(ScanResult scanResult) {
        return device.getAddress().equals(scanResult.getDevice().getAddress());
    }
}
