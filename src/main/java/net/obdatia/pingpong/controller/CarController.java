/*
 * Turns keypad presses, joystick positions and lists of motion icons into motor command bytes for
 * a family of small robot models, choosing motor indexes, signed speeds and step counts from the
 * model name given at construction. Each single command is built by BasicSendData and rendered to
 * hex text by ByteUtil, and the pieces are concatenated into one string; the scheduled path and
 * the icon path then split that text on spaces and parse it back into bytes. The level speed mSps,
 * which setSps cycles, feeds the keypad paths, getIconData and the Cleaner Bot joystick branches.
 * mSmartTankCount is shared by the schedule builder and getIconData, so arm moves in either path
 * count toward one limit. getmGetCarTypeLastTime reflects a schedule only after getCarIconData has
 * run.
 */
package net.obdatia.pingpong.controller;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.db.MotionData;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.ByteUtil;

/**
 * Holds one model name and one sender for its lifetime, and expresses motor direction by the sign
 * of a speed, with reverseSps negating it. The angle fields (90 straight, 270 back, 180 left, 360
 * right) and the tolerance errorRange of 12 divide joystick angles into eight sectors.
 */
public class CarController {

    /**
     * Log tag taken from the runtime class, so a subclass would log under its own simple name.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * Pause entries are recorded as this value in setStepAndSps, and the switch there matches it
     * as a case label, so it must stay a final constant to be usable as one.
     */
    private final int PAUSE_TIME = 100;

    /**
     * Converts each command's byte array to hex text so the commands can be concatenated as
     * strings.
     */
    private ByteUtil mByteUtil;

    /**
     * Sender used by getCarIconData, getSingleCarIconData, getIconData and the pause-time helpers;
     * the keypad and joystick methods use the sender passed to them, whose parameter shadows this
     * field.
     */
    private BasicSendData mBasicSendData;

    /**
     * Only used by getDrawbleId to resolve drawable names into resource IDs.
     */
    private Context mContext;

    /**
     * Compared case-insensitively in most branches, but getCarValue switches on it exactly, so a
     * name that differs only in letter case gets a speed and step factors of zero from
     * getCarValue.
     */
    private String mModelName;

    //直行
    private int straight = 90;

    //後退
    private int back = 270;

    //左右轉
    private int left = 180;
    /**
     * Right is 360 rather than 0, so the right-hand joystick sector is split into 0..12 and
     * 348..360. With these constants every integer angle from 0 to 360 lands in exactly one
     * sector, and an angle outside that range matches none, leaving the joystick result empty.
     */
    private int right = 360;

    //角度誤差範圍
    private int errorRange = 12;

    //差速基數
    private int deceleration = 50;

    //電機運轉速度
    private int mSps = 800;

    //多段式指令最後一段的執行時間
    private int mGetCarTypeLastTime = 0;

    //setAggregateSteps 使用的指令類型
    private int mStepsType = 1;

    //主要在smarttank 控制 手向上到底後,再次收到手向上指令,則不會再向上，反之亦是
    private int mSmartTankCount = 0;

    /**
     * Stores the sender, context and model name without checks; a null model name makes the first
     * equalsIgnoreCase call in any command method throw NullPointerException.
     */
    public CarController(BasicSendData mBasicSendData, Context mContext, String modelName) {
        mByteUtil = new ByteUtil();
        mModelName = modelName;
        this.mContext = mContext;
        this.mBasicSendData = mBasicSendData;
    }

    /**
     * Builds the hex command for a single-motor model from a keypad-style direction code. Codes 1
     * to 3 drive at the negated level speed and 7 to 9 at the positive level speed, both with last
     * argument 2. Code 5 sends -1000 with last argument 1. Any other code, such as 4 or 6, returns
     * an empty string.
     */
    public String eightButtonData_SingleCarStep(BasicSendData mBasicSendData, int direction) {

        int[] motorIndexs;
        // Mono drives motor index 7; every other model drives index 0.
        if (mModelName.equalsIgnoreCase("Mono")) {
            motorIndexs = new int[]{7};
        } else {
            motorIndexs = new int[]{0, 1};
        }
        String carData = "";
        switch (direction) {
            case 1:
            case 2:
            case 3:
                // With the level speed at 800 this sends -800; after setSps raises the level to
                // 1000 it sends -1000.
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps_singlecar(motorIndexs[0], (mSps * -1), 2));
                break;
            case 5:
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps_singlecar(motorIndexs[0], -1000, 1));
                break;
            case 7:
            case 8:
            case 9:
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps_singlecar(motorIndexs[0], mSps, 2));
                break;
        }
        return carData;
    }


    /**
     * Maps a pressed keypad view to motor commands for the current model. Mono turns one servo to
     * a fixed angle: 94 for top, bottom and center, 124 for both right diagonals, 139 for right,
     * 64 for both left diagonals and 49 for left. Twin Car and Joint Car address four motors, and
     * isNullStep decides which pair drives while the other pair gets null-step commands. The
     * remaining models drive motors 0 and 1. An unrecognised view ID returns an empty string.
     */
    public String eightButtonData(BasicSendData mBasicSendData, View view, boolean isNullStep) {
        int[] motorIndexs;
        if (mModelName.equalsIgnoreCase("Mono")) {
            motorIndexs = new int[]{7};
        } else if (mModelName.equalsIgnoreCase("Twin Car") || mModelName.equalsIgnoreCase("Joint Car")) {
            motorIndexs = new int[]{0, 1, 2, 3};
        } else {
            motorIndexs = new int[]{0, 1};
        }
        String carData = "";
        // Diagonal keys slow one wheel by 100 relative to the straight key. With mSps at 800, the
        // default model's top-right key gives motor 0 a speed of -800 and motor 1 a speed of 700.
        switch (view.getId()) {
            case R.id.iv_btn_top:
                if (mModelName.equalsIgnoreCase("Mono")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setSingleServo(motorIndexs[0], 94));
                } else if (mModelName.equalsIgnoreCase("Twin Car") || mModelName.equalsIgnoreCase("Joint Car")) {
                    // When true, motors 0 and 1 get null steps and motors 2 and 3 drive; when
                    // false the roles swap, so exactly one pair is given speeds.
                    if (isNullStep) {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[0]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[1]));
                        // Motor 2 is negated and motor 3 is positive, the same sign pattern the
                        // default model uses on motors 0 and 1 for the top key.
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[2], reverseSps(mSps), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[3], mSps, 2));
                    } else {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], mSps, 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[2]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[3]));
                    }
                } else if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], mSps, 1));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps), 2));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], mSps, 2));
                }
                break;
            case R.id.iv_btn_top_right:
                if (mModelName.equalsIgnoreCase("Mono")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setSingleServo(motorIndexs[0], 124));
                } else if (mModelName.equalsIgnoreCase("Twin Car") || mModelName.equalsIgnoreCase("Joint Car")) {
                    if (isNullStep) {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[0]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[1]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[2], reverseSps(mSps), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[3], (mSps - 100), 2));
                    } else {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], (mSps - 100), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[2]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[3]));
                    }
                } else if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                    // Here the speed is slowed before it is negated, so with mSps at 800,
                    // reverseSps(mSps - 100) is -700.
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps - 100), 2));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps - 100), 2));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], (mSps - 100), 2));
                }
                break;
            case R.id.iv_btn_right:
                if (mModelName.equalsIgnoreCase("Mono")) {
                    // Mono steers with a servo angle instead of wheel speeds; right is 139, which
                    // is 45 above the 94 used for top and center.
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setSingleServo(motorIndexs[0], 139));
                } else if (mModelName.equalsIgnoreCase("Twin Car") || mModelName.equalsIgnoreCase("Joint Car")) {
                    if (isNullStep) {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[0]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[1]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[2], reverseSps(mSps), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[3], reverseSps(mSps), 2));
                    } else {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[2]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[3]));
                    }
                } else if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 1));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps), 2));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], mSps, 2));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps), 2));
                }
                break;
            case R.id.iv_btn_bottom_right:
                if (mModelName.equalsIgnoreCase("Mono")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setSingleServo(motorIndexs[0], 124));
                } else if (mModelName.equalsIgnoreCase("Twin Car") || mModelName.equalsIgnoreCase("Joint Car")) {
                    if (isNullStep) {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[0]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[1]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[2], mSps, 2));
                        // Adding 100 to a negated speed slows it in reverse: with mSps at 800,
                        // -800 + 100 gives -700, the same magnitude that mSps - 100 gives on the
                        // forward diagonals.
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[3], (reverseSps(mSps) + 100), 2));
                    } else {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], (reverseSps(mSps) + 100), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[2]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[3]));
                    }
                } else if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    // Rolling Car's bottom-right key negates motor 0 and slows motor 1 to 700 when
                    // mSps is 800.
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], (mSps - 100), 2));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], (mSps - 100), 2));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], (reverseSps(mSps) + 100), 2));
                }
                break;
            case R.id.iv_btn_bottom:
                if (mModelName.equalsIgnoreCase("Mono")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setSingleServo(motorIndexs[0], 94));
                } else if (mModelName.equalsIgnoreCase("Twin Car") || mModelName.equalsIgnoreCase("Joint Car")) {
                    if (isNullStep) {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[0]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[1]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[2], mSps, 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[3], reverseSps(mSps), 2));
                    } else {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[2]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[3]));
                    }
                } else if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], mSps, 1));

                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], mSps, 2));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps), 2));
                }
                break;
            case R.id.iv_btn_bottom_left:
                if (mModelName.equalsIgnoreCase("Mono")) {
                    // Both left diagonals turn the Mono servo to 64, which is 30 below the center
                    // value 94, just as both right diagonals use 124.
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setSingleServo(motorIndexs[0], 64));
                } else if (mModelName.equalsIgnoreCase("Twin Car") || mModelName.equalsIgnoreCase("Joint Car")) {
                    if (isNullStep) {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[0]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[1]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[2], (mSps - 100), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[3], reverseSps(mSps), 2));
                    } else {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], (mSps - 100), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[2]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[3]));
                    }
                } else if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps - 100), 2));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps - 100), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], mSps, 2));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], (mSps - 100), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps), 2));
                }
                break;
            case R.id.iv_btn_left:
                if (mModelName.equalsIgnoreCase("Mono")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setSingleServo(motorIndexs[0], 49));
                } else if (mModelName.equalsIgnoreCase("Twin Car") || mModelName.equalsIgnoreCase("Joint Car")) {
                    if (isNullStep) {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[0]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[1]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[2], mSps, 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[3], mSps, 2));
                    } else {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], mSps, 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[2]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[3]));
                    }
                } else if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 1));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], mSps, 2));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps), 2));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], mSps, 2));
                }
                break;
            // Center stops the car. Rolling Car and the final default branch send speed 0 with
            // last argument 1 to both motors, and Cleaner Bot has no branch of its own here, so it
            // takes the default. Twin Car and Joint Car instead send non-zero speeds with last
            // argument 1 to the driving pair and the two-argument null-step form to the idle pair.
            case R.id.iv_btn_center:
                if (mModelName.equalsIgnoreCase("Mono")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setSingleServo(motorIndexs[0], 94));
                } else if (mModelName.equalsIgnoreCase("Twin Car") || mModelName.equalsIgnoreCase("Joint Car")) {
                    if (isNullStep) {
                        // This overload of setNullContinuousSteps takes an extra argument of 2,
                        // unlike the single-argument form the other keys use.
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[0], 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[1], 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[2], (mSps - 100), 1));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[3], reverseSps(mSps), 1));
                    } else {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], (mSps - 100), 1));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps), 1));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[2], 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[3], 2));
                    }
                } else if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], 0, 1));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], 0, 1));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], 0, 1));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], 0, 1));
                }
                break;
            case R.id.iv_btn_top_left:
                if (mModelName.equalsIgnoreCase("Mono")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setSingleServo(motorIndexs[0], 64));
                } else if (mModelName.equalsIgnoreCase("Twin Car") || mModelName.equalsIgnoreCase("Joint Car")) {
                    if (isNullStep) {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[0]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[1]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[2], reverseSps(mSps - 100), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[3], mSps, 2));
                    } else {
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps - 100), 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], mSps, 2));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[2]));
                        carData += mByteUtil.byteArrayToHex(mBasicSendData.setNullContinuousSteps(motorIndexs[3]));
                    }
                } else if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], (mSps - 100), 2));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], (mSps - 100), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps), 2));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], (reverseSps(mSps - 100)), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], mSps, 2));
                }
                break;
            // Any other view leaves carData empty, and the method returns that empty string.
            default:
                break;
        }
        return carData;
    }

    /**
     * Converts a joystick speed and an angle in degrees into two motor commands. Both wheel speeds
     * start from the same base, and speed 0 sends a fixed command on both motors, while a negative
     * speed returns an empty string. For a positive speed the angle is tested against eight
     * sectors built from the direction fields and errorRange; for integer angles 0 to 360 exactly
     * one sector adds commands. Cleaner Bot ignores the joystick speed and uses the level speed
     * mSps instead.
     */
    public String joystickData(BasicSendData mBasicSendData, int speed, int angle, boolean isNullStep) {
        int[] motorIndexs;
        motorIndexs = new int[2];
        // isNullStep selects motors 2 and 3 instead of 0 and 1, mirroring the pair choice in
        // eightButtonData, but this method always sends commands to just two motors.
        if (isNullStep) {
            motorIndexs[0] = 2;
            motorIndexs[1] = 3;
        } else {
            motorIndexs[0] = 0;
            motorIndexs[1] = 1;
        }
        String carData = "";
        int speedR = 0, speedL = 0;
        // The joystick magnitude is added to a base of 900, so speed 0 gives 900 and speed 100
        // gives 1000 on both wheels before any sector adjusts one of them.
        speedR = speed + 900;
        speedL = speed + 900;
        // At speed 0 both model branches send the same two commands: 900 on each motor with last
        // argument 1.
        if (speed == 0) {
            if (mModelName.equalsIgnoreCase("Rolling Car")) {
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], speedR, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], speedL, 1));
            } else {
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], speedR, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], speedL, 1));
            }
        } else if (speed > 0) {
            // Left sector, 168 to 192 inclusive. The default model sends both wheels the same
            // positive speed, unlike the opposite signs it uses for straight travel.
            if (angle >= left - errorRange && angle <= left + errorRange) {

                if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], speedR, 1));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], speedL, 2));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps), 2));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], speedR, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], speedL, 2));
                }
            }
            // Forward-left sector, strictly between 102 and 168.
            if (angle > (straight + errorRange) && angle < (left - errorRange)) {


                if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], speedR, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], (speedL - 100), 2));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(mSps), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps - 100), 2));
                } else {
                    // The right wheel's negated speed is eased by deceleration plus the angle
                    // offset. For speed 100 at angle 130 this gives -1000 + (50 + (130 - 90 + 12))
                    // = -898, while motor 1 keeps 1000.
                    speedR = reverseSps(speedR) + (deceleration + (angle - straight + errorRange));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], speedR, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], speedL, 2));
                }
            }
            // Forward sector, 78 to 102 inclusive. The default model sends motor 0 negated and
            // motor 1 positive, the same sign pattern as the keypad top key.
            if (angle <= (straight + errorRange) && angle >= (straight - errorRange)) {

                if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], speedR, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(speedL), 1));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps), 2));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(mSps), 2));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(speedR), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], speedL, 2));
                }
            }
            // Forward-right sector, strictly between 12 and 78.
            if (angle < (straight - errorRange) && angle > errorRange) {

                if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], speedR, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(speedL - 100), 2));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], (mSps - 100), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], mSps, 2));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(speedR), 2));
                    // The left wheel is slowed by deceleration plus the distance below 78. For
                    // speed 100 at angle 50 this gives 1000 - (50 + (90 - 12 - 50)) = 922, against
                    // -1000 on motor 0.
                    speedL = speedL - (deceleration + (straight - errorRange - angle));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], speedL, 2));
                }
            }
            // Right sector, wrapping through zero: 0 to 12 or 348 to 360. On the default model
            // both wheels take the negated speed.
            if (angle <= errorRange && angle >= 0 || angle >= (right - errorRange) && angle <= right) {

                if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], speedR, 1));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(speedL), 2));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], mSps, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], mSps, 2));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(speedR), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(speedL), 2));
                }
            }
            // Back-right sector, strictly between 282 and 348.
            if (angle < (right - errorRange) && angle > (back + errorRange)) {

                if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(speedR), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], (speedL - 100), 2));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], (reverseSps(mSps)), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], (mSps - 100), 2));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], speedR, 2));
                    // The negated left speed is adjusted by deceleration minus the distance below
                    // 348. For speed 100, angle 300 gives -1000 + (50 - (348 - 300)) = -998, and
                    // angle 290 gives -1000 + (50 - 58) = -1008.
                    speedL = reverseSps(speedL) + (deceleration - (right - errorRange - angle));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], speedL, 2));
                }
            }
            // Back sector, 258 to 282 inclusive. Its signs are the opposite of the forward
            // sector's: motor 0 positive and motor 1 negated.
            if (angle <= (back + errorRange) && angle >= (back - errorRange)) {

                if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], reverseSps(speedR), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], speedL, 1));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], (reverseSps(mSps)), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], (mSps), 2));
                } else {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], speedR, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(speedL), 2));
                }
            }
            // Back-left sector, strictly between 192 and 258.
            if (angle < (back - errorRange) && angle > (left + errorRange)) {

                if (mModelName.equalsIgnoreCase("Rolling Car")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], (reverseSps(speedR)), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], reverseSps(speedL - 100), 2));
                } else if (mModelName.equalsIgnoreCase("Cleaner Bot")) {
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], (reverseSps(mSps - 100)), 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], (mSps), 2));
                } else {
                    // The right speed shrinks by deceleration minus the distance past 192. For
                    // speed 100 at angle 220 this gives 1000 - (50 - (220 - 192)) = 978, paired
                    // with -1000 on motor 1.
                    speedR = speedR - (deceleration - (angle - (left + errorRange)));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[0], speedR, 2));
                    carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(motorIndexs[1], (reverseSps(speedL)), 2));
                }
            }
        }
        return carData;
    }


    /**
     * Maps a keypad view to four commands on the fixed motors 0 to 3 for Omni Bot, without
     * consulting the model name. Each key sets a sign and a last-argument value per motor at the
     * level speed mSps. An unrecognised view ID matches no case, so the method returns an empty
     * string.
     */
    public String eightButtonOmniBotData(BasicSendData mBasicSendData, View view) {
        String carData = "";
        switch (view.getId()) {
            case R.id.iv_btn_top:
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, mSps, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, (reverseSps(mSps)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, mSps, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, mSps, 1));
                break;
            case R.id.iv_btn_top_right:
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, (reverseSps(mSps)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, (reverseSps(mSps)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, mSps, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, mSps, 2));
                break;
            case R.id.iv_btn_right:
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, (reverseSps(mSps)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, mSps, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, mSps, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, mSps, 2));
                break;
            case R.id.iv_btn_bottom_right:
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, (reverseSps(mSps)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, mSps, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, (reverseSps(mSps)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, mSps, 2));
                break;
            case R.id.iv_btn_bottom:
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, mSps, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, mSps, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, (reverseSps(mSps)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, mSps, 1));
                break;
            case R.id.iv_btn_bottom_left:
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, mSps, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, mSps, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, (reverseSps(mSps)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, (reverseSps(mSps)), 2));
                break;
            case R.id.iv_btn_left:
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, mSps, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, mSps, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, mSps, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, (reverseSps(mSps)), 2));
                break;
            // Center uses last argument 1 on all four motors with alternating signs.
            case R.id.iv_btn_center:
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, (reverseSps(mSps)), 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, mSps, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, (reverseSps(mSps)), 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, mSps, 1));
                break;
            case R.id.iv_btn_top_left:
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, mSps, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, (reverseSps(mSps)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, mSps, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, (reverseSps(mSps)), 2));
                break;
        }
        return carData;
    }

    /**
     * Omni Bot counterpart of joystickData. It uses the same speed + 900 base and the same eight
     * angle sectors, but each sector sets all four motors and none adjusts a speed by angle. Speed
     * 0 sends 900 on motors 0 to 2 and -900 on motor 3, all with last argument 1. A negative
     * speed, or an angle outside 0 to 360, returns an empty string.
     */
    public String JoystickOmniBotData(BasicSendData mBasicSendData, int speed, int angle) {
        String carData = "";
        int speedR = 0, speedL = 0;
        speedR = speed + 900;
        // speedR and speedL are never changed after this point, so the sectors below get the same
        // value whichever of the two they use.
        speedL = speed + 900;
        if (speed == 0) {
            if (speed == 0 && speed == 0) {
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, speedR, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, speedR, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, speedR, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, (reverseSps(speedR)), 1));
            }

        } else if (speed > 0) {
            if (angle >= left - errorRange && angle <= left + errorRange) {
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, speedR, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, speedR, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, speedL, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, (reverseSps(speedL)), 2));
            }
            if (angle > (straight + errorRange) && angle < (left - errorRange)) {
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, speedR, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, (reverseSps(speedR)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, speedL, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, (reverseSps(speedL)), 2));
            }
            if (angle <= (straight + errorRange) && angle >= (straight - errorRange)) {
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, speedR, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, (reverseSps(speedR)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, speedR, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, speedL, 1));
            }
            if (angle < (straight - errorRange) && angle > errorRange) {
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, (reverseSps(speedR)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, (reverseSps(speedR)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, speedR, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, speedR, 2));
            }
            if (angle <= errorRange && angle >= 0 || angle >= (right - errorRange) && angle <= right) {
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, (reverseSps(speedR)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, speedR, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, speedL, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, speedR, 2));
            }
            if (angle < (right - errorRange) && angle > (back + errorRange)) {
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, (reverseSps(speedL)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, speedL, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, (reverseSps(speedR)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, speedR, 2));
            }
            if (angle <= (back + errorRange) && angle >= (back - errorRange)) {
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, speedR, 1));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, speedR, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, (reverseSps(speedR)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, speedR, 1));
            }
            if (angle < (back - errorRange) && angle > (left + errorRange)) {
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, speedR, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, speedR, 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, (reverseSps(speedL)), 2));
                carData += mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, (reverseSps(speedL)), 2));
            }
        }
        return carData;
    }

    /**
     * Cycles the level speed from 800 to 900 to 1000 and back to 800, showing the matching
     * speedometer image. The view must be an ImageView or the cast throws ClassCastException. If
     * mSps holds any other value, for example after setmSps(700), no branch matches and neither
     * the speed nor the image changes.
     */
    public void setSps(View view) {
        if (mSps == 1000) {
            mSps = 800;
            ((ImageView) view).setImageResource(R.drawable.btn_speedometer_level_one);
        } else if (mSps == 900) {
            mSps = 1000;
            ((ImageView) view).setImageResource(R.drawable.btn_speedometer_level_three);
        } else if (mSps == 800) {
            mSps = 900;
            ((ImageView) view).setImageResource(R.drawable.btn_speedometer_level_two);
        }
    }

    /**
     * Per-model calibration read by setStepAndSps. speed is the motor speed for scheduled moves.
     * cmStep converts the value of icon_straight, icon_back, icon_left, icon_right,
     * icon_car_straight and icon_car_back into steps. degreeStep does the same for icon_left_side,
     * icon_right_side, icon_car_left, icon_car_right and the two circle icons.
     */
    public class CarTypeValue {
        int speed;
        float cmStep;
        double degreeStep;

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public float getCmStep() {
            return cmStep;
        }

        public void setCmStep(float cmStep) {
            this.cmStep = cmStep;
        }

        public double getDegreeStep() {
            return degreeStep;
        }

        public void setDegreeStep(double degreeStep) {
            this.degreeStep = degreeStep;
        }
    }

    /**
     * 有新的車型,再新增進來
     */
    public CarTypeValue getCarValue(String str) {
        // A name with no case keeps the defaults: speed 0 and both factors 0, so every scheduled
        // move computes zero steps. Matching is exact and case-sensitive, and a null name throws
        // NullPointerException from the string switch.
        CarTypeValue mCarTypeValue = new CarTypeValue();
        switch (str) {
            case "Ant Bot":
                mCarTypeValue.setSpeed(900);
                mCarTypeValue.setCmStep(24.44444f);
                // (double) 405.0f / 180.0f evaluates to 2.25.
                mCarTypeValue.setDegreeStep((double) 405.0f / 180.0f);
                break;
            case "Auto Car":
                mCarTypeValue.setSpeed(900);
                mCarTypeValue.setCmStep(24.44444f);
                mCarTypeValue.setDegreeStep((double) 405.0f / 180.0f);
                break;
            case "Battle Bot":
                mCarTypeValue.setSpeed(900);
                mCarTypeValue.setCmStep(24.44444f);
                mCarTypeValue.setDegreeStep((double) 405.0f / 180f);
                break;
            case "Mono":
                mCarTypeValue.setSpeed(900);
                mCarTypeValue.setCmStep(24.44444f);
                mCarTypeValue.setDegreeStep((double) 405.0f / 180f);
                break;
            case "Omni Bot":
                mCarTypeValue.setSpeed(900);
                mCarTypeValue.setCmStep(30.5f);
                // 16 * 45 / 180 is integer arithmetic, 720 / 180 = 4, which is then widened to
                // 4.0.
                mCarTypeValue.setDegreeStep(16 * 45 / 180);
                break;
            case "Twin Car":
                mCarTypeValue.setSpeed(900);
                mCarTypeValue.setCmStep(24.44444f);
                mCarTypeValue.setDegreeStep((double) 405.0f / 180f);
                break;
            case "Shooting Bot":
                mCarTypeValue.setSpeed(1000);
                mCarTypeValue.setCmStep(119.1667f);
                mCarTypeValue.setDegreeStep(21.3889f);
                break;
            case "Smart Tank":
                mCarTypeValue.setSpeed(1000);
                mCarTypeValue.setCmStep(119.1667f);
                mCarTypeValue.setDegreeStep(21.3889f);
                break;
            case "Tank Bot":
                mCarTypeValue.setSpeed(1000);
                mCarTypeValue.setCmStep(119.1667f);
                mCarTypeValue.setDegreeStep(21.3889f);
                break;
            case "Joint Car":
                mCarTypeValue.setSpeed(1000);
                mCarTypeValue.setCmStep(24.44444f);
                mCarTypeValue.setDegreeStep((double) 405.0f / 180f);
                break;
            case "Cleaner Bot":
                mCarTypeValue.setSpeed(1000);
                mCarTypeValue.setCmStep(104.5f);
                mCarTypeValue.setDegreeStep(12.5277f);
                break;
            case "Crab Bot":
                mCarTypeValue.setSpeed(1000);
                // 47700f / 180f evaluates to 265.
                mCarTypeValue.setCmStep(47700f / 180f);
                mCarTypeValue.setDegreeStep(116.1111);
                break;
            case "Drawing Bot":
                mCarTypeValue.setSpeed(1000);
                // 17820f / 180f evaluates to 99.
                mCarTypeValue.setCmStep(17820f / 180f);
                mCarTypeValue.setDegreeStep(7.486);
                break;
            case "Twist Car":
                mCarTypeValue.setSpeed(900);
                mCarTypeValue.setCmStep(24.44444f);
                mCarTypeValue.setDegreeStep(4.3);
                break;
        }
        return mCarTypeValue;
    }

    /**
     * Resolves a motion's action name to a drawable resource ID by name, rewriting any "iconb" to
     * "icon" so both name forms reach the same drawable. getIdentifier returns 0 when no drawable
     * has that name, and in setStepAndSps a 0 matches no icon case and takes the default branch.
     */
    private int getDrawbleId(String str) {
        String result = "drawable/" + str;
        if (result.contains("iconb")) {
            result = result.replace("iconb", "icon");
        }
        int resID = mContext.getResources().getIdentifier(result, "drawable", mContext.getPackageName());
        return resID;

    }

    /**
     * Builds a per-motor schedule in which row j is motor j and column i is one entry of the
     * expanded list. A pause entry follows each motion, so n motions give 2n columns. A moving
     * motor gets a signed speed and a step count from the entry value times the model factor. An
     * idle motor gets speed 0 and a step value equal to the moving motor's duration from
     * getPauseTime. Most icon cases write rows up to 3 directly, so carCount must cover the
     * highest row an icon uses.
     */
    private CarStepsAndSps setStepAndSps(int carCount, ArrayList<MotionData> datalist) {
        ArrayList<MotionData> processDatalist = new ArrayList<MotionData>();
        int[][] steps;
        int[][] sps;
        ArrayList<Integer> values = new ArrayList<Integer>();
        CarStepsAndSps CarStepsAndSps = new CarStepsAndSps();
        //需以前兩顆電機的時間補齊其他電機
        boolean drop = false;
        // Looked up once per call from mModelName, so an unrecognised model yields zero speed and
        // zero step factors for every move.
        CarTypeValue carTypeValue = getCarValue(mModelName);
        // Appends a pause entry with value 200 after every motion, including the last, so the
        // final column of the schedule is always a pause.
        for (int i = 0; i < datalist.size(); i++) {
            processDatalist.add(datalist.get(i));
            MotionData mMotionData = new MotionData();
            mMotionData.setAction("pausetime");
            mMotionData.setValue(200);
            processDatalist.add(mMotionData);
        }
        int speed = carTypeValue.getSpeed();
        float cmStep = carTypeValue.getCmStep();
        double degreeStep = carTypeValue.getDegreeStep();
        steps = new int[carCount][processDatalist.size()];
        sps = new int[carCount][processDatalist.size()];
        // Turns each action into a switch key: pause entries become PAUSE_TIME, and everything
        // else becomes its drawable resource ID.
        for (int i = 0; i < processDatalist.size(); i++) {
            if (processDatalist.get(i).getAction().equalsIgnoreCase("pausetime")) {
                values.add(PAUSE_TIME);
            } else {
                values.add(getDrawbleId(processDatalist.get(i).getAction()));
            }
            Log.e(TAG, "datalist.get(i).getAction():" + processDatalist.get(i).getAction());
        }

        // drop is reset for each column and marks moves whose idle rows may be rewritten
        // afterwards from the durations of motors 0 and 1.
        for (int i = 0; i < values.size(); i++) {
            drop = false;
            int value = values.get(i);
            switch (value) {
                // A pause writes its value as the step count on every motor, with speed 0;
                // getCarIconData reads such a zero-speed step value directly as a time.
                case PAUSE_TIME:
                    for (int j = 0; j < steps.length; j++) {
                        steps[j][i] = processDatalist.get(i).getValue();
                        sps[j][i] = 0;
                    }
                    break;
                // icon_default holds every motor for value * 1000, so a value of 2 becomes 2000.
                case R.drawable.icon_default:

                    for (int j = 0; j < steps.length; j++) {
                        steps[j][i] = processDatalist.get(i).getValue() * 1000;
                        sps[j][i] = 0;
                    }
                    break;
                // Drives motors 1 and 2 with opposite signs for value * cmStep steps; with cmStep
                // 24.44444, a value of 10 truncates to 244. Motors 0 and 3 idle for as long as
                // motor 2 needs.
                case R.drawable.icon_straight:
                    steps[1][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                    steps[2][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                    sps[0][i] = 0;
                    sps[1][i] = reverseSps(speed);
                    sps[2][i] = speed;
                    sps[3][i] = 0;
                    drop = true;
                    steps[0][i] = getPauseTime(sps[2][i], steps[2][i]);
                    steps[3][i] = getPauseTime(sps[2][i], steps[2][i]);
                    break;
                // Uses the same motors as icon_straight with the signs swapped. The idle time
                // comes from motor 1, which has the same step count and speed magnitude.
                case R.drawable.icon_back:
                    steps[1][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                    steps[2][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                    sps[0][i] = 0;
                    sps[1][i] = speed;
                    sps[2][i] = reverseSps(speed);
                    sps[3][i] = 0;
                    drop = true;
                    steps[0][i] = getPauseTime(sps[1][i], steps[1][i]);
                    steps[3][i] = getPauseTime(sps[1][i], steps[1][i]);
                    break;
                // Drives motors 0 and 3 instead, leaving motors 1 and 2 idle for motor 3's
                // duration.
                case R.drawable.icon_left:
                    steps[0][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                    steps[3][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                    sps[0][i] = speed;
                    sps[1][i] = 0;
                    sps[2][i] = 0;
                    sps[3][i] = reverseSps(speed);
                    drop = true;
                    steps[1][i] = getPauseTime(sps[3][i], steps[3][i]);
                    steps[2][i] = getPauseTime(sps[3][i], steps[3][i]);
                    break;
                case R.drawable.icon_right:
                    steps[0][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                    steps[3][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                    sps[0][i] = reverseSps(speed);
                    sps[1][i] = 0;
                    sps[2][i] = 0;
                    sps[3][i] = speed;
                    drop = true;
                    steps[1][i] = getPauseTime(sps[3][i], steps[3][i]);
                    steps[2][i] = getPauseTime(sps[3][i], steps[3][i]);
                    break;
                // All four motors run at the same positive speed for value * degreeStep steps;
                // with degreeStep 2.25, a value of 90 truncates to 202.
                case R.drawable.icon_left_side:
                    steps[0][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                    steps[1][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                    steps[2][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                    steps[3][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                    sps[0][i] = speed;
                    sps[1][i] = speed;
                    sps[2][i] = speed;
                    sps[3][i] = speed;
                    drop = true;
                    break;
                case R.drawable.icon_right_side:
                    steps[0][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                    steps[1][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                    steps[2][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                    steps[3][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                    sps[0][i] = reverseSps(speed);
                    sps[1][i] = reverseSps(speed);
                    sps[2][i] = reverseSps(speed);
                    sps[3][i] = reverseSps(speed);
                    drop = true;
                    break;
                // Drives only motors 0 and 1, except on Twin Car and Joint Car, which also drive
                // motors 2 and 3 with the same sign pattern. For other models, rows 2 and 3 keep
                // their initial zeros unless the padding step after the switch rewrites them.
                case R.drawable.icon_car_straight:
                    steps[0][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                    steps[1][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                    sps[0][i] = reverseSps(speed);
                    sps[1][i] = speed;

                    if (mModelName.equalsIgnoreCase("Twin Car") || mModelName.equalsIgnoreCase("Joint Car")) {
                        Log.e(TAG, "getValues:" + processDatalist.get(i).getValue());
                        steps[2][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                        steps[3][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                        sps[2][i] = reverseSps(speed);
                        sps[3][i] = (speed);
                    }
                    drop = true;
                    break;
                case R.drawable.icon_car_back:
                    steps[0][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                    steps[1][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                    sps[0][i] = speed;
                    sps[1][i] = reverseSps(speed);
                    //在twin car、joint car 時要轉四顆

                    if (mModelName.equalsIgnoreCase("Twin Car") || mModelName.equalsIgnoreCase("Joint Car")) {
                        steps[2][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                        steps[3][i] = (int) (processDatalist.get(i).getValue() * cmStep);
                        sps[2][i] = (speed);
                        sps[3][i] = reverseSps(speed);
                    }
                    drop = true;
                    break;
                case R.drawable.icon_car_left:
                    steps[0][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                    steps[1][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                    sps[0][i] = speed;
                    sps[1][i] = (speed);

                    if (mModelName.equalsIgnoreCase("Twin Car") || mModelName.equalsIgnoreCase("Joint Car")) {
                        steps[2][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                        steps[3][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                        sps[2][i] = speed;
                        sps[3][i] = (speed);
                    }
                    drop = true;
                    break;
                case R.drawable.icon_car_right:
                    steps[0][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                    steps[1][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                    sps[0][i] = reverseSps(speed);
                    sps[1][i] = reverseSps(speed);

                    if (mModelName.equalsIgnoreCase("Twin Car") || mModelName.equalsIgnoreCase("Joint Car")) {
                        steps[2][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                        steps[3][i] = (int) (processDatalist.get(i).getValue() * degreeStep);
                        sps[2][i] = reverseSps(speed);
                        sps[3][i] = reverseSps(speed);
                    }
                    drop = true;
                    break;
                // Runs the gripper for 11 * 180 = 1980 steps at -1000. On Smart Tank the gripper
                // is motor 3 and the other three motors idle for its duration. Otherwise it is
                // motor 2, motors 0 and 1 idle, and row 3 is not written. drop stays false.
                case R.drawable.icon_catch:
                    if (mModelName.equalsIgnoreCase("Smart Tank")) {
                        steps[3][i] = 11 * 180;
                        sps[3][i] = reverseSps(1000);
                        steps[2][i] = getPauseTime(sps[3][i], steps[3][i]);
                        sps[2][i] = 0;
                        steps[0][i] = getPauseTime(sps[3][i], steps[3][i]);
                        sps[0][i] = 0;
                        steps[1][i] = getPauseTime(sps[3][i], steps[3][i]);
                        sps[1][i] = 0;
                    } else {
                        steps[2][i] = 11 * 180;
                        sps[2][i] = reverseSps(1000);
                        steps[0][i] = getPauseTime(sps[2][i], steps[2][i]);
                        sps[0][i] = 0;
                        steps[1][i] = getPauseTime(sps[2][i], steps[2][i]);
                        sps[1][i] = 0;
                    }
                    break;
                // Mirror of icon_catch with a speed of +1000.
                case R.drawable.icon_putdown:
                    if (mModelName.equalsIgnoreCase("Smart Tank")) {
                        steps[3][i] = 11 * 180;
                        sps[3][i] = (1000);
                        steps[2][i] = getPauseTime(sps[3][i], steps[3][i]);
                        sps[2][i] = 0;
                        steps[0][i] = getPauseTime(sps[3][i], steps[3][i]);
                        sps[0][i] = 0;
                        steps[1][i] = getPauseTime(sps[3][i], steps[3][i]);
                        sps[1][i] = 0;
                    } else {
                        steps[2][i] = 11 * 180;
                        sps[2][i] = (1000);
                        steps[0][i] = getPauseTime(sps[2][i], steps[2][i]);
                        sps[0][i] = 0;
                        steps[1][i] = getPauseTime(sps[2][i], steps[2][i]);
                        sps[1][i] = 0;
                    }
                    break;
                // Drives motor 2 for 1980 steps at -800, while motors 0 and 1 wait for that
                // duration.
                case R.drawable.icon_shoot:
                    steps[2][i] = 11 * 180;
                    sps[2][i] = (-800);
                    steps[0][i] = getPauseTime(sps[2][i], steps[2][i]);
                    sps[0][i] = 0;
                    steps[1][i] = getPauseTime(sps[2][i], steps[2][i]);
                    sps[1][i] = 0;
                    break;
                // Doubles the turn factor: a value of 90 with degreeStep 2.25 gives 405 steps on
                // both rows, with only motor 1 given a non-zero speed.
                case R.drawable.icon_left_circle:
                    steps[0][i] = (int) (processDatalist.get(i).getValue() * degreeStep * 2);
                    steps[1][i] = (int) (processDatalist.get(i).getValue() * degreeStep * 2);
                    sps[0][i] = 0;
                    sps[1][i] = speed;
                    drop = true;
                    break;
                case R.drawable.icon_right_circle:
                    steps[0][i] = (int) (processDatalist.get(i).getValue() * degreeStep * 2);
                    steps[1][i] = (int) (processDatalist.get(i).getValue() * degreeStep * 2);
                    sps[0][i] = reverseSps(speed);
                    sps[1][i] = 0;
                    drop = true;
                    break;
                // Fixed pattern that depends on neither the entry value nor the model: four motors
                // with different signed speeds and step counts of 1650, 5500, 2750 and 1650.
                case R.drawable.icon_sunflower:
                    sps[0][i] = reverseSps(700);
                    sps[1][i] = reverseSps(980);
                    sps[2][i] = (860);
                    sps[3][i] = reverseSps(700);
                    steps[0][i] = 1650;
                    steps[1][i] = 55 * 100;
                    steps[2][i] = 2750;
                    steps[3][i] = 1650;
                    break;
                // mSmartTankCount keeps the arm within one move either side of its start. Down is
                // allowed while the count is above -1 and drives motor 2 for 110 steps at -200;
                // once the count is at -1, every motor gets 1000 with speed 0. The counter changes
                // when the schedule is built, not when it runs, and getIconData reads and changes
                // the same counter.
                case R.drawable.icon_hands_down:
                    if (mSmartTankCount > -1) {
                        --mSmartTankCount;
                        steps[2][i] = 110;
                        sps[2][i] = (reverseSps(200));
                        steps[3][i] = getPauseTime(sps[2][i], steps[2][i]);
                        sps[3][i] = 0;
                        steps[0][i] = getPauseTime(sps[2][i], steps[2][i]);
                        sps[0][i] = 0;
                        steps[1][i] = getPauseTime(sps[2][i], steps[2][i]);
                        sps[1][i] = 0;
                    } else {
                        steps[2][i] = 1000;
                        sps[2][i] = 0;
                        steps[3][i] = 1000;
                        sps[3][i] = 0;
                        steps[0][i] = 1000;
                        sps[0][i] = 0;
                        steps[1][i] = 1000;
                        sps[1][i] = 0;
                    }
                    break;
                // Up is allowed while the count is below 1; 550 / 4 * 1 is integer arithmetic
                // giving 137 steps at +200. Starting from 0, one up reaches 1, and a second up
                // becomes the 1000-step idle column.
                case R.drawable.icon_hands_up:
                    if (mSmartTankCount < 1) {
                        ++mSmartTankCount;
                        steps[2][i] = 550 / 4 * 1;
                        sps[2][i] = (200);
                        steps[3][i] = getPauseTime(sps[2][i], steps[2][i]);
                        sps[3][i] = 0;
                        steps[0][i] = getPauseTime(sps[2][i], steps[2][i]);
                        sps[0][i] = 0;
                        steps[1][i] = getPauseTime(sps[2][i], steps[2][i]);
                        sps[1][i] = 0;
                    } else {
                        steps[2][i] = 1000;
                        sps[2][i] = 0;
                        steps[3][i] = 1000;
                        sps[3][i] = 0;
                        steps[0][i] = 1000;
                        sps[0][i] = 0;
                        steps[1][i] = 1000;
                        sps[1][i] = 0;
                    }
                    break;
                // (int) (247.5 * 2) is 495 steps on motor 2 at -1000, and motors 0 and 1 wait for
                // it.
                case R.drawable.icon_cannon_up:
                    steps[2][i] = ((int) (247.5 * 2));
                    sps[2][i] = (reverseSps(1000));
                    steps[0][i] = getPauseTime(sps[2][i], steps[2][i]);
                    sps[0][i] = 0;
                    steps[1][i] = getPauseTime(sps[2][i], steps[2][i]);
                    sps[1][i] = 0;
                    break;
                case R.drawable.icon_cannon_down:
                    steps[2][i] = ((int) (247.5 * 2));
                    sps[2][i] = (1000);
                    steps[0][i] = getPauseTime(sps[2][i], steps[2][i]);
                    sps[0][i] = 0;
                    steps[1][i] = getPauseTime(sps[2][i], steps[2][i]);
                    sps[1][i] = 0;
                    break;
                // The same 495 steps as the cannon icons, at speed 500 instead of 1000.
                case R.drawable.icon_pancel_up:
                    steps[2][i] = ((int) (247.5 * 2));
                    sps[2][i] = (reverseSps(500));
                    steps[0][i] = getPauseTime(sps[2][i], steps[2][i]);
                    sps[0][i] = 0;
                    steps[1][i] = getPauseTime(sps[2][i], steps[2][i]);
                    sps[1][i] = 0;
                    break;
                case R.drawable.icon_pancel_down:
                    steps[2][i] = ((int) (247.5 * 2));
                    sps[2][i] = (500);
                    steps[0][i] = getPauseTime(sps[2][i], steps[2][i]);
                    sps[0][i] = 0;
                    steps[1][i] = getPauseTime(sps[2][i], steps[2][i]);
                    sps[1][i] = 0;
                    break;
                // Unknown actions, including names getDrawbleId could not resolve, leave every
                // motor's step and speed at zero for this column and set drop.
                default:
                    drop = true;
                    break;
            }
            // Padding after a move. With four motors, only Smart Tank rewrites rows 2 and 3 with
            // speed 0 and the longer of the durations of motors 0 and 1; Omni Bot and other
            // four-motor models keep what the case wrote. With three motors, row 2 is always
            // rewritten this way. For Smart Tank this also replaces rows 2 and 3 in cases that
            // drove them, such as icon_left_side.
            if (drop) {
                if (carCount == 4) {
                    if (mModelName.equalsIgnoreCase("Omni Bot")) {

                    } else {
                        if (mModelName.equalsIgnoreCase("Smart Tank")) {
                            steps[2][i] = getPauseTime(sps[0][i], steps[0][i], sps[1][i], steps[1][i]);
                            sps[2][i] = 0;
                            steps[3][i] = getPauseTime(sps[0][i], steps[0][i], sps[1][i], steps[1][i]);
                            sps[3][i] = 0;
                        }
                    }
                } else if (carCount == 3) {
                    steps[2][i] = getPauseTime(sps[0][i], steps[0][i], sps[1][i], steps[1][i]);
                    sps[2][i] = 0;
                }
            }
        }
        // Logs every step value, motor by motor, at error level.
        for (int i = 0; i < steps.length; i++) {
            for (int j = 0; j < steps[i].length; j++) {
                Log.e(TAG, "steps:" + steps[i][j]);
            }
        }
        CarStepsAndSps.setSteps(steps);
        CarStepsAndSps.setSps(sps);
        return CarStepsAndSps;
    }

    //取得多段式指令
    public byte[] getCarIconData(int carCount, ArrayList<MotionData> data) {
        // Builds one multi-segment packet. The schedule from setStepAndSps is encoded motor by
        // motor with setSchduleSteps, the hex pieces are parsed back into bytes, and
        // setAggregateSteps wraps them with type 3. An empty motion list leaves the schedule with
        // no columns, so reading the last column throws ArrayIndexOutOfBoundsException.
        CarStepsAndSps CarStepsAndSps = setStepAndSps(carCount, data);
        int[][] steps = CarStepsAndSps.getSteps();
        int[][] sps = CarStepsAndSps.getSps();
        int lastTime = 0;
        String result = "";
        byte[] resultByte;
        // lastTime becomes the longest duration among the motors' final columns. A moving motor's
        // time comes from getTimeFromSPSANDSTEPS using its speed magnitude, while an idle motor's
        // step value is itself the time. Since the final column is always the inserted pause,
        // every row takes the idle branch.
        for (int i = 0; i < steps.length; i++) {
            // This local shadows the level-speed field mSps for the duration of the loop.
            int mSps;
            if (sps[i][sps[i].length - 1] > 0) {
                mSps = sps[i][sps[i].length - 1];
            } else {
                mSps = sps[i][sps[i].length - 1] * -1;
            }
            if (mSps == 0) {
                if (lastTime < steps[i][steps[i].length - 1]) {
                    lastTime = steps[i][steps[i].length - 1];
                }
            } else {
                if (lastTime < mBasicSendData.getTimeFromSPSANDSTEPS(mSps, steps[i][steps[i].length - 1])) {
                    lastTime = mBasicSendData.getTimeFromSPSANDSTEPS(mSps, steps[i][steps[i].length - 1]);
                }
            }
        }
        // Kept for getmGetCarTypeLastTime, which returns 0 before the first call and the most
        // recent call's value after that.
        mGetCarTypeLastTime = lastTime;
        Log.e(TAG, "lastTime:" + mGetCarTypeLastTime);
        // Rows are encoded in motor order from 0 to carCount - 1, each one packing that motor's
        // speeds and steps through intToByte.
        for (int i = 0; i < carCount; i++) {
            result += mByteUtil.byteArrayToHex(mBasicSendData.setSchduleSteps(i, mByteUtil.intToByte(sps[i], steps[i])));
        }
        // The hex text is split on single spaces and each token is parsed as a base-16 byte.
        // Unlike makeSteps, this loop does not skip empty tokens, and parseInt throws
        // NumberFormatException on one.
        resultByte = new byte[result.split(" ").length];
        //處理轉型問題
        String[] resultstr = result.split(" ");
        for (int i = 0; i < resultByte.length; i++) {
            resultByte[i] = ((byte) Integer.parseInt(resultstr[i], 16));
        }
        //補上結尾資訊
        return mBasicSendData.setAggregateSteps(resultByte, 3);
    }

    /**
     * Encodes one list entry for a single-motor model on index 7. Straight and back move 49.5
     * steps per unit, rounded, at +900 or -900, so a value of 10 gives 495. move_handle sets the
     * servo to 94 plus the value, so 0 gives the same center angle 94 that eightButtonData sends
     * for Mono. Any other action returns an empty array, and an index outside the list throws.
     */
    public byte[] getSingleCarIconData(int carCount, ArrayList<MotionData> data, int index) {
        byte[] result = new byte[0];
        String action = data.get(index).getAction();
        switch (action) {
            case "icon_car_straight":
                result = mBasicSendData.setSingleSteps(7, 900, Math.round(49.5f * data.get(index).getValue()), 2);
                break;
            case "icon_car_back":
                result = mBasicSendData.setSingleSteps(7, -900, Math.round(49.5f * data.get(index).getValue()), 2);
                break;
            case "move_handle":
                result = mBasicSendData.setSingleServo(7, 90 + data.get(index).getValue() + 4);
                break;
            default:
                break;
        }
        return result;
    }

    //取得一般指令
    public byte[] getIconData(int icon) {
        // Builds the immediate command for one icon outside the scheduled path. Wheel icons use
        // the level speed mSps, while the spin, cannon, pancel, gripper and shoot icons drive a
        // single motor for a fixed step count. The two circle icons return early, wrapped by
        // setAggregateSteps with type 1 whatever the model. The other results get the same
        // wrapping only on Omni Bot, and an icon with no case leaves result empty.
        String result = "", tmp = "";
        switch (icon) {
            case R.drawable.icon_left_side:
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, mSps, 2));
                result += tmp;
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, mSps, 2));
                result += tmp;
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, mSps, 2));
                result += tmp;
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, mSps, 2));
                result += tmp;
                mStepsType = 1;
                break;
            case R.drawable.icon_right_side:
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, reverseSps(mSps), 2));
                result += tmp;
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, reverseSps(mSps), 2));
                result += tmp;
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, reverseSps(mSps), 2));
                result += tmp;
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, reverseSps(mSps), 2));
                result += tmp;
                mStepsType = 1;
                break;
            // Right circle sends three commands rather than four: motor 0 at the negated level
            // speed and motors 1 and 2 at speed 0. Left circle instead gives motor 1 the positive
            // level speed.
            case R.drawable.icon_right_circle:
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, reverseSps(mSps), 2));
                result += tmp;
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, 0, 2));
                result += tmp;
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, 0, 2));
                result += tmp;
                return mBasicSendData.setAggregateSteps(makeSteps(result), 1);
            case R.drawable.icon_left_circle:
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, 0, 2));
                result += tmp;
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, mSps, 2));
                result += tmp;
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, 0, 2));
                result += tmp;
                return mBasicSendData.setAggregateSteps(makeSteps(result), 1);
            // The spin icons turn motor 2 for 5 * 55 = 275 steps at a speed of 1000, with the sign
            // picking the direction.
            case R.drawable.icon_right_spin:
                result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(2, reverseSps(1000), 5 * 55, 2));
                break;
            case R.drawable.icon_left_spin:
                result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(2, 1000, 5 * 55, 2));
                break;
            case R.drawable.icon_cannon_up:
                // 495 steps, the same count setStepAndSps uses for this icon.
                result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(2, reverseSps(1000), (int) (247.5 * 2), 2));
                break;
            case R.drawable.icon_cannon_down:
                result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(2, 1000, (int) (247.5 * 2), 2));
                break;
            case R.drawable.icon_pancel_up:
                result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(2, reverseSps(500), (int) (247.5 * 2), 2));
                break;
            case R.drawable.icon_pancel_down:
                result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(2, 500, (int) (247.5 * 2), 2));
                break;
            // The gripper is motor 3 on Smart Tank and motor 2 on other models, matching the rows
            // setStepAndSps uses; 11 * 180 is 1980 steps.
            case R.drawable.icon_putdown:
                if (mModelName.equalsIgnoreCase("Smart Tank")) {
                    result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(3, 1000, 11 * 180, 2));
                } else {
                    result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(2, 1000, 11 * 180, 2));
                }
                break;
            case R.drawable.icon_catch:
                if (mModelName.equalsIgnoreCase("Smart Tank")) {
                    result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(3, reverseSps(1000), 11 * 180, 2));
                } else {
                    result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(2, reverseSps(1000), 11 * 180, 2));
                }
                break;
            // Shoot drives motor 2 for 1980 steps at -1000.
            case R.drawable.icon_shoot:
                result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(2, reverseSps(1000), 11 * 180, 2));
                break;
            // Continuous form of the sunflower pattern, with the same signed speeds as the
            // scheduled form but no step counts.
            case R.drawable.icon_sunflower:
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(0, reverseSps(700), 2));
                result += tmp;
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(1, reverseSps(980), 2));
                result += tmp;
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(2, 860, 2));
                result += tmp;
                tmp = mByteUtil.byteArrayToHex(mBasicSendData.setContinuousSteps(3, reverseSps(700), 2));
                result += tmp;
                mStepsType = 1;
                break;
            // Shares mSmartTankCount with setStepAndSps, so a scheduled hands-up counts against
            // the same limit. When the limit is reached, a zero-speed, zero-step command for motor
            // 2 is still produced; reverseSps(0) is 0.
            case R.drawable.icon_hands_up:
                if (mSmartTankCount < 1) {
                    ++mSmartTankCount;
                    result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(2, 200, 550 / 4 * 1, 2));
                    Log.e(TAG, "icon_hands_up:" + result);
                } else {
                    result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(2, reverseSps(0), 0, 2));
                }
                break;
            case R.drawable.icon_hands_down:
                // Mirrors hands-up: allowed while the count is above -1, driving motor 2 for 110
                // steps at -200.
                if (mSmartTankCount > -1) {
                    --mSmartTankCount;
                    result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(2, reverseSps(200), 110, 2));
                    Log.e(TAG, "icon_hands_down:" + result);
                } else {
                    result = mByteUtil.byteArrayToHex(mBasicSendData.setSingleSteps(2, reverseSps(0), 0, 2));
                }
                break;

        }
        // Every assignment of mStepsType in this class stores 1, so Omni Bot results are
        // aggregated with type 1, whereas getCarIconData uses type 3.
        if (mModelName.equalsIgnoreCase("Omni Bot")) {
            return mBasicSendData.setAggregateSteps(makeSteps(result), mStepsType);
        } else {
            return makeSteps(result);
        }
    }

    /**
     * Returns the longer of two motors' durations after making both speeds non-negative. When the
     * two times are equal, the first is returned, which is the same value.
     */
    private int getPauseTime(int sps, int steps, int sps2, int steps2) {
        if (sps < 0) {
            sps = sps * -1;
        }
        if (sps2 < 0) {
            sps2 = sps2 * -1;
        }
        return mBasicSendData.getTimeFromSPSANDSTEPS(sps, steps) < mBasicSendData.getTimeFromSPSANDSTEPS(sps2, steps2) ? mBasicSendData.getTimeFromSPSANDSTEPS(sps2, steps2) : mBasicSendData.getTimeFromSPSANDSTEPS(sps, steps);
    }

    /**
     * Duration of one motor's move, computed from its speed magnitude and step count;
     * setStepAndSps uses it to make idle motors wait as long as the moving one.
     */
    private int getPauseTime(int sps, int steps) {
        if (sps < 0) {
            sps = sps * -1;
        }
        return mBasicSendData.getTimeFromSPSANDSTEPS(sps, steps);
    }

    /**
     * Meaningful only after getCarIconData has run, since that method is the only one that sets
     * the value.
     */
    public int getmGetCarTypeLastTime() {
        return mGetCarTypeLastTime;
    }

    public int getmSps() {
        return mSps;
    }

    /**
     * Accepts any value, but setSps only advances from 800, 900 or 1000, so storing another value
     * here stops setSps from cycling until one of those is set again.
     */
    public void setmSps(int mSps) {
        this.mSps = mSps;
    }

    /**
     * Pairs the two parallel arrays that setStepAndSps returns. Both are indexed by motor and then
     * by column, with matching dimensions, and getCarIconData reads them together.
     */
    class CarStepsAndSps {
        int[][] steps;
        int[][] sps;

        public int[][] getSteps() {
            return steps;
        }

        public void setSteps(int[][] steps) {
            this.steps = steps;
        }

        public int[][] getSps() {
            return sps;
        }

        public void setSps(int[][] sps) {
            this.sps = sps;
        }
    }

    /**
     * Parses space-separated hex tokens into bytes, one per token. An empty token, such as a
     * leading or doubled space produces, is left as byte 0 instead of being parsed, and trailing
     * empty tokens are dropped by split.
     */
    public byte[] makeSteps(String steps) {
        byte[] resultByte = new byte[steps.split(" ").length];
        //處理轉型問題
        String[] resultstr = steps.split(" ");
        for (int i = 0; i < resultByte.length; i++) {
            if (!resultstr[i].equalsIgnoreCase("")) {
                // The cast keeps the low eight bits, so a token such as ff becomes -1.
                resultByte[i] = ((byte) Integer.parseInt(resultstr[i], 16));
            }
        }
        return resultByte;
    }

    /**
     * Motor direction is carried by the sign of the speed, so negating reverses a motor:
     * reverseSps(800) is -800, and reverseSps(0) stays 0.
     */
    public int reverseSps(int sps) {
        return sps * -1;
    }
}
