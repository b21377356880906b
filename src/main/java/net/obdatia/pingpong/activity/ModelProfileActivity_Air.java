/*
 * Shows one model's profile screen and keeps the Bluetooth link to the aggregator that the model's
 * cubes report through. onCreate builds the views from a Realm row and the intent extras, binds
 * BleService, and prepares the shared BleDevicesManager, mHandler and the dialogs. onResume
 * installs the device listener and starts a scan, but only if location is enabled. A matching scan
 * result leads to a connect, service discovery and setup commands; after that, notification
 * packets are routed by their seventh entry to handlers that colour cube buttons, show battery
 * levels, collect cube addresses and compare firmware versions. Those results reach the views as
 * mHandler messages, and the static BleDevicesManager.mIsAllDeviceConnected plus isConnected,
 * mIsTimerOn and mIsFirmwareUdpate decide whether a disconnect shows a dialog, starts a rescan or
 * leads to an update under request code 5007.
 */
package net.obdatia.pingpong.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.ble.BleDevice;
import net.obdatia.pingpong.ble.BleDeviceListener;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.ble.BleService;
import net.obdatia.pingpong.ble.BleStatusReceiver;
import net.obdatia.pingpong.db.ModelList;
import net.obdatia.pingpong.db.MotionData;
import net.obdatia.pingpong.dfu.FirmwareUpdateActivity_back;
import net.obdatia.pingpong.dialog.BaseCustomDialog;
import net.obdatia.pingpong.dialog.CustomLoadingDialog;
import net.obdatia.pingpong.dialog.GuideDialog;
import net.obdatia.pingpong.util.ActivityCode;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.DisplaySize;
import net.obdatia.pingpong.util.PrefUtil;
import net.obdatia.pingpong.util.PublicConstant;
import net.obdatia.pingpong.util.SharedPreferenceManager;
import net.obdatia.pingpong.view.ModelProfileView;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Holds the views bound by ButterKnife and the connection state for one model. The arrays bound
 * with BindViews keep the id order given in their annotations, so index 0 of btn_cubes is
 * btn_cube_one and index 0 of battary_text is the first battery label.
 */
public class ModelProfileActivity_Air extends BaseActivity {

    // view
    @BindView(R.id.iv_instruction)
    ImageView iv_instruction;
    @BindView(R.id.iv_profile_model_img)
    ImageView iv_profile_model_img;
    @BindView(R.id.iv_model_big_img)
    ImageView iv_model_big_img;
    @BindView(R.id.iv_btn_joystick)
    ImageView iv_btn_joystick;
    @BindView(R.id.iv_btn_dance)
    ImageView iv_btn_dance;
    @BindView(R.id.iv_btn_drawing)
    ImageView iv_btn_drawing;
    @BindView(R.id.iv_btn_motion_maker)
    ImageView iv_btn_motion_maker;
    @BindView(R.id.ll_img_half)
    LinearLayout ll_img_half;
    @BindView(R.id.ll_main_view)
    LinearLayout ll_main_view;
    @BindView(R.id.tv_profile_model_num)
    TextView tv_profile_model_num;
    @BindView(R.id.tv_profile_model_name)
    TextView tv_profile_model_name;
    @BindView(R.id.ll_btn_instruction)
    LinearLayout ll_btn_instruction;
    @BindView(R.id.iv_selectmode_cube1)
    ImageView iv_selectmode_cube1;
    @BindView(R.id.iv_selectmode_cube2)
    ImageView iv_selectmode_cube2;
    @BindView(R.id.iv_selectmode_cube3)
    ImageView iv_selectmode_cube3;
    @BindView(R.id.iv_selectmode_cube4)
    ImageView iv_selectmode_cube4;
    @BindView(R.id.tv_selectmode_cube1_battery)
    TextView tv_selectmode_cube1_battery;
    @BindView(R.id.tv_selectmode_cube2_battery)
    TextView tv_selectmode_cube2_battery;
    @BindView(R.id.tv_selectmode_cube3_battery)
    TextView tv_selectmode_cube3_battery;
    @BindView(R.id.tv_selectmode_cube4_battery)
    TextView tv_selectmode_cube4_battery;
    @BindView(R.id.btn_help)
    ImageView btn_help;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    /**
     * The four mode buttons, in the same order as the single fields bound above them.
     */
    @BindViews({R.id.iv_btn_joystick, R.id.iv_btn_dance, R.id.iv_btn_drawing, R.id.iv_btn_motion_maker})
    ImageView[] iv_btn_controller;
    /**
     * Six cube buttons indexed by cube position 0 to 5. setBtnColor, the DISCONNECT_DEVICE branch
     * and allCubeShutdown all index this array directly, so its length of six bounds every
     * position they accept.
     */
    @BindViews({R.id.btn_cube_one, R.id.btn_cube_two, R.id.btn_cube_three,
            R.id.btn_cube_four, R.id.btn_cube_five, R.id.btn_cube_six})
    Button[] btn_cubes;
    /**
     * Four battery icons. setBattary makes slot n visible when a level for cube n arrives, so
     * slots stay hidden until a reading comes in.
     */
    @BindViews({R.id.iv_selectmode_cube1, R.id.iv_selectmode_cube2, R.id.iv_selectmode_cube3
            , R.id.iv_selectmode_cube4})
    ImageView[] battary_image;
    /**
     * Four battery labels, filled by setBattary with the level as decimal text and read back by
     * the BATTARYCHECK branch of mHandler.
     */
    @BindViews({R.id.tv_selectmode_cube1_battery, R.id.tv_selectmode_cube2_battery,
            R.id.tv_selectmode_cube3_battery, R.id.tv_selectmode_cube4_battery})
    TextView[] battary_text;

    //activity
    public Activity thisactivity;

    //ble
    private final String TAG = getClass().getSimpleName();
    /**
     * Set in mServiceConnection once bindService completes, which happens after onCreate returns,
     * so it is null until then; the connection callback and onDestroy dereference it.
     */
    private BleService mBleService;
    /**
     * Maps each connected aggregator device to its GATT. It is filled in the delayed step of
     * onServiceDiscoverd, handed to the manager, and emptied by resetConnection.
     */
    private HashMap<BluetoothDevice, BluetoothGatt> mAggAdapter;
    /**
     * Devices added when service discovery succeeds; passed to the manager together with
     * mAggAdapter and cleared by resetConnection.
     */
    private ArrayList<BluetoothDevice> mAggDevices;
    private BleDevicesManager mBleDevicesManager;
    private BleStatusReceiver mBleStatusReciever;
    /**
     * Connection flag per cube position 0 to 5. setConnectedDevice fills all six with false,
     * connectedDevice updates them from "ad" packets, and checkConnectedDevice counts the true
     * entries.
     */
    private HashMap<Integer, Boolean> mConnectedDevice;
    private ArrayList<BleDevice> mAllDevices;
    /**
     * mVirtualDevices starts as the manager's list and is replaced by getCubeMacAddr with entries
     * of four colon-joined bytes. mNeedUpdateDevices gets the entries whose firmware is older than
     * the stored build version, and each one is paired by index with an entry of mVersionNum.
     */
    private ArrayList<String> mVirtualDevices, mNeedUpdateDevices;
    private ArrayList<Integer> mVersionNum;
    /**
     * Newest "ad" packet as a space-separated string. null means nothing is waiting to be parsed;
     * the disconnect path sets it to null so the pending timer drops the stale packet.
     */
    private String mLastData;
    private ModelProfileView mModelProfileView;
    private BaseCustomDialog mBleDialog, mFwUpdateDialog, mGpsDialog;
    private CustomLoadingDialog mCustomLoadingDialog;
    private BasicSendData mBasicSendData;
    /**
     * Created in setHandler during onCreate, so it runs on that thread's looper. BLE callbacks
     * post messages and runnables here to change views and to delay commands.
     */
    private Handler mHandler;
    /**
     * The aggregator picked by getScanResult. The listener's stopScan connects it only when it is
     * non-null; resetConnection and the 6-second fallback clear it.
     */
    private BleDevice mAgg;
    /**
     * isConnected turns true after service discovery succeeds and makes startScanCheckGps skip
     * scanning. mIsTimerOn is the debounce flag of connectedDevice, and mIsFirmwareUdpate marks
     * the next disconnect as the expected one after an update reboot.
     */
    private boolean isConnected = false, mIsTimerOn = false, mIsFirmwareUdpate = false;
    /**
     * Set when a disconnect arrives with status 133; it makes the Bluetooth on/off receiver rescan
     * instead of showing the disconnect dialog.
     */
    private boolean mIsGattError = false;
    /**
     * mCheckUpdateCount counts firmware-version replies until it reaches mGroupNum, the number of
     * cubes read from the manager in onCreate; mGattErrorCount is only reset to zero on connect.
     */
    private int mCheckUpdateCount = 0, mGroupNum, mGattErrorCount = 0;
    private PrefUtil mPrefUtil;
    private DisplaySize mDisplaySize;
    /**
     * mIsGrouping comes from the IS_GROUPING preference and turns on the name filter in
     * getScanResult. isDestroy is checked by the delayed runnables so they don't write to a
     * finished screen.
     */
    private boolean mIsGrouping, isDestroy = false;
    /**
     * Shared by the back, instruction and mode buttons, so a click on any of them within 1000 ms
     * of an accepted click on another is ignored too.
     */
    private long mLastClickTime = 0;
    /**
     * Scan timeout in milliseconds. When 40000 ms pass without all cubes connected or an
     * aggregator found, the SCAN_TIMEOUT message finishes the activity.
     */
    private int mScanDelay = 40000;

    /**
     * Request code for the location settings screen, checked in onActivityResult.
     */
    private final int GPS_CHECK = 10002;
    /**
     * Message codes for mHandler. CONNECT_DEVICE messages take its last else branch, which colours
     * the cube named in the CONNECT extra.
     */
    private final int DISCONNECT_DEVICE = 10001;
    private final int CONNECT_DEVICE = 10002;
    private final int CONNECTION_INTERVAL = 1000;
    private final int SCAN_TIMEOUT = 1001;
    private final int BATTARY = 109;
    private final int BATTARYCHECK = 110;
    /**
     * Bundle keys for the extras that connectedDevice and the battery path attach to their
     * messages.
     */
    private final String DISCONNECT = "DISCONNECT";
    private final String CONNECT = "CONNECTED";
    private final String BATTARY_NUM = "BATTARY_NUM";
    private final String BATTARY_CHECK = "BATTARY_CHECK";

    private String check_preference;
    /**
     * Passed to GuideDialog by beginDialog; singlecarfirmwarecheckDialog passes 4 instead.
     */
    private int activity_num = 2;

    /**
     * Makes the servo command on the first 13-entry "e1" packet go out once for this activity
     * instance; later such packets are ignored.
     */
    private boolean mCheckServo = false;

    /**
     * Filled by a mode click on the Mono path but not started there. onCharacteristicChanged
     * starts it when the version reply is high enough, so it stays null until such a click.
     */
    Intent intentSingleCar = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1003 is used for every mode screen. On return the manager's response
        // message is cleared and a pause-steps command goes to the cubes.
        if (requestCode == 1003) {
            // The manager is set in onCreate; the check covers a return that arrives before that
            // assignment.
            if(mBleDevicesManager != null) {
                mBleDevicesManager.setResponseBleMessage(null);
                mBleDevicesManager.bleWriteCharacteristic(mBleDevicesManager.getmBasicSendData().setPauseSteps(1));
            }
        }

        // After the firmware update (5007) or location settings, the scan is restarted, subject to
        // the location check. The update screen may have taken the rebooted aggregator's drop, so
        // the connection is forgotten here too.
        if (requestCode == 5007) {
            mIsFirmwareUdpate = false;
            resetConnection();
            startScanCheckGps();
        }
        // Returning from location settings runs the same check again, so the GPS dialog reappears
        // if location is still off.
        if (requestCode == GPS_CHECK)
            startScanCheckGps();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_profile_air);

        ButterKnife.bind(this);
        thisactivity = this;
        // The static backup list shared with other screens is replaced with an empty one on each
        // creation.
        mBackupMotion = new ArrayList<>();
        bindService(new Intent(this, BleService.class), mServiceConnection, BIND_AUTO_CREATE);
        // The display size is read from a static field of SelectGroupActivity, which has to be set
        // before this screen opens.
        mDisplaySize = SelectGroupActivity.mDisplaySize;
        mPrefUtil = new PrefUtil(ModelProfileActivity_Air.this);
        mIsGrouping = mPrefUtil.getValue("IS_GROUPING", false);

        mModelProfileView = new ModelProfileView(this, mDisplaySize,
                getIntent().getStringExtra("MODEL_NAME"),
                getIntent().getIntExtra("GROUP_NUM", 0));
        // A Realm instance is opened just for the model lookup. The row must exist for the
        // GROUP_NUM and MODEL_NO extras, because setViewBtn reads it without a null check.
        Realm realm = Realm.getDefaultInstance();
        ModelList mModelList = realm.where(ModelList.class)
                .equalTo("GROUP_NO", getIntent().getIntExtra("GROUP_NUM", 0))
                .equalTo("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0))
                .findFirst();
        mModelProfileView.setModelesProfileView(iv_profile_model_img, iv_model_big_img);
        mModelProfileView.setImageSize(iv_model_big_img);
        mModelProfileView.setProfileBtnSize(btn_cubes, true);
        setViewBtn(mModelList);
        // Closed only after setViewBtn, since a managed Realm object can't be read once its Realm
        // is closed.
        realm.close();
        setTextColorAndText();
        setBtnImages();

        // The manager is a shared instance, so the group number and send-data object set here are
        // what later screens started from this one use too.
        mBleDevicesManager = BleDevicesManager.getInstance(this);
        mBleDevicesManager.setmGroupNum(getIntent().getIntExtra("GROUP_NUM", 0));
        mNeedUpdateDevices = new ArrayList<>();
        mAggDevices = new ArrayList<>();
        mAggAdapter = new HashMap<>();
        mVersionNum = new ArrayList<>();
        mVirtualDevices = mBleDevicesManager.getmVirtualDevices();
        mGroupNum = mBleDevicesManager.getmGroupNum();
        // The BasicSendData is built from the group number and an activity code looked up by model
        // name, and stored in the manager so this screen and the manager build commands from the
        // same object.
        mBleDevicesManager.setmBasicSendData(new BasicSendData(mBleDevicesManager.getmGroupNum(),
                new ActivityCode().getStartActivityCode(getIntent().getStringExtra("MODEL_NAME"))));
        mBasicSendData = mBleDevicesManager.getmBasicSendData();

        // Has to run before any "ad" packet arrives, because checkConnectedDevice unboxes all six
        // entries.
        setConnectedDevice();
        setHandler();
        // The receiver's callback is attached through getIntentAction before registerReceiver, so
        // broadcasts received after registration already have a callback.
        mBleStatusReciever = new BleStatusReceiver(this);
        getIntentAction();
        mBleStatusReciever.registerReceiver();
        // mBleDialog is created here; the disconnect path and the Bluetooth receiver callback call
        // isShowing and show on it.
        setDisconnectDialog();
        setInstantListeners();
        mCustomLoadingDialog = new CustomLoadingDialog(ModelProfileActivity_Air.this);

        // The guide dialog opens only when the stored string for this key is empty.
        check_preference = SharedPreferenceManager.getString(this, "check_buttonDescription_dialog");
        if (check_preference.equals("")) {
            beginDialog();
        }
    }

    public void beginDialog() {
        GuideDialog beginDialog = new GuideDialog(this, activity_num);
        beginDialog.show();
    }

    /**
     * Shown from onCharacteristicChanged when the Mono version reply is 74 or lower.
     */
    public void singlecarfirmwarecheckDialog() {
        GuideDialog singleCarBeginDialog = new GuideDialog(this, 4);
        singleCarBeginDialog.show();
    }

    @OnClick(R.id.btn_help)
    void onClickHelp() {
        beginDialog();
    }

    private void setInstantListeners() {
        // Places the cube buttons over the big model image each time the container's layout
        // changes, so their positions follow rotation and resizing.
        ll_img_half.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // The subtraction and the division by 2 are done in int before the float
                // conversion: a 1000-pixel container and a 601-pixel image give x = 199, not
                // 199.5.
                float x = (ll_img_half.getWidth() - iv_model_big_img.getWidth()) / 2;
                float y = (ll_img_half.getHeight() - iv_model_big_img.getHeight()) / 2;

                mModelProfileView.setProfileBtnLocation(btn_cubes, x, y);
            }
        });
    }

    private void setHandler() {
        // All BLE results that change views come here as messages. The what code picks the branch,
        // and the Bundle carries the cube index or battery value.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Sent by getFirmwareVersion after the aggregator reboot command; it opens the
                // update dialog with the devices and versions collected so far.
                if (msg.what == 5007) {
                    fwUpdateDialog(mNeedUpdateDevices, mVersionNum);
                } else if (msg.what == DISCONNECT_DEVICE) {
                    // Indexes at or above mGroupNum are ignored, so only the buttons of cubes in
                    // this group turn grey.
                    if (msg.getData().getInt(DISCONNECT) < mGroupNum) {
                        mHandler.removeMessages(0);
                        btn_cubes[msg.getData().getInt(DISCONNECT)].setBackgroundResource(R.color.gray);
                        // A cube dropping out after all were connected clears the shared flag,
                        // sends pause-steps, and 500 ms later sends the aggregator reboot command.
                        if (BleDevicesManager.mIsAllDeviceConnected) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    BleDevicesManager.mIsAllDeviceConnected = false;
                                }
                            });
                            mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.setPauseSteps(1));
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.rebootMultiroleAggregator());
                                }
                            }, 500);
                        }
                    }
                } else if (msg.what == SCAN_TIMEOUT) {
                    // The scan timeout finishes the screen unless an aggregator was found and all
                    // cubes were reported connected.
                    if (!BleDevicesManager.mIsAllDeviceConnected || mAgg == null) {
                        finish();
                    }
                } else if (msg.what == BATTARY) {
                    Log.e("msg.what == BATTARY : ", String.valueOf(msg.getData().getInt(BATTARY_NUM)));
                    Log.e("msg.what == BATTARY : ", String.valueOf(msg.getData().getInt(BATTARY_CHECK)));
                    // A cube number of 7 is shown in slot 0; any other number goes to its own
                    // slot, and setBattary ignores numbers outside 0 to 3.
                    if(msg.getData().getInt(BATTARY_NUM) == 7){
                        setBattary(0, msg.getData().getInt(BATTARY_CHECK));
                    }else{
                        setBattary(msg.getData().getInt(BATTARY_NUM), msg.getData().getInt(BATTARY_CHECK));
                    }
                } else if(msg.what == BATTARYCHECK){
                    // Scheduled 200 ms after a battery packet. When the check passes,
                    // checkBattaryReCheck is cleared so the next battery packet can schedule
                    // another check, and the fixed status command is sent again.
                    if ( battary_text[0].getText() != "0"
                            && battary_text[1].getText() != "0"&& battary_text[2].getText() != "0"
                            && battary_text[3].getText() != "0") {
                        checkBattaryReCheck = false;
                        mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.stringMotionTobyte("ff ff ff ff 00 00 ba 00 0b b4 01"));
                    }
                } else {
                    // Colours the cube named in the CONNECT extra; indexes at or above mGroupNum
                    // are left alone.
                    if (msg.getData().getInt(CONNECT) < mGroupNum) {
                        setBtnColor(msg.getData().getInt(CONNECT));
                    }
                }
            }
        };
    }

    /**
     * Gives each mode button its state-list drawable.
     */
    public void setBtnImages() {

        iv_btn_drawing.setImageResource(R.drawable.selector_btn_drawing);
        iv_btn_dance.setImageResource(R.drawable.selector_btn_dance);
        iv_btn_joystick.setImageResource(R.drawable.selector_btn_joystick);
        iv_btn_motion_maker.setImageResource(R.drawable.selector_btn_motion_maker);
    }

    /**
     * Hides the modes the model row doesn't offer. INVISIBLE keeps each button's space, so the
     * others don't move. The joystick is hidden only when both JOYSTIC and BUTTON_TYPE are 0, and
     * motion maker only when both motion flags are false.
     */
    public void setViewBtn(ModelList modelList) {
        if (modelList.getJOYSTIC() == 0 && modelList.getBUTTON_TYPE() == 0)
            iv_btn_joystick.setVisibility(View.INVISIBLE);
        if (!modelList.isIS_DANCEMODE())
            iv_btn_dance.setVisibility(View.INVISIBLE);
        if (!modelList.isIS_DRAWMODE())
            iv_btn_drawing.setVisibility(View.INVISIBLE);
        if (!modelList.isIS_MEEASY() && !modelList.isIS_MEHARD())
            iv_btn_motion_maker.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setmBleDeviceListener();
        mBleDevicesManager.setmNowActivity(this);
        startScanCheckGps();

        // When already connected, the same fixed command sent after connecting is written again on
        // each return to this screen.
        if(isConnected)
            mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.stringMotionTobyte("ff ff ff ff 00 00 ba 00 0b b4 01"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeMessages(SCAN_TIMEOUT);
        mBleDevicesManager.stopScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mScheduleLoaded = false;
        isDestroy = true;
        mHandler.removeCallbacksAndMessages(null);
        mHandler.removeMessages(0);
        mBleDevicesManager.setmBleDeviceListener(null);
        mBleService.allDeviceDisconnect();
        isConnected = false;
        BleDevicesManager.mIsAllDeviceConnected = false;
        mIsTimerOn = false;
        mBleStatusReciever.unregisterReceiver();
        unbindService(mServiceConnection);
        // The static motion backup, name and speed are reset so the next model starts empty.
        mBackupMotion.clear();
        mBackupMotionName = null;
        mSpeed = 0;
    }

    // 뒤로 가기 버튼 누를 시
    @OnClick(R.id.ll_back)
    void onBackClick() {
        // Ignores a click within 1000 ms of the last accepted click on any of the debounced
        // buttons.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
            return;
        mLastClickTime = SystemClock.elapsedRealtime();
        finish();
    }

    // 조작법 버튼 누를 시
    @OnClick(R.id.ll_btn_instruction)
    void onInstructionClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
            return;
        mLastClickTime = SystemClock.elapsedRealtime();
        // The guide screen receives the model name and number text from this screen's own intent.
        Intent intent = new Intent(ModelProfileActivity_Air.this, GuideActivity.class);
        intent.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
        intent.putExtra("MODEL_NO_TXT", getIntent().getStringExtra("MODEL_NO_TXT"));
        startActivity(intent);
    }

    // 모드 버튼 누를 시
    @OnClick({R.id.iv_btn_dance, R.id.iv_btn_drawing, R.id.iv_btn_joystick, R.id.iv_btn_motion_maker})
    void onJoystickClick(View v) {

        Log.e("check:OnClick:", getIntent().getIntExtra("MODEL_NO", 0) + " " + getIntent().getStringExtra("MODEL_NAME") + " " + getIntent().getIntExtra("GROUP_NUM", 0) + " " + getIntent().getStringExtra("MODEL_NO_TXT") +" ");

        // MODEL_NAME must be present in the intent, since equals is called on it.
        if(getIntent().getStringExtra("MODEL_NAME").equals("Mono") && BleDevicesManager.mIsAllDeviceConnected){
            Log.e("check:OnClick:", " send check version");
            mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.getVersionNumber(255));
            switch (v.getId()) {
                case R.id.iv_btn_dance:
                    intentSingleCar = new Intent(ModelProfileActivity_Air.this, DanceActivity.class);
                    intentSingleCar.putExtra("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0));
                    intentSingleCar.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
                    intentSingleCar.putExtra("GROUP_NUM", getIntent().getIntExtra("GROUP_NUM", 0));
                    intentSingleCar.putExtra("MODEL_NO_TXT", getIntent().getStringExtra("MODEL_NO_TXT"));
                    break;
                case R.id.iv_btn_drawing:
                    intentSingleCar = new Intent(ModelProfileActivity_Air.this, DrawingActivity.class);
                    intentSingleCar.putExtra("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0));
                    intentSingleCar.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
                    intentSingleCar.putExtra("GROUP_NUM", getIntent().getIntExtra("GROUP_NUM", 0));
                    intentSingleCar.putExtra("MODEL_NO_TXT", getIntent().getStringExtra("MODEL_NO_TXT"));
                    break;
                case R.id.iv_btn_joystick:
                    intentSingleCar = new Intent(ModelProfileActivity_Air.this, ControllerActivity.class);
                    intentSingleCar.putExtra("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0));
                    intentSingleCar.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
                    intentSingleCar.putExtra("GROUP_NUM", getIntent().getIntExtra("GROUP_NUM", 0));
                    intentSingleCar.putExtra("MODEL_NO_TXT", getIntent().getStringExtra("MODEL_NO_TXT"));
                    break;
                case R.id.iv_btn_motion_maker:
                    intentSingleCar = new Intent(ModelProfileActivity_Air.this, MotionEventEasyActivity.class);
                    intentSingleCar.putExtra("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0));
                    intentSingleCar.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
                    intentSingleCar.putExtra("GROUP_NUM", getIntent().getIntExtra("GROUP_NUM", 0));
                    intentSingleCar.putExtra("MODEL_NO_TXT", getIntent().getStringExtra("MODEL_NO_TXT"));
                    break;
            }
        }else {
            // The debounce applies only to this path; the Mono path sends a version request on
            // every click.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                return;
            mLastClickTime = SystemClock.elapsedRealtime();

            Intent intent = null;

            switch (v.getId()) {
                case R.id.iv_btn_dance:
                    intent = new Intent(ModelProfileActivity_Air.this, DanceActivity.class);
                    intent.putExtra("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0));
                    intent.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
                    intent.putExtra("GROUP_NUM", getIntent().getIntExtra("GROUP_NUM", 0));
                    intent.putExtra("MODEL_NO_TXT", getIntent().getStringExtra("MODEL_NO_TXT"));
                    break;
                case R.id.iv_btn_drawing:

                    intent = new Intent(ModelProfileActivity_Air.this, DrawingActivity.class);
                    intent.putExtra("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0));
                    intent.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
                    intent.putExtra("GROUP_NUM", getIntent().getIntExtra("GROUP_NUM", 0));
                    intent.putExtra("MODEL_NO_TXT", getIntent().getStringExtra("MODEL_NO_TXT"));
                    break;
                case R.id.iv_btn_joystick:
                    intent = new Intent(ModelProfileActivity_Air.this, ControllerActivity.class);
                    intent.putExtra("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0));
                    intent.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
                    intent.putExtra("GROUP_NUM", getIntent().getIntExtra("GROUP_NUM", 0));
                    intent.putExtra("MODEL_NO_TXT", getIntent().getStringExtra("MODEL_NO_TXT"));
                    break;
                case R.id.iv_btn_motion_maker:
                    intent = new Intent(ModelProfileActivity_Air.this, MotionEventEasyActivity.class);
                    intent.putExtra("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0));
                    intent.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
                    intent.putExtra("GROUP_NUM", getIntent().getIntExtra("GROUP_NUM", 0));
                    intent.putExtra("MODEL_NO_TXT", getIntent().getStringExtra("MODEL_NO_TXT"));
                    break;
            }

            // intent stays null when the clicked id matches none of the cases, and then nothing is
            // started.
            if (intent != null)
                startActivityForResult(intent, 1003);
        }
    }

    private void setmBleDeviceListener() {

        mBleDevicesManager.setmBleDeviceListener(new BleDeviceListener() {
            @Override
            public void startScan() {
                Message msg = Message.obtain(mHandler, SCAN_TIMEOUT);
                mHandler.sendMessageDelayed(msg, mScanDelay);
            }

            @Override
            public void stopScan() {
                if (mAgg != null) {
                    mCustomLoadingDialog.show();
                    mBleDevicesManager.deviceConnect(mAgg.getDevice());
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "No device");
                            mCustomLoadingDialog.dismiss();
                            mAgg = null;
                            allCubeShutdown();
                            mBleDevicesManager.noDeviceDisconnect();
                            startScanCheckGps();
                        }
                    }, 6000);
                }
            }

            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
                Log.e(TAG, "No device:" + status);
                if (newState == BluetoothProfile.STATE_CONNECTED) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mGattErrorCount = 0;
                            mIsGattError = false;
                            mBleService.getmBluetoothGatts().add(gatt);
                            Log.e(TAG, "discoveredSevice:" + gatt.discoverServices());

                        }
                    });

                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Every disconnect greys the cubes, drops a pending "ad" packet and resets the
                    // debounce flag before the status decides what follows.
                    mCustomLoadingDialog.dismiss();
                    allCubeShutdown();
                    mLastData = null;
                    mIsTimerOn = false;
                    // A status of 133 takes the GATT-error path. The GATT is closed and
                    // mIsGattError is set, so the Bluetooth on/off receiver rescans instead of
                    // showing the disconnect dialog.
                    if (status == 133) {
                        mIsGattError = true;
                        gatt.disconnect();
                        gatt.close();
                    } else {
                        BleDevicesManager.mIsAllDeviceConnected = false;
                        gatt.close();
                        // mIsFirmwareUdpate is set just before the aggregator is rebooted for an
                        // update. The resulting disconnect is then expected: no dialog is shown,
                        // the flag is consumed here, and the connection state is reset as the
                        // dialog's OK does, so the rescan after 5007 connects the aggregator again.
                        if (!mIsFirmwareUdpate) {

                            mBleDevicesManager.finishOtherActivity();

                            showDisconnectDialog(getString(R.string.dialog_device_disconnected));
                        } else {
                            mIsFirmwareUdpate = false;
                            resetConnection();
                        }
                    }

                }
            }

            @Override
            public void onServiceDiscoverd(BluetoothGatt gatt, int status) {
                Log.e(TAG, "status:" + status);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    isConnected = true;
                    mHandler.removeMessages(SCAN_TIMEOUT);
                    // The manager is only null if onCreate didn't finish; the GATT is then closed
                    // and no setup follows.
                    if (mBleDevicesManager == null) {
                        Log.e(TAG, "mBleDevicesManager==null");
                        gatt.close();
                        return;
                    }
                    mBleDevicesManager.setCharacteristicNotification(gatt,
                            PublicConstant.UART_TX_Characteristic);

                    Log.e(TAG, "RemoveMessage " + mGroupNum);

                    mHandler.removeMessages(0);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (!isDestroy) {
                                // A group of one needs no cube reports, so it is marked fully
                                // connected here and the fixed status command follows 300 ms
                                // later.
                                if (mGroupNum == 1) {
                                    mAggDevices.add(gatt.getDevice());
                                    mAggAdapter.put(gatt.getDevice(), gatt);
                                    mBleDevicesManager.setmAggDevices(mAggDevices);
                                    mBleDevicesManager.setmAggsAdapter(mAggAdapter);
                                    setBtnColor(0);
                                    mCustomLoadingDialog.dismiss();
                                    mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.getOrangeForSoundData());
                                    BleDevicesManager.mIsAllDeviceConnected = true;

                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            if (!isDestroy) {
                                                mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.stringMotionTobyte("ff ff ff ff 00 00 ba 00 0b b4 01"));
                                            }
                                        }
                                    }, 300);
                                } else {
                                    mAggDevices.add(gatt.getDevice());
                                    mAggAdapter.put(gatt.getDevice(), gatt);
                                    mBleDevicesManager.setmAggDevices(mAggDevices);
                                    mBleDevicesManager.setmAggsAdapter(mAggAdapter);
                                    setBtnColor(0);
                                    mCustomLoadingDialog.dismiss();
                                    // Larger groups tell the aggregator how many other cubes to
                                    // expect: mGroupNum 4 sends 3. The cubes then report through
                                    // "ad" packets, and connectedDevice marks the group connected.
                                    mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.setMultiroleAggregator(mGroupNum - 1, mIsGrouping));
                                }
                            }
                        }
                    }, 600);
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, String characteristic, int status) {

            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, String characteristic, int status) {
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, ArrayList<String> data) {



                Log.d(TAG, "getFirmwareVersion " + data);

                if(getIntent().getStringExtra("MODEL_NAME").equals("Mono") && BleDevicesManager.mIsAllDeviceConnected) {

                    // On the Mono path a version reply has "b2" at index 9 and the version at
                    // index 12, read as hex: "4a" is 74 and opens the firmware dialog, "4b" is 75
                    // and starts the stored mode screen.
                    if(data.size() > 9 && data.get(9).equals("b2")) {


                        if ((Integer.parseInt(data.get(12), 16)) <= 74) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    singlecarfirmwarecheckDialog();
                                }
                            });
                        } else {


                            // intentSingleCar is null when no mode was clicked, so a version reply
                            // on its own starts nothing.
                            if (intentSingleCar != null) {
                                startActivityForResult(intentSingleCar, 1003);
                            }
                        }
                    }
                }

                Log.e(TAG, "onCharacteristicChanged " + data);
                if (data.size() > 6 && data.get(6).equals("ad")) {
                    connectedDevice(gatt, data);
                }

                if (data.size() > 6 && data.get(6).equals("ae")) {
                    // An "ae" packet is answered with the instant-torque command.
                    mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.setInstantTorque());
                }

                // Matched without regard to case, unlike the "ad", "ae" and "ab" checks above it.
                if (data.size() > 6 && data.get(6).equalsIgnoreCase("b2")) {
                    Log.e(TAG, "getFirmwareVersion " + data);
                    getFirmwareVersion(gatt, data);
                }

                if (data.size() > 6 && data.get(6).equals("ab")) {
                    getCubeMacAddr(gatt, data);
                }

                // Battery packets need at least 14 entries and a fully connected group. Index 3,
                // read as hex, names the cube and index 13, read as hex, is the level: "02" and
                // "5a" put 90 in slot 2.
                if (data.size() >= 14 && BleDevicesManager.mIsAllDeviceConnected && data.get(6).equalsIgnoreCase("ba")) {
                    Log.d(TAG, "onCharacteristicChanged battary check : "+getIntent().getStringExtra("MODEL_NAME") + " | "+ Integer.parseInt(data.get(3), 16));
                    // Mono shows a single slot and answers each battery packet with the same servo
                    // command.
                    if(getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Mono")){
                        Log.e(TAG, "mIsAllDeviceConnected && data.get(6).equalsIgnoreCase(\"ba\"): " + mConnectedDevice);
                        Message msg = Message.obtain(mHandler, BATTARY);
                        Bundle bundle = new Bundle();
                        bundle.putInt(BATTARY_NUM, 0);
                        bundle.putInt(BATTARY_CHECK, Integer.parseInt(data.get(13), 16));
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                        mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.setSingleServo(7, 0x5e));
                    } else if(getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Auto Car") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Tank Bot") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Crab Bot")
                            || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Seal Bot") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Acrobat Bot") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Cleaner Bot")
                            || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Rolling Car")
                            || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Worm Bot") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Duck Bot")) {
                        if (Integer.parseInt(data.get(3), 16) == 0) {
                            Message msg = Message.obtain(mHandler, BATTARY);
                            Bundle bundle = new Bundle();
                            bundle.putInt(BATTARY_NUM, 0);
                            bundle.putInt(BATTARY_CHECK, Integer.parseInt(data.get(13), 16));
                            msg.setData(bundle);
                            mHandler.sendMessageDelayed(msg, 0);
                        }
                        if (Integer.parseInt(data.get(3), 16) == 1) {
                            Message msg = Message.obtain(mHandler, BATTARY);
                            Bundle bundle = new Bundle();
                            bundle.putInt(BATTARY_NUM, 1);
                            bundle.putInt(BATTARY_CHECK, Integer.parseInt(data.get(13), 16));
                            msg.setData(bundle);
                            mHandler.sendMessageDelayed(msg, 0);
                        }
                    } else if(getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Drawing Bot") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Ant Bot") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Battle Bot")
                            || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Twist Car") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Human Bot") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Shooting Bot")
                            || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Scara Bot")) {
                        if (Integer.parseInt(data.get(3), 16) == 0) {
                            Message msg = Message.obtain(mHandler, BATTARY);
                            Bundle bundle = new Bundle();
                            bundle.putInt(BATTARY_NUM, 0);
                            bundle.putInt(BATTARY_CHECK, Integer.parseInt(data.get(13), 16));
                            msg.setData(bundle);
                            mHandler.sendMessageDelayed(msg, 0);
                        }
                        if (Integer.parseInt(data.get(3), 16) == 1) {
                            Message msg = Message.obtain(mHandler, BATTARY);
                            Bundle bundle = new Bundle();
                            bundle.putInt(BATTARY_NUM, 1);
                            bundle.putInt(BATTARY_CHECK, Integer.parseInt(data.get(13), 16));
                            msg.setData(bundle);
                            mHandler.sendMessageDelayed(msg, 0);
                        }
                        if (Integer.parseInt(data.get(3), 16) == 2) {
                            Message msg = Message.obtain(mHandler, BATTARY);
                            Bundle bundle = new Bundle();
                            bundle.putInt(BATTARY_NUM, 2);
                            bundle.putInt(BATTARY_CHECK, Integer.parseInt(data.get(13), 16));
                            msg.setData(bundle);
                            mHandler.sendMessageDelayed(msg, 0);
                        }
                    } else if(getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Joint Car") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Robot Arm") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Twin Car")
                            || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Omni Bot") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Dancing Bot") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Crawling Bot")
                            || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Twist Bot(4)")
                            || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Skid Bot") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Horse Bot") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Quad Bot")
                            || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Smart Tank") || getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Bridge Bot")) {
                        if (Integer.parseInt(data.get(3), 16) == 0) {
                            Message msg = Message.obtain(mHandler, BATTARY);
                            Bundle bundle = new Bundle();
                            bundle.putInt(BATTARY_NUM, 0);
                            bundle.putInt(BATTARY_CHECK, Integer.parseInt(data.get(13), 16));
                            msg.setData(bundle);
                            mHandler.sendMessageDelayed(msg, 0);
                        }
                        if (Integer.parseInt(data.get(3), 16) == 1) {
                            Message msg = Message.obtain(mHandler, BATTARY);
                            Bundle bundle = new Bundle();
                            bundle.putInt(BATTARY_NUM, 1);
                            bundle.putInt(BATTARY_CHECK, Integer.parseInt(data.get(13), 16));
                            msg.setData(bundle);
                            mHandler.sendMessageDelayed(msg, 0);
                        }
                        if (Integer.parseInt(data.get(3), 16) == 2) {
                            Message msg = Message.obtain(mHandler, BATTARY);
                            Bundle bundle = new Bundle();
                            bundle.putInt(BATTARY_NUM, 2);
                            bundle.putInt(BATTARY_CHECK, Integer.parseInt(data.get(13), 16));
                            msg.setData(bundle);
                            mHandler.sendMessageDelayed(msg, 0);
                        }
                        if (Integer.parseInt(data.get(3), 16) == 3) {
                            Message msg = Message.obtain(mHandler, BATTARY);
                            Bundle bundle = new Bundle();
                            bundle.putInt(BATTARY_NUM, 3);
                            bundle.putInt(BATTARY_CHECK, Integer.parseInt(data.get(13), 16));
                            msg.setData(bundle);
                            mHandler.sendMessageDelayed(msg, 0);
                        }
                    }

                    // Only one BATTARYCHECK is scheduled per round; the flag stays true until the
                    // handler's check passes.
                    if(!checkBattaryReCheck){
                        checkBattaryReCheck = true;
                        Message msg = Message.obtain(mHandler, BATTARYCHECK);
                        mHandler.sendMessageDelayed(msg, 200);
                    }
                }

                // Only a packet of exactly 13 entries with "e1" at index 6 counts, and only the
                // first one, because mCheckServo then stays true.
                if(data.size() == 13 && data.get(6).equals("e1") && !mCheckServo){

                    Log.d(TAG, "서브모터");

                    mCheckServo = true;

                    mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.setSingleServo(7, 0x5e));
                }
            }

            @Override
            public void getScanResult(BleDevice device) {
                String mGroupingID = mPrefUtil.getValue("GROUPING_ID", "");
                Log.e(TAG, "DeviceName:" + device.getScanRecord().getDeviceName());
                if (device.getScanRecord().getDeviceName() != null && device.getScanRecord().getDeviceName().contains(ModelProfileActivity_Air.this.getString(R.string.agg_device_name))) {
                    // When grouping is on, characters 9 and 10 of the advertised name must equal
                    // the stored GROUPING_ID. Other aggregators, and names too short to hold
                    // them, are skipped.
                    if (mIsGrouping && (device.getScanRecord().getDeviceName().length() < 11 || !mGroupingID.equals(device.getScanRecord().getDeviceName().substring(9, 11)))) {
                        return;
                    }
                    mAgg = device;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBleDevicesManager.stopScan();
                        }
                    }, 200);
                }
            }

            @Override
            public void getScanAllResult(List<ScanResult> devices) {

            }
        });
    }

    private void setTextColorAndText(){
        // A vertical gradient spanning one text height, with partly transparent colours, is set as
        // the paint shader for both labels.
        Shader textShader = new LinearGradient(0, 0, 0, tv_profile_model_num.getTextSize(),
                0x8C000000, 0x80333333,
                Shader.TileMode.CLAMP);
        tv_profile_model_num.getPaint().setShader(textShader);

        textShader = new LinearGradient(0, 0, 0, tv_profile_model_name.getTextSize(),
                0xB3000000, 0xB3333333,
                Shader.TileMode.CLAMP);
        tv_profile_model_name.getPaint().setShader(textShader);

        tv_profile_model_name.setText(getIntent().getStringExtra("MODEL_NAME"));
        // The group number and the number text are joined without a separator: 3 and "B" give
        // "3B".
        tv_profile_model_num.setText(getIntent().getIntExtra("GROUP_NUM", 0) + getIntent().getStringExtra("MODEL_NO_TXT"));
    }

    /**
     * Positions 0 to 5 map to fixed colours. Callers keep positions below mGroupNum; a position of
     * 6 or more throws ArrayIndexOutOfBoundsException when btn_cubes is indexed.
     */
    private void setBtnColor(int position) {

        int imgId = 0;

        switch (position) {
            case 0:
                imgId = R.color.red;
                break;
            case 1:
                imgId = R.color.green;
                break;
            case 2:
                imgId = R.color.blue;
                break;
            case 3:
                imgId = R.color.cyan;
                break;
            case 4:
                imgId = R.color.magenta;
                break;
            case 5:
                imgId = R.color.yellow;
                break;
        }

        btn_cubes[position].setBackgroundResource(imgId);
    }

    /**
     * Shows the icon and label of slots 0 to 3 with the level as decimal text; other positions
     * change nothing.
     */
    private void setBattary(int position, int battary){
        switch (position) {
            case 0:
                battary_image[0].setVisibility(View.VISIBLE);
                battary_text[0].setVisibility(View.VISIBLE);
                battary_text[0].setText(String.valueOf(battary));
                break;
            case 1:
                battary_image[1].setVisibility(View.VISIBLE);
                battary_text[1].setVisibility(View.VISIBLE);
                battary_text[1].setText(String.valueOf(battary));
                break;
            case 2:
                battary_image[2].setVisibility(View.VISIBLE);
                battary_text[2].setVisibility(View.VISIBLE);
                battary_text[2].setText(String.valueOf(battary));
                break;
            case 3:
                battary_image[3].setVisibility(View.VISIBLE);
                battary_text[3].setVisibility(View.VISIBLE);
                battary_text[3].setText(String.valueOf(battary));
                break;
        }
    }

    /**
     * Runs on the UI thread because it is called from BLE callbacks and the receiver; all six
     * buttons are greyed whatever the group size.
     */
    private void allCubeShutdown() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 6; i++)
                    btn_cubes[i].setBackgroundResource(R.color.gray);
            }
        });
    }

    /**
     * Starts all six cube positions as disconnected.
     */
    private void setConnectedDevice() {
        mConnectedDevice = new HashMap<>();
        for (int i = 0; i < 6; i++)
            mConnectedDevice.put(i, false);
    }

    /**
     * True when the number of connected positions equals mGroupNum - 1. In a group of 4, cubes 1,
     * 2 and 3 connected give 3 and return true; a fourth connected position would give false.
     */
    private boolean checkConnectedDevice() {
        int count = 0;
        boolean listCheck = false;
        for (int i = 0; i < 6; i++) {
            if (mConnectedDevice.get(i))
                count++;
        }

        if (count == mGroupNum - 1)
            listCheck = true;
        return listCheck;
    }

    /**
     * Position 0 is replaced by 0xAA before the version request; other positions are sent as they
     * are.
     */
    private void getVirtualId(int position) {
        if (position == 0)
            position = 0xAA;
        mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.getVersionNumber(position));
    }

    /**
     * Debounces "ad" status packets. Only the first packet starts a 1-second timer, and each later
     * packet just replaces mLastData. So only the newest packet in that second is parsed.
     * The timer clears mIsTimerOn only when mLastData is still non-null at that point; a
     * disconnect clears both.
     */
    private void connectedDevice(BluetoothGatt gatt, ArrayList<String> data) {
        // Every packet overwrites mLastData, so the timer parses whichever one arrived last.
        mLastData = mBasicSendData.getArrayToString(data);
        Log.e(TAG, "mIsTimerOn:" + mIsTimerOn);
        if (!mIsTimerOn) {
            mIsTimerOn = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroy) {
                        Log.e(TAG, "mLastData:" + mLastData);
                        if (mLastData != null) {
                            mIsTimerOn = false;
                            String[] log = mLastData.split(" ");
                            // Entries from index 11 on are read, and i - 10 < 6 stops after index
                            // 15, so slots 1 to 5 are covered; slot 0 is coloured by
                            // onServiceDiscoverd.
                            for (int i = 11; i < log.length; i++) {
                                if (i - 10 < 6) {
                                    // "0f" marks slot i - 10 as disconnected. Any other entry,
                                    // read as hex, names a connected cube: "02" at index 12
                                    // colours cube 2, and "0f" at index 13 greys slot 3.
                                    if (!log[i].equals("0f")) {
                                        int num = Integer.parseInt(log[i], 16);
                                        Message msg = Message.obtain(mHandler, CONNECT_DEVICE);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt(CONNECT, num);
                                        msg.setData(bundle);
                                        mHandler.sendMessage(msg);
                                        mConnectedDevice.put(num, true);
                                    } else {
                                        Bundle b = new Bundle();
                                        b.putInt(DISCONNECT, i - 10);
                                        Message msg = Message.obtain(mHandler, DISCONNECT_DEVICE);
                                        msg.setData(b);
                                        mHandler.sendMessage(msg);
                                        mConnectedDevice.put(i - 10, false);
                                    }
                                }
                            }

                            // Once the count matches, the group is marked fully connected and the
                            // fixed status command goes out a second later.
                            if (checkConnectedDevice()) {
                                byte[] macAddr = new byte[8];
                                for (int i = 0; i < 8; i++) {
                                    macAddr[i] = (byte) Integer.parseInt(log[i + 10], 16);
                                }
                                BleDevicesManager.mIsAllDeviceConnected = true;
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (!isDestroy) {
                                            mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.stringMotionTobyte("ff ff ff ff 00 00 ba 00 0b b4 01"));
                                        }
                                    }
                                }, 1000);
                            }
                        }
                    }
                }
            }, 1000);
        }
    }

    private void getCubeMacAddr(BluetoothGatt gatt, ArrayList<String> data) {
        // listData joins the packet with spaces.
        String listData = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == 0)
                listData = data.get(i);
            else
                listData += " " + data.get(i);
        }
        // Read as decimal, not hex, plus one: "1" gives two entries, built from indexes 11 to 14
        // and 15 to 18.
        int count = Integer.parseInt(data.get(10)) + 1;
        String macAddr;
        int num = 11;
        ArrayList<String> virtualDevices = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            macAddr = "";
            // Each entry joins four consecutive values with colons; num keeps counting across
            // entries, so they don't overlap.
            for (int k = 0; k < 4; k++) {
                if (k == 0)
                    macAddr = data.get(num);
                else
                    macAddr += ":" + data.get(num);
                num++;
            }
            Log.e(TAG, "mac:" + macAddr);
            virtualDevices.add(macAddr);
        }
        // Only this screen's list is replaced; getFirmwareVersion searches it to match version
        // replies.
        mVirtualDevices = virtualDevices;

        Log.e(TAG, "mIsAllDeviceConnected:" + BleDevicesManager.mIsAllDeviceConnected);
    }

    private void getFirmwareVersion(BluetoothGatt gatt, ArrayList<String> data) {
        // Counts every version reply, whether or not it needs an update; only resetConnection sets
        // it back to 0.
        mCheckUpdateCount++;
        String mac;
        // The version at index 11 is read as hex and compared with the stored FW_BUILD_VERSION. If
        // that preference is missing, the default 0 means no reply counts as older.
        int maxVer = Integer.parseInt(data.get(11), 16);
        Log.e(TAG, "version:" + maxVer + "/" + mPrefUtil.getValue("FW_BUILD_VERSION", 0));
        if (maxVer < mPrefUtil.getValue("FW_BUILD_VERSION", 0)) {
            mac = "";
            // The first four values of the reply are joined with colons, in the same form as the
            // entries built by getCubeMacAddr.
            for (int k = 0; k < 4; k++) {
                if (k == 0)
                    mac = data.get(k);
                else
                    mac += ":" + data.get(k);
            }
            for (int k = 0; k < mVirtualDevices.size(); k++) {
                // A contains match: the first entry of mVirtualDevices that includes the joined
                // values is recorded with its version, once per reply.
                if (mVirtualDevices.get(k).contains(mac)) {
                    mNeedUpdateDevices.add(mVirtualDevices.get(k));
                    mVersionNum.add(maxVer);
                    break;
                }
            }
        }

        // With mGroupNum 3, the third reply triggers this if any cube needs an update. Each later
        // reply schedules it again, since the count keeps growing.
        if (mCheckUpdateCount >= mGroupNum && mNeedUpdateDevices.size() > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroy) {
                        // The flag is set before the reboot command so the disconnect that follows
                        // is taken as expected: no dialog, only resetConnection.
                        mIsFirmwareUdpate = true;
                        mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.rebootMultiroleAggregator());
                        Message msg = Message.obtain(mHandler, 5007);
                        mHandler.sendMessage(msg);
                    }
                }
            }, 400);
        }
    }

    private void getIntentAction() {
        // Follows the Bluetooth adapter state. On STATE_ON a scan starts after a GATT error, or
        // else only while the disconnect dialog is closed, because its OK starts one. On STATE_OFF
        // everything is marked disconnected and the other screens are closed.
        mBleStatusReciever.setGetBroadcastAction(new BleStatusReceiver.GetBroadcastAction() {
            @Override
            public void getBluetoothStatus(int status) {
                if (status == BluetoothAdapter.STATE_ON) {
                    if (mIsGattError) {
                        mCustomLoadingDialog.dismiss();
                        mHandler.removeMessages(0);
                        if (mBleDevicesManager != null) {
                            Log.e(TAG, "STATE ON");
                            startScanCheckGps();
                        }
                    } else {
                        if (!mBleDialog.isShowing()) {
                            startScanCheckGps();
                        }
                    }
                }
                if (status == BluetoothAdapter.STATE_OFF) {
                    Log.e(TAG, "STATE OFF");

                    // After a GATT error the adapter toggle is expected, so the dialog is skipped;
                    // the reset below still runs.
                    if (!mIsGattError) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!mBleDialog.isShowing())
                                    showDisconnectDialog(getString(R.string.dialog_blutooth_turning_off));
                            }
                        });
                    }
                    allCubeShutdown();
                    isConnected = false;
                    BleDevicesManager.mIsAllDeviceConnected = false;
                    mIsTimerOn = false;
                    mBleDevicesManager.allDeviceDisconnect();
                    mBleDevicesManager.finishOtherActivity();
                }
            }
        });
    }

    // Forgets the aggregator and the version replies counted from it, so the next scan can find
    // and connect one again and its cubes' versions are checked anew. The lists are new ones, as
    // an update dialog may still hold the old.
    private void resetConnection() {
        isConnected = false;
        mAgg = null;
        mAggDevices.clear();
        mAggAdapter.clear();
        mCheckUpdateCount = 0;
        mNeedUpdateDevices = new ArrayList<>();
        mVersionNum = new ArrayList<>();
    }

    private void setDisconnectDialog() {
        // One dialog is built per screen and shown again on each disconnect. Its OK runs
        // resetConnection at once and the scan 200 ms later, so isConnected is false when
        // startScanCheckGps checks it.
        mBleDialog = new BaseCustomDialog(ModelProfileActivity_Air.this,
                getString(R.string.dialog_device_disconnected), getString(R.string.ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBleDialog.dismiss();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startScanCheckGps();
                            }
                        }, 200);
                        resetConnection();
                    }
                });

        mBleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mBleDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBleDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable, so it can only be left through OK, which resets the connection and
        // rescans.
        mBleDialog.setCancelable(false);
    }

    private void showDisconnectDialog(final String message) {
        // The loading dialog is dismissed first, and the disconnect dialog opens 400 ms later with
        // the given message, a red background and only its right button, centred.
        mCustomLoadingDialog.dismiss();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBleDialog != null) {
                    mBleDialog.show();
                    mBleDialog.tv_contents.setText(message);
                    mBleDialog.ll_dialog_contents.setBackgroundResource(R.drawable.bg_dialog_red);
                    mBleDialog.tv_contents.setTextColor(Color.parseColor("#FFB4B4"));
                    mBleDialog.ll_dialog_btn_right.setGravity(Gravity.CENTER);
                    mBleDialog.ll_dialog_btn_left.setVisibility(View.GONE);
                }
            }
        }, 400);
    }

    /**
     * A new dialog is built for each call, holding the lists it was given. OK opens the update
     * screen with them under request code 5007. Cancel only restarts the scan, without the
     * location check or the timeout.
     */
    private void fwUpdateDialog(final ArrayList<String> needUpdateDevices, final ArrayList<Integer> versionNum) {
        mFwUpdateDialog = new BaseCustomDialog(ModelProfileActivity_Air.this,
                getString(R.string.dialog_need_firmware_update), getString(R.string.ok),
                getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ModelProfileActivity_Air.this, FirmwareUpdateActivity_back.class);
                intent.putExtra("VIRTUAL_DEVICE", needUpdateDevices);
                intent.putExtra("VIRTUAL_DEVICE_VER", versionNum);
                startActivityForResult(intent, 5007);
                mFwUpdateDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFwUpdateDialog.dismiss();
                mBleDevicesManager.startScan();
            }
        });

        mFwUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mFwUpdateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mFwUpdateDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mFwUpdateDialog.setCancelable(false);
        mFwUpdateDialog.show();
    }

    /**
     * Sends setOrigin to every cube index on a background thread, 200 ms apart, with true for even
     * indexes: a group of 3 sends 0 true, 1 false, 2 true over about 600 ms.
     */
    private void hexbotOrigin(BluetoothGatt gatt) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mGroupNum; i++) {
                    if (i % 2 == 0)
                        mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.setOrigin(i, true));
                    else
                        mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.setOrigin(i, false));
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Entry point of every rescan. Scanning needs a location provider to be on; when one is, the
     * scan and its 40-second timeout start only while isConnected is false, and otherwise the
     * location dialog opens.
     */
    private void startScanCheckGps() {
        if (gpsCheck()) {
            if (!isConnected) {
                mBleDevicesManager.startScan();
                Message msg = Message.obtain(mHandler, SCAN_TIMEOUT);
                mHandler.sendMessageDelayed(msg, mScanDelay);
            }
        } else {
            needGpsPermission();
        }
    }

    /**
     * True when either the GPS or the network location provider is enabled.
     */
    private boolean gpsCheck() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager.isProviderEnabled(locationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(locationManager.NETWORK_PROVIDER);
        boolean check;

        if (isNetworkEnabled || isGpsEnabled)
            check = true;
        else
            check = false;
        return check;
    }

    /**
     * A new dialog is built on each call. OK opens the system location settings under GPS_CHECK so
     * onActivityResult checks again; the other button finishes the screen.
     */
    private void needGpsPermission() {
        mGpsDialog = new BaseCustomDialog(this, getString(R.string.dialog_need_gps_permission), getString(R.string.ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        gpsOptionsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        ModelProfileActivity_Air.this.startActivityForResult(gpsOptionsIntent, GPS_CHECK);
                        mGpsDialog.dismiss();
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelProfileActivity_Air.this.finish();
            }
        });
        mGpsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mGpsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mGpsDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mGpsDialog.setCancelable(false);
        mGpsDialog.show();
    }

    /**
     * Static state shared with other screens; onCreate gives mBackupMotion a new list and
     * onDestroy clears all four.
     */
    public static ArrayList<MotionData> mBackupMotion;
    public static String mBackupMotionName;
    public static int mSpeed;
    public static boolean mScheduleLoaded;

    /**
     * A Boolean set when a battery packet schedules BATTARYCHECK and cleared when that check
     * passes, so only one check is pending at a time.
     */
    Boolean checkBattaryReCheck = false;

    /**
     * Supplies mBleService once binding completes and clears it when the service connection is
     * lost.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder rawBinder) {
            mBleService = ((BleService.BleServiceBinder) rawBinder).getService();
        }
        public void onServiceDisconnected(ComponentName classname) {
            mBleService = null;
        }
    };
}
