/*
 * Runs a firmware update over a list of cubes strictly in sequence, with updateDevice as the
 * shared cursor into both mDevices and the rows. onCreate builds the rows, registers the DFU
 * progress listener, installs its own listener on the BleDevicesManager singleton and connects the
 * first cube. A connection leads to service discovery, discovery leads to startDfu, and
 * onDfuCompleted disconnects, advances the cursor and then connects the next cube or dismisses.
 * onStop unregisters the progress listener and calls the caller back, so setFirmwareDialogDismiss
 * must be called before the dialog closes.
 */
package net.obdatia.pingpong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.activity.SelectGroupActivity;
import net.obdatia.pingpong.adapter.FirmwareUpdateAdapter;
import net.obdatia.pingpong.ble.BleDevice;
import net.obdatia.pingpong.ble.BleDeviceListener;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.ble.ExtendedBluetoothDevice;
import net.obdatia.pingpong.dfu.DfuService;
import net.obdatia.pingpong.util.DivideItemDecoration;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Updates the cubes found with an older firmware, one after the other: it connects a cube through
 * the shared BleDevicesManager (taking over its listener), starts the Nordic DFU with the zip in
 * the private firmware folder once the services are discovered and shows the progress in the
 * cube's row. After the last cube, or on cancel, it closes and tells the caller.
 */
public class FirmwareUpdateDialog extends Dialog {
    /**
     * Log tag taken from the runtime simple class name; only onError uses it.
     */
    private final String TAG = this.getClass().getSimpleName();
    private Activity mActivity;
    private ArrayList<BleDevice> mDevices;
    private BleDevicesManager mBleDevicesManager;
    private FirmwareUpdateAdapter mFirmwareUpdateAdapter;
    private DfuProgressListener mDfuProgressListener;
    private FirmwareDialogDismiss mFirmwareDialogDismiss;
    private BluetoothGatt mGatt;
    /**
     * Divider size handed to DivideItemDecoration between the rows.
     */
    private int icon_devider = 10;
    // Index in mDevices (and row) of the cube being updated
    private int updateDevice = 0;

    private TextView tv_motion_load_title;
    private RecyclerView rv_motion_data_list;

    public interface FirmwareDialogDismiss {
        void firmwareDialogDissmiss();
    }

    public FirmwareUpdateDialog(Activity activity, ArrayList<BleDevice> devices) {
        super(activity);

        mActivity = activity;
        mDevices = devices;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close it, so it ends only through ly_dialog_cancel
        // or after the last cube.
        setCancelable(false);
    }

    /**
     * The title view is found in onCreate, so call this after show().
     */
    public void setMotitonTitle(String mTitle) {
        tv_motion_load_title.setText(mTitle);
    }

    public void setFirmwareDialogDismiss(FirmwareDialogDismiss firmwareDialogDismiss) {
        mFirmwareDialogDismiss = firmwareDialogDismiss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_motion_load);
        tv_motion_load_title = findViewById(R.id.tv_motion_load_title);
        rv_motion_data_list = findViewById(R.id.rv_motion_data_list);
        findViewById(R.id.ly_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // One row per cube; the devices come without scan records, so the rows take the device names.
        ArrayList<ScanResult> rows = new ArrayList<>();
        for (BleDevice device : mDevices) {
            // The RSSI is copied from the device and the timestamp argument is 0.
            rows.add(new ScanResult(device.getDevice(), device.getScanRecord(), device.getRssi(), 0));
        }
        mFirmwareUpdateAdapter = new FirmwareUpdateAdapter(mActivity, SelectGroupActivity.mDisplaySize);
        mFirmwareUpdateAdapter.update(rows);
        for (ExtendedBluetoothDevice row : mFirmwareUpdateAdapter.getDevicesList()) {
            row.name = row.device.getName();
        }

        LinearLayoutManager layout = new LinearLayoutManager(mActivity);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rv_motion_data_list.addItemDecoration(new DivideItemDecoration(mActivity, LinearLayoutManager.HORIZONTAL, icon_devider));
        rv_motion_data_list.setLayoutManager(layout);
        rv_motion_data_list.setAdapter(mFirmwareUpdateAdapter);

        // These callbacks ignore deviceAddress and always write to the row at updateDevice, so
        // they depend on only one DFU running at a time.
        mDfuProgressListener = new DfuProgressListenerAdapter() {
            @Override
            public void onDfuProcessStarting(String deviceAddress) {
                getPercentView().setText("start");
            }

            @Override
            public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
                getPercentView().setText(percent + "%");
            }

            @Override
            public void onDfuCompleted(String deviceAddress) {
                getPercentView().setText(mActivity.getString(R.string.complete));
                // Frees the current cube's link before the next connect; mGatt was set when that
                // cube's services were discovered.
                mBleDevicesManager.disconnectDevices(mGatt);

                // The next cube, or the end
                if (++updateDevice < mDevices.size()) {
                    mBleDevicesManager.deviceConnect(mDevices.get(updateDevice).getDevice());
                } else {
                    // dismiss leads to onStop, which unregisters this listener and notifies the
                    // caller.
                    dismiss();
                }
            }

            @Override
            public void onError(String deviceAddress, int error, int errorType, String message) {
                Log.e(TAG, "Error:" + error + " message:" + message);
                // An error only marks the row: the cursor stays where it is and no next cube is
                // connected.
                getPercentView().setText("Fail");
            }
        };
        // Progress reaches the listener only while it is registered; onStop removes it.
        DfuServiceListenerHelper.registerProgressListener(mActivity, mDfuProgressListener);

        // The shared manager; the listener set below receives its GATT events from here on.
        mBleDevicesManager = BleDevicesManager.getInstance(null);
        mBleDevicesManager.setmBleDeviceListener(new BleDeviceListener() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Only a connected state starts discovery; disconnections and other states are
                    // ignored.
                    gatt.discoverServices();
                }
            }

            @Override
            public void onServiceDiscoverd(final BluetoothGatt gatt, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // Kept so that onDfuCompleted can disconnect this exact GATT.
                    mGatt = gatt;
                    // GATT callbacks come on the Bluetooth thread
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getPercentView().setText("connected");
                            startDfu(gatt.getDevice());
                        }
                    });
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, ArrayList<String> dataType) {
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, String uuid, int status) {
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, String uuid, int status) {
            }

            @Override
            public void startScan() {
            }

            @Override
            public void getScanResult(BleDevice result) {
            }

            @Override
            public void getScanAllResult(List<ScanResult> scanResults) {
            }

            @Override
            public void stopScan() {
            }
        });

        // Starts the chain with the first cube; mDevices must not be empty, as get(0) throws on an
        // empty list.
        mBleDevicesManager.deviceConnect(mDevices.get(0).getDevice());
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Runs whether the dialog ended by cancel or after the last cube.
        DfuServiceListenerHelper.unregisterProgressListener(mActivity, mDfuProgressListener);
        mFirmwareDialogDismiss.firmwareDialogDissmiss();
    }

    // The percent text of the row being updated
    private TextView getPercentView() {
        // findViewByPosition looks up the laid-out view of the row at the cursor, then its
        // tv_percent text.
        return rv_motion_data_list.getLayoutManager().findViewByPosition(updateDevice).findViewById(R.id.tv_percent);
    }

    private void startDfu(BluetoothDevice device) {
        // The target is chosen by MAC address, and the device name is passed along with it.
        final DfuServiceInitiator starter = new DfuServiceInitiator(device.getAddress())
                .setDeviceName(device.getName())
                .setDisableNotification(true)
                .setKeepBond(false);
        // Enables the library's experimental buttonless DFU service for Secure DFU.
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);

        // The folder holds the one firmware zip
        File rootPath = mActivity.getDir(mActivity.getString(R.string.fw_download_dir), Context.MODE_PRIVATE);
        // Takes the first entry listFiles returns from the private folder, so the folder must
        // exist and hold at least one file.
        starter.setZip(rootPath.listFiles()[0].getAbsolutePath());
        // Starts DfuService in the background; its progress comes back through the listener
        // registered in onCreate.
        starter.start(mActivity, DfuService.class);
    }
}
