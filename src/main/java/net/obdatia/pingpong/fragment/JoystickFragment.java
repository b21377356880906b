/*
 * Turns touch input into Bluetooth LE commands for the robot model named by the "MODEL_NAME"
 * argument, and shows the controls that fit that model. onCreateView binds the views, registers a
 * reply listener on mBleDeviceManager, wires three joysticks and mHandler, then hides either the
 * two single-car joysticks (for "Mono") or the main joystick and right panel. isTimer acts as a
 * send gate: seekbar moves made while it is set are stored in mLastCubeThreeData and replayed on
 * the next "cd" reply or after the stop sequence, and timers or replies clear it again. isPause
 * marks the main joystick as released, so the next "cd" reply posts CONTROLLER_FINISH to mHandler,
 * which sends pause commands. canSend limits the "Mono" speed joystick to one servo command per
 * "cc" reply.
 */
package net.obdatia.pingpong.fragment;

import android.bluetooth.BluetoothDevice;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.feeeei.circleseekbar.CircleSeekBar;
import io.github.controlwear.virtual.joystick.android.JoystickView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReference;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.ble.BleManager;
import net.obdatia.pingpong.controller.ControllerBase;
import net.obdatia.pingpong.customview.SeekbarCustomView;
import net.obdatia.pingpong.util.ByteUtil;

public class JoystickFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null after
     * that.
     */
    private Unbinder mUnbind;
    private final String TAG = getClass().getSimpleName();
    /**
     * The only message code mHandler acts on; it is posted from the reply listener when a "cd"
     * reply arrives while the joystick is released.
     */
    private final int CONTROLLER_FINISH = 1001;

    @BindView(R.id.joystick_view)
    JoystickView joystickView;
    @BindView(R.id.ly_right_controller)
    LinearLayout ly_right_controller;
    @BindView(R.id.joystick_view_hole)
    LinearLayout joystick_view_hole;
    @BindView(R.id.iv_singlecar1_joystick)
    JoystickView iv_singlecar1_joystick;
    @BindView(R.id.iv_singlecar2_joystick)
    JoystickView iv_singlecar2_joystick;

    /**
     * Receives main-joystick moves; a false return from getJoystickDatas reopens the send gate at
     * once.
     */
    private ControllerBase mControllerBase;
    private Handler mHandler, mSubHandler;
    private String mModelName, mModelType;

    private int[] realSize;

    /**
     * progress holds the last seekbar value; the seekbars turn a difference in value into motor
     * steps at 5.5 steps per unit.
     */
    private int mStepsType = 0, progress = 0, lastProgress = 0;
    /**
     * Written from Timer threads, the BLE callback and the UI thread, hence volatile; true means a
     * command is in flight and new seekbar commands must be queued.
     */
    private volatile boolean isTimer = false;
    /**
     * Only the latest pending command is kept; each new one overwrites the previous one. A replay
     * takes it and clears it in one step, so a command queued meanwhile is kept for the next one.
     */
    private final AtomicReference<byte[]> mLastCubeThreeData = new AtomicReference<>();
    /**
     * Set on ACTION_UP of the main joystick; cleared by the pause command on a zero-strength move
     * or by the timers after the stop sequence.
     */
    private volatile boolean isPause = false;
    /**
     * mDelay is how long the gate stays closed after a replay or stop (300 ms for "Omni Bot", else
     * 200 ms); mSubDelay is the seekbar re-enable delay that goes with the queued command.
     */
    private int mDelay = 200, mSubDelay = 0;
    private long mLastClickTime = 0;

    /**
     * joyStickAngle is the "Mono" servo angle, centred at 94; joyStickSpeed is the signed "Mono"
     * drive speed, 0 when at rest.
     */
    private int joyStickAngle = 0, joyStickSpeed = 0;
    /**
     * Cleared when the speed joystick sends, and set again by a "cc" reply, so at most one such
     * command is waiting for a reply.
     */
    private volatile boolean canSend = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Needs arguments with a non-null "MODEL_NAME"; if it is missing, the calls on mModelName
     * throw NullPointerException. Views must be bound before the listeners below are attached to
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_joystick, container, false);
        mUnbind = ButterKnife.bind(this, v);

        mModelName = getArguments().getString("MODEL_NAME");
        mModelType = getArguments().getString("MODEL_TYPE");

        mControllerBase = new ControllerBase(mModelName, mModelType, 0);

        if (mModelName.equalsIgnoreCase("Omni Bot"))
            mDelay = 300;
        else
            mDelay = 200;

        // startScheduled serves every model except "Mono"; ResponseData serves only "Mono".
        mBleDeviceManager.setResponseBleMessage(new BleManager.ResponseBleMessage() {
            @Override
            public void startScheduled(ArrayList<String> datas, BluetoothDevice device) {
                if (!mModelName.equals("Mono")) {
                    // A 13-item reply whose seventh item is "cd" takes one of three paths:
                    // released joystick runs the stop sequence, a queued command while the gate is
                    // closed is replayed, and otherwise the gate simply reopens.
                    if (datas.size() == 13 && datas.get(6).equalsIgnoreCase("cd")) {
                        if (isTimer && isPause) {
                            Message msg = Message.obtain(mHandler, CONTROLLER_FINISH);
                            mHandler.sendMessage(msg);
                        } else if (mLastCubeThreeData.get() != null && isTimer && !isPause) {
                            isTimer = true;
                            byte[] lastCubeThreeData = mLastCubeThreeData.getAndSet(null);
                            Log.e(TAG, "here:" + new ByteUtil().byteArrayToHex(lastCubeThreeData));
                            mBleDeviceManager.bleWriteCharacteristic(lastCubeThreeData);
                            // Runs on the Timer thread. A command queued during these mDelay ms
                            // stays queued for the next "cd" reply.
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    isTimer = false;
                                }
                            }, mDelay);
                            // Re-enables the horizontal seekbar after the travel time stored in
                            // mSubDelay when the replayed command was queued.
                            if (mSubHandler != null)
                                mSubHandler.sendEmptyMessageDelayed(0, mSubDelay);
                        } else
                            isTimer = false;
                    }
                    // A 17-item "b0" reply reopens the gate and logs how far the expected step
                    // count is from the two-byte count in items 16 and 17; with progress 100 the
                    // expected count is 550.
                    if (datas.size() == 17 && datas.get(6).equalsIgnoreCase("b0")) {
                        isTimer = false;
                        // Each item is a hex string parsed base 16, so "1f" becomes the byte 31.
                        byte[] nowData = {(byte) Integer.parseInt(datas.get(15), 16), (byte) Integer.parseInt(datas.get(16), 16)};
                        Log.e(TAG, "byteToArray:" + (progress * 5.5 - new ByteUtil().byteToInt(nowData)));
                    }
                }
            }

            @Override
            public void ResponseData(ArrayList<String> datas, BluetoothDevice device) {
                if (mModelName.equals("Mono")) {
                    Log.e(TAG, datas + " ResponseData");
                    // An "e1" reply sends the drive command with the speed negated, so a joystick
                    // speed of -500 is sent as 500.
                    if (datas.size() == 13 && datas.get(6).equals("e1")) {
                        Log.d(TAG, "\uc11c\ube0c\ubaa8\ud130");
                        mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setContinuousSteps_singlecar(7, joyStickSpeed * -1, 2));
                    } else if (datas.size() == 15 && datas.get(6).equals("cc")) {
                        Log.d(TAG, "\uc2a4\ud0ed\ubaa8\ud130");
                        canSend = true;
                        // A "cc" reply reopens canSend; if items 14 and 15 are both non-"00" while
                        // the joystick is at rest, the drive command is sent again with speed 0.
                        if (!datas.get(13).equals("00") && !datas.get(14).equals("00") && joyStickSpeed == 0)
                            mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setContinuousSteps_singlecar(7, joyStickSpeed * -1, 2));
                    }
                }
            }
        });

        // Steering joystick: strength 10 or less centres the servo at 94; only the exact angles 0
        // and 180 move it, e.g. strength 60 at angle 0 gives 94 + 30 = 124, and any other angle
        // keeps the previous value.
        iv_singlecar1_joystick.setOnMoveListener(new JoystickView.OnMoveListener() {
            @Override
            public void onMove(int angle, int strength) {
                Log.e(TAG, angle + " 123");
                if (strength <= 10) {
                    joyStickAngle = 94;
                } else {
                    switch (angle) {
                        case 0:
                            joyStickAngle = 94 + (strength / 2);
                            break;
                        case 180:
                            joyStickAngle = 94 - (strength / 2);
                            break;
                    }
                }
                // While driving, servo commands go only through the speed joystick, so steering
                // sends directly only at rest and when no reply is pending.
                if (joyStickSpeed == 0 && canSend) mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setSingleServo(7, joyStickAngle));
            }
        });

        // Speed joystick: angle 90 gives a negative speed and 270 a positive one, e.g. strength 50
        // at 90 gives -500; strength 10 or less stops.
        iv_singlecar2_joystick.setOnMoveListener(new JoystickView.OnMoveListener() {
            @Override
            public void onMove(int angle, int strength) {
                Log.e(TAG, angle + " 456");
                if (strength <= 10) {
                    joyStickSpeed = 0;
                } else {
                    switch (angle) {
                        case 90:
                            joyStickSpeed = -10 * strength;
                            break;
                        case 270:
                            joyStickSpeed = 10 * strength;
                            break;
                    }
                }
                // Sends the current servo angle and closes canSend; the speed itself goes out when
                // the "e1" reply arrives.
                if (canSend) {
                    canSend = false;
                    mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setSingleServo(7, joyStickAngle));
                }
            }
        });

        joystickView.setOnMoveListener(new JoystickView.OnMoveListener() {
            @Override
            public void onMove(int angle, int strength) {
                Log.e(TAG, "" + angle);
                // Only set for speed-meter models, so other models skip the readout.
                if (mGetJoysickData != null)
                    mGetJoysickData.getJoystickData(strength);
                if (isAllDeviceConnected) {
                    // Releasing the joystick with the gate open sends one pause command and clears
                    // isPause, so the "cd" stop path is not taken as well.
                    if (strength == 0 && !isTimer && isPause) {
                        mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setPauseSteps(1));
                        isPause = false;
                    }

                    // Each move made while the gate is open closes it before handing off; the next
                    // "cd" reply reopens it.
                    if (strength > 0 && !isTimer) {
                        isTimer = true;
                        boolean angleCheck = mControllerBase.getJoystickDatas(strength, angle);
                        if (!angleCheck) {
                            isTimer = false;
                        }
                    }
                }
            }
        });

        // Created on the thread running onCreateView, so its messages run there, while the BLE
        // callback that posts CONTROLLER_FINISH may run elsewhere.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (isAllDeviceConnected) {
                    switch (msg.what) {
                        case CONTROLLER_FINISH:
                            // Runs on its own thread so the two 150 ms sleeps do not block this
                            // Handler's thread; the first pause command uses 170 and the second
                            // uses 1.
                            if (mBleDeviceManager.getmGroupNum() != 2 && !mModelName.equalsIgnoreCase("Omni Bot")) {
                                //Stop first
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i = 0; i < 2; i++) {
                                            if (i == 0)
                                                mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setPauseSteps(170, 1));
                                            else
                                                mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setPauseSteps(i, 1));

                                            try {
                                                Thread.sleep(150);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // A pending command is replayed 200 ms after the stops,
                                        // and the gate reopens, with isPause cleared, mDelay later.
                                        if (mLastCubeThreeData.get() != null) {
                                            new Timer().schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    isTimer = true;
                                                    byte[] lastCubeThreeData = mLastCubeThreeData.getAndSet(null);
                                                    Log.e(TAG, "here:" + new ByteUtil().byteArrayToHex(lastCubeThreeData));
                                                    mBleDeviceManager.bleWriteCharacteristic(lastCubeThreeData);
                                                    new Timer().schedule(new TimerTask() {
                                                        @Override
                                                        public void run() {
                                                            isPause = false;
                                                            isTimer = false;
                                                        }
                                                    }, mDelay);
                                                }
                                            }, 200);
                                            // Posted now, so the seekbar is re-enabled mSubDelay
                                            // after the stops, not after the 200 ms replay.
                                            if (mSubHandler != null)
                                                mSubHandler.sendEmptyMessageDelayed(0, mSubDelay);
                                        } else {
                                            new Timer().schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    isPause = false;
                                                    isTimer = false;
                                                }
                                            }, mDelay);
                                        }

                                    }
                                }).start();
                            } else {
                                // Group 2 or "Omni Bot": a single pause command, then the gate
                                // reopens after mDelay.
                                mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setPauseSteps(1));
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        isPause = false;
                                        isTimer = false;
                                    }
                                }, mDelay);
                            }
                            break;
                    }
                }
            }
        };

        // ACTION_UP sets isPause so that the next "cd" reply stops the robot; returning false
        // leaves the event for the joystick's own handling.
        joystickView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isPause = true;
                    final Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.joystick_trackball_off);
                    joystickView.setButtonDrawable(drawable);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    final Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.joystick_trackball);
                    joystickView.setButtonDrawable(drawable);
                }
                return false;
            }
        });

        Log.e(TAG, "width:" + v.getWidth());
        // "Mono" uses only the two single-car joysticks; every other model uses the main joystick
        // and right panel instead.
        if (mModelName.equals("Mono")) {
            joystick_view_hole.setVisibility(View.GONE);
            joystickView.setVisibility(View.GONE);
            ly_right_controller.setVisibility(View.GONE);

        } else {
            iv_singlecar1_joystick.setVisibility(View.GONE);
            iv_singlecar2_joystick.setVisibility(View.GONE);
        }

        return v;
    }

    /**
     * Uses mModelName, which onCreateView sets from the arguments.
     */
    @Override
    void setLayoutInflater() {
        setModelInflater(mModelName);
    }

    @Override
    void setLayoutDetail(String displayType) {

    }

    /**
     * Set only by setSpeedMeter; stays null for other models.
     */
    private GetJoystickData mGetJoysickData;

    private interface GetJoystickData {
        void getJoystickData(int data);
    }

    private void setGetJoystickData(GetJoystickData mGetJoysickData) {
        this.mGetJoysickData = mGetJoysickData;
    }

    /**
     * A name not listed here, and "Smart Tank", adds nothing to the right panel; a null name
     * throws NullPointerException.
     */
    private void setModelInflater(String modelName) {
        switch (modelName) {
            case "Mono":
                setSingleCarCircularSeekbar();
                break;
            case "Auto Car":
                setSpeedMeter();
                break;
            case "Balancing Bot":
                setSpeedMeter();
                break;
            case "Omni Bot":
                setSpeedMeter();
                break;
            case "Tank Bot":
                setSpeedMeter();
                break;
            case "Cleaner Bot":
                setSpeedMeter();
                break;
            case "Rolling Car":
                setSpeedMeter();
                break;
            case "Crab Bot":
                setSpeedMeter();
                break;
            case "Ant Bot":
                setOneSeekBar(modelName);
                break;
            case "Battle Bot":
                setOneSeekBar(modelName);
                break;
            case "Twist Car":
                setCircularSeekbar();
                break;
            case "Drawing Bot":
                setOneSeekBar(modelName);
                break;
            case "Shooting Bot":
                setOneSeekBar(modelName);
                break;
            case "Smart Tank":
                break;
        }
    }

    private void setSingleCarCircularSeekbar() {

    }

    /**
     * The knob ranges over 0 to 720; each change rotates the ball image and stores progress, and
     * the command is built only on release.
     */
    private void setCircularSeekbar() {

        View v = getLayoutInflater().inflate(R.layout.inflate_circular_seekbar, null);
        ImageView iv_track_ball_jog = v.findViewById(R.id.iv_track_ball_jog);
        CircleSeekBar circle_seekbar = v.findViewById(R.id.circle_seekbar);
        circle_seekbar.setMaxProcess(720);
        circle_seekbar.setOnSeekBarChangeListener(new CircleSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onChanged(CircleSeekBar seekbar, int curValue) {
                imageRotate(iv_track_ball_jog, curValue);
                progress = curValue;
            }
        });

        circle_seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int sps = 1000;
                    int steps = 0;

                    // Direction and size come from the change since the last release: lastProgress
                    // 100 and progress 160 give sps 1000 and steps 330, 160 back to 100 gives sps
                    // -1000, and no change gives steps 0.
                    if (progress > lastProgress) {
                        sps = sps * 1;
                        steps = (int) ((progress - lastProgress) * 5.5f);
                    } else if (progress < lastProgress) {
                        sps = sps * -1;
                        steps = (int) ((lastProgress - progress) * 5.5f);
                    }
                    // With the gate open the command goes out now and the gate reopens after 230
                    // ms; otherwise it replaces any queued command and waits for the next "cd"
                    // reply.
                    if (!isTimer) {
                        Log.e(TAG, "progress > curValue !isTimer");
                        isTimer = true;
                        Log.e(TAG, "sps:" + sps + "/" + steps);
                        mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setSingleSteps(2, sps, steps, 2));
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                isTimer = false;
                            }
                        }, 230);
                    } else {
                        Log.e(TAG, "progress > curValue isTimer");
                        mLastCubeThreeData.set(mBasicSendData.setSingleSteps(2, sps, steps, 2));
                    }
                    // Updated in both cases, so the next release measures from this position even
                    // if the command is still queued.
                    lastProgress = progress;
                }

                return false;
            }
        });

        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ly_right_controller.addView(v);
    }

    private void setSpeedMeter() {

        View v = getLayoutInflater().inflate(R.layout.inflate_joystick_autocar, null);
        TextView tv_main = v.findViewById(R.id.tv_speedmeter_main);
        setGetJoystickData(new GetJoystickData() {
            @Override
            public void getJoystickData(int data) {
                tv_main.setText("");
                // A reading of 0 is shown as "00"; any other strength is shown as is.
                if (data == 0) {
                    tv_main.setText("0" + data);
                } else {
                    tv_main.setText("" + data);
                }
            }
        });
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ly_right_controller.addView(v);
    }

    /**
     * Per-model speed and button travel; a name not listed keeps speed 1000 and distance 0.
     */
    private void setOneSeekBar(String name) {
        int nSps = 1000;
        int distance = 0;
        switch (name) {
            case "Battle Bot":
                nSps = 1000;
                distance = 90;
                break;
            case "Drawing Bot":
                nSps = 500;
                distance = 90;
                break;
            case "Shooting Bot":
                nSps = 1000;
                distance = 360;
                break;
            case "Ant Bot":
                nSps = 1000;
                distance = 360;
                break;
        }
        final int baseSps = nSps;
        View v = getLayoutInflater().inflate(R.layout.inflate_horizontal_seekbar, null);
        SeekbarCustomView cv_seekbar = v.findViewById(R.id.cv_seekbar);
        cv_seekbar.setButtonDistance(0, distance);
        cv_seekbar.setmOnSeekBarMovedListener(new SeekbarCustomView.OnSeekBarMovedListener() {
            @Override
            public void onSeekbarMoved(int value) {
                if (isAllDeviceConnected) {
                    // Stays disabled until mSubHandler runs, which happens only after the command
                    // has been sent and its travel time has passed.
                    cv_seekbar.setEnabled(false);
                    int sps = baseSps;
                    int steps = 0;
                    // Moving to a lower value gives a positive speed, the opposite of the circular
                    // seekbar: progress 90 to value 0 gives sps 1000 and steps 495, and "Ant Bot"
                    // then flips the sign.
                    if (progress > value) {
                        sps = sps * 1;
                        steps = (int) ((progress - value) * 5.5f);
                    } else if (progress < value) {
                        sps = sps * -1;
                        steps = (int) ((value - progress) * 5.5f);
                    }
                    if (name.equalsIgnoreCase("Ant Bot"))
                        sps = sps * -1;
                    if (!isTimer) {
                        // Drops any earlier re-enable so that it waits for this move's own travel
                        // time.
                        mSubHandler.removeMessages(0);
                        Log.e(TAG, "isTimerFalse");
                        isTimer = true;
                        mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setSingleSteps(2, sps, steps, 2));
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                isTimer = false;
                            }
                        }, 230);
                        // The travel time is computed from the positive speed, and 100 ms is
                        // added.
                        if (sps < 0) sps *= -1;
                        mSubHandler.sendEmptyMessageDelayed(0, mBasicSendData.getTimeFromSPSANDSTEPS(sps, steps) + 100);
                    } else {
                        // Queued path: the command and its travel time are stored, and mSubHandler
                        // is posted only when a "cd" reply or the stop sequence replays the
                        // command.
                        mSubHandler.removeMessages(0);
                        mLastCubeThreeData.set(mBasicSendData.setSingleSteps(2, sps, steps, 2));
                        if (sps < 0) sps *= -1;
                        mSubDelay = mBasicSendData.getTimeFromSPSANDSTEPS(sps, steps) + 100;
                    }
                    progress = value;
                }
            }
        });

        // Re-enables the seekbar once the queued movement should have finished
        mSubHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Runs on the thread that built this Handler, which is where the seekbar was
                // created.
                if (cv_seekbar != null)
                    cv_seekbar.setEnabled(true);
            }
        };

        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ly_right_controller.addView(v);
    }

    /**
     * Posts the rotation, in degrees equal to the seekbar value, to the UI thread; getActivity
     * must still return the hosting activity.
     */
    private void imageRotate(final ImageView iv_track_ball_jog, final int value) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                iv_track_ball_jog.setRotation(value);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound view fields; calling it twice throws IllegalStateException.
        mUnbind.unbind();
    }

}
