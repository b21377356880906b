package net.obdatia.pingpong.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

import net.obdatia.pingpong.util.PublicConstant;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * The Bluetooth LE central. It scans with the Nordic scanner, opens GATT connections, enables
 * notifications on the UART TX characteristic and writes to UART RX. Scan and GATT events go to
 * the one BleDeviceListener set. Every notification reaches that listener and both methods of the
 * one ResponseBleMessage set, as two-digit lower-case hex strings (the message code at index 6).
 * GATT events arrive on the Bluetooth thread.
 */
public class BleManager {

    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public boolean isScanning;

    private Context mContext;
    private BleDeviceListener mBleDeviceListener;
    private ResponseBleMessage mResponseBleMessage;
    // The connection deviceConnect opened last
    private BluetoothGatt mConnectingGatt;
    // Set while a write waits for onCharacteristicWrite
    private boolean mIsWriting;
    // This scan's latest result per device address
    private LinkedHashMap<String, ScanResult> mScanResults = new LinkedHashMap<>();

    public interface ResponseBleMessage {
        void startScheduled(ArrayList<String> data, BluetoothDevice device);
        void ResponseData(ArrayList<String> data, BluetoothDevice device);
    }

    /**
     * The manager outlives the screens, so only the application context is kept. A null context
     * is allowed: the default adapter is used then.
     */
    public BleManager(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    private BluetoothAdapter getAdapter() {
        if (mContext != null) {
            return ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        }
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Starts a scan unless one is running, then tells the listener. With Bluetooth off nothing
     * happens; the screens scan again when it comes on.
     */
    public void startScan() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        if (!isScanning) {
            mScanResults.clear();
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            BluetoothLeScannerCompat.getScanner().startScan(null, settings, mScanCallback);
            isScanning = true;
        }
        BleDeviceListener listener = mBleDeviceListener;
        if (listener != null) {
            listener.startScan();
        }
    }

    // Ends a running scan and tells the listener; without a scan it does nothing.
    public void stopScan() {
        if (!isScanning) {
            return;
        }
        BluetoothLeScannerCompat.getScanner().stopScan(mScanCallback);
        isScanning = false;
        BleDeviceListener listener = mBleDeviceListener;
        if (listener != null) {
            listener.stopScan();
        }
    }

    // The scanner keeps only a weak reference to this callback, so the field holds it.
    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            mScanResults.put(result.getDevice().getAddress(), result);
            BleDeviceListener listener = mBleDeviceListener;
            if (listener != null) {
                listener.getScanResult(new BleDevice(result));
                listener.getScanAllResult(new ArrayList<>(mScanResults.values()));
            }
        }
    };

    public void deviceConnect(BluetoothDevice device) {
        mConnectingGatt = device.connectGatt(mContext, false, mGattCallback);
    }

    public void disconnectDevices(BluetoothGatt gatt) {
        gatt.disconnect();
        gatt.close();
        // A closed link reports no write in flight.
        mIsWriting = false;
    }

    // Drops the connection deviceConnect opened last, when it never completed.
    public void noDeviceDisconnect() {
        if (mConnectingGatt != null) {
            disconnectDevices(mConnectingGatt);
            mConnectingGatt = null;
        }
    }

    public void setCharacteristicNotification(BluetoothGatt gatt, UUID characteristicUuid) {
        BluetoothGattCharacteristic characteristic = getUartCharacteristic(gatt, characteristicUuid);
        if (characteristic == null) {
            return;
        }
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }
    }

    /**
     * One write at a time, as the GATT allows: a write asked for while another waits for its
     * onCharacteristicWrite is dropped. setWriting(false), a connection change or
     * disconnectDevices clears a write that never completed.
     */
    public void writeUARTCharacteristic(BluetoothGatt gatt, UUID characteristicUuid, byte[] data) {
        BluetoothGattCharacteristic characteristic = getUartCharacteristic(gatt, characteristicUuid);
        if (characteristic == null || mIsWriting) {
            return;
        }
        // Set before the write, because the callback may run inside it.
        mIsWriting = true;
        characteristic.setValue(data);
        if (!gatt.writeCharacteristic(characteristic)) {
            mIsWriting = false;
        }
    }

    // null when the device has no UART service (e.g. a cube in its boot loader)
    private BluetoothGattCharacteristic getUartCharacteristic(BluetoothGatt gatt, UUID characteristicUuid) {
        BluetoothGattService service = gatt.getService(PublicConstant.UART_SERVICE);
        return service == null ? null : service.getCharacteristic(characteristicUuid);
    }

    public void setWriting(boolean writing) {
        mIsWriting = writing;
    }

    public void setmBleDeviceListener(BleDeviceListener listener) {
        mBleDeviceListener = listener;
    }

    public void setResponseBleMessage(ResponseBleMessage responseBleMessage) {
        mResponseBleMessage = responseBleMessage;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A new or lost link has no write in flight.
            mIsWriting = false;
            BleDeviceListener listener = mBleDeviceListener;
            if (listener != null) {
                listener.onConnectionStateChange(gatt, status, newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BleDeviceListener listener = mBleDeviceListener;
            if (listener != null) {
                listener.onServiceDiscoverd(gatt, status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BleDeviceListener listener = mBleDeviceListener;
            if (listener != null) {
                listener.onCharacteristicRead(gatt, characteristic.getUuid().toString(), status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mIsWriting = false;
            BleDeviceListener listener = mBleDeviceListener;
            if (listener != null) {
                listener.onCharacteristicWrite(gatt, characteristic.getUuid().toString(), status);
            }
        }

        // Before Android 13
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            received(gatt, characteristic.getValue());
        }

        // Android 13 and later
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            received(gatt, value);
        }
    };

    private void received(BluetoothGatt gatt, byte[] value) {
        ArrayList<String> data = new ArrayList<>();
        for (byte b : value) {
            data.add(String.format("%02x", b & 0xff));
        }
        BleDeviceListener listener = mBleDeviceListener;
        if (listener != null) {
            listener.onCharacteristicChanged(gatt, data);
        }
        // The screens check the code and the model themselves, so both methods get every message.
        ResponseBleMessage response = mResponseBleMessage;
        if (response != null) {
            response.startScheduled(data, gatt.getDevice());
            response.ResponseData(data, gatt.getDevice());
        }
    }
}
