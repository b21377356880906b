/*
 * Checks a firmware build number from a REST server, makes sure a firmware zip sits in a private
 * app directory, and then scans for BLE cubes to update. The zip comes from assets or a download.
 * Tapping a list row connects through the shared BleDevicesManager. After service discovery it
 * either starts a Nordic DFU upload at once or asks the cube for its version and compares that
 * with the stored build number. BLE callbacks reach the UI through runOnUiThread or mHandler. The
 * isConnected flag, set on connection and cleared when an upload ends, fails or is cancelled,
 * blocks new scans, taps and leaving the screen.
 */
package net.obdatia.pingpong.dfu;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.activity.BaseActivity;
import net.obdatia.pingpong.activity.SelectGroupActivity;
import net.obdatia.pingpong.adapter.FirmwareUpdateAdapter;
import net.obdatia.pingpong.ble.BleDevice;
import net.obdatia.pingpong.ble.BleDeviceListener;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.ble.ExtendedBluetoothDevice;
import net.obdatia.pingpong.data.VersionData;
import net.obdatia.pingpong.dialog.BaseCustomDialog;
import net.obdatia.pingpong.dialog.CustomLoadingDialog;
import net.obdatia.pingpong.restapi.DefaultRestClient;
import net.obdatia.pingpong.restapi.RestApi;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.CopyAssetsToSD;
import net.obdatia.pingpong.util.DisplaySize;
import net.obdatia.pingpong.util.DivideItemDecoration;
import net.obdatia.pingpong.util.FirmwareDownload;
import net.obdatia.pingpong.util.NetworkCheck;
import net.obdatia.pingpong.util.PrefUtil;
import net.obdatia.pingpong.util.PublicConstant;
import net.obdatia.pingpong.util.VersionCheck;

import no.nordicsemi.android.dfu.DfuController;
import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds per-tap state in fields: the tapped row's views, its list index and its gatt. All later
 * BLE and DFU callbacks work on whichever row was tapped last.
 */
public class FirmwareUpdateActivity extends BaseActivity {

    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.ly_motion_load_container)
    LinearLayout ly_motion_load_container;

    @BindView(R.id.iv_motion_load_close)
    ImageView iv_motion_load_close;

    @BindView(R.id.tv_motion_load_title)
    TextView tv_motion_load_title;

    @BindView(R.id.rv_motion_data_list)
    RecyclerView rv_motion_data_list;

    @BindView(R.id.tv_no_device)
    TextView tv_no_device;

    @BindView(R.id.btn_scan)
    TextView btn_scan;

    /**
     * Shared manager whose listener this screen replaces in setBleListener and clears again in
     * onDestroy.
     */
    private BleDevicesManager mBleDevicesManager;
    /**
     * Builds the request bytes written to a cube after its services are discovered.
     */
    private BasicSendData mBasicSendData;
    /**
     * Kept in a field so a STATE_DISCONNECTED callback can dismiss the same-version prompt if the
     * cube drops while it is open.
     */
    private BaseCustomDialog mBleDialog;
    private BaseCustomDialog mGpsDialog;
    private CustomLoadingDialog mCustomLoadingDialog;

    private FirmwareUpdateAdapter mFirmwareUpdateAdapter;

    /**
     * Snapshot of the adapter's device list, refreshed when a scan stops. mPosition indexes into
     * it, so the tapped row's index must match this snapshot.
     */
    private ArrayList<ExtendedBluetoothDevice> mAllDevice;

    /**
     * Created in onCreate on the main thread; it handles the GATT_SUCCESS and GATT_133_ERROR
     * messages plus the delayed scan-stop and connect-timeout runnables.
     */
    private Handler mHandler;
    /**
     * Filled in onServiceDiscoverd and read to find the gatt to disconnect after completion, error
     * or cancel.
     */
    private HashMap<BluetoothDevice, BluetoothGatt> mBluetoothGatts;

    /**
     * Message codes for mHandler; GPS_CHECK is instead the request code for the location settings
     * screen.
     */
    private final int GATT_SUCCESS = 9999;
    private final int GPS_CHECK = 10001;
    private final int   GATT_133_ERROR = 9998;

    /**
     * Server version string; only its fourth dot-separated part is stored as the build number.
     */
    private String mFwVersion;
    private DfuProgressListener mDfuProgressListener;
    /**
     * Set once in onCreate; when false, checkFirmware neither compares versions nor starts the
     * scan.
     */
    private boolean mIsNetworkEnable;
    /**
     * Hands a gatt from the BLE callback to mHandler, which disconnects and closes it on the main
     * thread.
     */
    private BluetoothGatt mErrorGatt;
    /**
     * True from STATE_CONNECTED until the DFU completes or fails, the user cancels the prompt, or
     * a disconnect happens with no DFU running.
     */
    private boolean isConnected;

    private View mAdapterView;
    private ImageView iv_connect;
    private TextView tv_percent;
    private TextView tv_device_row_version;
    /**
     * Non-null only while a DFU started by startDfu is running. The disconnect branch and
     * onDestroy both check it.
     */
    private DfuController mDfuController;

    private LinearLayout ll_update_progres;
    private ProgressBar pb_upload;
    private PrefUtil prefUtil;

    /**
     * One debounce timestamp shared by the scan and close buttons, so a tap on either blocks both
     * for 1000 ms.
     */
    private long mLastClickTime = 0;
    private int mPosition = 0;
    /**
     * Cube version from the reply, kept for the "ver.old->new" text shown on completion.
     */
    private int mCubeVersion;
    private int icon_devider = 10;

    /**
     * Chooses between starting DFU right after discovery and first querying the cube's version.
     */
    private boolean mIsBootLoader = false;
    /**
     * Lets onError reconnect once per user tap.
     */
    private boolean mIsRetry;

    /**
     * Any return from the location settings screen retries the scan; startScan checks location
     * again and shows the dialog again if it is still off.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == GPS_CHECK) {
            startScan();
        }
    }

    /**
     * Order matters here. networkCheck must run before getVersionToServer, because its callback
     * reads mIsNetworkEnable. The asynchronous version call only reaches mHandler (through the
     * scan listener) after onCreate has assigned it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware_update);

        ButterKnife.bind(this);

        setLayoutDetail();

        mBluetoothGatts = new HashMap<>();
        mBleDevicesManager = BleDevicesManager.getInstance(null);
        mBasicSendData = new BasicSendData(0, 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rv_motion_data_list.addItemDecoration(new DivideItemDecoration(this,
                LinearLayoutManager.HORIZONTAL, icon_devider));

        rv_motion_data_list.setLayoutManager(linearLayoutManager);

        mAllDevice = new ArrayList<>();
        // The adapter and setLayoutDetail both use SelectGroupActivity's static display size,
        // which must already be set when this screen opens.
        mFirmwareUpdateAdapter = new FirmwareUpdateAdapter(this, SelectGroupActivity.mDisplaySize);

        rv_motion_data_list.setAdapter(mFirmwareUpdateAdapter);

        tv_motion_load_title.setText(getString(R.string.dialog_firmware_update));

        prefUtil = new PrefUtil(getApplicationContext());

        mCustomLoadingDialog = new CustomLoadingDialog(this);

        networkCheck();
        setBleListener();
        setDfuListener();

        getVersionToServer();

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    // Connection and discovery succeeded: dismiss the loading dialog and switch
                    // the tapped row's icon to connected.
                    case GATT_SUCCESS :
                        mHandler.removeMessages(0);
                        mCustomLoadingDialog.dismiss();

                        ImageView iv_connect = mAdapterView.findViewById(R.id.iv_connect_device);
                        iv_connect.setImageResource(R.drawable.icon_connect_on);

                        break;
                    // Runs on the main thread for gatts that onConnectionStateChange reported in a
                    // state other than connected or disconnected.
                    case GATT_133_ERROR :
                        isConnected = false;
                        mErrorGatt.disconnect();
                        mErrorGatt.close();

                        break;
                    default :
                        break;
                }
            }
        };

        mFirmwareUpdateAdapter.setmUploadConnectDevice(new FirmwareUpdateAdapter.UploadConnectDevice() {
            @Override
            public void onClickConnectDevice(BluetoothDevice bluetoothDevice, int position) {
                // A tap during a connection or upload only shows a toast; otherwise this tap gets
                // one automatic retry.
                if(isConnected) {
                    Toast.makeText(FirmwareUpdateActivity.this, "Uploading Now", Toast.LENGTH_SHORT).show();
                } else {
                    mIsRetry = false;
                    connectingDevice(bluetoothDevice, position);

                    // Set after connectingDevice returns, but the connect itself waits 200 ms in a
                    // timer, so the flag is ready before onServiceDiscoverd reads it.
                    mIsBootLoader = bluetoothDevice.getName().equals(FirmwareUpdateActivity.this.getString(R.string.device_name));
                }
            }
        });
    }

    /**
     * Callbacks arrive off the main thread, so UI work is posted with runOnUiThread or mHandler.
     */
    private void setBleListener() {
        mBleDevicesManager.setmBleDeviceListener(new BleDeviceListener() {
            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
                Log.e(TAG, "status:" + status + "/ newState:" + newState);
                // Only STATE_CONNECTED and STATE_DISCONNECTED are handled normally; any other
                // newState takes the error branch below.
                switch (newState) {
                    case BluetoothGatt.STATE_CONNECTED :
                        Log.e(TAG, "setBleListener STATE_CONNECTED");
                        isConnected = true;

                        // The flow continues in onServiceDiscoverd once discovery finishes.
                        gatt.discoverServices();

                        break;
                    case BluetoothGatt.STATE_DISCONNECTED :
                        Log.e(TAG, "setBleListener STATE_DISCONNECTED");

                        if (mBleDialog != null) {
                            mBleDialog.dismiss();
                        }
                        // A cube lost before its upload is let go; during one, the DFU service reports it.
                        if (mDfuController == null) {
                            isConnected = false;
                            gatt.close();
                        }

                        break;
                    default :
                        Log.e(TAG, "setBleListener else");

                        // Clears the loading and prompt dialogs before handing the gatt to
                        // mHandler to close.
                        mCustomLoadingDialog.dismiss();
                        if (mBleDialog != null) {
                            mBleDialog.dismiss();
                        }

                        mHandler.removeMessages(0);

                        mErrorGatt = gatt;

                        Message stopSuccess = Message.obtain(mHandler, GATT_133_ERROR);
                        mHandler.sendMessage(stopSuccess);

                        break;
                }
            }

            @Override
            public void onServiceDiscoverd(final BluetoothGatt gatt, int status) {
                switch (status) {
                    case BluetoothGatt.GATT_SUCCESS:
                        // Stores the gatt by device so later code can find it from
                        // mAllDevice.get(mPosition).device.
                        mBluetoothGatts.put(gatt.getDevice(), gatt);

                        Message message = Message.obtain(mHandler, GATT_SUCCESS);

                        Bundle bundle = new Bundle();
                        bundle.putString("device", gatt.getDevice().getAddress());
                        message.setData(bundle);

                        mHandler.sendMessage(message);

                        // A cube whose name matches device_name skips the version query and goes
                        // straight to DFU on the UI thread.
                        if(mIsBootLoader) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dfuStart();
                                }
                            });
                        } else {
                            // Enables notifications on the TX characteristic, so the cube's reply
                            // to the version request arrives in onCharacteristicChanged.
                            mBleDevicesManager.setCharacteristicNotification(gatt, PublicConstant.UART_TX_Characteristic);

                            // One-shot timer that cancels itself; the write runs 500 ms after the
                            // notification setup.
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer.cancel();
                                    if (mBleDevicesManager != null) {
                                        mBleDevicesManager.bleWriteCharacteristic(gatt, mBasicSendData.getVersionNumber(255));
                                    }
                                }
                            }, 500);
                        }

                        break;
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, String uuid, int status) {
                Log.e(TAG, "onCharacteristicRead");
            }

            @Override
            public void onCharacteristicWrite(final BluetoothGatt gatt, String uuid, int status) {
                Log.e(TAG, "onCharacteristicWrite");
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt,
                                                ArrayList<String> bleDeviceData) {
                // Fields are hex strings. Index 9 equal to "b2" and index 8 parsing to 15 selects
                // the version at index 12. For example, "0f" at 8 and "0a" at 12 give version 10.
                // An index 8 value above 15, such as "10" (16), is shown and compared as version
                // 0.
                if (bleDeviceData.size() > 9 && bleDeviceData.get(9).equalsIgnoreCase("b2") && Integer.parseInt(bleDeviceData.get(8), 16) == 15) {
                    mCubeVersion = Integer.parseInt(bleDeviceData.get(12), 16);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_device_row_version.setText("ver." + mCubeVersion);

                            sameVersionDialog(mCubeVersion);
                        }
                    });

                } else if ((bleDeviceData.size() > 9) && bleDeviceData.get(9).equalsIgnoreCase("b2") && Integer.parseInt(bleDeviceData.get(8), 16) > 15) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_device_row_version.setText("ver.0");
                            sameVersionDialog(0);
                        }
                    });
                }
            }

            @Override
            public void getScanResult(BleDevice bleDeviceScan) {

            }

            @Override
            public void getScanAllResult(final List<ScanResult> results) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result shows the no-device label; the adapter still gets the
                        // empty list and clears its rows.
                        if(results.size() > 0) {
                            tv_no_device.setVisibility(View.GONE);
                        } else {
                            tv_no_device.setVisibility(View.VISIBLE);
                        }

                        ArrayList<ScanResult> scanResults = new ArrayList<>();
                        scanResults.addAll(results);
                        mFirmwareUpdateAdapter.update(scanResults);
                    }
                });
            }

            @Override
            public void startScan() {
                // Any scan started through the manager stops itself after 15000 ms.
                btn_scan.setText(getString(R.string.stop_scan));

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBleDevicesManager.stopScan();
                    }
                }, 15000);
            }

            @Override
            public void stopScan() {
                // Refreshes the snapshot used by mPosition lookups each time a scan stops.
                mAllDevice = mFirmwareUpdateAdapter.getDevicesList();

                mHandler.removeMessages(0);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btn_scan.setText(getString(R.string.start_scan));
                    }
                });
            }
        });
    }

    /**
     * Captures the row's views by adapter position, so the row must be laid out on screen when
     * tapped. It shows the loading dialog, then 200 ms later stops the scan, records the position
     * and connects. If nothing has connected after 10000 ms, the attempt is dropped and the row
     * removed.
     */
    private void connectingDevice(final BluetoothDevice bluetoothDevice, final int position) {
        mAdapterView = rv_motion_data_list.getLayoutManager().findViewByPosition(position);
        iv_connect = mAdapterView.findViewById(R.id.iv_connect_device);
        tv_percent = mAdapterView.findViewById(R.id.tv_percent);
        tv_device_row_version = mAdapterView.findViewById(R.id.tv_device_row_version);
        ll_update_progres = mAdapterView.findViewById(R.id.ll_update_progres);
        pb_upload = mAdapterView.findViewById(R.id.pb_upload);

        mCustomLoadingDialog.show();

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                mBleDevicesManager.stopScan();

                mPosition = position;
                mBleDevicesManager.deviceConnect(bluetoothDevice);
            }
        }, 200);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isConnected) {
                    mBleDevicesManager.noDeviceDisconnect();
                    mCustomLoadingDialog.dismiss();

                    // Removes by index from the snapshot and redraws the adapter.
                    mAllDevice.remove(position);
                    mFirmwareUpdateAdapter.notifyDataSetChanged();
                }
            }
        }, 10000);
    }

    /**
     * The DFU callbacks write to the row views captured in connectingDevice, so those views must
     * be set before any DFU starts.
     */
    private void setDfuListener() {
        mDfuProgressListener =  new DfuProgressListenerAdapter() {
            @Override
            public void onDeviceConnecting(final String deviceAddress) {
                Log.e(TAG, "onDeviceConnecting:" + deviceAddress);
            }

            @Override
            public void onDfuProcessStarting(String deviceAddress) {
                // Shows the progress row at 0 before any percent arrives.
                ll_update_progres.setVisibility(View.VISIBLE);

                tv_percent.setText("start");
                pb_upload.setProgress(0);
            }

            @Override
            public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
                super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);

                tv_percent.setText(percent + "%");
                pb_upload.setProgress(percent);

                Log.e(TAG, "onProgressChanged:" + percent);
            }

            @Override
            public void onDfuCompleted(String deviceAddress) {
                super.onDfuCompleted(deviceAddress);

                // Shows old and new versions, e.g. cube 3 with build 5 gives "ver.3->5".
                int buildVersion = prefUtil.getValue("FW_BUILD_VERSION", 0);

                tv_percent.setText(getString(R.string.complete));
                iv_connect.setImageResource(R.drawable.icon_connect);

                tv_device_row_version.setText("ver." + mCubeVersion + "->" + buildVersion);

                // Disconnects the gatt stored for the row at mPosition. With mDfuController
                // cleared, a later STATE_DISCONNECTED closes that gatt and clears isConnected.
                mBleDevicesManager.disconnectDevices(mBluetoothGatts.get(mAllDevice.get(mPosition).device));
                isConnected = false;
                mDfuController = null;
            }

            @Override
            public void onError(String deviceAddress, int error, int errorType, String message) {
                super.onError(deviceAddress, error, errorType, message);

                Log.e(TAG, "Error:" + error + " message:" + message);
                isConnected = false;
                // Cleared before the disconnect, so the disconnect branch treats the cube as not
                // uploading and closes its gatt.
                mDfuController = null;

                mBleDevicesManager.disconnectDevices(mBluetoothGatts.get(mAllDevice.get(mPosition).device));

                iv_connect.setImageResource(R.drawable.icon_connect);

                tv_percent.setText("Fail");
                // Tried once more after a tap; a second failure waits for the next tap.
                if (!mIsRetry) {
                    mIsRetry = true;
                    // Reconnects the same row, which runs discovery and the version or DFU path
                    // again.
                    connectingDevice(mAllDevice.get(mPosition).device, mPosition);
                }
            }
        };
    }

    private void networkCheck() {
        boolean isNetworkConnected = new NetworkCheck().isNetworkConnected(this);

        if(isNetworkConnected) {
            mIsNetworkEnable = true;
        } else {
            mIsNetworkEnable = false;
        }
    }

    /**
     * Scanning needs location enabled through either provider; otherwise the settings dialog is
     * shown instead.
     */
    private void startScan() {
        if(gpsCheck()) {
            mBleDevicesManager.startScan();
        } else {
            needGpsPermission();
        }
    }

    /**
     * Toggles scanning, ignoring taps within 1000 ms of the last scan or close tap and any tap
     * while connected.
     */
    @OnClick(R.id.btn_scan)
    void onScan() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();

        if(isConnected) {
            Toast.makeText(FirmwareUpdateActivity.this, "Uploading Now", Toast.LENGTH_SHORT).show();

        } else {
            if (mBleDevicesManager.isScanning) {
                mBleDevicesManager.stopScan();

            } else {
                startScan();
            }
        }
    }

    /**
     * Stops the scan first, but only finishes the screen when nothing is connected.
     */
    @OnClick(R.id.iv_motion_load_close)
    void onCancel() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();

        mBleDevicesManager.stopScan();

        if(isConnected) {
            Toast.makeText(FirmwareUpdateActivity.this, "Uploading Now", Toast.LENGTH_SHORT).show();

        } else {
            finish();
        }
    }

    /**
     * Back goes through the same debounce and upload guard as the close button.
     */
    @Override
    public void onBackPressed() {
        onCancel();
    }

    /**
     * The progress listener is registered on every resume and unregistered only in onDestroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener);
    }

    /**
     * Aborts a running DFU, detaches the listener and resets the shared manager's writing flag,
     * since the manager outlives this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mDfuController != null) {
            mDfuController.abort();
        }

        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener);

        mBleDevicesManager.setmBleDeviceListener(null);
        mBleDevicesManager.setWriting(false);
    }

    /**
     * Sizes the container to 360 by 340 dp, converted to pixels for this display.
     */
    private void setLayoutDetail() {
        DisplaySize mDisplaySize = SelectGroupActivity.mDisplaySize;

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams((int)mDisplaySize.dpToPixels(360),
                (int)mDisplaySize.dpToPixels(340));
        ly_motion_load_container.setLayoutParams(mParams);

        tv_motion_load_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
    }

    /**
     * Both callers pass keepBond false. The zip is the first file in the private firmware
     * directory, which checkFirmware seeded from assets or downloaded.
     */
    private void startDfu(boolean keepBond, BluetoothDevice bluetoothDevice) {
        final DfuServiceInitiator starter = new DfuServiceInitiator(bluetoothDevice.getAddress())
                .setForeground(false)
                .setDeviceName(bluetoothDevice.getName())
                .setDisableNotification(true)
                .setKeepBond(keepBond);

        Log.e(TAG, "startDfu:" + bluetoothDevice.getAddress());

        File path = getDir(getString(R.string.fw_download_dir), Context.MODE_PRIVATE);

        File filePath = null;

        if(path.exists()) {
            // File.listFiles gives no guaranteed order, so the directory is expected to hold a
            // single firmware file.
            filePath = path.listFiles()[0];
        }

        Log.e(TAG, "filePath:" + filePath);

        starter.setZip(filePath.getAbsolutePath());
        mDfuController = starter.start(FirmwareUpdateActivity.this, DfuService.class);
    }

    /**
     * True if either the GPS or the network location provider is enabled.
     */
    private boolean gpsCheck() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

    }

    /**
     * A non-cancelable dialog. OK opens location settings with GPS_CHECK, so onActivityResult
     * rescans; the other button closes the screen.
     */
    private void needGpsPermission(){
        mGpsDialog = new BaseCustomDialog(this, getString(R.string.dialog_need_gps_permission),
                getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivityForResult(intent, GPS_CHECK);

                mGpsDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mGpsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mGpsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mGpsDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mGpsDialog.setCancelable(false);
        mGpsDialog.show();
    }

    /**
     * Shows the progress row and uploads to the device at mPosition in the snapshot.
     */
    private void dfuStart() {
        ll_update_progres.setVisibility(View.VISIBLE);
        startDfu(false,  mAllDevice.get(mPosition).device);
    }

    /**
     * Uploads only when the stored build is strictly newer. For example, build 5 against cube 4
     * starts DFU, while build 5 against cube 5 asks first. OK uploads anyway; cancel disconnects
     * and resets the row.
     */
    private void sameVersionDialog(int cubeVersion) {
        int buildVersion = prefUtil.getValue("FW_BUILD_VERSION", 0);

        if(buildVersion > cubeVersion) {
            dfuStart();
        } else {
            mBleDialog = new BaseCustomDialog(this, getString(R.string.dialog_same_version),
                    getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_update_progres.setVisibility(View.VISIBLE);
                    startDfu(false,  mAllDevice.get(mPosition).device);

                    mBleDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isConnected = false;

                            mBleDevicesManager.disconnectDevices(mBluetoothGatts.get(mAllDevice.get(mPosition).device));

                            ll_update_progres.setVisibility(View.GONE);
                            iv_connect.setImageResource(R.drawable.icon_connect);
                        }
                    });

                    mBleDialog.dismiss();
                }
            });

            mBleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBleDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mBleDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mBleDialog.setCancelable(false);
            mBleDialog.show();
            mBleDialog.btn_cancel.setText(getString(R.string.cancel));
        }
    }

    private void getVersionToServer() {
        mCustomLoadingDialog.show();

        RestApi api = (RestApi) new DefaultRestClient<>().getClient(RestApi.class);
        Call<VersionData> call = api.getVersionDataCallback();

        call.enqueue(new Callback<VersionData>() {
            @Override
            public void onResponse(Call<VersionData> call, Response<VersionData> response) {
                if (response.isSuccessful()) {
                    mFwVersion = response.body().getFwVersion();
                    prefUtil.putInt("FW_BUILD_VERSION",
                            Integer.parseInt(mFwVersion.split("\\.")[3]));
                    Log.e(TAG, "version name:" + mFwVersion.split("\\.")[3]);
                    checkFirmware();
                } else {
                    try {
                        Log.e(TAG, "error:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mCustomLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VersionData> call, Throwable t) {
                Log.e(TAG, "onFailure:" + t.toString());

                mCustomLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Uses the first file in the firmware directory; an empty directory is first filled by copying
     * the bundled assets.
     */
    private void checkFirmware() {
        String fileDir = getString(R.string.fw_download_dir);
        File path = getDir(fileDir, Context.MODE_PRIVATE);
        File fileName = null;

        if(path.exists()) {
            if(path.listFiles().length > 0)
                fileName = path.listFiles()[0];
            else {
                CopyAssetsToSD copyAssetsToSD = new CopyAssetsToSD(this);
                copyAssetsToSD.copyAssets();

                fileName = path.listFiles()[0];
            }
        }

        // The version comparison and the automatic scan only run with a network connection.
        if (mIsNetworkEnable) {
            checkFirmwareVersion(fileName);
        }
    }

    private void checkFirmwareVersion(File snapsolFile) {
        Log.e(TAG, snapsolFile.getName());
        String firmwareFile = snapsolFile.getName().split("\\.")[1] + "."
                + snapsolFile.getName().split("\\.")[2] + "."
                + snapsolFile.getName().split("\\.")[3] + "."
                + snapsolFile.getName().split("\\.")[4];

        Log.e(TAG, firmwareFile);

        VersionCheck versionCheck = new VersionCheck();
        boolean isVersionCheck = versionCheck.versionCheck(firmwareFile, mFwVersion);

        if(isVersionCheck) {
            String fileUrl = getString(R.string.fw_download_url);
            FirmwareDownload firmwareDownload = new FirmwareDownload(FirmwareUpdateActivity.this,
                    snapsolFile.getName());
            firmwareDownload.downloadListener(new FirmwareDownload.GetFileInfo() {
                @Override
                public void getFileInfo(File mFileInfo) {
                    mCustomLoadingDialog.dismiss();

                    // Scanning waits until the download reports its file, so DFU never starts
                    // before the firmware is in place.
                    startScan();
                    Log.e(TAG, "Success:" + mFileInfo.getName());
                }

                @Override
                public void getProgress(int progress) {

                }
            });
            firmwareDownload.execute(fileUrl);
        } else {
            mCustomLoadingDialog.dismiss();
            startScan();
        }

        // The title shows the server version at once, even while a download is still running.
        tv_motion_load_title.setText(getString(R.string.dialog_firmware_update) + " F/W Ver:" + mFwVersion);
    }
}
