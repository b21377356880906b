/*
 * Walks the process-wide BleDevicesManager through one cube's whole life in a single test: scan,
 * connect, service discovery, enabling notifications, a write and a notified reply. The listener
 * and sink fields copy what the manager reports into test fields, and the asserts read those after
 * each step. The order is needed: a GATT exists only after deviceConnect, and the cube is
 * registered in the manager's aggregator list and map before the write.
 */
package net.obdatia.pingpong.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.PublicConstant;

@RunWith(RobolectricTestRunner.class)
public class BleDevicesManagerTest {

    /**
     * One address is used for the scan result, the connection report and the device lookup.
     */
    private static final String CUBE = "C0:11:22:33:44:55";
    /**
     * The standard Client Characteristic Configuration descriptor; writing
     * ENABLE_NOTIFICATION_VALUE to it switches TX notifications on.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Listener calls in order. Index 3 is expected to be the discovery event, after startScan,
     * stopScan and connected.
     */
    private final List<String> events = new ArrayList<>();
    private BleDevice found;
    private int foundAll;
    private BluetoothGatt connected;
    private String written;
    /**
     * The notified reply as hex strings, one copy from each of the three places the manager hands
     * it to.
     */
    private ArrayList<String> changed, scheduled, response;

    @Test
    public void aScannedCubeIsConnectedWrittenToAndItsReplyHandedOn() {
        // The scan, connect and fine location permissions are granted before any scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The manager is process-wide and may hold an earlier test's state.
        BleDevicesManager manager = BleDevicesManager.getInstance(null);
        // The old listener is removed first, so stopScan and allClear do not report into this
        // test's events.
        manager.setmBleDeviceListener(null);
        manager.stopScan();
        manager.allClear();
        // Resets the writing flag an earlier test could have left set.
        manager.setWriting(false);
        manager.setmBleDeviceListener(listener);
        manager.setResponseBleMessage(sink);

        manager.startScan();
        assertTrue(manager.isScanning);
        BluetoothDevice cube = adapter.getRemoteDevice(CUBE);
        // The result goes to every callback registered with the scanner, whichever one the manager
        // used.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            // No scan record, RSSI -48, timestamp 0.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(cube, null, -48, 0));
        }
        // The listener is checked only after main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CUBE, found.getDevice().getAddress());
        assertEquals(-48, found.getRssi());
        // The all-results callback got one entry, for this single cube.
        assertEquals(1, foundAll);
        manager.stopScan();
        assertFalse(manager.isScanning);
        assertEquals(Arrays.asList("startScan", "stopScan"), events);

        // Connecting opens a GATT that the cube's shadow records.
        manager.deviceConnect(found.getDevice());
        BluetoothGatt gatt = shadowOf(cube).getBluetoothGatts().get(0);
        // A UART service with a writable RX characteristic and a notifying TX characteristic that
        // carries the CCCD.
        BluetoothGattService uart = new BluetoothGattService(PublicConstant.UART_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(PublicConstant.UART_RX_Characteristic,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(PublicConstant.UART_TX_Characteristic,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattDescriptor cccd = new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE);
        tx.addDescriptor(cccd);
        uart.addCharacteristic(rx);
        uart.addCharacteristic(tx);
        shadowOf(gatt).addDiscoverableService(uart);
        // Reporting the connection must reach the listener with this same GATT object.
        shadowOf(gatt).notifyConnection(CUBE);
        assertSame(gatt, connected);
        // Discovery is started by hand here; the manager passes its status on to the listener.
        gatt.discoverServices();
        assertEquals("onServiceDiscoverd " + BluetoothGatt.GATT_SUCCESS, events.get(3));

        // As the profile screen does once services are found
        manager.setCharacteristicNotification(gatt, PublicConstant.UART_TX_Characteristic);
        // The manager wrote the enable value into TX's CCCD.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, cccd.getValue());
        // The write goes through the manager's aggregator list and device-to-GATT map, so the cube
        // is registered in both first.
        manager.getmAggDevices().add(cube);
        manager.getmAggsAdapter().put(cube, gatt);
        byte[] resume = new BasicSendData(2, 16).setPauseSteps(2);
        // Writes a packet that BasicSendData built for two cubes.
        manager.bleWriteCharacteristic(resume);
        // The exact bytes reach the GATT, and the write callback names RX.
        assertArrayEquals(resume, shadowOf(gatt).getLatestWrittenBytes());
        assertEquals(PublicConstant.UART_RX_Characteristic.toString(), written);

        tx.setValue(new byte[]{-1, -1, -1, -86, 32, 0, -51, 0, 13, 2, 3, 0, 0});
        // The notification is delivered straight to the manager's GATT callback.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, tx);
        List<String> reply = Arrays.asList("ff", "ff", "ff", "aa", "20", "00", "cd", "00", "0d", "02", "03", "00", "00");
        // The same two-digit, lower-case hex list goes to the listener and to both sink methods.
        assertEquals(reply, changed);
        assertEquals(reply, scheduled);
        assertEquals(reply, response);
    }

    /**
     * Keeps the data from each response method in its own field.
     */
    private final BleManager.ResponseBleMessage sink = new BleManager.ResponseBleMessage() {
        @Override
        public void startScheduled(ArrayList<String> data, BluetoothDevice device) {
            scheduled = data;
        }

        @Override
        public void ResponseData(ArrayList<String> data, BluetoothDevice device) {
            response = data;
        }
    };

    /**
     * Records the listener calls. Reads are ignored, and a connection change counts only when the
     * new state is connected.
     */
    private final BleDeviceListener listener = new BleDeviceListener() {
        @Override
        public void onServiceDiscoverd(BluetoothGatt gatt, int status) {
            events.add("onServiceDiscoverd " + status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, ArrayList<String> data) {
            changed = data;
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, String uuid, int status) {
            written = uuid;
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, String uuid, int status) {
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int state, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connected = gatt;
                events.add("connected");
            }
        }

        @Override
        public void startScan() {
            events.add("startScan");
        }

        @Override
        public void getScanResult(BleDevice result) {
            found = result;
        }

        @Override
        public void getScanAllResult(List<no.nordicsemi.android.support.v18.scanner.ScanResult> scanResults) {
            foundAll = scanResults.size();
        }

        @Override
        public void stopScan() {
            events.add("stopScan");
        }
    };
}
