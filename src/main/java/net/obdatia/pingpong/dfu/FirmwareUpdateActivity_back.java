/*
 * Updates firmware on several devices strictly one after another. Address fragments and versions
 * from the intent drive the scan listener, which collects matches into mAllDevice and connects
 * only the first one. After a connection, service discovery posts to mHandler on the main thread,
 * which records the row's percent view and schedules the DFU start. DFU callbacks write to the row
 * at updateDevice, and completion advances it and connects the next match. mAllDevice, tv_percent
 * and updateDevice are shared by every callback and must stay index-aligned.
 */
package net.obdatia.pingpong.dfu;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.activity.SelectGroupActivity;
import net.obdatia.pingpong.adapter.FirmwareUpdateAdapter;
import net.obdatia.pingpong.ble.BleDevice;
import net.obdatia.pingpong.ble.BleDeviceListener;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.dialog.FirmwareUpdateDialog;
import net.obdatia.pingpong.util.DisplaySize;
import net.obdatia.pingpong.util.DivideItemDecoration;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Scans for the devices named in the intent and connects the first match. After its services are
 * discovered, it starts DFU with the zip in the private firmware directory; each completed DFU
 * connects the next match, and the screen closes after the last.
 */
public class FirmwareUpdateActivity_back extends AppCompatActivity {

    /**
     * Holds the runtime simple class name, which tags every log line here.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Message code that onServiceDiscoverd sends and mHandler checks. It is separate from
     * BluetoothGatt.GATT_SUCCESS, which is the discovery status that is tested.
     */
    private final int GATT_SUCCESS = 9999;
    private int icon_devider = 10;
    /**
     * Index in mAllDevice (and row) of the device being updated, which all DFU progress text goes
     * to; onDfuCompleted moves it on.
     */
    private int updateDevice = 0;

    @BindView(R.id.ly_motion_load_container)
    LinearLayout ly_motion_load_container;
    @BindView(R.id.tv_motion_load_title)
    TextView tv_motion_load_title;
    @BindView(R.id.iv_motion_load_close)
    ImageView iv_motion_load_close;
    @BindView(R.id.rv_motion_data_list)
    RecyclerView rv_motion_data_list;

    private BleDevicesManager mBleDevicesManager;
    /**
     * Filled only on successful service discovery. It is read to disconnect a device after its DFU
     * and to disconnect all devices in onDestroy.
     */
    private HashMap<BluetoothDevice, BluetoothGatt> mBluetoothGatts;
    /**
     * Matched devices in the order they were found. A device's index is both its update order and
     * its row in the list.
     */
    private ArrayList<BleDevice> mAllDevice;
    /**
     * Address fragments to look for, read from the intent. mVersion holds one version per fragment
     * at the same index.
     */
    private ArrayList<String> mVirtualDevices;
    private ArrayList<Integer> mVersion;

    private FirmwareUpdateAdapter mFirmwareUpdateAdapter;
    private FirmwareUpdateDialog.FirmwareDialogDismiss mFirmwareDialogDismiss;

    private Handler mHandler;
    private DfuProgressListener mDfuProgressListener;

    /**
     * Percent views appended as devices connect. Index i matches mAllDevice index i only because
     * devices connect one at a time, in row order.
     */
    private ArrayList<TextView> tv_percent;

    @Override
    protected void onCreate(Bundle savedInstantState) {
        super.onCreate(savedInstantState);
        setContentView(R.layout.dialog_motion_load);
        // Binding must come before setLayoutDetail and the code below, since both use the bound
        // views.
        ButterKnife.bind(this);
        setLayoutDetail();

        mBluetoothGatts = new HashMap<>();
        mBleDevicesManager = BleDevicesManager.getInstance(null);

        LinearLayoutManager layout = new LinearLayoutManager(FirmwareUpdateActivity_back.this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rv_motion_data_list.addItemDecoration(new DivideItemDecoration(FirmwareUpdateActivity_back.this, LinearLayoutManager.HORIZONTAL, icon_devider));
        rv_motion_data_list.setLayoutManager(layout);
        mAllDevice = new ArrayList<>();
        // Both extras are read as lists that must be present and the same length, because
        // getScanResult takes the version at a fragment's index.
        mVirtualDevices = getIntent().getStringArrayListExtra("VIRTUAL_DEVICE");
        mVersion = getIntent().getIntegerArrayListExtra("VIRTUAL_DEVICE_VER");
        mFirmwareUpdateAdapter = new FirmwareUpdateAdapter(FirmwareUpdateActivity_back.this, SelectGroupActivity.mDisplaySize);
        tv_percent = new ArrayList<>();
        rv_motion_data_list.setAdapter(mFirmwareUpdateAdapter);

        tv_motion_load_title.setText(getString(R.string.dialog_firmware_update));

        // The no-argument Handler attaches to the current thread's looper, here the main thread,
        // so the view lookups below run on the UI thread even though discovery callbacks may not.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == GATT_SUCCESS) {
                    Bundle bundle = msg.getData();
                    // Returns 0 when the address is not in mAllDevice.
                    int deviceNum = getDeviceNum(bundle.getString("device"));
                    // Devices connect one at a time, in row order, so this row's text is next.
                    tv_percent.add((TextView) rv_motion_data_list.getLayoutManager().findViewByPosition(deviceNum).findViewById(R.id.tv_percent));
                    tv_percent.get(deviceNum).setText("connected");
                    // Waits 1000 ms after discovery, then starts DFU on the Timer's own thread,
                    // for the device being updated.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            startDfu(false, mAllDevice.get(updateDevice).getDevice());
                        }
                    }, 1000);
                }
            }
        };

        // These callbacks arrive only while the listener is registered, from onResume until
        // onDestroy.
        mDfuProgressListener = new DfuProgressListenerAdapter() {
            @Override
            public void onDeviceConnecting(String deviceAddress) {
                Log.e(TAG, "onDeviceConnecting:" + deviceAddress);
            }

            @Override
            public void onDfuProcessStarting(String deviceAddress) {
                tv_percent.get(updateDevice).setText("start");
            }

            @Override
            public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
                super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);
                // For example, percent 42 shows "42%" in the current device's row.
                tv_percent.get(updateDevice).setText(percent + "%");
            }

            @Override
            public void onDfuCompleted(String deviceAddress) {
                super.onDfuCompleted(deviceAddress);
                // Disconnects the just-updated device through the GATT stored at discovery, before
                // the next device is connected.
                mBleDevicesManager.disconnectDevices(mBluetoothGatts.get(mAllDevice.get(updateDevice).getDevice()));
                // The pre-increment moves to the next device before the comparison. With three
                // matches, finishing index 0 makes it 1 and connects device 1; finishing index 2
                // makes it 3, which is not below 3, so the screen closes.
                if (++updateDevice < mAllDevice.size()) {
                    mBleDevicesManager.deviceConnect(mAllDevice.get(updateDevice).getDevice());
                } else {
                    onCancel();
                }
            }

            @Override
            public void onError(String deviceAddress, int error, int errorType, String message) {
                super.onError(deviceAddress, error, errorType, message);
                // An error is only logged; updateDevice does not advance and no further device is
                // connected.
                Log.e(TAG, "Error:" + error + " message:" + message);
            }
        };

        mBleDevicesManager.setmBleDeviceListener(new BleDeviceListener() {
            @Override
            public void getScanResult(BleDevice device) {
                // The count is checked before this result is handled, so the scan stops on the
                // first result that arrives after every fragment has a match.
                if (mAllDevice.size() == mVirtualDevices.size()) {
                    mBleDevicesManager.stopScan();
                }
                // A null result is treated as the device not yet being in mAllDevice, so each
                // device is considered only once.
                if (mBleDevicesManager.duplicateDeviceCheck(device, mAllDevice) == null) {
                    for (int i = 0; i < mVirtualDevices.size(); i++) {
                        // The fragment is upper-cased before the substring test, so a lower-case
                        // fragment still matches an upper-case address.
                        if (device.getDevice().getAddress().contains(mVirtualDevices.get(i).toUpperCase())) {
                            // Only the first match is connected here. Later matches are recorded
                            // with their versions and connected when the one before is updated.
                            if (mAllDevice.size() == 0) {
                                device.setVersionNum(mVersion.get(i));
                                mAllDevice.add(device);
                                mBleDevicesManager.deviceConnect(device.getDevice());
                            } else {
                                device.setVersionNum(mVersion.get(i));
                                mAllDevice.add(device);
                            }
                        }
                    }
                }
            }

            @Override
            public void getScanAllResult(List<ScanResult> results) {
                // The list shows the matched devices, in the order they were found. It is
                // updated only for a new match, as rebinding clears the rows' progress text.
                ArrayList<ScanResult> scanResults = new ArrayList<>();
                for (ScanResult result : results) {
                    // A non-null result means the scanned device is already among the matches, so
                    // only matched devices reach the list.
                    if (mBleDevicesManager.duplicateDeviceCheck(new BleDevice(result), mAllDevice) != null) {
                        scanResults.add(result);
                    }
                }
                // For example, with two matches found and one row shown, 2 > 1 updates the list;
                // an equal count leaves it alone.
                if (scanResults.size() > mFirmwareUpdateAdapter.getItemCount()) {
                    mFirmwareUpdateAdapter.update(scanResults);
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, ArrayList<String> sensorValue) {
                Log.e(TAG, "onCharacteristicChanged");
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, String uuid, int status) {
                Log.e(TAG, "onCharacteristicRead");
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, String uuid, int status) {
                Log.e(TAG, "onCharacteristicWrite");
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                Log.e(TAG, "newState :" + gatt.getDevice() + "/ " + newState);
                // A connection starts service discovery, and its result continues the chain in
                // onServiceDiscoverd.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                }
            }

            @Override
            public void onServiceDiscoverd(BluetoothGatt gatt, int status) {
                // Only successful discovery stores the GATT and notifies mHandler. The address
                // travels under the key "device", which handleMessage reads back.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mBluetoothGatts.put(gatt.getDevice(), gatt);
                    Message message = Message.obtain(mHandler, GATT_SUCCESS);
                    Bundle bundle = new Bundle();
                    bundle.putString("device", gatt.getDevice().getAddress());
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void startScan() {
                Log.e(TAG, "startScan()");
            }

            @Override
            public void stopScan() {
                Log.e(TAG, "stopScan()");
            }

        });

        mBleDevicesManager.startScan();
    }

    @OnClick(R.id.ly_dialog_cancel)
    void onCancel() {
        // Stops the scan only if one is running, then closes the screen; onDestroy does the
        // unregistering and disconnecting.
        if (mBleDevicesManager.isScanning) {
            mBleDevicesManager.stopScan();
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume but unregistered only in onDestroy, so the listener stays
        // registered while the screen is paused.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);
        for (BluetoothGatt gatt : mBluetoothGatts.values()) {
            mBleDevicesManager.disconnectDevices(gatt);
        }
    }

    @Override
    public void onBackPressed() {

    }

    private void setLayoutDetail() {

        DisplaySize mDisplaySize = SelectGroupActivity.mDisplaySize;

        // Sizes the container to 360 by 340 dp, converted to pixels with the shared DisplaySize
        // from SelectGroupActivity.
        LinearLayout.LayoutParams containerLayout = new LinearLayout.LayoutParams((int) mDisplaySize.dpToPixels(360), (int) mDisplaySize.dpToPixels(340));

        ly_motion_load_container.setLayoutParams(containerLayout);

        tv_motion_load_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
    }

    /**
     * Finds the index of the first device whose address equals the given one, ignoring case. It
     * returns 0 when there is no match, so an unknown address resolves to the first row.
     */
    private int getDeviceNum(String address) {
        int mDeviceNum = 0;
        for (int i = 0; i < mAllDevice.size(); i++) {
            if (mAllDevice.get(i).getDevice().getAddress().equalsIgnoreCase(address)) {
                mDeviceNum = i;
                break;
            }
        }
        return mDeviceNum;
    }

    private void startDfu(final boolean keepBond, BluetoothDevice mSelectedDevice) {
        // keepBond is false at the only call here, so the bond is not kept. The DFU service
        // notification is disabled.
        final DfuServiceInitiator starter = new DfuServiceInitiator(mSelectedDevice.getAddress())
                .setDeviceName(mSelectedDevice.getName())
                .setDisableNotification(true)
                .setKeepBond(keepBond);
        // Lets the library use the buttonless Secure DFU service even without a bond, which fits
        // keepBond being false.
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);

        // getDir creates the directory when it is missing, and the zip used is whichever file
        // listFiles returns first. The order of that list is unspecified.
        File rootPath = getDir(getString(R.string.fw_download_dir), Context.MODE_PRIVATE);
        File file = rootPath.exists() ? rootPath.listFiles()[0] : null;
        starter.setZip(file.getAbsolutePath());
        // Hands the update to DfuService; its progress comes back through mDfuProgressListener.
        starter.start(FirmwareUpdateActivity_back.this, DfuService.class);
    }
}
