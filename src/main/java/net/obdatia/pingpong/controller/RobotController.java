package net.obdatia.pingpong.controller;

import android.util.Log;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.action.MotionScheduleList;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.ByteUtil;

/**
 * Turns a toolbar icon into a pose for the current robot model. Each (model name, icon) pair maps
 * to one motion index. That index is looked up in MotionScheduleList under mGroupNum to get the
 * pose data, which getIconData then packs into a schedule-point message.
 */
public class RobotController {
    private final String TAG = getClass().getSimpleName();

    /**
     * Passed as the first argument of every MotionScheduleList lookup. It is set once in the
     * constructor, so one instance always reads the same group.
     */
    private int mGroupNum;
    private int mStepsType = 4;
    private BasicSendData mBasicSendData;
    private ByteUtil mByteUtil;
    private GetPointListener mGetPointListener;
    /**
     * Compared with exact, case-sensitive string cases such as "Twist Bot(4)". Any other spelling
     * matches no case, so no pose is found.
     */
    private String mModelName;

    private MotionScheduleList mMotionScheduleList;
    /**
     * Updated only by getIconData, from the motion index it picked. getIconPoint never changes it,
     * so after a getIconPoint call it still holds the time of the last getIconData motion.
     */
    public int mPointTime = 0;
    // Current arm height step of the Robot Arm (-1, 0 or 1), shared by all instances
    public static int mRobotArmCount;

    /**
     * The model name and group number are fixed for the life of the instance. No GetPointListener
     * is set here, so setmGetPointListener must be called before the first getIconData call.
     */
    public RobotController(String currentModelName, BasicSendData basicSendData, int groupNum) {
        mByteUtil = new ByteUtil();
        mBasicSendData = basicSendData;
        mMotionScheduleList = new MotionScheduleList();
        mGroupNum = groupNum;
        mModelName = currentModelName;
        mPointTime = 0;
    }

    /**
     * Builds the message for one icon press on the current model. It also records the motion's
     * last action time in mPointTime and hands the pose to the listener. The icon must be one the
     * current model's table handles. Otherwise iconPoint stays null, and the first read of
     * iconPoint[0] throws NullPointerException after mPointTime has already been overwritten. For
     * the Robot Arm hands up/down icons, this call also moves the shared mRobotArmCount step.
     */
    public byte[] getIconData(int iconRes) {
        int[] iconPoint = null;
        // Stays 0 when no case below matches, and 0 is then passed to getPositionLastActionTime.
        // In every matched case, motionIndex must equal the index given to getPostionData.
        // Otherwise mPointTime would describe a different motion than the one sent.
        int motionIndex = 0;
        // A switch on a String throws NullPointerException when mModelName is null, before any
        // lookup runs.
        switch (mModelName) {
            // Skid Bot uses indices 289 to 298, with the default pose at 293. The same
            // icon-to-index table is repeated in getIconPoint, so any change here must be made
            // there too.
            case "Skid Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        motionIndex = 293;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 293);
                        break;
                    case R.drawable.icon_acrobat_left:
                        motionIndex = 289;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 289);
                        break;
                    case R.drawable.icon_acrobat_right:
                        motionIndex = 290;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 290);
                        break;
                    case R.drawable.icon_left:
                        motionIndex = 291;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 291);
                        break;
                    case R.drawable.icon_right:
                        motionIndex = 292;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 292);
                        break;
                    case R.drawable.icon_sit_down:
                        motionIndex = 294;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 294);
                        break;
                    case R.drawable.icon_tilt_left:
                        motionIndex = 295;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 295);
                        break;
                    case R.drawable.icon_tilt_right:
                        motionIndex = 296;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 296);
                        break;
                    case R.drawable.icon_up_feet_first:
                        motionIndex = 297;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 297);
                        break;
                    case R.drawable.icon_up_feet_second:
                        motionIndex = 298;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 298);
                        break;
                }
                break;
            // Duck Bot uses 337 to 343, default 341. It has no plain left/right icons; only the
            // side, straight, back and feet icons map.
            case "Duck Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        motionIndex = 341;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 341);
                        break;
                    case R.drawable.icon_back:
                        motionIndex = 338;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 338);
                        break;
                    case R.drawable.icon_left_side:
                        motionIndex = 339;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 339);
                        break;
                    case R.drawable.icon_right_side:
                        motionIndex = 340;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 340);
                        break;
                    case R.drawable.icon_straight:
                        motionIndex = 337;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 337);
                        break;
                    case R.drawable.icon_up_feet_first:
                        motionIndex = 342;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 342);
                        break;
                    case R.drawable.icon_up_feet_second:
                        motionIndex = 343;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 343);
                        break;
                }
                break;
            // Dancing Bot uses 97 to 108, default 101. The order does not follow the icon order:
            // twist left/right are 104/105 and left/right are 106/107.
            case "Dancing Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        motionIndex = 101;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 101);
                        break;
                    case R.drawable.icon_back:
                        motionIndex = 98;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 98);
                        break;
                    case R.drawable.icon_left_side:
                        motionIndex = 99;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 99);
                        break;
                    case R.drawable.icon_right_side:
                        motionIndex = 100;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 100);
                        break;
                    case R.drawable.icon_straight:
                        motionIndex = 97;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 97);
                        break;
                    case R.drawable.icon_up_feet_first:
                        motionIndex = 102;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 102);
                        break;
                    case R.drawable.icon_up_feet_second:
                        motionIndex = 103;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 103);
                        break;
                    case R.drawable.icon_left:
                        motionIndex = 106;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 106);
                        break;
                    case R.drawable.icon_right:
                        motionIndex = 107;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 107);
                        break;
                    case R.drawable.icon_sit_down:
                        motionIndex = 108;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 108);
                        break;
                    case R.drawable.icon_twist_left:
                        motionIndex = 104;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 104);
                        break;
                    case R.drawable.icon_twist_right:
                        motionIndex = 105;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 105);
                        break;
                }

                break;
            // Robot Arm uses 33 to 41, default 37. The hands up/down icons choose their index from
            // the shared step in mRobotArmCount, not from a fixed entry. So the same icon can send
            // different poses on successive presses.
            case "Robot Arm":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 37);
                        motionIndex = 37;
                        break;
                    case R.drawable.icon_catch:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 40);
                        motionIndex = 40;
                        break;
                    case R.drawable.icon_putdown:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 41);
                        motionIndex = 41;
                        break;
                    // The step moves up one per press, from -1 to 0 to 1, sending 33 and then 34.
                    // At 1 it sends 37, the same index as the default icon, and the step stays at
                    // 1. For example, starting from 0: the first press sends 34 and sets the step
                    // to 1, and the second press sends 37.
                    case R.drawable.icon_hands_up:
                        Log.e(TAG, "icon hands down:" + mRobotArmCount);
                        // The step is changed before the message is built. If a later line throws,
                        // for example because no listener is set, the step has still moved.
                        switch (mRobotArmCount) {
                            case -1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 33);
                                motionIndex = 33;
                                mRobotArmCount++;
                                break;
                            case 0:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 34);
                                motionIndex = 34;
                                mRobotArmCount++;
                                break;
                            // At the top step the count is left unchanged, so repeated presses
                            // keep sending 37.
                            case 1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 37);
                                motionIndex = 37;
                                break;
                        }
                        break;
                    // This mirrors hands up. From 1 it sends 35 and drops to 0, from 0 it sends 36
                    // and drops to -1, and at -1 it sends 37 and stays.
                    case R.drawable.icon_hands_down:
                        Log.e(TAG, "icon hands up:" + mRobotArmCount);
                        // Only -1, 0 and 1 are handled. If the public static count is set to any
                        // other value, neither case matches, iconPoint stays null and the method
                        // throws.
                        switch (mRobotArmCount) {
                            // At the bottom step the count is left unchanged, so repeated presses
                            // keep sending 37.
                            case -1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 37);
                                motionIndex = 37;
                                break;
                            case 0:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 36);
                                motionIndex = 36;
                                mRobotArmCount--;
                                break;
                            case 1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 35);
                                motionIndex = 35;
                                mRobotArmCount--;
                                break;
                        }
                        break;
                    case R.drawable.icon_robot_rotating_thirty:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 38);
                        motionIndex = 38;
                        break;
                    case R.drawable.icon_robot_rotating_minus_thirty:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 39);
                        motionIndex = 39;
                        break;
                }
                break;

            // Hex Bot uses 33 to 42, the same numbers as Robot Arm but for different icons. It has
            // no step logic; each icon always sends the same index.
            case "Hex Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 37);
                        motionIndex = 37;
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 38);
                        motionIndex = 38;
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 39);
                        motionIndex = 39;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 33);
                        motionIndex = 33;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 34);
                        motionIndex = 34;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 35);
                        motionIndex = 35;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 36);
                        motionIndex = 36;
                        break;
                    case R.drawable.icon_up_front_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 40);
                        motionIndex = 40;
                        break;
                    case R.drawable.icon_up_back_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 41);
                        motionIndex = 41;
                        break;
                    case R.drawable.icon_feet_up_all:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 42);
                        motionIndex = 42;
                        break;
                }
                break;
            // Biped Bot uses 113 to 127, default 117.
            case "Biped Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 117);
                        motionIndex = 117;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 113);
                        motionIndex = 113;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 114);
                        motionIndex = 114;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 115);
                        motionIndex = 115;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 116);
                        motionIndex = 116;
                        break;
                    case R.drawable.icon_left_legs_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 118);
                        motionIndex = 118;
                        break;
                    case R.drawable.icon_right_legs_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 119);
                        motionIndex = 119;
                        break;
                    case R.drawable.icon_feet_inward:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 120);
                        motionIndex = 120;
                        break;
                    case R.drawable.icon_feet_outward:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 121);
                        motionIndex = 121;
                        break;
                    case R.drawable.icon_tilt_front:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 122);
                        motionIndex = 122;
                        break;
                    case R.drawable.icon_tilt_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 123);
                        motionIndex = 123;
                        break;
                    case R.drawable.icon_shooting_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 124);
                        motionIndex = 124;
                        break;
                    case R.drawable.icon_shooting_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 125);
                        motionIndex = 125;
                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 126);
                        motionIndex = 126;
                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 127);
                        motionIndex = 127;
                        break;
                }
                break;
            // Crawling Bot shares 113 to 123 and default 117 with Biped Bot, but maps them to
            // different icons. For example, 113 is crawl left here and straight there.
            case "Crawling Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 117);
                        motionIndex = 117;

                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 113);
                        motionIndex = 113;
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 114);
                        motionIndex = 114;
                        break;
                    case R.drawable.icon_feet_up_all:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 120);
                        motionIndex = 120;
                        break;
                    case R.drawable.icon_up_feet_first:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 118);
                        motionIndex = 118;
                        break;
                    case R.drawable.icon_up_feet_second:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 119);
                        motionIndex = 119;
                        break;
                    case R.drawable.icon_acrobat_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 121);
                        motionIndex = 121;
                        break;
                    case R.drawable.icon_acrobat_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 122);
                        motionIndex = 122;
                        break;
                    case R.drawable.icon_handstand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 123);
                        motionIndex = 123;
                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 115);
                        motionIndex = 115;
                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 116);
                        motionIndex = 116;
                        break;
                }
                break;

            // Worm Bot uses 321 to 327, default 325. Quad Bot and Human Bot reuse the same numbers
            // for different icons, so the index alone does not identify the pose without the
            // model.
            case "Worm Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 325);
                        motionIndex = 325;
                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 321);
                        motionIndex = 321;
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 322);
                        motionIndex = 322;
                        break;
                    case R.drawable.icon_acrobat_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 323);
                        motionIndex = 323;
                        break;
                    case R.drawable.icon_acrobat_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 324);
                        motionIndex = 324;
                        break;
                    case R.drawable.icon_handstand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 326);
                        motionIndex = 326;
                        break;
                    case R.drawable.icon_dance:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 327);
                        motionIndex = 327;
                        break;
                }
                break;
            // Quad Bot uses 321 to 335, default 325. Stand up, sit down, wave hand and pushup run
            // 328 to 331 in that order, not in case order.
            case "Quad Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 325);
                        motionIndex = 325;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 321);
                        motionIndex = 321;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 322);
                        motionIndex = 322;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 323);
                        motionIndex = 323;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 324);
                        motionIndex = 324;
                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 326);
                        motionIndex = 326;
                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 327);
                        motionIndex = 327;
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 329);
                        motionIndex = 329;
                        break;
                    case R.drawable.icon_pushup:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 331);
                        motionIndex = 331;
                        break;
                    case R.drawable.icon_wave_hand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 330);
                        motionIndex = 330;
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 328);
                        motionIndex = 328;
                        break;
                    case R.drawable.icon_wave_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 332);
                        motionIndex = 332;
                        break;
                    case R.drawable.icon_wave_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 333);
                        motionIndex = 333;
                        break;
                    case R.drawable.icon_look_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 334);
                        motionIndex = 334;
                        break;
                    case R.drawable.icon_look_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 335);
                        motionIndex = 335;
                        break;

                }
                break;
            // Bridge Bot uses 353 to 362, default 357. Angling, before rolling, sit down and the
            // crawl icons sit above the default.
            case "Bridge Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 357);
                        motionIndex = 357;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 353);
                        motionIndex = 353;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 354);
                        motionIndex = 354;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 355);
                        motionIndex = 355;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 356);
                        motionIndex = 356;
                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 361);
                        motionIndex = 361;
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 362);
                        motionIndex = 362;
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 360);
                        motionIndex = 360;
                        break;
                    case R.drawable.icon_before_rolling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 359);
                        motionIndex = 359;
                        break;
                    case R.drawable.icon_angling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 358);
                        motionIndex = 358;
                        break;
                }
                break;
            // Acrobat Bot uses 257 to 261, default 261, the highest index of its set.
            case "Acrobat Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 261);
                        motionIndex = 261;
                        break;
                    case R.drawable.icon_acrobat_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 257);
                        motionIndex = 257;
                        break;
                    case R.drawable.icon_acrobat_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 258);
                        motionIndex = 258;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 259);
                        motionIndex = 259;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 260);
                        motionIndex = 260;
                        break;
                }
                break;
            // Twist Bot(4) uses 129 to 138, default 133. Straight and back are 135/136, while
            // left/right side are 131/132 and crawl left/right are 129/130.
            case "Twist Bot(4)":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 133);
                        motionIndex = 133;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 135);
                        motionIndex = 135;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 136);
                        motionIndex = 136;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 131);
                        motionIndex = 131;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 132);
                        motionIndex = 132;
                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 129);
                        motionIndex = 129;
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 130);
                        motionIndex = 130;
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 138);
                        motionIndex = 138;
                        break;
                    case R.drawable.icon_wriggle:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 134);
                        motionIndex = 134;
                        break;
                    case R.drawable.icon_before_rolling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 137);
                        motionIndex = 137;
                        break;
                }
                break;
            // Twist Bot(6) follows the same layout as Twist Bot(4), 64 lower. For example, default
            // is 133 - 64 = 69 and sit down is 138 - 64 = 74.
            case "Twist Bot(6)":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 69);
                        motionIndex = 69;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 71);
                        motionIndex = 71;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 72);
                        motionIndex = 72;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 67);
                        motionIndex = 67;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 68);
                        motionIndex = 68;
                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 65);
                        motionIndex = 65;
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 66);
                        motionIndex = 66;
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 74);
                        motionIndex = 74;
                        break;
                    case R.drawable.icon_wriggle:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 70);
                        motionIndex = 70;
                        break;
                    case R.drawable.icon_before_rolling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 73);
                        motionIndex = 73;
                        break;
                }
                break;
            // Seal Bot shares 129 to 136 and default 133 with Twist Bot(4) under different icons.
            // For example, straight is 129 here but 135 there.
            case "Seal Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 133);
                        motionIndex = 133;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 129);
                        motionIndex = 129;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 130);
                        motionIndex = 130;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 131);
                        motionIndex = 131;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 132);
                        motionIndex = 132;
                        break;
                    case R.drawable.icon_wave_hand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 136);
                        motionIndex = 136;
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 135);
                        motionIndex = 135;
                        break;

                }
                break;
            // Horse Bot uses 305 to 315, default 309.
            case "Horse Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 309);
                        motionIndex = 309;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 305);
                        motionIndex = 305;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 306);
                        motionIndex = 306;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 307);
                        motionIndex = 307;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 308);
                        motionIndex = 308;
                        break;
                    case R.drawable.icon_up_front_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 314);
                        motionIndex = 314;
                        break;
                    case R.drawable.icon_up_back_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 315);
                        motionIndex = 315;
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 310);
                        motionIndex = 310;
                        break;
                    case R.drawable.icon_tilt_front:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 312);
                        motionIndex = 312;
                        break;
                    case R.drawable.icon_tilt_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 313);
                        motionIndex = 313;
                        break;
                    case R.drawable.icon_criss_cross_sit:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 311);
                        motionIndex = 311;
                        break;

                }
                break;
            // Human Bot uses 321 to 331, default 325. Tilt front and tilt back are 321/322, the
            // indices other models in this range use for straight and back.
            case "Human Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 325);
                        motionIndex = 325;
                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 326);
                        motionIndex = 326;
                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 327);
                        motionIndex = 327;
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 329);
                        motionIndex = 329;
                        break;
                    case R.drawable.icon_fall_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 328);
                        motionIndex = 328;
                        break;
                    case R.drawable.icon_tilt_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 323);
                        motionIndex = 323;
                        break;
                    case R.drawable.icon_tilt_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 324);
                        motionIndex = 324;
                        break;
                    case R.drawable.icon_look_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 330);
                        motionIndex = 330;
                        break;
                    case R.drawable.icon_look_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 331);
                        motionIndex = 331;
                        break;
                    case R.drawable.icon_tilt_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 322);
                        motionIndex = 322;
                        break;
                    case R.drawable.icon_tilt_front:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 321);
                        motionIndex = 321;
                        break;

                }
                break;

        }


        // This is set before the message is built and before the listener runs, so a listener
        // reading the public mPointTime sees the time for this motion.
        mPointTime = mMotionScheduleList.getPositionLastActionTime(mGroupNum, motionIndex);


        // Only the first two elements of the pose array go into the message, so the array must
        // hold at least two.
        byte[] iconMsgData = mBasicSendData.setSchedulePoint(iconPoint[0], iconPoint[1], 1);

        // This throws NullPointerException if setmGetPointListener was never called. The listener
        // receives the same array the message was built from.
        mGetPointListener.getPoint(iconPoint);

        // The bytes are only returned here; sending them is left to the caller.
        return iconMsgData;

    }

    /**
     * Looks up the pose for an icon without building a message, touching mPointTime or calling the
     * listener. It returns null when the model or icon has no entry. For the Robot Arm hands
     * up/down icons it still moves the shared mRobotArmCount step, exactly as getIconData does.
     * Calling both methods for one press therefore moves the step twice.
     */
    public int[] getIconPoint(int iconRes) {
        int[] iconPoint = null;
        switch (mModelName) {
            case "Skid Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 293);
                        break;
                    case R.drawable.icon_acrobat_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 289);
                        break;
                    case R.drawable.icon_acrobat_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 290);
                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 291);
                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 292);
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 294);

                        break;
                    case R.drawable.icon_tilt_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 295);

                        break;
                    case R.drawable.icon_tilt_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 296);


                        break;
                    case R.drawable.icon_up_feet_first:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 297);

                        break;
                    case R.drawable.icon_up_feet_second:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 298);


                        break;
                }
                break;
            case "Duck Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 341);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 338);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 339);

                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 340);

                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 337);
                        break;
                    case R.drawable.icon_up_feet_first:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 342);
                        break;
                    case R.drawable.icon_up_feet_second:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 343);

                        break;

                }

                break;
            case "Dancing Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 101);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 98);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 99);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 100);

                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 97);

                        break;
                    case R.drawable.icon_up_feet_first:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 102);

                        break;
                    case R.drawable.icon_up_feet_second:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 103);


                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 106);

                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 107);

                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 108);


                        break;
                    case R.drawable.icon_twist_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 104);


                        break;
                    case R.drawable.icon_twist_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 105);


                        break;
                }


                break;
            case "Robot Arm":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 37);
                        break;
                    case R.drawable.icon_catch:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 40);
                        break;
                    case R.drawable.icon_putdown:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 41);
                        break;
                    // Same step rules as in getIconData. This lookup also changes the static
                    // count, which every instance shares.
                    case R.drawable.icon_hands_up:
                        Log.e(TAG, "icon hands down:" + mRobotArmCount);
                        switch (mRobotArmCount) {
                            case -1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 33);
                                mRobotArmCount++;
                                break;
                            case 0:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 34);
                                mRobotArmCount++;
                                break;
                            case 1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 37);

                                break;
                        }

                        break;
                    case R.drawable.icon_hands_down:
                        // Same downward step as in getIconData. This lookup also lowers the count
                        // from 1 or 0.
                        Log.e(TAG, "icon hands up:" + mRobotArmCount);
                        switch (mRobotArmCount) {
                            case -1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 37);
                                break;
                            case 0:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 36);
                                mRobotArmCount--;
                                break;
                            case 1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 35);
                                mRobotArmCount--;
                                break;
                        }
                        break;
                    case R.drawable.icon_robot_rotating_thirty:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 38);
                        break;
                    case R.drawable.icon_robot_rotating_minus_thirty:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 39);
                        break;
                }
                break;

            case "Hex Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 37);
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 38);
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 39);
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 33);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 34);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 35);

                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 36);
                        break;
                    case R.drawable.icon_up_front_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 40);
                        break;
                    case R.drawable.icon_up_back_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 41);

                        break;
                    case R.drawable.icon_feet_up_all:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 42);
                        break;
                }
                break;
            case "Biped Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 117);


                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 113);


                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 114);


                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 115);


                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 116);

                        break;
                    case R.drawable.icon_left_legs_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 118);

                        break;
                    case R.drawable.icon_right_legs_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 119);

                        break;
                    case R.drawable.icon_feet_inward:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 120);


                        break;
                    case R.drawable.icon_feet_outward:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 121);

                        break;
                    case R.drawable.icon_tilt_front:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 122);


                        break;
                    case R.drawable.icon_tilt_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 123);


                        break;
                    case R.drawable.icon_shooting_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 124);

                        break;
                    case R.drawable.icon_shooting_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 125);

                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 126);


                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 127);


                        break;
                }
                break;
            case "Crawling Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 117);


                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 113);

                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 114);

                        break;
                    case R.drawable.icon_feet_up_all:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 120);

                        break;
                    case R.drawable.icon_up_feet_first:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 118);

                        break;
                    case R.drawable.icon_up_feet_second:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 119);

                        break;
                    case R.drawable.icon_acrobat_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 121);


                        break;
                    case R.drawable.icon_acrobat_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 122);


                        break;
                    case R.drawable.icon_handstand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 123);

                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 115);


                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 116);


                        break;
                }

                break;
            case "Worm Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 325);

                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 321);

                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 322);


                        break;
                    case R.drawable.icon_acrobat_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 323);

                        break;
                    case R.drawable.icon_acrobat_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 324);

                        break;
                    case R.drawable.icon_handstand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 326);

                        break;
                    case R.drawable.icon_dance:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 327);

                        break;

                }
                break;
            case "Quad Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 325);
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 321);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 322);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 323);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 324);
                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 326);
                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 327);
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 329);
                        break;
                    case R.drawable.icon_pushup:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 331);
                        break;
                    case R.drawable.icon_wave_hand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 330);
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 328);
                        break;
                    case R.drawable.icon_wave_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 332);
                        break;
                    case R.drawable.icon_wave_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 333);
                        break;
                    case R.drawable.icon_look_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 334);
                        break;
                    case R.drawable.icon_look_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 335);
                        break;
                }
                break;
            case "Bridge Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 357);
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 353);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 354);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 355);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 356);
                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 361);
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 362);
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 360);
                        break;
                    case R.drawable.icon_before_rolling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 359);
                        break;
                    case R.drawable.icon_angling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 358);
                        break;
                }
                break;
            case "Acrobat Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 261);
                        break;
                    case R.drawable.icon_acrobat_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 257);
                        break;
                    case R.drawable.icon_acrobat_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 258);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 259);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 260);
                        break;
                }
                break;
            case "Twist Bot(4)":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 133);
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 135);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 136);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 131);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 132);
                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 129);
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 130);
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 138);
                        break;
                    case R.drawable.icon_wriggle:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 134);
                        break;
                    case R.drawable.icon_before_rolling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 137);
                        break;
                }
                break;
            case "Twist Bot(6)":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 69);
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 71);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 72);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 67);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 68);
                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 65);
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 66);
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 74);
                        break;
                    case R.drawable.icon_wriggle:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 70);
                        break;
                    case R.drawable.icon_before_rolling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 73);
                        break;
                }
                break;
            case "Seal Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 133);
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 129);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 130);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 131);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 132);
                        break;
                    case R.drawable.icon_wave_hand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 136);
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 135);
                        break;

                }
                break;
            case "Horse Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 309);
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 305);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 306);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 307);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 308);
                        break;
                    case R.drawable.icon_up_front_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 314);
                        break;
                    case R.drawable.icon_up_back_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 315);
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 310);
                        break;
                    case R.drawable.icon_tilt_front:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 312);
                        break;
                    case R.drawable.icon_tilt_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 313);
                        break;
                    case R.drawable.icon_criss_cross_sit:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 311);
                        break;

                }
                break;
            case "Human Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 325);
                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 326);
                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 327);
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 329);
                        break;
                    case R.drawable.icon_fall_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 328);
                        break;
                    case R.drawable.icon_tilt_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 323);
                        break;
                    case R.drawable.icon_tilt_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 324);
                        break;
                    case R.drawable.icon_look_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 330);
                        break;
                    case R.drawable.icon_look_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 331);
                        break;
                    case R.drawable.icon_tilt_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 322);
                        break;
                    case R.drawable.icon_tilt_front:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, 321);
                        break;

                }
                break;

        }
        // This is null for an unknown model name or an icon the model does not list.
        return iconPoint;
    }

    /**
     * Callback for the pose chosen by getIconData. It runs on the calling thread, after mPointTime
     * has been updated and the message bytes built.
     */
    public interface GetPointListener {
        /**
         * data is the array returned by getPostionData for the chosen motion. The first two
         * elements are the values sent in the message.
         */
        void getPoint(int[] data);
    }

    /**
     * Replaces any earlier listener. It must be called before getIconData, which calls the
     * listener without a null check.
     */
    public void setmGetPointListener(GetPointListener getPointListener) {
        mGetPointListener = getPointListener;
    }
}
