/*
 * Robolectric tests drive the hard motion maker through its views and dialogs, as a user would,
 * for a group of two connected cubes. They check the bytes it then writes to the group's gatt
 * against schedules built by cScheduledData, and the MotionMakerSaveData rows it keeps in Realm.
 * Each test first runs open(), which ends with the activity started as the easy maker starts it.
 * The helpers set a degree on the shown page, add a page, save under a name and read the shown
 * motion name. Steps within a test build on each other: pages are edited before they are played,
 * saved or reopened.
 */
package net.obdatia.pingpong.activity;

import static net.obdatia.pingpong.activity.MotionEventEasyActivityTest.hex;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.action.cScheduledData;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.db.MotionMakerSaveData;
import net.obdatia.pingpong.dialog.MotionEditDialog;

/** J17: the hard motion maker's pages of cube and servo degrees, played, saved and opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class MotionEventHardActivityTest {

    /**
     * Gatt of the connected group; every played schedule is read back from it through
     * Cubes.written.
     */
    private BluetoothGatt gatt;
    /**
     * Activity under test; the no-servo test swaps it for a second start with another model name.
     */
    private MotionEventHardActivity a;

    /** Started as the easy maker's sendToHardMode starts it, for Seal Bot (two cubes, two servos). */
    @Before
    public void open() {
        MotionEventEasyActivityTest.reset();
        Cubes.phoneReady();
        gatt = Cubes.groupConnected("Seal Bot", 2);
        a = start("Seal Bot");
    }

    /**
     * MODEL_NO 1, GROUP_NUM 2 and MODEL_NO_TXT "01" stay the same whatever model name is passed,
     * so a Worm Bot start differs only in its name. Cubes.idle runs after setup so that posted
     * work is done before any view is read.
     */
    private static MotionEventHardActivity start(String model) {
        Intent i = new Intent(Cubes.phoneReady(), MotionEventHardActivity.class);
        i.putExtra("MODEL_NO", 1);
        i.putExtra("MODEL_NAME", model);
        i.putExtra("GROUP_NUM", 2);
        i.putExtra("MODEL_NO_TXT", "01");
        MotionEventHardActivity started = Robolectric.buildActivity(MotionEventHardActivity.class, i).setup().get();
        Cubes.idle();
        return started;
    }

    /** A cube's or servo's button on the shown page, set through its degree dialog. */
    private void degree(int button, int degree) {
        // The click opens the degree dialog, which getLatestDialog then picks up. The picker takes
        // the magnitude and the radio group the sign, so -90 sets 90 with minus, while 0 and any
        // positive value pick plus.
        Cubes.click(a.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_motor_degree)).setValue(Math.abs(degree));
        ((RadioGroup) dialog.findViewById(R.id.rg_motor_direction)).check(degree < 0 ? R.id.rb_motor_minus : R.id.rb_motor_plus);
        Cubes.click(dialog.findViewById(R.id.btn_motor_degree_ok));
    }

    /**
     * The adapter's last position holds the add-page row; with one page and that row the count is
     * 2, so position 1 is clicked. findViewByPosition only finds rows that are laid out.
     */
    private void addPage() {
        RecyclerView pages = a.findViewById(R.id.rv_motion_hard);
        int add = pages.getAdapter().getItemCount() - 1;
        Cubes.click(pages.getLayoutManager().findViewByPosition(add).findViewById(R.id.btn_motion_hard_row));
    }

    /**
     * Opens the name dialog, types the name and confirms it, so the motion is stored under that
     * name.
     */
    private void save(String name) {
        Cubes.click(a.findViewById(R.id.btn_motion_save));
        MotionEditDialog dialog = (MotionEditDialog) ShadowDialog.getLatestDialog();
        dialog.et_motion_edit_value.setText(name);
        Cubes.click(dialog.findViewById(R.id.btn_motion_edit_ok));
    }

    private String name() {
        return ((TextView) a.findViewById(R.id.tv_motion_name)).getText().toString();
    }

    @Test
    public void pagesOfDegreesArePlayedAsOneScheduleSavedAndOpenedAgain() {
        // Page 1 gets cube one -90 and servo one 30; after addPage, page 2 gets cube two 45. That
        // gives cube arrays {-90, 0} and {0, 45} and servo arrays {30, 0} and {0, 0}.
        degree(R.id.rl_mh_one, -90);
        degree(R.id.rl_mh_servo_one, 30);
        addPage();
        degree(R.id.rl_mh_two, 45);
        // each cube's and servo's degrees along the pages
        byte[] played = cScheduledData.makeScheduledDataWithServo(2, new int[][]{{-90, 0}, {0, 45}}, new int[][]{{30, 0}, {0, 0}});
        // All-play sends every page in a single schedule rather than one write per page.
        Cubes.click(a.findViewById(R.id.btn_motion_all_play));
        assertEquals(hex(played), Cubes.written(gatt));

        // Stop writes the pause packet that the manager's shared BasicSendData builds for step 1.
        Cubes.click(a.findViewById(R.id.btn_motion_stop));
        assertEquals(hex(BleDevicesManager.getInstance(null).getmBasicSendData().setPauseSteps(1)), Cubes.written(gatt));

        save("Wave");
        MotionMakerSaveData wave = Realm.getDefaultInstance().where(MotionMakerSaveData.class).equalTo("MOTION_NAME", "Wave").findFirst();
        // A hard-maker save is stored with MODE 1, with one MOTION_DATA entry per page (2 here).
        assertEquals(1, wave.getMODE());
        assertEquals(2, wave.getMOTION_DATA().size());

        // new: one page of zeros under the next default name
        Cubes.click(a.findViewById(R.id.btn_motion_new));
        Cubes.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals("Motion 2", name());
        Cubes.click(a.findViewById(R.id.btn_motion_all_play));
        // A new motion has a single page, so each cube and servo array holds one zero.
        assertEquals(hex(cScheduledData.makeScheduledDataWithServo(2, new int[][]{{0}, {0}}, new int[][]{{0}, {0}})), Cubes.written(gatt));

        Cubes.click(a.findViewById(R.id.btn_motion_open));
        Dialog load = ShadowDialog.getLatestDialog();
        // Wave is the only saved motion, so the list's first row is the one opened.
        View row = ((RecyclerView) load.findViewById(R.id.rv_motion_data_list)).getLayoutManager().findViewByPosition(0);
        Cubes.click(row.findViewById(R.id.ly_datalist_container));
        assertEquals("Wave", name());
        // page 1 shows the forward arrow, and on page 2 the back arrow brings page 1 again
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_this_motion_forward).getVisibility());
        Cubes.click(a.findViewById(R.id.ll_this_motion_forward));
        View back = a.findViewById(R.id.ll_this_motion_back);
        assertTrue(back.isShown() && back.isEnabled());
        Cubes.click(back);
        // Back on page 1 the back arrow is hidden, so the reopened motion did keep two pages.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.btn_this_motion_back).getVisibility());
        Cubes.click(a.findViewById(R.id.btn_motion_all_play));
        // The reopened motion plays the same bytes as before it was saved, so saving and loading
        // kept every degree.
        assertEquals(hex(played), Cubes.written(gatt));
    }

    @Test
    public void aNameIsMatchedWithinTheHardModeAndANewMotionTakesTheNextPid() {
        Realm realm = Realm.getDefaultInstance();
        // Primary key 5, with no MODE set and no motion data, stands in this test for another
        // maker's motion under the same model and name.
        MotionMakerSaveData easy = realm.createObject(MotionMakerSaveData.class, 5);
        easy.setMODEL_NAME("Seal Bot");
        easy.setMOTION_NAME("Wave");
        save("Wave");
        save("Wave");
        // Two saves of Wave give two rows in all: the first row plus one hard-mode row. The second
        // save therefore matched the hard row and did not add a third.
        assertEquals(2, realm.where(MotionMakerSaveData.class).equalTo("MOTION_NAME", "Wave").count());
        // The new hard-mode row took the next primary key after 5.
        assertEquals(6, realm.where(MotionMakerSaveData.class).equalTo("MODE", 1).findFirst().getPID());
        // The other row is left untouched by the hard-mode saves.
        assertNull(easy.getMOTION_DATA());
    }

    @Test
    public void theTypeSwitchOnUnsavedPagesWaitsForTheNameAndATapAfterOpensTheEasyMaker() {
        // A second page makes the motion unsaved, so the type switch asks for a name before
        // leaving.
        addPage();
        Cubes.click(a.findViewById(R.id.ll_motion_type));
        assertFalse(a.isFinishing());
        MotionEditDialog dialog = (MotionEditDialog) ShadowDialog.getLatestDialog();
        dialog.et_motion_edit_value.setText("Wave");
        Cubes.click(dialog.findViewById(R.id.btn_motion_edit_ok));
        // Confirming the name stores both pages before any switch happens.
        assertEquals(2, Realm.getDefaultInstance().where(MotionMakerSaveData.class).equalTo("MOTION_NAME", "Wave").findFirst().getMOTION_DATA().size());
        // With nothing left unsaved, this tap closes the hard maker and starts the easy one.
        Cubes.click(a.findViewById(R.id.ll_motion_type));
        assertTrue(a.isFinishing());
        assertEquals(MotionEventEasyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMotionOfAModelWithoutServosIsOpenedAgain() {
        // Worm Bot: two cubes, no servos
        a = start("Worm Bot");
        // Cube one is set to 45 and a blank page is added, so the expected arrays are {45, 0} and
        // {0, 0}.
        degree(R.id.rl_mh_one, 45);
        addPage();
        save("Crawl");
        Cubes.click(a.findViewById(R.id.btn_motion_new));
        Cubes.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        Cubes.click(a.findViewById(R.id.btn_motion_open));
        Dialog load = ShadowDialog.getLatestDialog();
        View row = ((RecyclerView) load.findViewById(R.id.rv_motion_data_list)).getLayoutManager().findViewByPosition(0);
        Cubes.click(row.findViewById(R.id.ly_datalist_container));
        assertEquals("Crawl", name());
        Cubes.click(a.findViewById(R.id.btn_motion_all_play));
        // With no servos the schedule is built without servo arrays, through makeScheduledData.
        assertEquals(hex(cScheduledData.makeScheduledData(2, new int[][]{{45, 0}, {0, 0}})), Cubes.written(gatt));
    }

    @Test
    public void backOnUnsavedPagesAsksForANameOnceAndASecondBackLeaves() {
        addPage();
        Cubes.click(a.findViewById(R.id.iv_back));
        MotionEditDialog dialog = (MotionEditDialog) ShadowDialog.getLatestDialog();
        // The name dialog comes up filled with the next default name.
        assertEquals("Motion 1", dialog.et_motion_edit_value.getText().toString());
        dialog.et_motion_edit_value.setText("");
        Cubes.click(dialog.findViewById(R.id.btn_motion_edit_ok));
        // An empty name is refused: the dialog stays open and shows the missing-name hint.
        assertEquals(a.getString(R.string.dialog_no_motion_name), dialog.et_motion_edit_value.getHint().toString());
        assertTrue(dialog.isShowing());
        Cubes.click(dialog.findViewById(R.id.btn_motion_edit_cancel));
        // Cancel keeps the screen open, so only the first back asks for a name.
        assertFalse(a.isFinishing());
        Cubes.click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
        // Leaving on the second back saves nothing.
        assertEquals(0, Realm.getDefaultInstance().where(MotionMakerSaveData.class).count());
    }
}
