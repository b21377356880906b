/*
 * Lets the user build, play and save an ordered list of motion cards for one model over BLE.
 * onCreateView loads the model's type and card icons from Realm and binds two card adapters: a
 * palette of cards and a draggable motion list that holds the sequence. It also registers a BLE
 * response listener and creates mHandler. Play writes the action built from the motion list.
 * Response frames are parsed by model kind ("C" type, "Mono", or other) and sent to mHandler as
 * what-codes, which highlight the current card, scroll the list and reset play state at the end.
 * Saving writes MotionData rows and a MotionMakerSaveData record in Realm transactions, and
 * onDestroyView copies the list and name into ModelProfileActivity_Air's backup fields so a
 * recreated view restores them.
 */
package net.obdatia.pingpong.fragment;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.action.MotionCardAction;
import net.obdatia.pingpong.activity.ModelProfileActivity_Air;
import net.obdatia.pingpong.activity.MotionEventEasyActivity;
import net.obdatia.pingpong.adapter.MotionCardAapter;
import net.obdatia.pingpong.adapter.MotionDataListAdapter;
import net.obdatia.pingpong.adapter.onitemmove.CardItemMoveHelperCallBack;
import net.obdatia.pingpong.adapter.onitemmove.OnStartDragListener;
import net.obdatia.pingpong.ble.BleManager;
import net.obdatia.pingpong.controller.ControllerBase;
import net.obdatia.pingpong.controller.RobotController;
import net.obdatia.pingpong.db.CardList;
import net.obdatia.pingpong.db.IconList;
import net.obdatia.pingpong.db.ModelList;
import net.obdatia.pingpong.db.MotionData;
import net.obdatia.pingpong.db.MotionMakerSaveData;
import net.obdatia.pingpong.dialog.MotionDeleteDialog;
import net.obdatia.pingpong.dialog.MotionEditDialog;
import net.obdatia.pingpong.dialog.MotionLoadDialog;
import net.obdatia.pingpong.util.ByteUtil;
import net.obdatia.pingpong.util.DivideItemDecoration;
import net.obdatia.pingpong.util.PublicConstant;
import net.obdatia.pingpong.util.WrapContentLinearLayoutManager;

public class MotionEventEasyFragment extends BaseFragment{
    private final String TAG = getClass().getSimpleName();
    /**
     * Palette adapter filled in onCreateView with the cards this model and group may add.
     */
    private MotionCardAapter mCardListAdapter;
    /**
     * Adapter whose getMotionList is the sequence that play, save, back handling and the response
     * parsers all index into.
     */
    private MotionCardAapter mMotionListAdapter;
    private Unbinder unbinder;
    /**
     * Runs the 500 ms delay before POINT_ENDED once a non-car model passes its last card;
     * cancelled in onDestroyView.
     */
    private Timer mTimer;
    /**
     * Created in onCreateView without a looper argument, so it runs messages on the thread that
     * builds the view; response callbacks post to it rather than touching views directly.
     */
    private Handler mHandler;
    /**
     * Opened in onCreateView and closed last in onDestroyView; every query and transaction in this
     * class goes through it.
     */
    private Realm mRealm;
    private String mModelType, mModelName;
    private MotionCardAction mMotionCardAction;
    private int mGroupNum;
    private MotionEditDialog mMotionEditDialog;
    /**
     * Set by MotionCardAction's easy-mode listener for models other than "C"; entry i holds the
     * ball count at which card i starts and ends, compared in startScheduled.
     */
    private int[] mStartPoint, mEndPoint;

    /**
     * What-codes handled by mHandler's switch; each marks one kind of playback progress or end.
     */
    private final int CAR_TYPE_POINT = 1, ROBOT_TYPE_POINT = 2, POINT_ENDED = 3, SINGLECAR_POINT = 4, SINGLECAR_STOP = 5;
    private final String POSITION = "position";
    /**
     * One more than the number of saved records with MODE 0 for this model, used only to build the
     * default motion name.
     */
    private int mSavePid = 0;
    /**
     * Passed to MotionLoadDialog and stored as MODE on newly created records.
     */
    private int mMode = 0; // 0 is easy
    /**
     * Index of the card being played. POINT_ENDED and SINGLECAR_STOP set it back to 0, so the next
     * play starts from the first card.
     */
    private int mEndPointPosition = 0;
    private boolean isPausing = false;
    private CountDownTimer mCountDownTimer;
    /**
     * Time left on the car-type end countdown, updated on each tick; a nonzero value after a pause
     * lets resume start a new countdown for only the remainder.
     */
    private int mCountDownMillis = 0;
    private boolean isHardMode = false;
    /**
     * Time of the last accepted click, used for the 500 ms debounce in btnClick.
     */
    private long mLastClickTime = 0;
    /**
     * Static, so the values outlive this instance; onDestroy clears isPlaying and isTrashMode,
     * while isSaved is changed only by saving and by openNewFile.
     */
    public static boolean isTrashMode = false, isPlaying=false, isSaved=false;
    /**
     * Counts back presses while there are unsaved cards: the first press opens the save dialog and
     * the next one finishes the activity.
     */
    public static int onBackPressed = 0;
    /**
     * Counts CAR_TYPE_POINT messages that land on the last card; the end countdown starts on the
     * second one.
     */
    private int mCount = 0;
    /**
     * Counts "ba" frames and wraps to 0 after mGroupNum of them.
     */
    private int mTempCheckCount = 0;
    private int mSingleCarPosition = 0;

    @BindView(R.id.rv_motion_icons)               RecyclerView rv_motion_icons;
    @BindView(R.id.rv_motion_list)                RecyclerView rv_motion_list;
    @BindView(R.id.tv_motion_name)                TextView tv_motion_name;
    @BindView(R.id.iv_motion_play)                ImageView iv_motion_play;
    @BindView(R.id.iv_motion_stop)                ImageView iv_motion_stop;

    /**
     * Moves cards in rv_motion_list by drag; the adapter's drag listener starts it.
     */
    ItemTouchHelper mItemTouchHelper;

    @Override
    void setLayoutInflater() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: Realm and ButterKnife are bound first, because the queries and the
        // bound views are used by every later step.
        View v = inflater.inflate(R.layout.fragment_motion_easy, container, false);
        mRealm = Realm.getDefaultInstance();
        unbinder = ButterKnife.bind(this, v);

        // The arguments must carry MODEL_NAME and GROUP_NUM, and the model needs rows in ModelList
        // and CardList, since findFirst returns null when nothing matches and the chained getters
        // then fail.
        mModelName = getArguments().getString("MODEL_NAME");
        mGroupNum = getArguments().getInt("GROUP_NUM");
        mModelType = mRealm.where(ModelList.class).equalTo("MODEL_NM", mModelName).findFirst().getMODEL_TYPE();
        mMotionCardAction = new MotionCardAction(mModelType, mModelName, mGroupNum, getContext());
        CardList modelCards = mRealm.where(CardList.class).equalTo("MODEL_NM", mModelName).findFirst();
        ArrayList<String> icon_nm = new ArrayList<>();
        // Maps each PID in the model's CARD_LIST to its IconList ICON_NM, keeping the order, so
        // the palette can be filtered by icon name.
        for(int i=0;i< modelCards.getCARD_LIST().size();i++) {
            IconList iconList = mRealm.where(IconList.class).equalTo("PID", modelCards.getCARD_LIST().get(i)).findFirst();
            icon_nm.add(iconList.getICON_NM());
        }

        // Non-car models, when every device is connected and the schedule is not yet loaded, show
        // the loading dialog and call setSchedule on a Timer thread 100 ms later. They also
        // register the listener that supplies the start and end points.
        if(!mModelType.equalsIgnoreCase("C")) {
            if(isAllDeviceConnected && !ModelProfileActivity_Air.mScheduleLoaded) {
                mCustomLoadingDialog.show();

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        new ControllerBase(mModelName, mModelType).setSchedule();
                    }
                }, 100);
            }
            mMotionCardAction.setEasyModePointListener(new MotionCardAction.GetEasyModePointListener() {
                @Override
                public void getPoint(int[] start, int[] end) {
                    mStartPoint = start;
                    mEndPoint = end;

                    for(int i=0;i<start.length;i++) {
                        Log.e(TAG, "point:"+start[i]+" "+end[i]);
                    }
                }
            });
        }

        // The "Robot Arm" model resets RobotController's static counter each time this view is
        // built.
        if(mModelName.equalsIgnoreCase("Robot Arm"))
            RobotController.mRobotArmCount = 0;

        // The palette is the list returned for this group number, model code and the model's icon
        // names.
        ArrayList<String> cardList = mRobotIconList.easyModeExceptCardList(mBleDeviceManager.getmGroupNum(), mBasicSendData.getmModelCode(), icon_nm);
        mCardListAdapter = new MotionCardAapter(getActivity(), mDisplaySize, mModelType, cardList, mModelName);
        // The motion list starts from the backup that onDestroyView stored, so the sequence
        // survives the view being rebuilt.
        mMotionListAdapter = new MotionCardAapter(getActivity(), mDisplaySize, mModelType, ModelProfileActivity_Air.mBackupMotion);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity().getApplicationContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Both lists get the same horizontal divider sized by R.dimen.top_divider.
        rv_motion_icons.addItemDecoration(new DivideItemDecoration(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelSize(R.dimen.top_divider)));
        rv_motion_icons.setLayoutManager(llm);
        rv_motion_icons.setAdapter(mCardListAdapter);

        rv_motion_list.addItemDecoration(new DivideItemDecoration(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelSize(R.dimen.top_divider)));
        rv_motion_list.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Only the motion list is draggable; the palette gets no touch helper.
        CardItemMoveHelperCallBack callback = new CardItemMoveHelperCallBack(mMotionListAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(rv_motion_list);

        mMotionListAdapter.setmOnStartDragListener(new OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                mItemTouchHelper.startDrag(viewHolder);
            }
        });

        rv_motion_list.setAdapter(mMotionListAdapter);

        // With 3 saved MODE 0 records for this model, mSavePid is 4 and the default name is the
        // motion_name string followed by " 4".
        mSavePid = (int) mRealm.where(MotionMakerSaveData.class).equalTo("MODEL_NAME", mModelName).equalTo("MODE", 0).count() + 1;
        // A backed-up name from an earlier view takes priority over the default name.
        if(ModelProfileActivity_Air.mBackupMotionName == null)
            tv_motion_name.setText(getActivity().getString(R.string.motion_name) +" "+mSavePid);
        else
            tv_motion_name.setText(ModelProfileActivity_Air.mBackupMotionName);

        ((MotionEventEasyActivity)getActivity()).setOnBackPressedListener(new MotionEventEasyActivity.OnBackPressedListener() {
            @Override
            public void doBack() {
                // In trash mode, back goes to the adapter's setTrashMode instead of leaving. With
                // an unsaved, non-empty list, the first press opens saveDialog and a second one
                // finishes. Otherwise back finishes at once.
                if(isTrashMode) {
                    mMotionListAdapter.setTrashMode();
                }
                else if(!isSaved && mMotionListAdapter.getMotionList().size() != 0){
                    if(onBackPressed == 0) {
                        onBackPressed++;
                        saveDialog();
                    }else {
                        getActivity().finish();
                    }
                }else {
                    getActivity().finish();
                }
            }
        });

        // startScheduled parses frames for every model except "Mono", and ResponseData parses only
        // "Mono" frames; both read the frame kind from field 6.
        mBleDeviceManager.setResponseBleMessage(new BleManager.ResponseBleMessage() {
            @Override
            public void startScheduled(ArrayList<String> data, BluetoothDevice bluetoothDevice) {
                if(!mModelName.equals("Mono")) {
                    //Car type model have different response data
                    if (mModelType.equalsIgnoreCase("C")) {
                        // For "C" models, frames are used only while playing and only when they
                        // have more than 6 fields, so field 6 can be read.
                        if (isPlaying && data.size() > 6) {
                            // In a 17-field "ca" frame, field 14 is hex and is halved to get the
                            // card index: "0a" is 10, which gives card 5.
                            if (data.size() == 17 && data.get(6).equalsIgnoreCase("ca")) {
                                Bundle bundle = new Bundle();
                                int position = Integer.parseInt(data.get(14), 16) / 2;
                                Log.e(TAG, "position:" + position);
                                bundle.putInt(POSITION, position);
                                Message msg = Message.obtain(mHandler, CAR_TYPE_POINT);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            }
                            // A "cd" frame dismisses the loading dialog and writes
                            // setPauseSteps(2), the same frame the play button sends on resume.
                            if (data.get(6).equalsIgnoreCase("cd")) {
                                if (mCustomLoadingDialog.isShowing())
                                    mCustomLoadingDialog.dismiss();
                                mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setPauseSteps(2));
                            }
                        }
                    } else {
                        // For non-car models, "ba" frames carry two bytes in fields 11 and 12 that
                        // ByteUtil turns into an int. The int is scaled as 23 + raw * 0.001953125
                        // (raw / 512), so a raw value of 1024 gives 25.0. The result is only
                        // logged, and the frame counter wraps after one frame per group.
                        if (data.size() > 6) {
                            if (data.get(6).equalsIgnoreCase("ba")) {
                                mTempCheckCount++;

                                byte[] imudata = {(byte) Integer.parseInt(data.get(11), 16), (byte) Integer.parseInt(data.get(12), 16)};
                                int TemperatureVal = new ByteUtil().byteToInt(imudata);

                                double tempValue = 23 + TemperatureVal * 0.001953125;
                                String temp = TemperatureVal + "," + tempValue;

                                Log.e(TAG, "data:" + temp);

                                if (mTempCheckCount == mGroupNum) {
                                    mTempCheckCount = 0;
                                }
                            }
                        }

                        // A 15-field "ca" frame only closes the loading dialog.
                        if (data.size() == 15 && data.get(6).equalsIgnoreCase("ca")) {
                            if (mCustomLoadingDialog.isShowing())
                                mCustomLoadingDialog.dismiss();
                        }
                        // A 15-field "cb" frame closes the dialog and writes setPauseSteps(2). The
                        // else-if branch runs only while mEndPointPosition is still a valid index
                        // into the point arrays.
                        if (data.size() == 15 && data.get(6).equalsIgnoreCase("cb")) {
                            if (mCustomLoadingDialog.isShowing())
                                mCustomLoadingDialog.dismiss();

                            mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setPauseSteps(2));
                        } else if (data.size() > 16 && data.get(6).equalsIgnoreCase("ca") && mEndPointPosition < mEndPoint.length) {
                            // Frames longer than 16 fields with "ca" carry the ball count used to
                            // follow the start and end points, until the last end point is passed.
                            int ballcount = Integer.parseInt(data.get(14), 16);
                            // When the ball count equals the start point of the current card, that
                            // card is highlighted. The index moves on only when the end point is
                            // matched below.
                            if (mStartPoint[mEndPointPosition] == ballcount) {
                                Bundle bundle = new Bundle();
                                bundle.putInt(POSITION, mEndPointPosition);
                                Message msg = Message.obtain(mHandler, ROBOT_TYPE_POINT);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            }
                            // Matching the end point of the last card sends ROBOT_TYPE_POINT with
                            // a position equal to the array length. The handler treats a position
                            // equal to the motion list size as the end of play.
                            if (mEndPoint[mEndPointPosition] == ballcount) {
                                mEndPointPosition++;
                                if (mEndPointPosition == mEndPoint.length) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt(POSITION, mEndPointPosition);
                                    Message msg = Message.obtain(mHandler, ROBOT_TYPE_POINT);
                                    msg.setData(bundle);
                                    mHandler.sendMessage(msg);
                                }
                            }

                        }
                    }
                }
            }
            @Override
            public void ResponseData(ArrayList<String> data, BluetoothDevice bluetoothDevice) {
                if(mModelName.equals("Mono")) {
                    Log.e(TAG, "ResponseData : " + data + " | mEndPointPosition : " + mEndPointPosition + " | mMotionListAdapter.getMotionList() : " + mMotionListAdapter.getMotionList().size());
                    // The delay defaults to 800 ms. A 19-field frame takes it from hex fields 17
                    // and 18: "01" and "ef" give 0x01ef = 495, and 495 * 1000 / 495 = 1000 ms.
                    long delay = 800;

                    if (data.size() == 19)
                        delay = (Long.parseLong(data.get(17) + data.get(18), 16)) * 1000 / 495;

                    // The first response after play closes the loading dialog that the play click
                    // opened.
                    if (mEndPointPosition == 0)
                        mCustomLoadingDialog.dismiss();

                    // At the last card there is no next action: the card is highlighted and
                    // SINGLECAR_STOP follows after the delay, which resets play state.
                    if((mEndPointPosition + 1) == mMotionListAdapter.getMotionList().size()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(POSITION, mEndPointPosition);
                        Message msg = Message.obtain(mHandler, SINGLECAR_POINT);
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Bundle bundle = new Bundle();
                                bundle.putInt(POSITION, mEndPointPosition);
                                Message msg = Message.obtain(mHandler, SINGLECAR_STOP);
                                msg.setData(bundle);
                                mHandler.sendMessage(msg);
                            }
                        }, delay);
                    }else {
                        // A 19-field "c1" frame with field 9 equal to "02", or a 13-field "e1"
                        // frame, counts as the current card finishing.
                        if ((data.size() == 19) && (data.get(6).equals("c1")) && (data.get(9).equals("02"))) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(POSITION, mEndPointPosition);
                            Message msg = Message.obtain(mHandler, SINGLECAR_POINT);
                            msg.setData(bundle);
                            mHandler.sendMessage(msg);

                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The index is advanced inside the delayed Runnable, so the
                                    // highlight above still uses the finished card's index.
                                    mEndPointPosition++;

                                    byte[] action = mMotionCardAction.getMotionAction(mMotionListAdapter.getMotionList(), mEndPointPosition);
                                    mBleDeviceManager.bleWriteCharacteristic(action);
                                }
                            }, delay);
                        } else if ((data.size() == 13) && (data.get(6).equals("e1"))) {
                            Bundle bundle = new Bundle();
                            bundle.putInt(POSITION, mEndPointPosition);
                            Message msg = Message.obtain(mHandler, SINGLECAR_POINT);
                            msg.setData(bundle);
                            mHandler.sendMessage(msg);

                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mEndPointPosition++;

                                    byte[] action = mMotionCardAction.getMotionAction(mMotionListAdapter.getMotionList(), mEndPointPosition);
                                    mBleDeviceManager.bleWriteCharacteristic(action);
                                }
                            }, delay);
                        }
                    }

                }
            }
        });

        // The handler is assigned after the BLE listener is set, so any message needs it to exist
        // by the time a response arrives.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int position;
                switch (msg.what) {
                    // When the last card is reached, the countdown of getmGetCarTypeLastTime
                    // milliseconds starts on the second hit, ticking every 1 ms so that a pause
                    // can store the exact remainder. Its onFinish sends POINT_ENDED. Other
                    // positions only scroll.
                    case CAR_TYPE_POINT:
                        position = msg.getData().getInt(POSITION);
                        mMotionListAdapter.setSelected(position);
                        if(position == mMotionListAdapter.getMotionList().size()-1) {
                            mCount++;
                            if(mCount==2) {
                                rv_motion_list.smoothScrollToPosition(position + 1);
                                mCountDownTimer = new CountDownTimer(mMotionCardAction.getmGetCarTypeLastTime(), 1) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        mCountDownMillis = (int) millisUntilFinished;
                                    }

                                    @Override
                                    public void onFinish() {
                                        Log.e(TAG, "CountDownTimer " + "POINT_ENDED");
                                        mCountDownMillis = 0;
                                        mHandler.sendMessage(Message.obtain(mHandler, POINT_ENDED));
                                    }
                                };
                                mCountDownTimer.start();
                                mCount=0;
                            }
                        }else {
                            rv_motion_list.smoothScrollToPosition(position);
                        }
                        break;
                    // A card is highlighted only while the index is below the number of start
                    // points. A position equal to the list size means every card is done: the list
                    // scrolls one past it and a Timer sends POINT_ENDED 500 ms later.
                    case ROBOT_TYPE_POINT:
                        position = msg.getData().getInt(POSITION);
                        if(mEndPointPosition < mStartPoint.length)
                            mMotionListAdapter.setSelected(position);
                        if(position == mMotionListAdapter.getMotionList().size()) {
                            rv_motion_list.smoothScrollToPosition(position +1);

                            mTimer = new Timer();
                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    mHandler.sendMessage(Message.obtain(mHandler, POINT_ENDED));
                                }
                            }, 500);
                        }else {
                            rv_motion_list.smoothScrollToPosition(position);
                        }
                        break;
                    // POINT_ENDED clears highlights, switches the stop icon, shows the play icon
                    // and resets the playing, pausing, index and mCount state.
                    case POINT_ENDED:
                        mMotionListAdapter.deSelectedAll();
                        iv_motion_stop.setImageResource(R.drawable.btn_motion_stop_down);
                        rv_motion_list.smoothScrollToPosition(mEndPointPosition);
                        setPlayButton(true);
                        isPlaying = false;
                        isPausing = false;
                        mEndPointPosition = 0;
                        mCount = 0;
                        break;

                    case SINGLECAR_POINT:
                        position = msg.getData().getInt(POSITION);
                        mMotionListAdapter.setSelected(position);
                        break;

                    // Same reset as POINT_ENDED, but it also removes every pending callback and
                    // message, which drops any delayed next-card Runnable from a "Mono" chain.
                    case SINGLECAR_STOP:
                        mMotionListAdapter.deSelectedAll();
                        iv_motion_stop.setImageResource(R.drawable.btn_motion_stop_down);
                        rv_motion_list.smoothScrollToPosition(mEndPointPosition);
                        setPlayButton(true);
                        isPlaying = false;
                        isPausing = false;
                        mEndPointPosition = 0;
                        removeCallbacksAndMessages(null);
                        break;
                }
            }
        };

        return v;
    }

    /**
     * Queues one getIMU request per group index to the first device in mAggDevices, spaced 130 ms
     * apart: with 3 groups they go out at 0, 130 and 260 ms.
     */
    private void getCubeTemperature() {
        for(int i=0;i<mGroupNum;i++) {
            final int position = i;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBleDeviceManager.writeUARTCharacteristic(mAggsAdapter.get(mAggDevices.get(0)), PublicConstant.UART_RX_Characteristic, mBasicSendData.getIMU(position));
                }
            }, 130*i);
        }
    }

    @OnClick({R.id.tv_motion_name, R.id.iv_motion_play, R.id.iv_motion_new, R.id.iv_motion_open, R.id.iv_motion_save, R.id.iv_motion_stop})
    void btnClick(View view) {
        // Clicks within 500 ms of the last accepted one are ignored, and no button here works in
        // trash mode.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (!isTrashMode) {
            switch (view.getId()) {
                // Starting a new file is allowed only when not playing and the list has cards;
                // openNewFile asks for confirmation first.
                case R.id.iv_motion_new:
                    if (!isPlaying && mMotionListAdapter.getMotionList().size() > 0)
                        openNewFile();
                    break;
                case R.id.iv_motion_open:
                    if(!isPlaying) {
                        MotionLoadDialog motionLoadDialog = new MotionLoadDialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen, mModelName, mMode);
                        motionLoadDialog.show();
                        motionLoadDialog.setMotitonTitle(mModelName);
                        motionLoadDialog.getMotionDataListListener(new MotionDataListAdapter.GetMotionDataList() {
                            @Override
                            public void getMotionDataList(MotionMakerSaveData data) {
                                ArrayList<MotionData> mMotionList = new ArrayList<>();
                                // copyFromRealm gives unmanaged copies, so the adapter's list can
                                // be edited without a Realm transaction.
                                mMotionList.addAll(mRealm.copyFromRealm(data.getMOTION_DATA()));
                                mMotionListAdapter.setMotionCard(mMotionList);
                                tv_motion_name.setText(data.getMOTION_NAME());
                                motionLoadDialog.dismiss();
                            }
                        });
                    }
                    break;
                // Needs every device connected and a non-empty list. The play button has three
                // states: idle starts playback, pausing resumes, and playing pauses.
                case R.id.iv_motion_play:
                    Log.e(TAG, "Motion Play");
                    if(isAllDeviceConnected) {
                        if (mMotionListAdapter.getMotionList().size() > 0) {
                            if(!isPlaying && !isPausing) {
                                Log.e(TAG, "restart " + mMotionListAdapter.getMotionList());
                                mCustomLoadingDialog.show();
                                mMotionListAdapter.deSelectedAll();
                                setPlayButton(false);
                                isPlaying = true;
                                isPausing = false;
                                iv_motion_stop.setImageResource(R.drawable.btn_motion_stop);
                                mHandler.removeMessages(0);

                                // Playback starts from mEndPointPosition, which is 0 after any end
                                // or stop.
                                byte[] action = mMotionCardAction.getMotionAction(mMotionListAdapter.getMotionList(), mEndPointPosition);
                                mBleDeviceManager.bleWriteCharacteristic(action);
                            }else if(isPausing) {
                                // Resume writes setPauseSteps(2). If the car-type end countdown
                                // was interrupted, a new one runs for the remaining
                                // mCountDownMillis.
                                mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setPauseSteps(2));
                                setPlayButton(false);
                                isPausing = false;

                                if(mCountDownMillis != 0) {
                                    mCountDownTimer = new CountDownTimer(mCountDownMillis, 1) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            mCountDownMillis = (int)millisUntilFinished;
                                        }

                                        @Override
                                        public void onFinish() {
                                            Log.e(TAG, "CountDownTimer "+"POINT_ENDED");
                                            mCountDownMillis = 0;
                                            mHandler.sendMessage(Message.obtain(mHandler, POINT_ENDED));
                                        }
                                    };
                                    mCountDownTimer.start();
                                }
                            }else {
                                Log.e(TAG, "pause");
                                Log.e(TAG, "mCountDownMil:"+mCountDownMillis);
                                // Pause writes setPauseSteps(1) and cancels the countdown, leaving
                                // mCountDownMillis at the remainder for resume.
                                mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setPauseSteps(1));
                                setPlayButton(true);
                                isPausing = true;

                                if(mCountDownMillis>0 && mCountDownTimer!=null)
                                    mCountDownTimer.cancel();
                            }
                        }
                    }
                    break;

                case R.id.iv_motion_save:
                    if (!isPlaying) {

                        // Highlights are cleared before the dialog so the saved cards carry no
                        // selection.
                        mMotionListAdapter.deSelectedAll();
                        saveDialog();
                    }
                    break;

                case R.id.iv_motion_stop:
                    if (isPlaying) {
                        // Both branches write setPauseSteps(1) and clear the countdown. "Mono"
                        // resets through SINGLECAR_STOP, which also drops the pending next-card
                        // Runnables, while other models use POINT_ENDED.
                        if(mModelName.equals("Mono")) {
                            mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setPauseSteps(1));

                            isPlaying = false;
                            mCountDownMillis = 0;
                            if(mCountDownTimer!=null)
                                mCountDownTimer.cancel();

                            Message msg = Message.obtain(mHandler, SINGLECAR_STOP);
                            mHandler.sendMessage(msg);

                        }else {
                            mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setPauseSteps(1));

                            isPlaying = false;
                            mCountDownMillis = 0;
                            if (mCountDownTimer != null)
                                mCountDownTimer.cancel();

                            Message msg = Message.obtain(mHandler, POINT_ENDED);
                            mHandler.sendMessage(msg);
                        }
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.iv_motion_trash)
    void btnDelete() {
        // Trash mode opens only when not playing and the list has more than one card.
        if(!isPlaying) {
            if(mMotionListAdapter.getItemCount()>1) {
                mMotionListAdapter.deSelectedAll();
                mMotionListAdapter.setTrashMode();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The list and name are copied before unbinder.unbind, while tv_motion_name is still
        // bound; onCreateView reads them back.
        ModelProfileActivity_Air.mBackupMotion = mMotionListAdapter.getMotionList();
        ModelProfileActivity_Air.mBackupMotionName = tv_motion_name.getText().toString();

        // The end countdown and timer stop with the views, so no end message reaches them unbound.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        if (mTimer != null)
            mTimer.cancel();
        // Pending delayed Runnables and messages are dropped before the views are unbound and
        // Realm is closed.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        mRealm.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(isPlaying)
            isPlaying = false;

        // The static back counter and trash flag are reset so the next instance starts with no
        // back press counted and trash mode off.
        onBackPressed = 0;
        isHardMode = false;
        isTrashMode = false;
        mHandler.removeMessages(0);
    }

    @Override
    void setLayoutDetail(String displayType) {

    }

    /**
     * Returns true when the list is empty and no dialog opens. Otherwise it shows the edit dialog
     * prefilled with the current name, with the cursor at the end, and returns false.
     */
    public boolean saveDialog() {
        if(mMotionListAdapter.getMotionList().size() > 0) {
            mMotionEditDialog = new MotionEditDialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            mMotionEditDialog.setmTitle(getString(R.string.dialog_motion_edit_title));
            mMotionEditDialog.show();

            String name = tv_motion_name.getText() + "";
            mMotionEditDialog.et_motion_edit_value.setText(name);
            mMotionEditDialog.et_motion_edit_value.setSelection(name.length());
            mMotionEditDialog.et_motion_edit_value.requestFocus();

            mMotionEditDialog.getDialogValue(new MotionEditDialog.GetDialogValue() {
                @Override
                public void getDialogValue(String value) {
                    // A non-empty name is saved. In hard mode the activity's motionTypeClick then
                    // runs; an empty name only shows a hint and keeps the dialog open.
                    if (value.length() > 0) {
                        mMotionEditDialog.dismiss();
                        tv_motion_name.setText(value);
                        saveMotionData(value);
                        if(isHardMode)
                            ((MotionEventEasyActivity) getActivity()).motionTypeClick();
                    } else {
                        mMotionEditDialog.et_motion_edit_value.setHint(getString(R.string.dialog_no_motion_name));
                    }
                }

                @Override
                public void cancleListener() {
                    // If the dialog came from a back press, cancelling still leaves: hard mode
                    // calls motionTypeClick, otherwise the activity finishes. A plain cancel only
                    // dismisses the dialog.
                    if (onBackPressed > 0) {
                        mMotionEditDialog.dismiss();
                        if(isHardMode)
                            ((MotionEventEasyActivity)getActivity()).motionTypeClick();
                        else
                            getActivity().finish();
                    }else {
                        mMotionEditDialog.dismiss();
                    }
                }
            });
            return false;
        }else
            return true;
    }

    private void openNewFile() {
        MotionDeleteDialog deleteDialog = new MotionDeleteDialog();
        deleteDialog.deleteMotion(getContext(), true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new default name is the MODE 0 record count plus one, the same rule used for
                // mSavePid.
                long savePid = mRealm.where(MotionMakerSaveData.class).equalTo("MODEL_NAME", mModelName).equalTo("MODE", 0).count();
                tv_motion_name.setText(getString(R.string.motion_name) + " " + (++savePid));
                mMotionListAdapter.clearAll();mMotionListAdapter.notifyDataSetChanged();
                // Clearing isSaved and onBackPressed makes the next back press on a non-empty list
                // prompt to save again.
                isSaved = false;
                onBackPressed = 0;
                deleteDialog.mDialog.dismiss();
            }
        });
        deleteDialog.mDialog.show();
    }

    /**
     * Uses two transactions. The first creates one MotionData row per card with the last flag
     * false. The second stores those rows under a MotionMakerSaveData record. Finishes the
     * activity if the save came from a back press.
     */
    public void saveMotionData(String motionName) {
        long nowTime = System.currentTimeMillis();
        RealmList<MotionData> mMotionDataList = new RealmList<>();
        mRealm.beginTransaction();

        for (int i = 0; i < mMotionListAdapter.getMotionList().size(); i++) {
            MotionData mMotionData = mRealm.createObject(MotionData.class);
            mMotionData.setData(mMotionListAdapter.getMotionList().get(i).getAction(),mMotionListAdapter.getMotionList().get(i).getValue(),
                    mMotionListAdapter.getMotionList().get(i).getUnit(), mMotionListAdapter.getMotionList().get(i).getResId(), false);
            mMotionDataList.add(mMotionData);
        }
        mRealm.commitTransaction();

        mRealm.beginTransaction();
        // A record with the same model and name, checked regardless of MODE, is overwritten: its
        // MOTION_DATA and UPDATE are replaced and REGDATE is kept.
        if (mRealm.where(MotionMakerSaveData.class).equalTo("MODEL_NAME", mModelName).equalTo("MOTION_NAME", motionName).count() > 0) {
            //duplicate motion name
            Log.e(TAG, "duplicate save data");
            MotionMakerSaveData data = mRealm.where(MotionMakerSaveData.class).equalTo("MODEL_NAME", mModelName).equalTo("MOTION_NAME", motionName).findFirst();
            data.setMOTION_DATA(mMotionDataList);
            data.setUPDATE(new Date(nowTime));
            mRealm.copyFromRealm(data);
        } else {
            // The new primary key is the highest PID plus one: with 7 as the highest it is 8, and
            // an empty table gives pid 1 and so key 2.
            int pid = 0;
            if (mRealm.where(MotionMakerSaveData.class).count() == 0)
                pid = 1;
            else
                pid = mRealm.where(MotionMakerSaveData.class).sort("PID", Sort.DESCENDING).findFirst().getPID();

            MotionMakerSaveData data = mRealm.createObject(MotionMakerSaveData.class, pid + 1);
            data.setMODEL_NAME(mModelName);
            data.setMOTION_NAME(motionName);
            data.setMOTION_DATA(mMotionDataList);
            data.setMODE(mMode);
            data.setISDELETE(false);
            data.setREGDATE(new Date(nowTime));
            data.setUPDATE(new Date(nowTime));
            mRealm.copyFromRealm(data);

            tv_motion_name.setText(motionName);
        }
        mRealm.commitTransaction();

        // isSaved lets the next back press leave without prompting.
        isSaved = true;

        if (onBackPressed > 0) {
            getActivity().finish();
        }
    }

    /**
     * true shows the play icon and false the pause icon. The change is posted with runOnUiThread
     * so callers on any thread can use it.
     */
    private void setPlayButton(final boolean state) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(state){
                    iv_motion_play.setImageResource(R.drawable.btn_motion_play);
                }else {
                    iv_motion_play.setImageResource(R.drawable.btn_motion_pause);
                }
            }
        });
    }

    /**
     * Read by saveDialog's callbacks to choose between motionTypeClick and finishing the activity.
     */
    public boolean isHardMode() {
        return isHardMode;
    }

    public void setHardMode(boolean hardMode) {
        isHardMode = hardMode;
    }
}
