package net.obdatia.pingpong;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

import net.obdatia.pingpong.activity.SelectGroupActivity;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.util.ActivityCode;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.ByteUtil;
import net.obdatia.pingpong.util.DisplaySize;
import net.obdatia.pingpong.util.PublicConstant;

/**
 * The phone and the cubes as the job tests need them: Robolectric's Bluetooth shadows stand in for
 * the cubes, and the process-wide state the screens share is set as the earlier screens set it.
 */
public final class Cubes {

    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private Cubes() {
    }

    /** Bluetooth on, the permissions granted, location on, the display measured, click guards passed. */
    public static Application phoneReady() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SelectGroupActivity.mDisplaySize = new DisplaySize(Robolectric.buildActivity(Activity.class).setup().get());
        pass(1500);
        return app;
    }

    /** The manager cleared of an earlier test's state. */
    public static BleDevicesManager manager() {
        BleDevicesManager manager = BleDevicesManager.getInstance(null);
        manager.setmBleDeviceListener(null);
        manager.setResponseBleMessage(null);
        manager.stopScan();
        manager.allClear();
        manager.setWriting(false);
        return manager;
    }

    /** A cube that answers to a GATT connection with the UART service. */
    public static BluetoothDevice cube(String address, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    /** The UART service the screens look for, to add to a cube's GATT before it connects. */
    public static BluetoothGattService uart() {
        BluetoothGattService uart = new BluetoothGattService(PublicConstant.UART_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        uart.addCharacteristic(new BluetoothGattCharacteristic(PublicConstant.UART_RX_Characteristic,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(PublicConstant.UART_TX_Characteristic,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        tx.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        uart.addCharacteristic(tx);
        return uart;
    }

    /**
     * The group of a model connected through its aggregator, as the profile screen leaves it for
     * the mode screens; returns the aggregator's GATT, which receives what they write.
     */
    public static BluetoothGatt groupConnected(String modelName, int groupNum) {
        BleDevicesManager manager = manager();
        manager.setmGroupNum(groupNum);
        manager.setmBasicSendData(new BasicSendData(groupNum, new ActivityCode().getStartActivityCode(modelName)));
        BluetoothDevice aggregator = cube("C0:00:00:00:00:AA", "PINGPONG_00_AGG");
        manager.deviceConnect(aggregator);
        BluetoothGatt gatt = shadowOf(aggregator).getBluetoothGatts().get(0);
        shadowOf(gatt).addDiscoverableService(uart());
        shadowOf(gatt).notifyConnection(aggregator.getAddress());
        gatt.discoverServices();
        manager.getmAggDevices().add(aggregator);
        manager.getmAggsAdapter().put(aggregator, gatt);
        BleDevicesManager.mIsAllDeviceConnected = true;
        idle();
        return gatt;
    }

    /** The cube's reply (space-separated hex) arriving as a UART TX notification. */
    public static void reply(BluetoothGatt gatt, String hex) {
        BluetoothGattCharacteristic tx = gatt.getService(PublicConstant.UART_SERVICE)
                .getCharacteristic(PublicConstant.UART_TX_Characteristic);
        tx.setValue(new ByteUtil().stringToByte(hex));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, tx);
        idle();
    }

    /** The last bytes written to the cube, as the space-separated hex the code logs. */
    public static String written(BluetoothGatt gatt) {
        byte[] bytes = shadowOf(gatt).getLatestWrittenBytes();
        return bytes == null ? null : new ByteUtil().byteArrayToHex(bytes).trim();
    }

    /** A tap, then the main looper run, so that ButterKnife takes the next tap too. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run on, past the screens' click guards and posted delays. */
    public static void pass(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        idle();
    }

    /** Waits on the real clock for the screens' java.util.Timer threads, running the main looper. */
    public static void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        idle();
    }

    /** The DFU service's progress (a percent or a PROGRESS_* code) for a cube, sent in the service's place. */
    public static void dfuProgress(String address, int progress) {
        // Names in full: other areas add to this file's imports.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new android.content.Intent(no.nordicsemi.android.dfu.DfuBaseService.BROADCAST_PROGRESS)
                        .putExtra(no.nordicsemi.android.dfu.DfuBaseService.EXTRA_DATA, progress)
                        .putExtra(no.nordicsemi.android.dfu.DfuBaseService.EXTRA_DEVICE_ADDRESS, address));
        idle();
    }

    /** Runs the main looper until done holds, for work on other threads (Timers, the network); 15 s at most. */
    public static void waitUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            waitFor(10);
        }
    }

    /** A cube advertising its name, as a running scan finds it. */
    public static BluetoothDevice found(String address, String name, int rssi) {
        BluetoothDevice device = cube(address, name);
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[nameBytes.length + 2];
        record[0] = (byte) (nameBytes.length + 1);
        record[1] = 0x09; // complete local name
        System.arraycopy(nameBytes, 0, record, 2, nameBytes.length);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                    new ScanResult(device, ScanRecord.parseFromBytes(record), rssi, 0));
        }
        idle();
        return device;
    }

    /** BleService ready to be bound, as the model screens bind it. */
    public static void bleServiceBindable(Application app) {
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app,
                net.obdatia.pingpong.ble.BleService.class), Robolectric.setupService(net.obdatia.pingpong.ble.BleService.class).onBind(null));
    }

    /** The app started again: a second application on the same base context runs its onCreate. */
    public static void restart() {
        net.obdatia.pingpong.application.PingPongApplication app = new net.obdatia.pingpong.application.PingPongApplication();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.content.ContextWrapper.class, app, "attachBaseContext",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
    }
}
