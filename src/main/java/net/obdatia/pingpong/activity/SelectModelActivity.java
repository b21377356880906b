/*
 * Shows the models of one group as swipeable cards read from Realm. When the centred card is
 * picked, it scans for nearby BLE devices, builds them into a group around one aggregator device
 * and then opens ModelProfileActivity. Control moves through mHandler messages: 5000 starts a scan
 * and 5004 ends the scan window. The BleDeviceListener callbacks then connect one device, write
 * setup or reboot commands over the UART characteristic and react to notifications until 5003,
 * 5007 or an error message is posted. Timer tasks run on their own threads and post back to
 * mHandler. The flags isAgg, isGattError, isBleTurnOff and isOtherActivity carry state between
 * these stages.
 */
package net.obdatia.pingpong.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.obdatia.pingpong.MyPermission;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.adapter.ModelesFragmentPagerAdapter;
import net.obdatia.pingpong.ble.BleDevice;
import net.obdatia.pingpong.ble.BleDeviceListener;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.ble.BleService;
import net.obdatia.pingpong.ble.BleStatusReceiver;
import net.obdatia.pingpong.db.ModelList;
import net.obdatia.pingpong.dialog.BleDeviceConnectDialog;
import net.obdatia.pingpong.dialog.FirmwareUpdateDialog;
import net.obdatia.pingpong.fragment.ModelCardFragment;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.DisplaySize;
import net.obdatia.pingpong.util.PrefUtil;
import net.obdatia.pingpong.util.PublicConstant;
import net.obdatia.pingpong.util.ZoomTransformer;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class SelectModelActivity extends AppCompatActivity {
    private final String TAG = getClass().getName();

    @BindView(R.id.ll_back) LinearLayout ll_back;
    @BindView(R.id.vp_card_view) ViewPager vp_card_view;

    /**
     * The device connected for configuration; it is removed from mAllDevices before the member
     * addresses are sent, so it is not listed as its own member.
     */
    private BleDevice mAgg;
    /**
     * Model fields stored by the selected card and passed to ModelProfileActivity; mGroupNum is
     * the number of devices the group needs, taken from the GROUP_NUM extra.
     */
    private String mModelNm, mModelNumTxt;
    private int mModelNo, mGroupNum;

    private PrefUtil mPrefUtil;
    // Open while the cards show the models read from it.
    private Realm mRealm;
    private BasicSendData mBasicSendData;
    private Timer mTimer;
    private DisplaySize mDisplaySize;
    private BleService mBleService;
    private ModelesFragmentPagerAdapter mCardViewPageAdapter;
    private BleDeviceConnectDialog mBleDeviceConnectDialog;
    private BleDevicesManager mBleDevicesManager;
    private FirmwareUpdateDialog mFirmwareUpdateDialog;
    private BleStatusReceiver mBleStatusReciever;
    private Handler mHandler;

    /**
     * Scanned devices whose name contains the device_name string, kept sorted by descending RSSI
     * so index 0 has the strongest signal; replaced by an empty list on each 5000.
     */
    private ArrayList<BleDevice> mAllDevices = new ArrayList<>();
    /**
     * Devices recorded after service discovery in the configuring branch; entry 0, looked up in
     * mAggsAdapter, is the connection every later UART write in the notification handler goes
     * through.
     */
    private ArrayList<BluetoothDevice> mAggDevices;
    /**
     * Devices whose reported firmware version is below the stored FW_BUILD_VERSION; if it is empty
     * once all reports are in, 5003 follows, otherwise it is handed to FirmwareUpdateDialog.
     */
    private ArrayList<BleDevice> mNeedUpdateDevicesInfo;
    /**
     * Four-part address strings reported by the connected device; index 0 stands for that device
     * itself when version reports are matched.
     */
    private ArrayList<String> mVirtualDevices;
    private HashMap<BluetoothDevice,BluetoothGatt> mAggsAdapter;
    /**
     * The device that was sent the reboot command; the next scan reconnects to the scanned device
     * with the same name.
     */
    private BluetoothDevice mLastAgg;

    /**
     * isAgg is true while the device being connected is to be rebooted rather than configured.
     * isGattError stops the status 133 retries once the watchdog fires. isBleTurnOff marks
     * Bluetooth switched off while another screen was open. isOtherActivity is true from launching
     * ModelProfileActivity until onResume.
     */
    private boolean isAgg = false, isBleTurnOff, isGattError, isOtherActivity;

    /**
     * Scan window in ms: 5004 is posted this long after the scan starts.
     */
    private int mScanDelay = 1000;
    /**
     * Pause in ms before reconnecting a device that dropped with status 133.
     */
    private int mConnectInteval = 200;
    /**
     * Watchdog delay in ms after each 5000; if too few devices are collected by then, 5005 is
     * posted.
     */
    private int mErrorTimeDelay = 15000;
    /**
     * Never changed here, so the fallback connect in checkAggDevice depends only on isAgg.
     */
    private int mConnectAggCount = 1;
    /**
     * Number of version reports received since the last 5000, compared with mGroupNum in
     * checkUpdateDevices.
     */
    private int mDevicesCheck = 0;
    /**
     * Horizontal card padding in dp, scaled by setPaddingForCardView; e.g. 88 becomes 176 for FHD
     * and 220 for QHD.
     */
    private int basePaddingLeft = 88;


    /**
     * Handles only request code 852, the code checkPermission uses. On API M to R and on S or
     * later, a denial shows the MyPermission dialog; other API levels and request codes do
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        String[] perList  = null;
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            perList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO};
            switch (requestCode) {
                case 852:
                    for (int i = 0; i < grantResults.length; i++) {
                        // The break leaves only the inner loop, so the explanation dialog is
                        // shown at most once.
                        if(grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            new MyPermission().sendDialog(this).show();
                            break;
                        }
                    }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            perList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
            switch (requestCode) {
                case 852:
                    for (int i = 0; i < grantResults.length; i++) {
                        if(grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            new MyPermission().sendDialog(this).show();
                            break;
                        }
                    }
            }
        }
    }

    /**
     * Counts the permissions not yet granted and, if any are missing, requests the whole list
     * under code 852, then returns that count. API M to R checks three permissions, and S or later
     * adds the two Bluetooth ones for five. Below M nothing is checked, so 0 is returned. E.g. on
     * S with only location granted it returns 4.
     */
    private int checkPermission(){
        String[] perList  = null;
        int perFlag = 0;
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            perList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO};
            for (int i = 0; i < 3; i++) {
                if(checkSelfPermission(perList[i]) != PackageManager.PERMISSION_GRANTED) {
                    perFlag++;
                }
            }

            if(perFlag > 0) {
                requestPermissions(perList, 852);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            perList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
            for (int i = 0; i < 5; i++) {
                if(checkSelfPermission(perList[i]) != PackageManager.PERMISSION_GRANTED) {
                    perFlag++;
                }
            }

            if(perFlag > 0) {
                requestPermissions(perList, 852);
            }
        }
        return perFlag;
    }

    /**
     * Holds the BleService only while bound: it is null before onServiceConnected runs and again
     * after a disconnect.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mBleService = ((BleService.BleServiceBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mBleService = null;
        }
    };

    /**
     * Code 1003 is the return from ModelProfileActivity: every device is disconnected and the
     * shared all-connected flag cleared, so the next pick starts a fresh connection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1003:
                mBleService.allDeviceDisconnect();
                BleDevicesManager.mIsAllDeviceConnected = false;
                break;
        }

    }

    /**
     * mDisplaySize comes from SelectGroupActivity's static field and must be set before
     * setPaddingForCardView uses it. getIntentAction gives the receiver its callback before
     * registerReceiver, so the first Bluetooth broadcast already has a handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_model);
        ButterKnife.bind(this);
        checkPermission();
        mNeedUpdateDevicesInfo = new ArrayList<>();
        mDisplaySize = SelectGroupActivity.mDisplaySize;

        mPrefUtil = new PrefUtil(this);
        mBleDevicesManager = BleDevicesManager.getInstance(this);
        mBleDeviceConnectDialog = BleDeviceConnectDialog.getInstance(this);
        mBasicSendData = new BasicSendData(0,0);
        setmBleDeviceListener();
        handleMessage();
        // The group size is the GROUP_NUM extra, 0 if absent, stored in the manager, which the
        // watchdog reads back.
        mBleDevicesManager.setmGroupNum(getIntent().getIntExtra("GROUP_NUM",0));
        mGroupNum = mBleDevicesManager.getmGroupNum();
        mAggDevices = mBleDevicesManager.getmAggDevices();
        mAggsAdapter = mBleDevicesManager.getmAggsAdapter();
        mVirtualDevices = mBleDevicesManager.getmVirtualDevices();

        bindService(new Intent(this, BleService.class), mServiceConnection, BIND_AUTO_CREATE);
        mBleStatusReciever  = new BleStatusReceiver(this);
        getIntentAction();
        mBleStatusReciever.registerReceiver();

        // DISPLAY_TYPE defaults to an empty string, which leaves the padding at 88 dp.
        setPaddingForCardView(mPrefUtil.getValue("DISPLAY_TYPE",""));
        setCardView();
    }

    @OnClick(R.id.ll_back)
    void onClickBack(){
        finish();
    }

    /**
     * Creates mHandler on the calling thread's looper, the main thread since onCreate calls this,
     * and wires the connect dialog's OK button.
     */
    private void handleMessage(){
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 5000: // start scan
                        // Each scan starts from empty lists and a zero version count, so the
                        // results of an earlier attempt cannot complete this one.
                        mNeedUpdateDevicesInfo = new ArrayList<>();
                        mDevicesCheck = 0;
                        mAllDevices = new ArrayList<>();
                        mBleDevicesManager.allClear();
                        mBleDevicesManager.startScan();
                        // With isAgg set, this scan is the reconnect after a reboot, so the
                        // connecting dialog already shown stays open.
                        if(!isAgg){
                            if(mBleDeviceConnectDialog.mDialog!=null) if(mBleDeviceConnectDialog.mDialog.isShowing()) mBleDeviceConnectDialog.mDialog.cancel();
                            mBleDeviceConnectDialog.connetingDeviceDialog(getString(R.string.device_connecting));
                        }
                        mBleDevicesManager.allDeviceDisconnect();
                        // Watchdog: after mErrorTimeDelay it compares the group size with the
                        // devices in mAggDevices; e.g. a group of 3 with 1 collected posts 5005
                        // and sets isGattError.
                        mTimer = new Timer();
                        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if(mBleDevicesManager.getmGroupNum()>mBleDevicesManager.getmAggDevices().size()){
                                    mHandler.sendMessage(makeMessage(mHandler, 5005));
                                    isGattError = true;
                                }
                            }
                        },mErrorTimeDelay);
                        break;
                    case 5004: // scan period over
                        mBleDevicesManager.stopScan();
                        break;
                    case 5001: // more devices needed
                        mTimer.cancel();
                        mBleDeviceConnectDialog.mDialog.cancel();
                        // The x in the text becomes the shortfall; e.g. a group of 4 with 2
                        // scanned devices shows 2. The first button disconnects and scans again;
                        // the second only disconnects.
                        String msgString = getString(R.string.need_more_device).replace("x", "" + (mGroupNum-mAllDevices.size()));
                        mBleDeviceConnectDialog.moreDevicesConnect(msgString, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e(TAG,"mAggDevices:"+mAggDevices.get(0).getName());
                                mBleDevicesManager.allDeviceDisconnect();
                                mBleDeviceConnectDialog.mDialog.cancel();
                                mHandler.sendMessage(makeMessage(mHandler, 5000));
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBleDevicesManager.allDeviceDisconnect();
                                mBleDeviceConnectDialog.mDialog.cancel();
                            }
                        });
                        break;
                    case 5002: // no devices found
                        mTimer.cancel();
                        mBleDeviceConnectDialog.mDialog.cancel();
                        mBleDeviceConnectDialog.noDevicesConnected(getString(R.string.no_devices_found),false);
                        break;
                    case 5003: // all devices connected
                        mTimer.cancel();
                        // Static flag in BleDevicesManager; onActivityResult clears it again on
                        // return from the profile screen.
                        BleDevicesManager.mIsAllDeviceConnected = true;
                        mBleDeviceConnectDialog.mDialog.cancel();
                        mBleDeviceConnectDialog.allDevicesConneted(getString(R.string.all_devices_connected),true);
                        break;
                    case 5007: // firmware update needed
                        // Devices stay disconnected while the update dialog runs; its dismiss
                        // callback re-registers this screen's listener and starts a new scan.
                        mBleDevicesManager.allDeviceDisconnect();
                        mFirmwareUpdateDialog = new FirmwareUpdateDialog(SelectModelActivity.this,mNeedUpdateDevicesInfo);
                        mFirmwareUpdateDialog.show();
                        mFirmwareUpdateDialog.setMotitonTitle(getString(R.string.dialog_firmware_update));
                        mFirmwareUpdateDialog.setFirmwareDialogDismiss(new FirmwareUpdateDialog.FirmwareDialogDismiss() {
                            @Override
                            public void firmwareDialogDissmiss() {
                                setmBleDeviceListener();
                                mHandler.sendMessage(makeMessage(mHandler, 5000));
                            }
                        });
                        break;
                    case 5005: // GATT error
                        // The reconnect dialog is put in a waiting state, which getIntentAction
                        // lifts when Bluetooth reports STATE_ON.
                        mTimer.cancel();
                        mBleDeviceConnectDialog.mDialog.cancel();
                        mBleDeviceConnectDialog.moreDevicesConnect(getString(R.string.reconnect_device),false);
                        mBleDeviceConnectDialog.mDialog.setWaiting(true);
                        break;

                }
            }
        };

        // The OK button reports whether the group is connected. If not, a new scan starts unless
        // Bluetooth was turned off. If so, ModelProfileActivity opens with the picked model, and
        // isOtherActivity blocks repeat launches until onResume clears it.
        mBleDeviceConnectDialog.setmOkButtonAction(new BleDeviceConnectDialog.OkButtonAction() {
            @Override
            public void mOkButtonAction(boolean isConnected) {
                if(!isConnected){
                    if(!isBleTurnOff){
                        mHandler.sendMessage(makeMessage(mHandler, 5000));
                    }
                }else{
                    if(!isOtherActivity){
                        Intent intent = new Intent(SelectModelActivity.this,ModelProfileActivity.class);
                        intent.putExtra("MODEL_NO",mModelNo);
                        intent.putExtra("MODEL_NAME",mModelNm);
                        intent.putExtra("MODEL_NO_TXT",mModelNumTxt);
                        intent.putExtra("GROUP_NUM",mGroupNum);
                        startActivityForResult(intent,1003);
                        isOtherActivity = true;
                    }
                }

            }
        });


    }

    private void setmBleDeviceListener(){
        mBleDevicesManager.setmBleDeviceListener(bleDeviceListener());
    }

    /**
     * Runs after each version report but acts only when the count reaches mGroupNum; e.g. a group
     * of 3 waits for the third report. With no outdated device it posts 5003; otherwise the
     * watchdog is cancelled and 5007 opens the update dialog.
     */
    private void checkUpdateDevices(){
        if(mDevicesCheck==mGroupNum){
            if(mNeedUpdateDevicesInfo.size()==0){
                mHandler.sendMessage(makeMessage(mHandler, 5003));
            }else {
                mTimer.cancel();
                mBleDeviceConnectDialog.mDialog.dismiss();
                Message message = Message.obtain(mHandler,5007);
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Loads the ModelList rows whose GROUP_NO equals the GROUP_NUM extra into the pager and hooks
     * each card's select callback. A select counts only when it comes from the card at the pager's
     * current position, so a tap on a neighbouring card kept alive by the offscreen limit does
     * nothing. A counted select stores the model fields and posts 5000.
     */
    private void setCardView(){
        Log.d("test 2021-08-27", "SelectModelActivity 361");
        mRealm = Realm.getDefaultInstance();
        RealmQuery<ModelList> realmQuery = mRealm.where(ModelList.class);
        Intent intent = getIntent();
        RealmResults<ModelList> realmResults = realmQuery.equalTo("GROUP_NO",intent.getIntExtra("GROUP_NUM",0)).findAll();
        ArrayList<ModelList> items = new ArrayList<>();
        for (int i = 0; i < realmResults.size(); i++) {
            items.add(realmResults.get(i));
        }
        mCardViewPageAdapter = new ModelesFragmentPagerAdapter(getSupportFragmentManager(),items);
        ZoomTransformer zoomTransformer = new ZoomTransformer(vp_card_view,mCardViewPageAdapter);
        zoomTransformer.enableScaling(true);
        vp_card_view.setPageTransformer(false,zoomTransformer);
        vp_card_view.setAdapter(mCardViewPageAdapter);
        vp_card_view.setOffscreenPageLimit(3);
        vp_card_view.setCurrentItem(0);

        for (int i = 0; i < mCardViewPageAdapter.fragments.size(); i++) {
            mCardViewPageAdapter.fragments.get(i).getModelSelect(new ModelCardFragment.ModelSelect() {
                @Override
                public void modelSelect(String modelNm, String modelNumTxt, int modelNo, int currentPosition) {
                    if(currentPosition==vp_card_view.getCurrentItem()){
                        mModelNm = modelNm;
                        mModelNo = modelNo;
                        mModelNumTxt = modelNumTxt;
                        mHandler.sendMessage(makeMessage(mHandler, 5000));
                    }
                }
            });
        }

    }


    /**
     * Runs when the scan has stopped: an empty list posts 5002; otherwise one device is chosen to
     * connect.
     */
    private void checkDevicesResult(){
        if(mAllDevices.size() == 0){
            mHandler.sendMessage(makeMessage(mHandler,5002));
        }else {
            checkAggDevice();
        }
    }

    /**
     * Picks the single device to connect next. With isAgg set after a reboot, it looks for the
     * scanned device named like mLastAgg, connects it and clears isAgg so that device gets
     * configured. Without isAgg, it prefers the first device whose name contains AGG and sets
     * isAgg so that device is rebooted after discovery. Failing that, it connects the strongest
     * device, index 0, for configuration.
     */
    private void checkAggDevice(){
        if(isAgg){
            Log.e(TAG,"agg:"+mAllDevices.size());
            for (int i = 0; i <mAllDevices.size(); i++) {
                if(mLastAgg.getName().equals(mAllDevices.get(i).getDevice().getName())){
                    mBleDevicesManager.deviceConnect(mAllDevices.get(i).getDevice());
                    mAgg = mAllDevices.get(i);
                    isAgg = false;
                    break;
                }
            }
        }else {
            for (int i = 0; i < mAllDevices.size(); i++) {
                if(mAllDevices.get(i).getDevice().getName().contains("AGG")){
                    mBleDevicesManager.deviceConnect(mAllDevices.get(i).getDevice());
                    isAgg = true;
                    break;
                }
            }
            if(!isAgg&&mConnectAggCount>0){
                mBleDevicesManager.deviceConnect(mAllDevices.get(0).getDevice());
                mAgg = mAllDevices.get(0);
                isAgg = false;
            }
        }
    }

    /**
     * Sorting ascending and then reversing gives descending RSSI, so -45 dBm comes before -70 dBm
     * and index 0 is the strongest. The whole list is sorted again on every add.
     */
    private void addDeviceSortByRssi(BleDevice bluetoothDevice){
        mAllDevices.add(bluetoothDevice);
        Comparator<BleDevice> comparator = new Comparator<BleDevice>() {
            @Override
            public int compare(BleDevice device1, BleDevice device2) {
                return Integer.compare(device1.getRssi(), device2.getRssi());
            }
        };
        Collections.sort(mAllDevices,comparator);
        Collections.reverse(mAllDevices);
    }

    /**
     * STATE_ON starts a new scan only if Bluetooth was turned off while another screen was open;
     * on this screen it only lifts the waiting state set by 5005. STATE_OFF is acted on only while
     * another screen is open, where it sets isBleTurnOff and shows a reconnect prompt with a fixed
     * message.
     */
    private void getIntentAction(){
        mBleStatusReciever.setGetBroadcastAction(new BleStatusReceiver.GetBroadcastAction() {
            @Override
            public void getBluetoothStatus(int bluetoothStatus) {
                if(bluetoothStatus==BluetoothAdapter.STATE_ON){
                    if(isOtherActivity){
                        if(isBleTurnOff){
                            isBleTurnOff = false;
                            mHandler.sendMessage(makeMessage(mHandler, 5000));
                        }
                    }else {
                        if(isGattError){
                            isGattError = false;
                            mBleDeviceConnectDialog.mDialog.setWaiting(false);
                        }
                    }
                }
                if(bluetoothStatus==BluetoothAdapter.STATE_OFF){
                    if(isOtherActivity){
                        isBleTurnOff = true;
                        mBleDeviceConnectDialog.moreDevicesConnect("Bluetooth 연결이 끊어졌습니다. 다시 연결하시겠습니까?", false);
                    }
                }
            }
        });
    }


    /**
     * Points the shared dialog at this activity again and marks this screen as in front, which
     * re-enables the OK button's launch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mBleDeviceConnectDialog.setContext(this);
        isOtherActivity = false;
        Log.e(TAG,"settingtest:checkre");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scan window's stop and the watchdog would reach the manager dropped below, so they
        // go now, and the scan ends without calling back into this screen.
        mHandler.removeCallbacksAndMessages(null);
        if(mTimer!=null) mTimer.cancel();
        mBleDevicesManager.setmBleDeviceListener(null);
        mBleDevicesManager.stopScan();
        unbindService(mServiceConnection);
        mBleStatusReciever.unregisterReceiver();
        mRealm.close();
        mBleDevicesManager = null;
    }

    /**
     * Scales the dp padding by display type and applies it to both sides, so neighbouring cards
     * show at the edges; any other type keeps 88 dp. The compound assignment casts 88 × 2.5 back
     * to int, 220. It is called only from onCreate, since each call multiplies the field again.
     */
    private void setPaddingForCardView(String displayType){
        switch (displayType) {
            case "FHD":
                basePaddingLeft *= 2;
                break;
            case "QHD":
                basePaddingLeft *= 2.5;
                break;
        }
        vp_card_view.setPadding((int) mDisplaySize.dpToPixels(basePaddingLeft), 0, (int) mDisplaySize.dpToPixels(basePaddingLeft), 0);
    }

    private Message makeMessage(Handler handler, int what){
        return Message.obtain(handler,what);
    }

    /**
     * Writes the version request for index num over the first collected device; index 0 is sent as
     * 170 instead, so for a group of 3 the calls send 170, 1 and 2.
     */
    private void getVirtualId(int num) {
        if (num == 0) {
            num = 170;
        }
        mBleDevicesManager.writeUARTCharacteristic(mAggsAdapter.get(mAggDevices.get(0)), PublicConstant.UART_RX_Characteristic, mBasicSendData.getVersionNumber(num));
    }
    /**
     * Builds a fresh listener on each call; both onCreate and the update dialog's dismiss install
     * one this way.
     */
    private BleDeviceListener bleDeviceListener(){
        return new BleDeviceListener(){

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                Log.e(TAG, "onConnectionStateChange GATT :" + status);
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    Log.i(TAG, "Connected to GATT server.:" + gatt.getDevice().getAddress());
                    Log.i(TAG, "discovered Service Result: " + gatt.discoverServices());
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // 133: generic GATT error, retry the connection
                    if(status == 133){
                        // Once the watchdog has set isGattError, dropped connections are only
                        // closed, so the retries stop. Before that, the device is removed from the
                        // map, the thread sleeps mConnectInteval and the device is reconnected.
                        if(!isGattError){
                            gatt.close();
                            mAggsAdapter.remove(gatt.getDevice());
                            try {
                                Thread.sleep(mConnectInteval);
                                mBleDevicesManager.deviceConnect(gatt.getDevice());
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }else {
                            gatt.close();
                        }
                    }else {
                        gatt.close();
                    }
                }
            }


            @Override
            public void onServiceDiscoverd(BluetoothGatt gatt, int status) {
                Log.e(TAG, "onServiceDiscoverd : " + status);
                Log.e(TAG,"mIsAGG:"+isAgg);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // Configuring branch: notifications are enabled, and after 300 ms the device
                    // is recorded as the connected one. With at least mGroupNum devices scanned,
                    // it is removed from the list and the first mGroupNum - 1 others are sent as
                    // members; with fewer, 5001 asks for more devices.
                    if(!isAgg){
                        mBleDevicesManager.setCharacteristicNotification(gatt, PublicConstant.UART_TX_Characteristic);

                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mAggDevices.add(gatt.getDevice());
                                mAggsAdapter.put(gatt.getDevice(),gatt);
                                if(mAllDevices.size()>=mGroupNum) {
                                    mAllDevices.remove(mAgg);
                                    // Four bytes per member; e.g. mGroupNum 3 gives 8 bytes, and
                                    // address 11:22:33:44:55:66 contributes 0x44, 0x33, 0x22,
                                    // 0x11.
                                    byte[] ids = new byte[(mGroupNum - 1) * 4];
                                    int deviceAddressLength = 0;
                                    for (int i = 0; i < mGroupNum - 1; i++) {
                                        String[] address = mAllDevices.get(i).getDevice().getAddress().split(":");
                                        // first four address bytes, in reverse order
                                        for (int j = 3; j >= 0; j--) {
                                            ids[deviceAddressLength] = (byte) Integer.parseInt(address[j], 16);
                                            deviceAddressLength++;
                                        }
                                    }
                                    Log.e(TAG,"settingtest:"+mGroupNum);
                                    mBleDevicesManager.writeUARTCharacteristic(gatt, PublicConstant.UART_RX_Characteristic, mBasicSendData.setMultiroleAggregator(mGroupNum - 1, ids));
                                }else {
                                    mHandler.sendMessage(makeMessage(mHandler,5001));
                                }
                            }
                        },300);


                    }else {
                        // Reboot branch: the watchdog is cancelled, the device is kept as
                        // mLastAgg, and 1.4 s after the reboot command a new scan starts, in which
                        // checkAggDevice reconnects it by name.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mTimer.cancel();
                                Log.e(TAG,"gatt.getDevice:"+gatt.getDevice());
                                mLastAgg = gatt.getDevice();
                                mBleDevicesManager.writeUARTCharacteristic(gatt, PublicConstant.UART_RX_Characteristic,mBasicSendData.rebootMultiroleAggregator());
                                Timer timer1 = new Timer();
                                timer1.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        mHandler.sendMessage(makeMessage(mHandler, 5000));
                                    }
                                },1400);
                            }
                        },300);
                    }
                }else {
                    Log.w(TAG, "onServicesDiscovered received: " + status);
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, String uuid, int status) {

            }

            // Each notification arrives as a list of hex byte strings, and index 6 selects the
            // branch; the size check guards that index. Several branches answer with further UART
            // writes over the first collected device, and version reports end in
            // checkUpdateDevices.
            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, ArrayList<String> value) {

                if (value.size() > 6 && value.get(6).equalsIgnoreCase("ac")) {
                    // Answers after 100 ms by requesting the virtual cube IDs.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mBleDevicesManager.writeUARTCharacteristic(mAggsAdapter.get(mAggDevices.get(0)), PublicConstant.UART_RX_Characteristic,mBasicSendData.getMultiroleVirtualCubeId());
                        }
                    },100);
                }

                if (value.size() > 6 && value.get(6).equalsIgnoreCase("b2")) {
                    // Counted for every version report, outdated or not, so checkUpdateDevices
                    // sees all mGroupNum replies. The version at index 11 is parsed as hex, e.g.
                    // 1a is 26, and compared with FW_BUILD_VERSION, whose default of 0 marks
                    // nothing outdated.
                    mDevicesCheck++;
                    int versionNum = Integer.parseInt(value.get(11),16);
                    if (versionNum < mPrefUtil.getValue("FW_BUILD_VERSION", 0)) {
                        // Entries 0 to 3 are joined with colons, e.g. 44:33:22:11, and looked up
                        // in mVirtualDevices, where the last match wins. Index 0 or no match
                        // selects the first collected device; any other index selects the scanned
                        // device whose address contains that entry in upper case.
                        String deviceMacAddress = "";
                        for (int j = 0; j < 4; j++) {
                            if (j == 0)
                                deviceMacAddress = value.get(j);
                            else
                                deviceMacAddress = deviceMacAddress + ":" + value.get(j);
                        }
                        Log.e(TAG, "num:" + 0 + "/mac:" + deviceMacAddress);
                        int num = 0;
                        for (int k = 0; k < mVirtualDevices.size(); k++) {
                            if (mVirtualDevices.get(k).contains(deviceMacAddress)) {
                                num = k;
                            }
                        }
                        BleDevice bleDevice = new BleDevice();
                        if (num != 0) {
                            for (int j = 0; j < mAllDevices.size(); j++) {
                                if (mAllDevices.get(j).getDevice().getAddress().contains(mVirtualDevices.get(num).toUpperCase())) {
                                    bleDevice.setDevice(mAllDevices.get(j).getDevice());
                                    bleDevice.setVersionNum(versionNum);
                                    break;
                                }
                            }
                        }else {
                            bleDevice.setDevice(mAggDevices.get(0));
                            bleDevice.setVersionNum(versionNum);
                        }
                        mNeedUpdateDevicesInfo.add(bleDevice);
                        Log.e(TAG, "bleDevice:" + bleDevice);
                    }
                    checkUpdateDevices();
                }

                if (value.size() > 6 && value.get(6).equals("ad")) {
                    // Counts the entries from index 11 that are not 0f and adds one. E.g. for a
                    // group of 3, entries 00, 01, 0f, 0f give 2 + 1 = 3, which matches, so the
                    // colours are requested after 100 ms.
                    int index = 0;
                    for (int i = 11; i < value.size(); i++) {
                        if (!value.get(i).equals("0f")) {
                            index++;
                        }
                    }

                    index++;


                    if (index == mGroupNum) {
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mBleDevicesManager.writeUARTCharacteristic(mAggsAdapter.get(mAggDevices.get(0)), PublicConstant.UART_RX_Characteristic,mBasicSendData.getMultiroleVirtualCubeColor());
                            }
                        },100);
                    }
                }
                if (value.size() > 6 && value.get(6).equals("ab")) {

                    String receiveString = "";
                    for (int i = 0; i < value.size(); i++) {
                        if (i == 0)
                            receiveString = value.get(i);
                        else
                            receiveString += " " + value.get(i);
                    }
                    // The count at index 10 is parsed as decimal and increased by one; e.g. 02
                    // gives 3 addresses, read from entries 11–14, 15–18 and 19–22.
                    int length = Integer.parseInt(value.get(10)) + 1;
                    ArrayList<String> mac_list = new ArrayList<>();
                    String deviceMacAddress = "";
                    int k = 11;
                    for (int i = 0; i < length; i++) {
                        deviceMacAddress = "";
                        for (int j = 0; j < 4; j++) {
                            if (j == 0)
                                deviceMacAddress = value.get(k);
                            else
                                deviceMacAddress = deviceMacAddress + ":" + value.get(k);
                            k++;
                        }
                        mac_list.add(deviceMacAddress);
                    }
                    mVirtualDevices = mac_list;
                    // Eight colour slots: slot i gets i for each reported address and 0x0f after
                    // that; e.g. 3 addresses give 0, 1, 2 and then five 0x0f.
                    byte[] ids = new byte[8];
                    for (int i = 0; i < 8; i++) {
                        if (i < mVirtualDevices.size())
                            ids[i] = (byte) i;
                        else
                            ids[i] = 0x0f;
                    }
                    mBleDevicesManager.writeUARTCharacteristic(mAggsAdapter.get(mAggDevices.get(0)), PublicConstant.UART_RX_Characteristic, mBasicSendData.setMultiroleVirtualCubeColor(ids));
                }

                if (value.size() > 6 && value.get(6).equalsIgnoreCase("ae")) {

                    Log.e(TAG, "Thread Start");
                    // A separate thread sends one version request per group member, 300 ms apart,
                    // so the sleeps do not hold up the notification callback.
                    Thread thread1 = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < mGroupNum; i++) {
                                getVirtualId(i);
                                try {
                                    Thread.sleep(300);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    thread1.start();
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, String uuid, int status) {
            }

            @Override
            public void getScanResult(BleDevice result) {
                // A device is kept only if its name contains the device_name string and
                // duplicateDeviceCheck returns null for it.
                if (result.getDevice().getName() != null && result.getDevice().getName().contains(getString(R.string.device_name))) {
                    if (mBleDevicesManager.duplicateDeviceCheck(result, mAllDevices) == null) {
                        addDeviceSortByRssi(result);
                    }
                }
            }

            @Override
            public void getScanAllResult(List<ScanResult> results) {

            }

            @Override
            public void startScan() {
                // Posts 5004 mScanDelay after the scan starts, which ends the scan window; the
                // stop callback below waits 200 ms and then evaluates the collected devices.
                mHandler.sendMessageDelayed(makeMessage(mHandler,5004),mScanDelay);
            }

            @Override
            public void stopScan() {
                SystemClock.sleep(200);
                checkDevicesResult();
            }
        };
    }
}
