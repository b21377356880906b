/*
 * Drives ControllerActivity through touches and clicks on a faked Bluetooth group, checking the
 * packets written to the GATT, as hex, against packets built by a separate BasicSendData. The
 * screen sends a command and holds later ones until the cube group replies. A stick release or arm
 * move made in the meantime goes out on the reply, and a push after a reply drives again. Car
 * sticks, the Mono servo-then-motor pair, the Quad Bot pad that first uploads its schedule, and
 * the Twin Car's front and back pads are covered. The other activity tests reuse the static
 * helpers.
 */
package net.obdatia.pingpong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.action.MotionScheduleList;
import net.obdatia.pingpong.util.ActivityCode;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.ByteUtil;

@RunWith(RobolectricTestRunner.class)
public class ControllerActivityTest {

    // as the profile's mode buttons start the control screens
    static <T extends ControllerActivity> T open(Class<T> screen, String model, int modelNo, int group) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("MODEL_NO", modelNo);
        intent.putExtra("MODEL_NAME", model);
        intent.putExtra("GROUP_NUM", group);
        intent.putExtra("MODEL_NO_TXT", String.valueOf(modelNo));
        // setup() runs the activity through create, start and resume; Cubes.idle() then lets
        // queued work run, so any first packets are out before the test looks.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Cubes.idle();
        return activity;
    }

    /**
     * Built apart from the screen's own send data, so expected packets depend only on the model's
     * activity code and cube count.
     */
    static BasicSendData data(String model, int group) {
        return new BasicSendData(group, new ActivityCode().getStartActivityCode(model));
    }

    /**
     * Down time and event time are both now, with no meta state; idling after each event lets the
     * screen react and write before the next step.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        Cubes.idle();
    }

    /**
     * Cubes.written gives hex text, so the packets are joined in order and encoded the same way,
     * trimmed to match.
     */
    static String hex(byte[]... packets) {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] packet : packets) all.write(packet, 0, packet.length);
        return new ByteUtil().byteArrayToHex(all.toByteArray()).trim();
    }

    /**
     * Inverse of hex, used to feed a built car packet back in as the body of an aggregate packet.
     */
    static byte[] bytes(String hex) {
        return new ByteUtil().stringToByte(hex);
    }

    /**
     * The view holder at that position must already be laid out; otherwise
     * findViewHolderForAdapterPosition returns null and this throws NullPointerException.
     */
    static View gridIcon(View screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.rv_add_icon);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rv_card_container);
    }

    @Test
    public void aJoystickPushDrivesTheCarAndItsReleasePausesIt() {
        Cubes.phoneReady();
        BluetoothGatt gatt = Cubes.groupConnected("Auto Car", 2);
        BasicSendData data = data("Auto Car", 2);
        View stick = open(ControllerActivity.class, "Auto Car", 4, 2).findViewById(R.id.joystick_view);

        // pushed full up: both wheels forward at 900 + strength
        touch(stick, MotionEvent.ACTION_DOWN, stick.getWidth() / 2f, 0);
        // The two wheels turn opposite ways, so full speed is -1000 on cube 0 and 1000 on cube 1,
        // wrapped in one aggregate car packet with 0 as its last argument.
        assertEquals(hex(data.setCarAggregateSteps(bytes(hex(data.setContinuousSteps(0, -1000, 2),
                data.setContinuousSteps(1, 1000, 2))), 0)), Cubes.written(gatt));
        String drive = Cubes.written(gatt);
        // The cube group's reply ends the busy state, so the release below goes out at once.
        Cubes.reply(gatt, "ff ff ff aa 20 00 cd 00 0d 02 00 00 00");
        touch(stick, MotionEvent.ACTION_UP, stick.getWidth() / 2f, 0);
        assertEquals(hex(data.setPauseSteps(1)), Cubes.written(gatt));
        // pushed again, the car drives on past the cube's reply
        touch(stick, MotionEvent.ACTION_DOWN, stick.getWidth() / 2f, 0);
        Cubes.reply(gatt, "ff ff ff aa 20 00 cd 00 0d 02 00 00 00");
        // No stop follows this reply: the last packet written is the drive again.
        assertEquals(drive, Cubes.written(gatt));
    }

    @Test
    public void aStickReleasedWhileTheCarIsBusyStopsItOnTheCubesReply() {
        Cubes.phoneReady();
        BluetoothGatt gatt = Cubes.groupConnected("Battle Bot", 3);
        BasicSendData data = data("Battle Bot", 3);
        View stick = open(ControllerActivity.class, "Battle Bot", 1, 3).findViewById(R.id.joystick_view);

        touch(stick, MotionEvent.ACTION_DOWN, stick.getWidth() / 2f, 0);
        String drive = Cubes.written(gatt);
        // The release is held while the drive is unanswered, so nothing new is written.
        touch(stick, MotionEvent.ACTION_UP, stick.getWidth() / 2f, 0);
        assertEquals(drive, Cubes.written(gatt));
        // the drive's reply: the aggregator, then the cubes, are told to stop
        Cubes.reply(gatt, "ff ff ff aa 30 00 cd 00 0d 02 00 00 00");
        // The stops follow the reply after a delay, so the test waits 700 ms before the last one
        // must equal setPauseSteps(1, 1).
        Cubes.waitFor(700);
        assertEquals(hex(data.setPauseSteps(1, 1)), Cubes.written(gatt));
    }

    // Battle Bot's arm bar dragged to an end: the far end is 90, the near end 1
    static void drag(View bar, float x) {
        // A move to x, then a release there, each followed by idling, the way a finger drag ends.
        touch(bar, MotionEvent.ACTION_MOVE, x, 0);
        touch(bar, MotionEvent.ACTION_UP, x, 0);
    }

    @Test
    public void anArmMoveQueuedBehindTheDriveGoesOutOnceAndTheNextAtOnce() {
        Cubes.phoneReady();
        BluetoothGatt gatt = Cubes.groupConnected("Battle Bot", 3);
        BasicSendData data = data("Battle Bot", 3);
        ControllerActivity activity = open(ControllerActivity.class, "Battle Bot", 1, 3);
        View stick = activity.findViewById(R.id.joystick_view);
        View bar = activity.findViewById(R.id.cv_seekbar);

        touch(stick, MotionEvent.ACTION_DOWN, stick.getWidth() / 2f, 0);
        // The arm move is held because the drive is still unanswered.
        drag(bar, bar.getWidth());
        Cubes.reply(gatt, "ff ff ff aa 30 00 cd 00 0d 02 00 00 00");
        // The drive's reply sends the held move to the far end as one single-steps packet on cube
        // 2.
        assertEquals(hex(data.setSingleSteps(2, -1000, 495, 2)), Cubes.written(gatt));
        // the reply to that move does not send it again but frees the gate: the way back goes out at once
        Cubes.reply(gatt, "ff ff ff aa 30 00 cd 00 0d 02 00 00 00");
        drag(bar, 0);
        // Back at the near end the direction flips, 1000 instead of -1000, with 489 as the third
        // argument.
        assertEquals(hex(data.setSingleSteps(2, 1000, 489, 2)), Cubes.written(gatt));
    }

    @Test
    public void aStickReleasedWithAnArmMoveQueuedDrivesAgainWhenPushedAgain() {
        Cubes.phoneReady();
        BluetoothGatt gatt = Cubes.groupConnected("Battle Bot", 3);
        BasicSendData data = data("Battle Bot", 3);
        ControllerActivity activity = open(ControllerActivity.class, "Battle Bot", 1, 3);
        View stick = activity.findViewById(R.id.joystick_view);
        View bar = activity.findViewById(R.id.cv_seekbar);

        touch(stick, MotionEvent.ACTION_DOWN, stick.getWidth() / 2f, 0);
        String drive = Cubes.written(gatt);
        drag(bar, bar.getWidth());
        // Both the arm move and the release now wait on the drive's reply.
        touch(stick, MotionEvent.ACTION_UP, stick.getWidth() / 2f, 0);
        // the drive's reply: the cubes stop, then the arm moves and the gate reopens
        Cubes.reply(gatt, "ff ff ff aa 30 00 cd 00 0d 02 00 00 00");
        String arm = hex(data.setSingleSteps(2, -1000, 495, 2));
        // Wait until the arm move is out, then 500 ms more to show that nothing follows it.
        Cubes.waitUntil(() -> arm.equals(Cubes.written(gatt)));
        Cubes.waitFor(500);
        assertEquals(arm, Cubes.written(gatt));
        // pushed again, the car drives on past the cube's reply
        touch(stick, MotionEvent.ACTION_DOWN, stick.getWidth() / 2f, 0);
        Cubes.reply(gatt, "ff ff ff aa 30 00 cd 00 0d 02 00 00 00");
        // After 400 ms the drive must still be the last packet written.
        Cubes.waitFor(400);
        assertEquals(drive, Cubes.written(gatt));
        // Release, so the stick is left at rest.
        touch(stick, MotionEvent.ACTION_UP, stick.getWidth() / 2f, 0);
    }

    @Test
    public void monosSticksSteerAndDriveOnTheCubesReplies() {
        Cubes.phoneReady();
        BluetoothGatt gatt = Cubes.groupConnected("Mono", 1);
        BasicSendData data = data("Mono", 1);
        ControllerActivity activity = open(ControllerActivity.class, "Mono", 1, 1);
        // Mono hides the shared joystick and uses two sticks, one for the servo and one for the
        // motor.
        assertEquals(View.GONE, activity.findViewById(R.id.joystick_view).getVisibility());
        View steer = activity.findViewById(R.id.iv_singlecar1_joystick);
        View speed = activity.findViewById(R.id.iv_singlecar2_joystick);

        // Full right on the steering stick gives servo 144 on cube 7.
        touch(steer, MotionEvent.ACTION_DOWN, steer.getWidth(), steer.getHeight() / 2f);
        assertEquals(hex(data.setSingleServo(7, 144)), Cubes.written(gatt));
        // the speed stick sends the steering first; the servo's reply lets the speed go
        touch(speed, MotionEvent.ACTION_DOWN, speed.getWidth() / 2f, 0);
        // A reply with e1 at byte 6 answers the servo, and only after it does the speed packet go
        // out.
        Cubes.reply(gatt, "ff ff ff 07 00 00 e1 00 0d 02 02 04 02");
        assertEquals(hex(data.setContinuousSteps(7, 1000, 2)), Cubes.written(gatt));
        // the step motor's reply frees the sticks, but no steering while the car runs
        Cubes.reply(gatt, "ff ff ff 07 00 00 cc 00 0f 02 00 00 02 03 e8");
        // Steering full left while the motor runs writes nothing, so the speed packet stays last.
        touch(steer, MotionEvent.ACTION_MOVE, 0, steer.getHeight() / 2f);
        assertEquals(hex(data.setContinuousSteps(7, 1000, 2)), Cubes.written(gatt));
    }

    // sps of an entry in an uploaded Quad Bot schedule: 139 entries a cube after the 13-byte header
    private static int quadSps(byte[] schedule, int cube, int entry) {
        // Worked through: cube 1, entry 11 sits at 13 + 571 + 15 + 44 = 643, and the two bytes
        // from there are that entry's sps.
        int at = 13 + cube * (15 + 139 * 4) + 15 + entry * 4;
        return new ByteUtil().byteToInt(Arrays.copyOfRange(schedule, at, at + 2));
    }

    @Test
    public void theRobotPadUploadsItsScheduleOnceThenSendsPosesLockedUntilTheEndPoint() {
        Cubes.phoneReady();
        BluetoothGatt gatt = Cubes.groupConnected("Quad Bot", 4);
        BasicSendData data = data("Quad Bot", 4);
        // Clearing the static flag makes this screen upload the schedule itself, under a loading
        // dialog.
        ModelProfileActivity_Air.mScheduleLoaded = false;
        ControllerActivity activity = open(ControllerActivity.class, "Quad Bot", 2, 4);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The upload comes out after a delay, hence the one-second wait.
        Cubes.waitFor(1000);
        byte[] schedule = bytes(Cubes.written(gatt));
        assertEquals(hex(new MotionScheduleList().getSchedule(4, MotionScheduleList.QUAD_BOT_START_ACTIVITY)), hex(schedule));
        // step forward (entries 0 to 11) moves every cube ahead; turn left (48 to 59) moves the
        // even cubes back and the odd ones ahead
        for (int cube = 0; cube < 4; cube++) {
            assertEquals(500, quadSps(schedule, cube, 11));
            assertEquals(cube % 2 == 0 ? -500 : 500, quadSps(schedule, cube, 48));
        }
        // The cube's reply to the upload closes the dialog.
        Cubes.reply(gatt, "ff ff ff 00 40 00 ca 00 0f 02 03 00 00 00 00");
        assertFalse(loading.isShowing());

        // the pad stays locked until the cube reports point 11
        Cubes.click(activity.findViewById(R.id.iv_btn_top));
        // Entries 0 to 11 are step forward, and the pad stays locked until point 11 is reported.
        assertEquals(hex(data.setSchedulePoint(0, 11, 1)), Cubes.written(gatt));
        Cubes.click(activity.findViewById(R.id.iv_btn_left));
        // Left while locked writes nothing new.
        assertEquals(hex(data.setSchedulePoint(0, 11, 1)), Cubes.written(gatt));
        // The last byte, 0b, is point 11; Cubes.pass then moves time on 1200 ms before the next
        // press.
        Cubes.reply(gatt, "ff ff ff 00 40 00 ca 00 0f 02 03 00 00 00 0b");
        Cubes.pass(1200);
        Cubes.click(activity.findViewById(R.id.iv_btn_left));
        // Turn left is entries 48 to 59, so its end point is 59, 3b in the reply below.
        assertEquals(hex(data.setSchedulePoint(48, 59, 1)), Cubes.written(gatt));
        Cubes.reply(gatt, "ff ff ff 00 40 00 ca 00 0f 02 03 00 00 00 3b");
        Cubes.pass(1200);
        // the grid's first icon: moving left
        Cubes.click(gridIcon(activity.getWindow().getDecorView(), 0));
        // The grid's first icon plays entries 36 to 47.
        assertEquals(hex(data.setSchedulePoint(36, 47, 1)), Cubes.written(gatt));
    }

    @Test
    public void theEightButtonPadsDriveTheTwinCarsFrontAndBackPairs() {
        Cubes.phoneReady();
        BluetoothGatt gatt = Cubes.groupConnected("Twin Car", 4);
        BasicSendData data = data("Twin Car", 4);
        ControllerActivity activity = open(ControllerActivity.class, "Twin Car", 6, 4);
        // ly_right_controller holds the back pair's pad; the first iv_btn_top found in the whole
        // screen drives the front pair.
        View back = activity.findViewById(R.id.ly_right_controller);

        Cubes.click(activity.findViewById(R.id.iv_btn_top));
        // The front pair runs opposite ways at full speed while cubes 2 and 3 get null steps; 1 is
        // the aggregate packet's last argument here.
        String front = hex(data.setAggregateSteps(bytes(hex(data.setContinuousSteps(0, -1000, 2),
                data.setContinuousSteps(1, 1000, 2), data.setNullContinuousSteps(2), data.setNullContinuousSteps(3))), 1));
        assertEquals(front, Cubes.written(gatt));
        // a press waits for the cube's reply to the last one
        Cubes.click(back.findViewById(R.id.iv_btn_top));
        // The back pad writes nothing while the front press is unanswered, so the test presses it
        // again after the reply.
        assertEquals(front, Cubes.written(gatt));
        Cubes.reply(gatt, "ff ff ff aa 40 00 cd 00 0d 02 01 00 00");
        Cubes.click(back.findViewById(R.id.iv_btn_top));
        assertEquals(hex(data.setAggregateSteps(bytes(hex(data.setNullContinuousSteps(0), data.setNullContinuousSteps(1),
                data.setContinuousSteps(2, -1000, 2), data.setContinuousSteps(3, 1000, 2))), 1)), Cubes.written(gatt));
        // a short reply is passed over, and frees the pad as any reply does
        Cubes.reply(gatt, "ff ff ff");
        // The three-byte reply above, shorter than any other here, has still freed the pad for
        // this press.
        Cubes.click(activity.findViewById(R.id.iv_btn_top));
        assertEquals(front, Cubes.written(gatt));
    }
}
