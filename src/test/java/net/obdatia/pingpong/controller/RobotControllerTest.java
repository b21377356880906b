/*
 * Tests how RobotController handles icons: which schedule point an icon sends, the time kept for
 * it, and the Robot Arm's height across a series of presses. Each controller comes from robot,
 * which resets the static arm counter. It also records every point the controller reports into
 * mPoints, in the order they arrive.
 */
package net.obdatia.pingpong.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.action.MotionScheduleList;
import net.obdatia.pingpong.util.BasicSendData;

@RunWith(RobolectricTestRunner.class)
public class RobotControllerTest {
    /**
     * The i-th entry is the i-th point reported.
     */
    private final List<int[]> mPoints = new ArrayList<>();

    private RobotController robot(String model, int cubes, int code) {
        // Static, so it is reset before each controller is built.
        RobotController.mRobotArmCount = 0;
        RobotController robot = new RobotController(model, new BasicSendData(cubes, code), cubes);
        robot.setmGetPointListener(point -> mPoints.add(point));
        return robot;
    }

    @Test
    public void anIconPlaysItsPoseAndKeepsTheTimeItsLastActionTakes() {
        RobotController seal = robot("Seal Bot", 2, MotionScheduleList.SEAL_BOT_START_ACTIVITY);
        assertArrayEquals(new BasicSendData(2, MotionScheduleList.SEAL_BOT_START_ACTIVITY).setSchedulePoint(45, 61, 1),
                seal.getIconData(R.drawable.icon_straight));
        assertArrayEquals(new int[]{45, 61}, mPoints.get(0));
        // entry 61 of the schedule: 200 steps at 500 sps
        assertEquals(1200, seal.mPointTime);
    }

    @Test
    public void theRobotArmClimbsAndDropsBetweenThreeHeights() {
        RobotController arm = robot("Robot Arm", 4, MotionScheduleList.ROBOT_ARM_START_ACTIVITY);
        MotionScheduleList poses = new MotionScheduleList();
        int[] presses = {R.drawable.icon_hands_up, R.drawable.icon_hands_up, R.drawable.icon_hands_down,
                R.drawable.icon_hands_down, R.drawable.icon_hands_down, R.drawable.icon_hands_up};
        // normal to high, at the top (basic posture), high to normal, normal to low, at the bottom, low to normal
        int[] motions = {MotionScheduleList.ROBOT_ARM_ARM_UP_NORMAL_HIGH, MotionScheduleList.ROBOT_ARM_BASIC_POSTURE,
                MotionScheduleList.ROBOT_ARM_ARM_DOWN_HIGH_NORMAL, MotionScheduleList.ROBOT_ARM_ARM_DOWN_NORMAL_LOW,
                MotionScheduleList.ROBOT_ARM_BASIC_POSTURE, MotionScheduleList.ROBOT_ARM_ARM_UP_LOW_NORMAL};
        // Presses go up, up, down, down, down, up. Each report must match the pose at the same
        // index, and the index is used as the failure message.
        for (int i = 0; i < presses.length; i++) {
            arm.getIconData(presses[i]);
            assertArrayEquals(String.valueOf(i), poses.getPostionData(4, motions[i]), mPoints.get(i));
        }
        // the easy maker's look-up moves the arm the same way
        assertArrayEquals(poses.getPostionData(4, MotionScheduleList.ROBOT_ARM_ARM_UP_NORMAL_HIGH),
                arm.getIconPoint(R.drawable.icon_hands_up));
        assertEquals(1, RobotController.mRobotArmCount);
    }
}
