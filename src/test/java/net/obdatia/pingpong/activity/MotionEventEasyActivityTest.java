/*
 * Drives the easy motion maker against a group the tests connect first. Cards are dropped from the
 * palette into the motion list, edited through dialogs, and then played, paused and stopped. Each
 * test then checks the frames written to the GATT, compared as hex strings, and the screen's state
 * as fed cube replies advance the play. The static flags that the maker's screens share are reset
 * before each test. The public static helpers open the maker, find its cards and slots, and
 * perform drops and taps. The class is set to a 1280 x 720 dp landscape screen.
 */
package net.obdatia.pingpong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.action.MotionScheduleList;
import net.obdatia.pingpong.adapter.MotionCardAapter;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.controller.CarController;
import net.obdatia.pingpong.db.MotionData;
import net.obdatia.pingpong.dialog.MotionEditDialog;
import net.obdatia.pingpong.dialog.MotionEditHandleDialog;
import net.obdatia.pingpong.fragment.MotionEventEasyFragment;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.ByteUtil;

/** J15: the easy motion maker builds a motion from the model's cards and plays it on the group. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class MotionEventEasyActivityTest {

    private BluetoothGatt gatt;
    private BasicSendData send;

    @Before
    public void before() {
        reset();
    }

    /** The state the maker's screens share, as a first visit finds it. */
    public static void reset() {
        // These fields are static and outlive an activity. A test that leaves one set would change
        // how the next test's maker starts.
        MotionEventEasyFragment.isPlaying = false;
        MotionEventEasyFragment.isTrashMode = false;
        MotionEventEasyFragment.isSaved = false;
        MotionEventEasyFragment.onBackPressed = 0;
        ModelProfileActivity_Air.mBackupMotion = new ArrayList<>();
        ModelProfileActivity_Air.mBackupMotionName = null;
        // With this true, no schedule is loaded on opening; the first test sets it false to see
        // the load happen.
        ModelProfileActivity_Air.mScheduleLoaded = true;
    }

    /** The profile's motion-maker button's start, with the group of the model connected. */
    public static MotionEventEasyActivity open(String model, int group) {
        MotionEventEasyActivity a = Robolectric.buildActivity(MotionEventEasyActivity.class, intent(model, group)).setup().get();
        Cubes.idle();
        return a;
    }

    public static Intent intent(String model, int group) {
        Intent i = new Intent(Cubes.phoneReady(), MotionEventEasyActivity.class);
        // MODEL_NO is 1 whatever the model; only MODEL_NAME and GROUP_NUM change between tests.
        i.putExtra("MODEL_NO", 1);
        i.putExtra("MODEL_NAME", model);
        i.putExtra("GROUP_NUM", group);
        i.putExtra("MODEL_NO_TXT", "01");
        return i;
    }

    private MotionEventEasyActivity connectAndOpen(String model, int group) {
        Cubes.phoneReady();
        // The group is connected before the activity is built, so the maker finds it connected
        // from the start. The manager's send-data object is kept to build the frames the tests
        // expect.
        gatt = Cubes.groupConnected(model, group);
        send = BleDevicesManager.getInstance(null).getmBasicSendData();
        return open(model, group);
    }

    public static MotionCardAapter cards(MotionEventEasyActivity a, int list) {
        return (MotionCardAapter) ((RecyclerView) a.findViewById(list)).getAdapter();
    }

    /** A palette card dropped on a slot of the motion, after it (x 151-300 of the slot's card). */
    public static void drop(MotionEventEasyActivity a, int card, int slot) {
        View source = ((RecyclerView) a.findViewById(R.id.rv_motion_icons)).getLayoutManager().findViewByPosition(card);
        View target = ((RecyclerView) a.findViewById(R.id.rv_motion_list)).getLayoutManager().findViewByPosition(slot);
        // The drop uses x 200, which falls in the 151-300 half, so the card goes after the slot's
        // card. The palette view is the local state, and that names the card being dropped.
        DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setX(200).setLocalState(source).build();
        // dispatchDragEvent does not reach the listener on SDK 35: the row's own listener is called
        View.OnDragListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(target, "mListenerInfo"), "mOnDragListener");
        listener.onDrag(target, drop);
        Cubes.idle();
    }

    public static void tap(MotionEventEasyActivity a, int id) {
        // The wait before each click keeps taps 600 ms apart.
        Cubes.pass(600);
        Cubes.click(a.findViewById(id));
    }

    public static View slot(MotionEventEasyActivity a, int position) {
        return ((RecyclerView) a.findViewById(R.id.rv_motion_list)).getLayoutManager().findViewByPosition(position);
    }

    private static int icon(MotionEventEasyActivity a, int id) {
        // Returns the drawable's resource id, which tells the play, pause and stop icons apart.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void robotCardsDroppedIntoAMotionArePlayedPausedAndStopped() {
        ModelProfileActivity_Air.mScheduleLoaded = false;
        MotionEventEasyActivity a = connectAndOpen("Seal Bot", 2);
        // the cubes get the model's schedule once, behind the loading dialog, until they answer
        Cubes.waitFor(500);
        // The schedule is written once, and the loading dialog stays up until the cubes send a
        // "ca" reply.
        assertEquals(hex(new MotionScheduleList().getSchedule(2, send.getmModelCode())), Cubes.written(gatt));
        Dialog loading = ((MotionEventEasyFragment) a.getSupportFragmentManager().findFragmentById(R.id.ly_fragment_container)).mCustomLoadingDialog;
        assertTrue(loading.isShowing());
        Cubes.reply(gatt, "ff ff ff ff 00 00 ca 00 0f 00 00 00 00 00 00");
        assertFalse(loading.isShowing());

        // Seal Bot's eight cards but sit_down, which has no pose with two cubes
        assertEquals(Arrays.asList("icon_straight", "icon_back", "icon_left_side", "icon_right_side", "icon_default",
                "icon_stand_up", "icon_wave_hand"), actions(cards(a, R.id.rv_motion_icons).getMotionList()));
        drop(a, 0, 0);
        drop(a, 1, 1);
        assertEquals(Arrays.asList("icon_straight", "icon_back"), actions(cards(a, R.id.rv_motion_list).getMotionList()));

        // each card plays its segment of the schedule: straight 45-61, back 62-75; "cb" starts it
        tap(a, R.id.iv_motion_play);
        // The two cards play their ranges in order: straight from 45 to 61, then back from 62 to
        // 75.
        assertEquals(hex(send.setSchedulePoint(new int[]{45, 62}, new int[]{61, 75}, new int[]{1, 1}, 1)), Cubes.written(gatt));
        assertEquals(R.drawable.btn_motion_pause, icon(a, R.id.iv_motion_play));
        Cubes.reply(gatt, "ff ff ff ff 00 00 cb 00 0f 00 00 00 00 00 00");
        // Across these taps the pause frame alternates: 2 when a play starts or resumes, 1 when it
        // pauses or stops.
        assertEquals(hex(send.setPauseSteps(2)), Cubes.written(gatt));

        tap(a, R.id.iv_motion_play);
        assertEquals(hex(send.setPauseSteps(1)), Cubes.written(gatt));
        assertEquals(R.drawable.btn_motion_play, icon(a, R.id.iv_motion_play));
        tap(a, R.id.iv_motion_play);
        assertEquals(hex(send.setPauseSteps(2)), Cubes.written(gatt));

        tap(a, R.id.iv_motion_stop);
        assertEquals(hex(send.setPauseSteps(1)), Cubes.written(gatt));
        assertEquals(R.drawable.btn_motion_play, icon(a, R.id.iv_motion_play));
        assertEquals(R.drawable.btn_motion_stop_down, icon(a, R.id.iv_motion_stop));
    }

    @Test
    public void aRobotsPlayMarksEachCardAsTheCubesReachItsPointsAndEndsAfterTheLast() {
        MotionEventEasyActivity a = connectAndOpen("Seal Bot", 2);
        drop(a, 0, 0);
        drop(a, 1, 1);
        tap(a, R.id.iv_motion_play);
        ArrayList<MotionData> motion = cards(a, R.id.rv_motion_list).getMotionList();
        // the point the cubes have reached is byte 14 of their 17-byte "ca" report
        Cubes.reply(gatt, "ff ff ff ff 00 00 ca 00 11 00 00 00 00 00 2d 00 00");
        assertTrue(motion.get(0).isSelected());
        Cubes.reply(gatt, "ff ff ff ff 00 00 ca 00 11 00 00 00 00 00 3d 00 00");
        // 0x3d is 61, straight's last point, and 0x3e is 62, the first of back, so the second card
        // is now marked.
        Cubes.reply(gatt, "ff ff ff ff 00 00 ca 00 11 00 00 00 00 00 3e 00 00");
        assertTrue(motion.get(1).isSelected());
        // 0x4b is 75, the last point of back; the play ends only after a wait, not on this report.
        Cubes.reply(gatt, "ff ff ff ff 00 00 ca 00 11 00 00 00 00 00 4b 00 00");
        // a report after the last point, before the end comes
        Cubes.reply(gatt, "ff ff ff ff 00 00 ca 00 11 00 00 00 00 00 4b 00 00");
        assertTrue(MotionEventEasyFragment.isPlaying);
        Cubes.waitFor(1200);
        assertFalse(MotionEventEasyFragment.isPlaying);
        assertFalse(motion.get(1).isSelected());
        assertEquals(R.drawable.btn_motion_play, icon(a, R.id.iv_motion_play));
    }

    @Test
    public void aCarCardsValueIsEditedAndPlayedAsTheCarsSteps() {
        MotionEventEasyActivity a = connectAndOpen("Crab Bot", 2);
        drop(a, 0, 0);

        Cubes.click(slot(a, 0));
        MotionEditDialog dialog = (MotionEditDialog) ShadowDialog.getLatestDialog();
        // A car card starts at 10, and the new value is shown with the cm unit.
        assertEquals("10", dialog.et_motion_edit_value.getText().toString());
        dialog.et_motion_edit_value.setText("25");
        Cubes.click(dialog.findViewById(R.id.btn_motion_edit_ok));
        assertEquals("25" + a.getString(R.string.cm), ((TextView) slot(a, 0).findViewById(R.id.tv_card_value)).getText().toString());

        tap(a, R.id.iv_motion_play);
        MotionData straight = new MotionData();
        straight.setData("icon_car_straight", 25, a.getString(R.string.cm), R.drawable.icon_car_straight, false);
        // The expected frame is built by CarController from a single straight card of 25, the same
        // card the edit produced.
        byte[] steps = new CarController(send, a, "Crab Bot").getCarIconData(2, new ArrayList<>(Arrays.asList(straight)));
        assertEquals(hex(steps), Cubes.written(gatt));
        // the cubes' "cd" starts the steps; the last card (byte 14: twice its index) reported twice
        // ends the play once its time is up
        Cubes.reply(gatt, "ff ff ff ff 00 00 cd 00 0d 00 00 00 00");
        assertEquals(hex(send.setPauseSteps(2)), Cubes.written(gatt));
        // For the only card, index 0, byte 14 is twice 0, which is 00. The first report keeps the
        // play going; the second, and the time after it, ends it.
        Cubes.reply(gatt, "ff ff ff ff 00 00 ca 00 11 00 00 00 00 00 00 00 00");
        assertTrue(MotionEventEasyFragment.isPlaying);
        Cubes.reply(gatt, "ff ff ff ff 00 00 ca 00 11 00 00 00 00 00 00 00 00");
        Cubes.pass(1000);
        assertFalse(MotionEventEasyFragment.isPlaying);
    }

    @Test
    public void monoPlaysItsCardsOneByOneAsTheCubeReportsEachDone() {
        MotionEventEasyActivity a = connectAndOpen("Mono", 1);
        assertEquals(Arrays.asList("icon_car_straight", "icon_car_back", "move_handle"), actions(cards(a, R.id.rv_motion_icons).getMotionList()));
        drop(a, 2, 0);
        drop(a, 0, 1);

        // the handle is turned on the round seek bar: stored values run -45..45 over its 0..90
        Cubes.click(slot(a, 0));
        MotionEditHandleDialog dialog = (MotionEditHandleDialog) ShadowDialog.getLatestDialog();
        // Progress 65 on the 0..90 bar is 45 + 20, and 65 - 45 gives the stored 20.
        dialog.csb_motion_edit_circularseekbar.setProgress(45 + 20);
        Cubes.click(dialog.findViewById(R.id.btn_motion_edit_ok));
        assertEquals(20, cards(a, R.id.rv_motion_list).getMotionList().get(0).getValue());

        tap(a, R.id.iv_motion_play);
        // The servo frame carries 94 + 20 = 114 for the handle card in slot 0.
        assertEquals(hex(send.setSingleServo(7, 94 + 20)), Cubes.written(gatt));
        // the servo's end ("e1") sends the next card 800 ms later: 10 cm straight
        Cubes.reply(gatt, "ff ff ff ff 00 00 e1 00 0d 00 00 00 00");
        Cubes.pass(800);
        // The straight card in slot 1 keeps its default of 10, which gives these step values.
        assertEquals(hex(send.setSingleSteps(7, 900, 495, 2)), Cubes.written(gatt));
        // the last card's end stops the play
        Cubes.reply(gatt, "ff ff ff ff 00 00 e1 00 0d 00 00 00 00");
        Cubes.pass(800);
        assertFalse(MotionEventEasyFragment.isPlaying);
        assertEquals(R.drawable.btn_motion_play, icon(a, R.id.iv_motion_play));
    }

    @Test
    public void leavingWhileThePlaysEndIsPendingEndsNothingOnTheClosedScreen() {
        Cubes.phoneReady();
        gatt = Cubes.groupConnected("Seal Bot", 2);
        ActivityController<MotionEventEasyActivity> played = Robolectric.buildActivity(MotionEventEasyActivity.class, intent("Seal Bot", 2)).setup();
        Cubes.idle();
        drop(played.get(), 0, 0);
        tap(played.get(), R.id.iv_motion_play);
        // the one card's end point reached: the end comes 500 ms later, after the screen is left
        Cubes.reply(gatt, "ff ff ff ff 00 00 ca 00 11 00 00 00 00 00 3d 00 00");
        // The activity is torn down after the end point is reached but before the pending end
        // fires. The test passes if that end runs without error.
        played.pause().stop().destroy();
        Cubes.waitFor(1200);
    }

    @Test
    public void theTwentiethCardTakesTheAddSlotsPlaceInView() {
        MotionEventEasyActivity a = openOn(19, "Seal Bot");
        RecyclerView motion = a.findViewById(R.id.rv_motion_list);
        // With 19 kept cards, positions 0 to 18 are cards and position 19 is the add slot;
        // scrolling there brings it into view.
        motion.scrollToPosition(19);
        Cubes.idle();
        // dropped after the last card in view, the card takes the add slot's place
        drop(a, 0, 18);
        assertEquals(20, cards(a, R.id.rv_motion_list).getMotionList().size());
    }

    @Test
    public void aRobotsMotionTakesTwentyCards() {
        // A robot's motion is capped at 20 cards: 19 + 1 gives 20, and a drop onto 20 still leaves
        // 20.
        assertEquals(20, cardsAfterDropOnto(19, "Seal Bot"));
        assertEquals(20, cardsAfterDropOnto(20, "Seal Bot"));
    }

    @Test
    public void aCarsMotionTakesFiftyCards() {
        // A car's motion is capped at 50 cards in the same way.
        assertEquals(50, cardsAfterDropOnto(49, "Crab Bot"));
        assertEquals(50, cardsAfterDropOnto(50, "Crab Bot"));
    }

    /** A card dropped onto the first of a kept motion of n cards. */
    private int cardsAfterDropOnto(int n, String model) {
        MotionEventEasyActivity a = openOn(n, model);
        drop(a, 0, 0);
        return cards(a, R.id.rv_motion_list).getMotionList().size();
    }

    /** The model's maker opened on a kept motion of n cards. */
    private MotionEventEasyActivity openOn(int n, String model) {
        // The kept motion is filled before opening so the maker starts with n cards, each
        // icon_default with value 1.
        ModelProfileActivity_Air.mBackupMotion = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            MotionData card = new MotionData();
            card.setData("icon_default", 1, "", R.drawable.icon_default, false);
            ModelProfileActivity_Air.mBackupMotion.add(card);
        }
        return connectAndOpen(model, 2);
    }

    public static ArrayList<String> actions(ArrayList<MotionData> cards) {
        ArrayList<String> names = new ArrayList<>();
        for (MotionData card : cards) names.add(card.getAction());
        return names;
    }

    static String hex(byte[] bytes) {
        // The hex is trimmed so it compares equal to the hex strings from Cubes.written.
        return new ByteUtil().byteArrayToHex(bytes).trim();
    }
}
