/*
 * Maps a tapped motion icon to a pose of the selected robot model and, on request, encodes that
 * pose as a command message. Both lookup methods switch first on the model name given at
 * construction and then on the icon's drawable resource id. Each pair resolves to a
 * MotionScheduleList motion constant, whose position data is read for this controller's group
 * number. getIconData also records that motion's last action time in mPointTime, encodes the first
 * two position values through BasicSendData, passes the position array to the registered
 * GetPointListener and returns the bytes, so setmGetPointListener must be called before it. For
 * the Robot Arm model, both methods also step the static mRobotArmCount, shared by every instance,
 * up or down within -1 to 1 when it starts in that range.
 */
package net.obdatia.pingpong.controller;

import android.util.Log;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.action.MotionScheduleList;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.ByteUtil;

/**
 * Each instance is tied to one model name, one group number and one BasicSendData for its
 * lifetime, because nothing below reassigns those fields after the constructor. To switch model or
 * group, build a new controller. State that changes between calls is limited to mPointTime, the
 * listener reference and the static arm counter. The counter is shared with every other
 * controller.
 */
public class RobotController {
    /**
     * Built from the runtime class's simple name, so the Robot Arm log lines are tagged with that
     * name rather than a fixed literal.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Passed as the first argument to every getPostionData and getPositionLastActionTime call, so
     * it picks which group's position and timing data the motion constants index into. It is set
     * only in the constructor, so one controller always reads the same group.
     */
    private int mGroupNum;
    private int mStepsType = 4;
    /**
     * Encoder supplied by the caller, stored by reference. getIconData only asks it to build a
     * schedule-point message from a pose and hands the bytes back to its own caller.
     */
    private BasicSendData mBasicSendData;
    private ByteUtil mByteUtil;
    /**
     * Receives each pose that getIconData resolves. It stays null until setmGetPointListener is
     * called, and getIconData invokes it without a null check. Registration must therefore come
     * before the first getIconData call, or a NullPointerException is thrown after the message
     * bytes have already been built.
     */
    private GetPointListener mGetPointListener;
    /**
     * Model name that both lookup methods switch on. A String switch compares with equals, so
     * matching is exact and case-sensitive: "Twist Bot(4)" must include the parentheses and digit
     * exactly. Any other name matches no case and leaves the pose null, and a null name makes the
     * switch itself throw NullPointerException.
     */
    private String mModelName;

    /**
     * Created fresh for each controller. It is read only through getPostionData and
     * getPositionLastActionTime, always with mGroupNum and one of its own motion constants.
     */
    private MotionScheduleList mMotionScheduleList;
    /**
     * Public so other code can read the timing of the most recent motion. getIconData overwrites
     * it on every call, before the listener runs, while getIconPoint never changes it. A new
     * controller reports 0 until its first getIconData call.
     */
    public int mPointTime = 0;
    // Current arm height step of the Robot Arm (-1, 0 or 1), shared by all instances
    public static int mRobotArmCount;

    /**
     * Stores the model name, encoder and group number and builds the schedule table. It does not
     * reset the static mRobotArmCount, so a new Robot Arm controller continues from whatever arm
     * step an earlier instance left (0 if none has moved it). No listener is registered here, so
     * setmGetPointListener still has to be called before getIconData.
     */
    public RobotController(String currentModelName, BasicSendData basicSendData, int groupNum) {
        mByteUtil = new ByteUtil();
        mBasicSendData = basicSendData;
        // One table per controller; both lookup methods read from it, so getIconData and
        // getIconPoint see the same data for a given group and motion.
        mMotionScheduleList = new MotionScheduleList();
        mGroupNum = groupNum;
        mModelName = currentModelName;
        // Clears the last motion time so a fresh controller never exposes a value from before it
        // resolved any motion.
        mPointTime = 0;
    }

    /**
     * Resolves iconRes for the current model to a motion constant and its pose, in this order:
     * pose lookup, last action time into mPointTime, message bytes, listener callback, return.
     * Preconditions: mModelName is one of the handled names, iconRes is one of that model's icons,
     * and a listener is registered. If the icon is not handled for the model, iconPoint stays null
     * and the encoding step throws NullPointerException after mPointTime has already been updated.
     * For the Robot Arm hands icons each call also moves the static arm step, so repeated calls
     * with the same icon can return different poses.
     */
    public byte[] getIconData(int iconRes) {
        // Remains null when the model and icon pair matches no case. Every later step except the
        // timing lookup depends on it being filled.
        int[] iconPoint = null;
        // Stays 0 when nothing matches, so the timing lookup then asks for motion index 0 of the
        // group. In every matched case it is set to the same constant whose pose was fetched,
        // which keeps mPointTime in line with the bytes built from that pose.
        int motionIndex = 0;
        // The outer switch picks the model's table and each inner switch picks the motion by
        // drawable id. The same icon id means different motions in different models: icon_sit_down
        // is SITTING_DOWN for Skid Bot but ROLLING_BACK for Bridge Bot and both Twist Bots. The
        // model must therefore be resolved before the icon.
        switch (mModelName) {
            // Skid Bot table with ten icons: basic posture, two acrobatics, sideways steps,
            // sitting, left/right tilts and single-foot lifts. getIconPoint repeats this table,
            // and the two must stay identical so that both methods return the same pose for the
            // same icon.
            case "Skid Bot":
                switch (iconRes) {
                    // icon_default maps to the model's own basic posture, and every model branch
                    // in this method handles it. It is the one icon that resolves for all
                    // supported model names.
                    case R.drawable.icon_default:
                        motionIndex = MotionScheduleList.SKID_BOT_BASIC_POSTURE;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_BASIC_POSTURE);
                        break;
                    // The acrobat icons are handled by Skid, Crawling, Worm and Acrobat Bot. Each
                    // resolves them to its own constant, so the same tap yields a model-specific
                    // pose.
                    case R.drawable.icon_acrobat_left:
                        motionIndex = MotionScheduleList.SKID_BOT_ACROBAT_LEFT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_ACROBAT_LEFT);
                        break;
                    case R.drawable.icon_acrobat_right:
                        motionIndex = MotionScheduleList.SKID_BOT_ACROBAT_RIGHT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_ACROBAT_RIGHT);
                        break;
                    // icon_left and icon_right are sideways steps for this model. They are
                    // separate icons from icon_left_side and icon_right_side, which other models
                    // resolve to turns.
                    case R.drawable.icon_left:
                        motionIndex = MotionScheduleList.SKID_BOT_STEP_LEFT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_STEP_LEFT);
                        break;
                    case R.drawable.icon_right:
                        motionIndex = MotionScheduleList.SKID_BOT_STEP_RIGHT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_STEP_RIGHT);
                        break;
                    // icon_sit_down is handled by eight models. Only here and in Dancing, Hex,
                    // Quad and Horse Bot does it resolve to a SITTING_DOWN constant; Bridge Bot
                    // and the Twist Bots map it to rolling back.
                    case R.drawable.icon_sit_down:
                        motionIndex = MotionScheduleList.SKID_BOT_SITTING_DOWN;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_SITTING_DOWN);
                        break;
                    // The left/right tilt icons appear only in Skid Bot and Human Bot. For any
                    // other model they leave the pose null.
                    case R.drawable.icon_tilt_left:
                        motionIndex = MotionScheduleList.SKID_BOT_TILTING_LEFT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_TILTING_LEFT);
                        break;
                    case R.drawable.icon_tilt_right:
                        motionIndex = MotionScheduleList.SKID_BOT_TILTING_RIGHT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_TILTING_RIGHT);
                        break;
                    // Foot icons are positional: _first resolves to the left foot and _second to
                    // the right foot, the same pairing Duck, Dancing and Crawling Bot use.
                    case R.drawable.icon_up_feet_first:
                        motionIndex = MotionScheduleList.SKID_BOT_LIFTING_LEFT_FOOT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_LIFTING_LEFT_FOOT);
                        break;
                    case R.drawable.icon_up_feet_second:
                        motionIndex = MotionScheduleList.SKID_BOT_LIFTING_RIGHT_FOOT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_LIFTING_RIGHT_FOOT);
                        break;
                }
                // Ends the model case after its inner switch. Without it, control would fall into
                // the next model's case, and that inner switch could overwrite iconPoint and
                // motionIndex with another model's motion for a shared icon id.
                break;
            // Duck Bot table with seven icons: basic posture, forward and backward steps, turns
            // through the _side icons, and the two foot lifts. It has no icon_left or icon_right
            // entry, so those icons leave the pose null for this model.
            case "Duck Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        motionIndex = MotionScheduleList.DUCK_BOT_BASIC_POSTURE;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DUCK_BOT_BASIC_POSTURE);
                        break;
                    // icon_back resolves to the backward motion in every model that handles it,
                    // and icon_straight to the forward motion. For Duck Bot the forward constant
                    // is DUCK_BOT_STEP_FOWARD.
                    case R.drawable.icon_back:
                        motionIndex = MotionScheduleList.DUCK_BOT_STEP_BACKWARD;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DUCK_BOT_STEP_BACKWARD);
                        break;
                    // icon_left_side and icon_right_side resolve to TURN_ constants in each of the
                    // eleven models that handle them, so they are the turning icons throughout.
                    case R.drawable.icon_left_side:
                        motionIndex = MotionScheduleList.DUCK_BOT_TURN_LEFT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DUCK_BOT_TURN_LEFT);
                        break;
                    case R.drawable.icon_right_side:
                        motionIndex = MotionScheduleList.DUCK_BOT_TURN_RIGHT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DUCK_BOT_TURN_RIGHT);
                        break;
                    case R.drawable.icon_straight:
                        motionIndex = MotionScheduleList.DUCK_BOT_STEP_FOWARD;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DUCK_BOT_STEP_FOWARD);
                        break;
                    case R.drawable.icon_up_feet_first:
                        motionIndex = MotionScheduleList.DUCK_BOT_LEFT_FOOT_UP;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DUCK_BOT_LEFT_FOOT_UP);
                        break;
                    case R.drawable.icon_up_feet_second:
                        motionIndex = MotionScheduleList.DUCK_BOT_RIGHT_FOOT_UP;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DUCK_BOT_RIGHT_FOOT_UP);
                        break;
                }
                break;
            // Dancing Bot table with twelve icons: Duck Bot's seven plus sideways steps, sitting
            // and left/right twists. It handles both the _side turn icons and the plain left/right
            // step icons, so the two icon families must stay distinct drawables.
            case "Dancing Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        motionIndex = MotionScheduleList.DANCING_BOT_BASIC_POSTURE;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_BASIC_POSTURE);
                        break;
                    case R.drawable.icon_back:
                        motionIndex = MotionScheduleList.DANCING_BOT_STEP_BACKWARD;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_STEP_BACKWARD);
                        break;
                    case R.drawable.icon_left_side:
                        motionIndex = MotionScheduleList.DANCING_BOT_TURN_LEFT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_TURN_LEFT);
                        break;
                    case R.drawable.icon_right_side:
                        motionIndex = MotionScheduleList.DANCING_BOT_TURN_RIGHT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_TURN_RIGHT);
                        break;
                    case R.drawable.icon_straight:
                        motionIndex = MotionScheduleList.DANCING_BOT_STEP_FORWARD;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_STEP_FORWARD);
                        break;
                    case R.drawable.icon_up_feet_first:
                        motionIndex = MotionScheduleList.DANCING_BOT_LEFT_FOOT_UP;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_LEFT_FOOT_UP);
                        break;
                    case R.drawable.icon_up_feet_second:
                        motionIndex = MotionScheduleList.DANCING_BOT_RIGHT_FOOT_UP;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_RIGHT_FOOT_UP);
                        break;
                    // Sideways steps, in addition to the turns above; a tap on icon_left and a tap
                    // on icon_left_side therefore give different motions for this model.
                    case R.drawable.icon_left:
                        motionIndex = MotionScheduleList.DANCING_BOT_STEP_LEFT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_STEP_LEFT);
                        break;
                    case R.drawable.icon_right:
                        motionIndex = MotionScheduleList.DANCING_BOT_STEP_RIGHT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_STEP_RIGHT);
                        break;
                    case R.drawable.icon_sit_down:
                        motionIndex = MotionScheduleList.DANCING_BOT_SITTING_DOWN;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_SITTING_DOWN);
                        break;
                    // The twist icons appear only in this model's table, so for every other model
                    // they leave the pose null.
                    case R.drawable.icon_twist_left:
                        motionIndex = MotionScheduleList.DANCING_BOT_TWISTING_LEFT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_TWISTING_LEFT);
                        break;
                    case R.drawable.icon_twist_right:
                        motionIndex = MotionScheduleList.DANCING_BOT_TWISTING_RIGHT;
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_TWISTING_RIGHT);
                        break;
                }

                break;
            // Robot Arm table. Besides fixed poses (basic, grabbing, releasing and the two 30
            // rotations), the hands icons are stateful. They read and update the static
            // mRobotArmCount, so the same tap yields different motions depending on earlier taps
            // from this or any other controller instance.
            case "Robot Arm":
                switch (iconRes) {
                    // Returns to basic posture but leaves mRobotArmCount unchanged, so a following
                    // hands tap still steps from the previously recorded level.
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_BASIC_POSTURE);
                        motionIndex = MotionScheduleList.ROBOT_ARM_BASIC_POSTURE;
                        break;
                    // The catch and put-down icons resolve to grabbing and releasing and do not
                    // consult or change the arm step counter.
                    case R.drawable.icon_catch:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_GRABBING);
                        motionIndex = MotionScheduleList.ROBOT_ARM_GRABBING;
                        break;
                    case R.drawable.icon_putdown:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_RELEASING);
                        motionIndex = MotionScheduleList.ROBOT_ARM_RELEASING;
                        break;
                    // Hands-up walks the counter upward one step per tap. At -1 it plays
                    // LOW_NORMAL and moves to 0, at 0 it plays NORMAL_HIGH and moves to 1, and at
                    // 1 it plays the basic posture and stays at 1. Example from the initial 0:
                    // first tap gives NORMAL_HIGH with the count becoming 1, second tap gives
                    // BASIC_POSTURE with the count still 1.
                    case R.drawable.icon_hands_up:
                        // Logs the counter value as it was before this tap updates it.
                        Log.e(TAG, "icon hands down:" + mRobotArmCount);
                        // Only -1, 0 and 1 are handled. Because the field is public, any other
                        // value set elsewhere matches no case, leaves iconPoint null and makes the
                        // encoding step throw.
                        switch (mRobotArmCount) {
                            case -1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_ARM_UP_LOW_NORMAL);
                                motionIndex = MotionScheduleList.ROBOT_ARM_ARM_UP_LOW_NORMAL;
                                // The pose is chosen first and the counter moved after, so the
                                // pose reflects the level before the move and the counter the
                                // level after it.
                                mRobotArmCount++;
                                break;
                            case 0:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_ARM_UP_NORMAL_HIGH);
                                motionIndex = MotionScheduleList.ROBOT_ARM_ARM_UP_NORMAL_HIGH;
                                mRobotArmCount++;
                                break;
                            // At the top step hands-up does not increment, which keeps the counter
                            // capped at 1 while the arm returns to the basic posture.
                            case 1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_BASIC_POSTURE);
                                motionIndex = MotionScheduleList.ROBOT_ARM_BASIC_POSTURE;
                                break;
                        }
                        break;
                    // Hands-down mirrors hands-up. At 1 it plays HIGH_NORMAL and drops to 0, at 0
                    // it plays NORMAL_LOW and drops to -1, and at -1 it plays the basic posture
                    // and stays at -1. Example continuing from 1: down gives HIGH_NORMAL (count
                    // 0), down gives NORMAL_LOW (count -1), down again gives BASIC_POSTURE (count
                    // -1).
                    case R.drawable.icon_hands_down:
                        // Same pre-update logging as the hands-up branch, so a trace of taps shows
                        // the level each one started from.
                        Log.e(TAG, "icon hands up:" + mRobotArmCount);
                        switch (mRobotArmCount) {
                            // The floor of the counter: no decrement here, so this path never
                            // takes it below -1.
                            case -1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_BASIC_POSTURE);
                                motionIndex = MotionScheduleList.ROBOT_ARM_BASIC_POSTURE;
                                break;
                            case 0:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_ARM_DOWN_NORMAL_LOW);
                                motionIndex = MotionScheduleList.ROBOT_ARM_ARM_DOWN_NORMAL_LOW;
                                mRobotArmCount--;
                                break;
                            case 1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_ARM_DOWN_HIGH_NORMAL);
                                motionIndex = MotionScheduleList.ROBOT_ARM_ARM_DOWN_HIGH_NORMAL;
                                mRobotArmCount--;
                                break;
                        }
                        break;
                    // The two rotation icons are fixed poses; repeated taps resolve to the same
                    // constant every time and never touch the arm step counter.
                    case R.drawable.icon_robot_rotating_thirty:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_ROTATE_POSITIVE_30);
                        motionIndex = MotionScheduleList.ROBOT_ARM_ROTATE_POSITIVE_30;
                        break;
                    case R.drawable.icon_robot_rotating_minus_thirty:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_ROTATE_NEGATIVE_30);
                        motionIndex = MotionScheduleList.ROBOT_ARM_ROTATE_NEGATIVE_30;
                        break;
                }
                break;

            // Hex Bot table with ten icons: basic posture, sit and stand, forward/back steps,
            // turns, and three leg lifts (front, back and all legs).
            case "Hex Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_BASIC_POSTURE);
                        motionIndex = MotionScheduleList.HEX_BOT_BASIC_POSTURE;
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_SITTING_DOWN);
                        motionIndex = MotionScheduleList.HEX_BOT_SITTING_DOWN;
                        break;
                    // icon_stand_up is handled by Hex, Quad, Seal and Human Bot, each resolving it
                    // to its own STANDING_UP constant.
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_STANDING_UP);
                        motionIndex = MotionScheduleList.HEX_BOT_STANDING_UP;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_STEP_FORWARD);
                        motionIndex = MotionScheduleList.HEX_BOT_STEP_FORWARD;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_STEP_BACKWARD);
                        motionIndex = MotionScheduleList.HEX_BOT_STEP_BACKWARD;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_TURN_LEFT);
                        motionIndex = MotionScheduleList.HEX_BOT_TURN_LEFT;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_TURN_RIGHT);
                        motionIndex = MotionScheduleList.HEX_BOT_TURN_RIGHT;
                        break;
                    // The front and back feet icons are shared with Horse Bot, where they resolve
                    // to the PRIMARY and SECONDARY feet constants instead.
                    case R.drawable.icon_up_front_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_LIFTING_FRONT_FEET);
                        motionIndex = MotionScheduleList.HEX_BOT_LIFTING_FRONT_FEET;
                        break;
                    case R.drawable.icon_up_back_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_LIFTING_BACK_FEET);
                        motionIndex = MotionScheduleList.HEX_BOT_LIFTING_BACK_FEET;
                        break;
                    // icon_feet_up_all resolves to LIFTING_LEGS here but to LIFTING_FEET for
                    // Crawling Bot; those are the only two models that handle it.
                    case R.drawable.icon_feet_up_all:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_LIFTING_LEGS);
                        motionIndex = MotionScheduleList.HEX_BOT_LIFTING_LEGS;
                        break;
                }
                break;
            // Biped Bot table with fifteen icons, tied with Quad Bot as the largest. It uses its
            // own leg-lift icons (icon_left_legs_up, icon_right_legs_up) rather than the foot
            // icons, and adds feet in/out stances, front/back tilts, ball shooting and sideways
            // steps alongside the turns.
            case "Biped Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_BASIC_POSTURE);
                        motionIndex = MotionScheduleList.BIPED_BOT_BASIC_POSTURE;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_STEP_FORWARD);
                        motionIndex = MotionScheduleList.BIPED_BOT_STEP_FORWARD;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_STEP_BACKWARD);
                        motionIndex = MotionScheduleList.BIPED_BOT_STEP_BACKWARD;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_TURN_LEFT);
                        motionIndex = MotionScheduleList.BIPED_BOT_TURN_LEFT;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_TURN_RIGHT);
                        motionIndex = MotionScheduleList.BIPED_BOT_TURN_RIGHT;
                        break;
                    // The _legs_up icons are handled only in this table, so Biped Bot is the one
                    // model where they resolve.
                    case R.drawable.icon_left_legs_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_LIFTING_LEFT_LEG);
                        motionIndex = MotionScheduleList.BIPED_BOT_LIFTING_LEFT_LEG;
                        break;
                    case R.drawable.icon_right_legs_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_LIFTING_RIGHT_LEG);
                        motionIndex = MotionScheduleList.BIPED_BOT_LIFTING_RIGHT_LEG;
                        break;
                    // Both feet inward and feet outward resolve to STAND_UP_ constants, and this
                    // model has no icon_stand_up case, so these two icons are its only stand-up
                    // motions.
                    case R.drawable.icon_feet_inward:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_STAND_UP_FEET_INWARD);
                        motionIndex = MotionScheduleList.BIPED_BOT_STAND_UP_FEET_INWARD;
                        break;
                    case R.drawable.icon_feet_outward:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_STAND_UP_FEET_OUTWARD);
                        motionIndex = MotionScheduleList.BIPED_BOT_STAND_UP_FEET_OUTWARD;
                        break;
                    // The front/back tilt icons are shared with Horse Bot and Human Bot, each
                    // mapping them to its own constants.
                    case R.drawable.icon_tilt_front:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_TILTING_FRONT);
                        motionIndex = MotionScheduleList.BIPED_BOT_TILTING_FRONT;
                        break;
                    case R.drawable.icon_tilt_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_TILTING_BACK);
                        motionIndex = MotionScheduleList.BIPED_BOT_TILTING_BACK;
                        break;
                    // The shooting icons appear only in this table.
                    case R.drawable.icon_shooting_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_BALL_SHOOTING_LEFT);
                        motionIndex = MotionScheduleList.BIPED_BOT_BALL_SHOOTING_LEFT;
                        break;
                    case R.drawable.icon_shooting_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_BALL_SHOOTING_RIGHT);
                        motionIndex = MotionScheduleList.BIPED_BOT_BALL_SHOOTING_RIGHT;
                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_STEP_LEFT);
                        motionIndex = MotionScheduleList.BIPED_BOT_STEP_LEFT;
                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_STEP_RIGHT);
                        motionIndex = MotionScheduleList.BIPED_BOT_STEP_RIGHT;
                        break;
                }
                break;
            // Crawling Bot table with eleven icons. Here the crawl icons resolve to ROLLING_
            // constants and icon_handstand to STAND_UP, so the icon name and the motion name
            // differ. icon_left and icon_right are plain steps.
            case "Crawling Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_BASIC_POSTURE);
                        motionIndex = MotionScheduleList.CRAWLING_BOT_BASIC_POSTURE;

                        break;
                    // For Worm, Bridge and Twist Bot(4) the same crawl icon resolves to a crawling
                    // constant, and for Twist Bot(6) to a twist step, so only this model turns it
                    // into rolling.
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_ROLLING_LEFT);
                        motionIndex = MotionScheduleList.CRAWLING_BOT_ROLLING_LEFT;
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_ROLLING_RIGHT);
                        motionIndex = MotionScheduleList.CRAWLING_BOT_ROLLING_RIGHT;
                        break;
                    case R.drawable.icon_feet_up_all:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_LIFTING_FEET);
                        motionIndex = MotionScheduleList.CRAWLING_BOT_LIFTING_FEET;
                        break;
                    case R.drawable.icon_up_feet_first:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_LIFTING_LEFT_FOOT);
                        motionIndex = MotionScheduleList.CRAWLING_BOT_LIFTING_LEFT_FOOT;
                        break;
                    case R.drawable.icon_up_feet_second:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_LIFTING_RIGHT_FOOT);
                        motionIndex = MotionScheduleList.CRAWLING_BOT_LIFTING_RIGHT_FOOT;
                        break;
                    case R.drawable.icon_acrobat_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_ACROBAT_LEFT);
                        motionIndex = MotionScheduleList.CRAWLING_BOT_ACROBAT_LEFT;
                        break;
                    case R.drawable.icon_acrobat_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_ACROBAT_RIGHT);
                        motionIndex = MotionScheduleList.CRAWLING_BOT_ACROBAT_RIGHT;
                        break;
                    // icon_handstand is also handled by Worm Bot, where it resolves to
                    // HAND_STANDING rather than a stand-up constant.
                    case R.drawable.icon_handstand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_STAND_UP);
                        motionIndex = MotionScheduleList.CRAWLING_BOT_STAND_UP;
                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_STEP_LEFT);
                        motionIndex = MotionScheduleList.CRAWLING_BOT_STEP_LEFT;
                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_STEP_RIGHT);
                        motionIndex = MotionScheduleList.CRAWLING_BOT_STEP_RIGHT;
                        break;
                }
                break;

            // Worm Bot table with seven icons: basic posture, crawl left/right, two acrobatics,
            // handstand and dancing.
            case "Worm Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.WORM_BOT_BASIC_POSTURE);
                        motionIndex = MotionScheduleList.WORM_BOT_BASIC_POSTURE;
                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.WORM_BOT_CRAWL_LEFT);
                        motionIndex = MotionScheduleList.WORM_BOT_CRAWL_LEFT;
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.WORM_BOT_CRAWL_RIGHT);
                        motionIndex = MotionScheduleList.WORM_BOT_CRAWL_RIGHT;
                        break;
                    case R.drawable.icon_acrobat_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.WORM_BOT_ACROBATIC_LEFT);
                        motionIndex = MotionScheduleList.WORM_BOT_ACROBATIC_LEFT;
                        break;
                    case R.drawable.icon_acrobat_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.WORM_BOT_ACROBATIC_RIGHT);
                        motionIndex = MotionScheduleList.WORM_BOT_ACROBATIC_RIGHT;
                        break;
                    case R.drawable.icon_handstand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.WORM_BOT_HAND_STANDING);
                        motionIndex = MotionScheduleList.WORM_BOT_HAND_STANDING;
                        break;
                    // icon_dance is handled only in this table, so for every other model it leaves
                    // the pose null.
                    case R.drawable.icon_dance:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.WORM_BOT_DANCING);
                        motionIndex = MotionScheduleList.WORM_BOT_DANCING;
                        break;
                }
                break;
            // Quad Bot table with fifteen icons. Here icon_left and icon_right are MOVE_ sideways
            // motions, separate from the _side turn icons. It adds sitting, push-up, waving,
            // stand-up and looking left/right.
            case "Quad Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_BASIC_POSTURE);
                        motionIndex = MotionScheduleList.QUAD_BOT_BASIC_POSTURE;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_STEP_FORWARD);
                        motionIndex = MotionScheduleList.QUAD_BOT_STEP_FORWARD;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_STEP_BACKWARD);
                        motionIndex = MotionScheduleList.QUAD_BOT_STEP_BACKWARD;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_TURN_LEFT);
                        motionIndex = MotionScheduleList.QUAD_BOT_TURN_LEFT;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_TURN_RIGHT);
                        motionIndex = MotionScheduleList.QUAD_BOT_TURN_RIGHT;
                        break;
                    // Unlike the STEP_ constants other models use for these icons, Quad Bot
                    // resolves them to MOVE_ constants.
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_MOVE_LEFT);
                        motionIndex = MotionScheduleList.QUAD_BOT_MOVE_LEFT;
                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_MOVE_RIGHT);
                        motionIndex = MotionScheduleList.QUAD_BOT_MOVE_RIGHT;
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_SITTING_DOWN);
                        motionIndex = MotionScheduleList.QUAD_BOT_SITTING_DOWN;
                        break;
                    // The push-up icon is handled only in this table.
                    case R.drawable.icon_pushup:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_PUSH_UP);
                        motionIndex = MotionScheduleList.QUAD_BOT_PUSH_UP;
                        break;
                    // A single waving motion, distinct from icon_wave_left and icon_wave_right
                    // below. Seal Bot also handles icon_wave_hand.
                    case R.drawable.icon_wave_hand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_WAVING_HAND);
                        motionIndex = MotionScheduleList.QUAD_BOT_WAVING_HAND;
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_STANDING_UP);
                        motionIndex = MotionScheduleList.QUAD_BOT_STANDING_UP;
                        break;
                    case R.drawable.icon_wave_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_WAVING_LEFT);
                        motionIndex = MotionScheduleList.QUAD_BOT_WAVING_LEFT;
                        break;
                    case R.drawable.icon_wave_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_WAVING_RIGHT);
                        motionIndex = MotionScheduleList.QUAD_BOT_WAVING_RIGHT;
                        break;
                    // The look icons are shared only with Human Bot, each model resolving them to
                    // its own LOOK_ constants.
                    case R.drawable.icon_look_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_LOOK_LEFT);
                        motionIndex = MotionScheduleList.QUAD_BOT_LOOK_LEFT;
                        break;
                    case R.drawable.icon_look_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_LOOK_RIGHT);
                        motionIndex = MotionScheduleList.QUAD_BOT_LOOK_RIGHT;
                        break;

                }
                break;
            // Bridge Bot table with ten icons. icon_sit_down resolves to ROLLING_BACK,
            // icon_before_rolling to ROLLING_FRONT and icon_angling to the rectangular posture.
            // Twist Bot(4) and Twist Bot(6) use the same sit-down and before-rolling pairing.
            case "Bridge Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_BASIC_POSTURE);
                        motionIndex = MotionScheduleList.BRIDGE_BOT_BASIC_POSTURE;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_STEP_FORWARD);
                        motionIndex = MotionScheduleList.BRIDGE_BOT_STEP_FORWARD;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_STEP_BACKWARD);
                        motionIndex = MotionScheduleList.BRIDGE_BOT_STEP_BACKWARD;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_TURN_LEFT);
                        motionIndex = MotionScheduleList.BRIDGE_BOT_TURN_LEFT;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_TURN_RIGHT);
                        motionIndex = MotionScheduleList.BRIDGE_BOT_TURN_RIGHT;
                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_CRAWLING_LEFT);
                        motionIndex = MotionScheduleList.BRIDGE_BOT_CRAWLING_LEFT;
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_CRAWLING_RIGHT);
                        motionIndex = MotionScheduleList.BRIDGE_BOT_CRAWLING_RIGHT;
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_ROLLING_BACK);
                        motionIndex = MotionScheduleList.BRIDGE_BOT_ROLLING_BACK;
                        break;
                    case R.drawable.icon_before_rolling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_ROLLING_FRONT);
                        motionIndex = MotionScheduleList.BRIDGE_BOT_ROLLING_FRONT;
                        break;
                    // icon_angling appears only in this table, so it resolves for no other model.
                    case R.drawable.icon_angling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_RECTANGULAR_POSTURE);
                        motionIndex = MotionScheduleList.BRIDGE_BOT_RECTANGULAR_POSTURE;
                        break;
                }
                break;
            // Acrobat Bot table, the smallest here with five icons: basic posture, two acrobatics
            // and two turns. Any other icon leaves the pose null, and getIconData then throws at
            // the encoding step.
            case "Acrobat Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ACROBAT_BOT_BASIC_POSTURE);
                        motionIndex = MotionScheduleList.ACROBAT_BOT_BASIC_POSTURE;
                        break;
                    case R.drawable.icon_acrobat_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ACROBAT_BOT_ACROBATIC_LEFT);
                        motionIndex = MotionScheduleList.ACROBAT_BOT_ACROBATIC_LEFT;
                        break;
                    case R.drawable.icon_acrobat_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ACROBAT_BOT_ACROBATIC_RIGHT);
                        motionIndex = MotionScheduleList.ACROBAT_BOT_ACROBATIC_RIGHT;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ACROBAT_BOT_TURN_LEFT);
                        motionIndex = MotionScheduleList.ACROBAT_BOT_TURN_LEFT;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ACROBAT_BOT_TURN_RIGHT);
                        motionIndex = MotionScheduleList.ACROBAT_BOT_TURN_RIGHT;
                        break;
                }
                break;
            // Twist Bot(4) table with ten icons. Forward and back resolve to GO_FORTH and GO_BACK,
            // and the crawl icons to CRAWLING_ constants. The case label includes the
            // parenthesised digit, so the model name must match it character for character.
            case "Twist Bot(4)":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_BASIC_POSTURE);
                        motionIndex = MotionScheduleList.TWIST_BOT_BASIC_POSTURE;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_GO_FORTH);
                        motionIndex = MotionScheduleList.TWIST_BOT_GO_FORTH;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_GO_BACK);
                        motionIndex = MotionScheduleList.TWIST_BOT_GO_BACK;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_TURN_LEFT);
                        motionIndex = MotionScheduleList.TWIST_BOT_TURN_LEFT;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_TURN_RIGHT);
                        motionIndex = MotionScheduleList.TWIST_BOT_TURN_RIGHT;
                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_CRAWLING_LEFT);
                        motionIndex = MotionScheduleList.TWIST_BOT_CRAWLING_LEFT;
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_CRAWLING_RIGHT);
                        motionIndex = MotionScheduleList.TWIST_BOT_CRAWLING_RIGHT;
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_ROLLING_BACK);
                        motionIndex = MotionScheduleList.TWIST_BOT_ROLLING_BACK;
                        break;
                    // icon_wriggle is handled only by the two Twist Bot tables.
                    case R.drawable.icon_wriggle:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_WRIGGLING);
                        motionIndex = MotionScheduleList.TWIST_BOT_WRIGGLING;
                        break;
                    case R.drawable.icon_before_rolling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_ROLLING_FRONT);
                        motionIndex = MotionScheduleList.TWIST_BOT_ROLLING_FRONT;
                        break;
                }
                break;
            // Twist Bot(6) table with the same ten icons as Twist Bot(4), but resolved to
            // TWIST_BOT_SIX_ constants. Its crawl icons map to TWIST_STEP motions rather than
            // crawling ones.
            case "Twist Bot(6)":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_BASIC_POSTURE);
                        motionIndex = MotionScheduleList.TWIST_BOT_SIX_BASIC_POSTURE;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_GO_FORTH);
                        motionIndex = MotionScheduleList.TWIST_BOT_SIX_GO_FORTH;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_GO_BACK);
                        motionIndex = MotionScheduleList.TWIST_BOT_SIX_GO_BACK;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_TURN_LEFT);
                        motionIndex = MotionScheduleList.TWIST_BOT_SIX_TURN_LEFT;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_TURN_RIGHT);
                        motionIndex = MotionScheduleList.TWIST_BOT_SIX_TURN_RIGHT;
                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_TWIST_STEP_LEFT);
                        motionIndex = MotionScheduleList.TWIST_BOT_SIX_TWIST_STEP_LEFT;
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_TWIST_STEP_RIGHT);
                        motionIndex = MotionScheduleList.TWIST_BOT_SIX_TWIST_STEP_RIGHT;
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_ROLLING_BACK);
                        motionIndex = MotionScheduleList.TWIST_BOT_SIX_ROLLING_BACK;
                        break;
                    case R.drawable.icon_wriggle:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_WRIGGLING);
                        motionIndex = MotionScheduleList.TWIST_BOT_SIX_WRIGGLING;
                        break;
                    case R.drawable.icon_before_rolling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_ROLLING_FRONT);
                        motionIndex = MotionScheduleList.TWIST_BOT_SIX_ROLLING_FRONT;
                        break;
                }
                break;
            // Seal Bot table with seven icons: basic posture, forward/back steps, turns, waving
            // and standing up.
            case "Seal Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SEAL_BOT_BASIC_POSTURE);
                        motionIndex = MotionScheduleList.SEAL_BOT_BASIC_POSTURE;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SEAL_BOT_STEP_FORWARD);
                        motionIndex = MotionScheduleList.SEAL_BOT_STEP_FORWARD;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SEAL_BOT_STEP_BACKWARD);
                        motionIndex = MotionScheduleList.SEAL_BOT_STEP_BACKWARD;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SEAL_BOT_TURN_LEFT);
                        motionIndex = MotionScheduleList.SEAL_BOT_TURN_LEFT;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SEAL_BOT_TURN_RIGHT);
                        motionIndex = MotionScheduleList.SEAL_BOT_TURN_RIGHT;
                        break;
                    case R.drawable.icon_wave_hand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SEAL_BOT_WAVING_HAND);
                        motionIndex = MotionScheduleList.SEAL_BOT_WAVING_HAND;
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SEAL_BOT_STANDING_UP);
                        motionIndex = MotionScheduleList.SEAL_BOT_STANDING_UP;
                        break;

                }
                break;
            // Horse Bot table with eleven icons. The front/back feet icons resolve to the PRIMARY
            // and SECONDARY feet constants, and icon_criss_cross_sit, handled only here, to cross
            // sitting.
            case "Horse Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_BASIC_POSTURE);
                        motionIndex = MotionScheduleList.HORSE_BOT_BASIC_POSTURE;
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_STEP_FORWARD);
                        motionIndex = MotionScheduleList.HORSE_BOT_STEP_FORWARD;
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_STEP_BACKWARD);
                        motionIndex = MotionScheduleList.HORSE_BOT_STEP_BACKWARD;
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_TURN_LEFT);
                        motionIndex = MotionScheduleList.HORSE_BOT_TURN_LEFT;
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_TURN_RIGHT);
                        motionIndex = MotionScheduleList.HORSE_BOT_TURN_RIGHT;
                        break;
                    case R.drawable.icon_up_front_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_LIFTING_PRIMARY_FEET);
                        motionIndex = MotionScheduleList.HORSE_BOT_LIFTING_PRIMARY_FEET;
                        break;
                    case R.drawable.icon_up_back_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_LIFTING_SECONDARY_FEET);
                        motionIndex = MotionScheduleList.HORSE_BOT_LIFTING_SECONDARY_FEET;
                        break;
                    // Sitting down and the front/back tilts use the shared icons that other models
                    // also handle; the constants they resolve to here are Horse Bot's own.
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_SITTING_DOWN);
                        motionIndex = MotionScheduleList.HORSE_BOT_SITTING_DOWN;
                        break;
                    case R.drawable.icon_tilt_front:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_TILTING_FRONT);
                        motionIndex = MotionScheduleList.HORSE_BOT_TILTING_FRONT;
                        break;
                    case R.drawable.icon_tilt_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_TILTING_BACK);
                        motionIndex = MotionScheduleList.HORSE_BOT_TILTING_BACK;
                        break;
                    case R.drawable.icon_criss_cross_sit:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_CROSS_SITTING);
                        motionIndex = MotionScheduleList.HORSE_BOT_CROSS_SITTING;
                        break;

                }
                break;
            // Human Bot table with eleven icons and no forward, back or turn icon. icon_left and
            // icon_right are steps, icon_fall_down resolves to FALL_FORWARD, and four tilt icons
            // cover left, right, back and front.
            case "Human Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_BASIC_POSTURE);
                        motionIndex = MotionScheduleList.HUMAN_BOT_BASIC_POSTURE;
                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_STEP_LEFT);
                        motionIndex = MotionScheduleList.HUMAN_BOT_STEP_LEFT;
                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_STEP_RIGHT);
                        motionIndex = MotionScheduleList.HUMAN_BOT_STEP_RIGHT;
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_STANDING_UP);
                        motionIndex = MotionScheduleList.HUMAN_BOT_STANDING_UP;
                        break;
                    // icon_fall_down is handled only in this table.
                    case R.drawable.icon_fall_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_FALL_FORWARD);
                        motionIndex = MotionScheduleList.HUMAN_BOT_FALL_FORWARD;
                        break;
                    case R.drawable.icon_tilt_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_TILT_LEFT);
                        motionIndex = MotionScheduleList.HUMAN_BOT_TILT_LEFT;
                        break;
                    case R.drawable.icon_tilt_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_TILT_RIGHT);
                        motionIndex = MotionScheduleList.HUMAN_BOT_TILT_RIGHT;
                        break;
                    // Looking left and right here resolves to Human Bot's own LOOK_ constants,
                    // separate from Quad Bot's.
                    case R.drawable.icon_look_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_LOOK_LEFT);
                        motionIndex = MotionScheduleList.HUMAN_BOT_LOOK_LEFT;
                        break;
                    case R.drawable.icon_look_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_LOOK_RIGHT);
                        motionIndex = MotionScheduleList.HUMAN_BOT_LOOK_RIGHT;
                        break;
                    case R.drawable.icon_tilt_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_TILT_BACKWARD);
                        motionIndex = MotionScheduleList.HUMAN_BOT_TILT_BACKWARD;
                        break;
                    case R.drawable.icon_tilt_front:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_TILT_FORWARD);
                        motionIndex = MotionScheduleList.HUMAN_BOT_TILT_FORWARD;
                        break;

                }
                break;

        }


        // Looked up after the switch so it uses the motionIndex finally chosen. For the Robot Arm
        // hands icons, that is the constant picked from the counter's value before it moved. It is
        // assigned before encoding and before the listener runs, so a listener that reads
        // mPointTime sees this motion's time.
        mPointTime = mMotionScheduleList.getPositionLastActionTime(mGroupNum, motionIndex);


        // Encodes only the first two entries of the pose, so arrays from getPostionData must have
        // at least two elements; the third argument is a fixed 1. This is where a null iconPoint,
        // from an unmatched model or icon, surfaces as a NullPointerException, after mPointTime
        // has already been overwritten.
        byte[] iconMsgData = mBasicSendData.setSchedulePoint(iconPoint[0], iconPoint[1], 1);

        // Hands the listener the same array reference that was just encoded, after the bytes are
        // built. If no listener was registered this throws and the built message is never
        // returned.
        mGetPointListener.getPoint(iconPoint);

        // Returns the encoded bytes without sending them; nothing in this class transmits them.
        return iconMsgData;

    }

    /**
     * Runs the same model and icon lookup as getIconData but only returns the pose. It does not
     * update mPointTime, build a message or call the listener, and it returns null instead of
     * throwing when the model or icon is not handled. For the Robot Arm hands icons it still steps
     * mRobotArmCount exactly as getIconData does. Calling both for one tap therefore moves the
     * counter twice: at 0, getIconPoint returns NORMAL_HIGH and sets 1, then getIconData sees 1
     * and encodes BASIC_POSTURE.
     */
    public int[] getIconPoint(int iconRes) {
        // Returned unchanged when nothing matches, so null is the signal for an unhandled model or
        // icon and callers must check it before indexing.
        int[] iconPoint = null;
        // A null model name throws here, just as in getIconData.
        switch (mModelName) {
            // Mirrors getIconData's Skid Bot table. If the two drift apart, this method returns a
            // different pose than getIconData encodes for the same icon.
            case "Skid Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_BASIC_POSTURE);
                        break;
                    case R.drawable.icon_acrobat_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_ACROBAT_LEFT);
                        break;
                    case R.drawable.icon_acrobat_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_ACROBAT_RIGHT);
                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_STEP_LEFT);
                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_STEP_RIGHT);
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_SITTING_DOWN);

                        break;
                    case R.drawable.icon_tilt_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_TILTING_LEFT);

                        break;
                    case R.drawable.icon_tilt_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_TILTING_RIGHT);


                        break;
                    case R.drawable.icon_up_feet_first:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_LIFTING_LEFT_FOOT);

                        break;
                    case R.drawable.icon_up_feet_second:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SKID_BOT_LIFTING_RIGHT_FOOT);


                        break;
                }
                break;
            // Same Duck Bot mapping as getIconData, including the absence of icon_left and
            // icon_right, which return null here.
            case "Duck Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DUCK_BOT_BASIC_POSTURE);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DUCK_BOT_STEP_BACKWARD);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DUCK_BOT_TURN_LEFT);

                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DUCK_BOT_TURN_RIGHT);

                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DUCK_BOT_STEP_FOWARD);
                        break;
                    case R.drawable.icon_up_feet_first:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DUCK_BOT_LEFT_FOOT_UP);
                        break;
                    case R.drawable.icon_up_feet_second:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DUCK_BOT_RIGHT_FOOT_UP);

                        break;

                }

                break;
            // Same twelve-icon Dancing Bot mapping as getIconData. The twist icons resolve only
            // for this model.
            case "Dancing Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_BASIC_POSTURE);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_STEP_BACKWARD);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_TURN_LEFT);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_TURN_RIGHT);

                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_STEP_FORWARD);

                        break;
                    case R.drawable.icon_up_feet_first:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_LEFT_FOOT_UP);

                        break;
                    case R.drawable.icon_up_feet_second:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_RIGHT_FOOT_UP);


                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_STEP_LEFT);

                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_STEP_RIGHT);

                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_SITTING_DOWN);


                        break;
                    case R.drawable.icon_twist_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_TWISTING_LEFT);


                        break;
                    case R.drawable.icon_twist_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.DANCING_BOT_TWISTING_RIGHT);


                        break;
                }


                break;
            // Same Robot Arm mapping as getIconData, including the stateful hands icons. Those
            // icons change the shared counter even though this method is otherwise read-only.
            case "Robot Arm":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_BASIC_POSTURE);
                        break;
                    case R.drawable.icon_catch:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_GRABBING);
                        break;
                    case R.drawable.icon_putdown:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_RELEASING);
                        break;
                    // Same upward walk as in getIconData. From -1 it returns LOW_NORMAL and moves
                    // to 0, from 0 NORMAL_HIGH and moves to 1, and at 1 it returns the basic
                    // posture and stays put.
                    case R.drawable.icon_hands_up:
                        // Logs the counter before this lookup changes it, which helps spot when
                        // this method and getIconData both stepped it for one tap.
                        Log.e(TAG, "icon hands down:" + mRobotArmCount);
                        // As in getIconData, a counter outside -1 to 1 matches nothing and the
                        // method returns null for this icon.
                        switch (mRobotArmCount) {
                            case -1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_ARM_UP_LOW_NORMAL);
                                mRobotArmCount++;
                                break;
                            case 0:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_ARM_UP_NORMAL_HIGH);
                                mRobotArmCount++;
                                break;
                            // Top of the range: the basic posture is returned and the counter is
                            // not incremented.
                            case 1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_BASIC_POSTURE);

                                break;
                        }

                        break;
                    // Same downward walk as in getIconData. From 1 it returns HIGH_NORMAL and
                    // moves to 0, from 0 NORMAL_LOW and moves to -1, and at -1 it returns the
                    // basic posture and stays put.
                    case R.drawable.icon_hands_down:
                        Log.e(TAG, "icon hands up:" + mRobotArmCount);
                        switch (mRobotArmCount) {
                            // Bottom of the range: no decrement, so the counter cannot go below -1
                            // through this path.
                            case -1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_BASIC_POSTURE);
                                break;
                            case 0:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_ARM_DOWN_NORMAL_LOW);
                                mRobotArmCount--;
                                break;
                            case 1:
                                iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_ARM_DOWN_HIGH_NORMAL);
                                mRobotArmCount--;
                                break;
                        }
                        break;
                    // The rotation icons return fixed poses here as well, independent of the
                    // counter.
                    case R.drawable.icon_robot_rotating_thirty:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_ROTATE_POSITIVE_30);
                        break;
                    case R.drawable.icon_robot_rotating_minus_thirty:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ROBOT_ARM_ROTATE_NEGATIVE_30);
                        break;
                }
                break;

            // Same ten-icon Hex Bot mapping as getIconData.
            case "Hex Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_BASIC_POSTURE);
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_SITTING_DOWN);
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_STANDING_UP);
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_STEP_FORWARD);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_STEP_BACKWARD);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_TURN_LEFT);

                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_TURN_RIGHT);
                        break;
                    case R.drawable.icon_up_front_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_LIFTING_FRONT_FEET);
                        break;
                    case R.drawable.icon_up_back_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_LIFTING_BACK_FEET);

                        break;
                    case R.drawable.icon_feet_up_all:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HEX_BOT_LIFTING_LEGS);
                        break;
                }
                break;
            // Same fifteen-icon Biped Bot mapping as getIconData, including the feet
            // inward/outward stand-up stances.
            case "Biped Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_BASIC_POSTURE);


                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_STEP_FORWARD);


                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_STEP_BACKWARD);


                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_TURN_LEFT);


                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_TURN_RIGHT);

                        break;
                    case R.drawable.icon_left_legs_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_LIFTING_LEFT_LEG);

                        break;
                    case R.drawable.icon_right_legs_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_LIFTING_RIGHT_LEG);

                        break;
                    case R.drawable.icon_feet_inward:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_STAND_UP_FEET_INWARD);


                        break;
                    case R.drawable.icon_feet_outward:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_STAND_UP_FEET_OUTWARD);

                        break;
                    case R.drawable.icon_tilt_front:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_TILTING_FRONT);


                        break;
                    case R.drawable.icon_tilt_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_TILTING_BACK);


                        break;
                    case R.drawable.icon_shooting_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_BALL_SHOOTING_LEFT);

                        break;
                    case R.drawable.icon_shooting_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_BALL_SHOOTING_RIGHT);

                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_STEP_LEFT);


                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BIPED_BOT_STEP_RIGHT);


                        break;
                }
                break;
            // Same Crawling Bot mapping as getIconData: crawl icons give rolling poses and
            // icon_handstand gives the stand-up pose.
            case "Crawling Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_BASIC_POSTURE);


                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_ROLLING_LEFT);

                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_ROLLING_RIGHT);

                        break;
                    case R.drawable.icon_feet_up_all:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_LIFTING_FEET);

                        break;
                    case R.drawable.icon_up_feet_first:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_LIFTING_LEFT_FOOT);

                        break;
                    case R.drawable.icon_up_feet_second:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_LIFTING_RIGHT_FOOT);

                        break;
                    case R.drawable.icon_acrobat_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_ACROBAT_LEFT);


                        break;
                    case R.drawable.icon_acrobat_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_ACROBAT_RIGHT);


                        break;
                    case R.drawable.icon_handstand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_STAND_UP);

                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_STEP_LEFT);


                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.CRAWLING_BOT_STEP_RIGHT);


                        break;
                }

                break;
            // Same Worm Bot mapping as getIconData; icon_dance resolves only for this model.
            case "Worm Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.WORM_BOT_BASIC_POSTURE);

                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.WORM_BOT_CRAWL_LEFT);

                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.WORM_BOT_CRAWL_RIGHT);


                        break;
                    case R.drawable.icon_acrobat_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.WORM_BOT_ACROBATIC_LEFT);

                        break;
                    case R.drawable.icon_acrobat_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.WORM_BOT_ACROBATIC_RIGHT);

                        break;
                    case R.drawable.icon_handstand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.WORM_BOT_HAND_STANDING);

                        break;
                    case R.drawable.icon_dance:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.WORM_BOT_DANCING);

                        break;

                }
                break;
            // Same fifteen-icon Quad Bot mapping as getIconData, with icon_left and icon_right
            // resolving to MOVE_ motions.
            case "Quad Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_BASIC_POSTURE);
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_STEP_FORWARD);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_STEP_BACKWARD);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_TURN_LEFT);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_TURN_RIGHT);
                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_MOVE_LEFT);
                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_MOVE_RIGHT);
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_SITTING_DOWN);
                        break;
                    case R.drawable.icon_pushup:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_PUSH_UP);
                        break;
                    case R.drawable.icon_wave_hand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_WAVING_HAND);
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_STANDING_UP);
                        break;
                    case R.drawable.icon_wave_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_WAVING_LEFT);
                        break;
                    case R.drawable.icon_wave_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_WAVING_RIGHT);
                        break;
                    case R.drawable.icon_look_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_LOOK_LEFT);
                        break;
                    case R.drawable.icon_look_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.QUAD_BOT_LOOK_RIGHT);
                        break;
                }
                break;
            // Same Bridge Bot mapping as getIconData: sit-down gives rolling back and
            // before-rolling gives rolling front.
            case "Bridge Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_BASIC_POSTURE);
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_STEP_FORWARD);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_STEP_BACKWARD);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_TURN_LEFT);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_TURN_RIGHT);
                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_CRAWLING_LEFT);
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_CRAWLING_RIGHT);
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_ROLLING_BACK);
                        break;
                    case R.drawable.icon_before_rolling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_ROLLING_FRONT);
                        break;
                    case R.drawable.icon_angling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.BRIDGE_BOT_RECTANGULAR_POSTURE);
                        break;
                }
                break;
            // Same five-icon Acrobat Bot mapping as getIconData; any other icon returns null.
            case "Acrobat Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ACROBAT_BOT_BASIC_POSTURE);
                        break;
                    case R.drawable.icon_acrobat_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ACROBAT_BOT_ACROBATIC_LEFT);
                        break;
                    case R.drawable.icon_acrobat_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ACROBAT_BOT_ACROBATIC_RIGHT);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ACROBAT_BOT_TURN_LEFT);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.ACROBAT_BOT_TURN_RIGHT);
                        break;
                }
                break;
            // Same Twist Bot(4) mapping as getIconData. The case label must match the model name
            // exactly, parentheses included.
            case "Twist Bot(4)":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_BASIC_POSTURE);
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_GO_FORTH);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_GO_BACK);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_TURN_LEFT);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_TURN_RIGHT);
                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_CRAWLING_LEFT);
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_CRAWLING_RIGHT);
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_ROLLING_BACK);
                        break;
                    case R.drawable.icon_wriggle:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_WRIGGLING);
                        break;
                    case R.drawable.icon_before_rolling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_ROLLING_FRONT);
                        break;
                }
                break;
            // Same Twist Bot(6) mapping as getIconData, resolving crawl icons to TWIST_STEP
            // constants.
            case "Twist Bot(6)":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_BASIC_POSTURE);
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_GO_FORTH);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_GO_BACK);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_TURN_LEFT);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_TURN_RIGHT);
                        break;
                    case R.drawable.icon_crawl_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_TWIST_STEP_LEFT);
                        break;
                    case R.drawable.icon_crawl_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_TWIST_STEP_RIGHT);
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_ROLLING_BACK);
                        break;
                    case R.drawable.icon_wriggle:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_WRIGGLING);
                        break;
                    case R.drawable.icon_before_rolling:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.TWIST_BOT_SIX_ROLLING_FRONT);
                        break;
                }
                break;
            // Same seven-icon Seal Bot mapping as getIconData.
            case "Seal Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SEAL_BOT_BASIC_POSTURE);
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SEAL_BOT_STEP_FORWARD);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SEAL_BOT_STEP_BACKWARD);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SEAL_BOT_TURN_LEFT);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SEAL_BOT_TURN_RIGHT);
                        break;
                    case R.drawable.icon_wave_hand:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SEAL_BOT_WAVING_HAND);
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.SEAL_BOT_STANDING_UP);
                        break;

                }
                break;
            // Same Horse Bot mapping as getIconData, including the PRIMARY/SECONDARY feet
            // constants and cross sitting.
            case "Horse Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_BASIC_POSTURE);
                        break;
                    case R.drawable.icon_straight:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_STEP_FORWARD);
                        break;
                    case R.drawable.icon_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_STEP_BACKWARD);
                        break;
                    case R.drawable.icon_left_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_TURN_LEFT);
                        break;
                    case R.drawable.icon_right_side:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_TURN_RIGHT);
                        break;
                    case R.drawable.icon_up_front_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_LIFTING_PRIMARY_FEET);
                        break;
                    case R.drawable.icon_up_back_feet:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_LIFTING_SECONDARY_FEET);
                        break;
                    case R.drawable.icon_sit_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_SITTING_DOWN);
                        break;
                    case R.drawable.icon_tilt_front:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_TILTING_FRONT);
                        break;
                    case R.drawable.icon_tilt_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_TILTING_BACK);
                        break;
                    case R.drawable.icon_criss_cross_sit:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HORSE_BOT_CROSS_SITTING);
                        break;

                }
                break;
            // Same Human Bot mapping as getIconData; forward, back and turn icons are not handled
            // and return null.
            case "Human Bot":
                switch (iconRes) {
                    case R.drawable.icon_default:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_BASIC_POSTURE);
                        break;
                    case R.drawable.icon_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_STEP_LEFT);
                        break;
                    case R.drawable.icon_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_STEP_RIGHT);
                        break;
                    case R.drawable.icon_stand_up:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_STANDING_UP);
                        break;
                    case R.drawable.icon_fall_down:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_FALL_FORWARD);
                        break;
                    case R.drawable.icon_tilt_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_TILT_LEFT);
                        break;
                    case R.drawable.icon_tilt_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_TILT_RIGHT);
                        break;
                    case R.drawable.icon_look_left:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_LOOK_LEFT);
                        break;
                    case R.drawable.icon_look_right:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_LOOK_RIGHT);
                        break;
                    case R.drawable.icon_tilt_back:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_TILT_BACKWARD);
                        break;
                    case R.drawable.icon_tilt_front:
                        iconPoint = mMotionScheduleList.getPostionData(mGroupNum, MotionScheduleList.HUMAN_BOT_TILT_FORWARD);
                        break;

                }
                break;

        }
        // The pose array, or null when the model name or icon matched no case. Unlike getIconData,
        // nothing here indexes it, so no exception is raised for unhandled input.
        return iconPoint;
    }

    /**
     * Callback through which getIconData reports each resolved pose after its message bytes are
     * built. getIconPoint never invokes it.
     */
    public interface GetPointListener {
        /**
         * Receives the pose array as fetched from the schedule table, the same reference whose
         * first two entries were just encoded. It is called before getIconData returns, so
         * mPointTime already holds the new motion's time.
         */
        void getPoint(int[] data);
    }

    /**
     * Replaces any previously registered listener; only one is held at a time. Passing null is
     * accepted here, but the next getIconData call then throws when it tries to notify.
     */
    public void setmGetPointListener(GetPointListener getPointListener) {
        mGetPointListener = getPointListener;
    }
}
