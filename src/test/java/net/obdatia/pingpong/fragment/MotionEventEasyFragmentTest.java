/*
 * Exercises the easy motion maker for the model Seal Bot with two connected cubes: motions are
 * saved to Realm, reopened after a restart and deleted. Each test opens the activity through the
 * shared helpers of MotionEventEasyActivityTest, drops cards into slots, taps the header buttons
 * and answers the dialogs that appear. It then checks both the screen and the stored
 * MotionMakerSaveData rows, which are looked up by model and motion name. Their PID, mode and card
 * list show what save, overwrite, back and cancel do. Before each case the shared reset runs and
 * the two-cube group is connected.
 */
package net.obdatia.pingpong.fragment;

import static net.obdatia.pingpong.activity.MotionEventEasyActivityTest.actions;
import static net.obdatia.pingpong.activity.MotionEventEasyActivityTest.cards;
import static net.obdatia.pingpong.activity.MotionEventEasyActivityTest.drop;
import static net.obdatia.pingpong.activity.MotionEventEasyActivityTest.open;
import static net.obdatia.pingpong.activity.MotionEventEasyActivityTest.slot;
import static net.obdatia.pingpong.activity.MotionEventEasyActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import io.realm.Realm;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.activity.MotionEventEasyActivity;
import net.obdatia.pingpong.activity.MotionEventEasyActivityTest;
import net.obdatia.pingpong.db.MotionMakerSaveData;
import net.obdatia.pingpong.dialog.MotionEditDialog;

/** J16: the easy maker's motions saved, opened and deleted; the rules the maker's state rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class MotionEventEasyFragmentTest {

    /**
     * The activity under test; a test that reopens the maker assigns it again.
     */
    private MotionEventEasyActivity a;
    /**
     * Taken when JUnit builds the test object, so each test gets its own instance; every query
     * below goes through it.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @Before
    public void connectSealBot() {
        // The activity test's reset runs first, then the phone and the connected group the maker
        // is opened for.
        MotionEventEasyActivityTest.reset();
        Cubes.phoneReady();
        Cubes.groupConnected("Seal Bot", 2);
    }

    /**
     * Reads the current motion name from the header text: a default such as "Motion 1", or the
     * name last saved or opened.
     */
    private String name() {
        return ((TextView) a.findViewById(R.id.tv_motion_name)).getText().toString();
    }

    /** The name dialog, opened by save (or by back), answered with a name. */
    private MotionEditDialog answer(String name) {
        // The cast relies on the name dialog being the latest one shown; tests call this right
        // after the save or back tap that opens it.
        MotionEditDialog dialog = (MotionEditDialog) ShadowDialog.getLatestDialog();
        dialog.et_motion_edit_value.setText(name);
        Cubes.click(dialog.findViewById(R.id.btn_motion_edit_ok));
        // Returned so a caller can check whether OK closed the dialog.
        return dialog;
    }

    private MotionMakerSaveData saved(String name) {
        // findFirst gives null when no row matches, which the delete test relies on.
        return realm.where(MotionMakerSaveData.class).equalTo("MODEL_NAME", "Seal Bot").equalTo("MOTION_NAME", name).findFirst();
    }

    private static void confirm() {
        // Presses OK on whichever dialog was shown last, here the confirmation for a new file or a
        // delete.
        Cubes.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }

    private static View row(Dialog load, int position) {
        // findViewByPosition gives only rows the list has laid out, so rows are read after the
        // dialog is shown.
        return ((RecyclerView) load.findViewById(R.id.rv_motion_data_list)).getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void aSavedMotionIsOpenedAgainAfterARestartAndIsGoneAfterDelete() {
        a = open("Seal Bot", 2);
        assertEquals("Motion 1", name());
        drop(a, 0, 0);
        drop(a, 1, 1);
        tap(a, R.id.iv_motion_save);
        // Nothing is stored until the name dialog is answered.
        answer("Walk");
        MotionMakerSaveData walk = saved("Walk");
        // Mode 0 is the mode this maker saves with; the PID test plants a mode 1 row to tell them
        // apart.
        assertEquals(0, walk.getMODE());
        // The two dropped cards are stored in slot order, as their action icons.
        assertEquals(Arrays.asList("icon_straight", "icon_back"), actions(new ArrayList<>(walk.getMOTION_DATA())));
        assertEquals("Walk", name());

        // a new file drops the cards under the next default name
        tap(a, R.id.iv_motion_new);
        confirm();
        // After the confirm the card list is empty, and with Walk saved the default name moves on
        // to 2.
        assertEquals(0, cards(a, R.id.rv_motion_list).getMotionList().size());
        assertEquals("Motion 2", name());

        // the app started again still lists it
        Cubes.restart();
        a = open("Seal Bot", 2);
        tap(a, R.id.iv_motion_open);
        Dialog load = ShadowDialog.getLatestDialog();
        assertEquals("Walk", ((TextView) row(load, 0).findViewById(R.id.tv_data_row_title)).getText().toString());
        // Tapping a row's container loads that motion and closes the list dialog.
        Cubes.click(row(load, 0).findViewById(R.id.ly_datalist_container));
        assertFalse(load.isShowing());
        assertEquals(Arrays.asList("icon_straight", "icon_back"), actions(cards(a, R.id.rv_motion_list).getMotionList()));
        assertEquals("Walk", name());

        tap(a, R.id.iv_motion_open);
        load = ShadowDialog.getLatestDialog();
        // The delete badge asks first; the row and the stored record go only after the confirm.
        Cubes.click(row(load, 0).findViewById(R.id.cl_delete_motion));
        confirm();
        assertEquals(0, ((RecyclerView) load.findViewById(R.id.rv_motion_data_list)).getAdapter().getItemCount());
        assertNull(saved("Walk"));
    }

    @Test
    public void anEmptyNameIsRefusedAndTheDialogStaysOpen() {
        a = open("Seal Bot", 2);
        drop(a, 0, 0);
        tap(a, R.id.iv_motion_save);
        // The refusal shows as the field's hint, and no row is written.
        MotionEditDialog dialog = answer("");
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.dialog_no_motion_name), dialog.et_motion_edit_value.getHint().toString());
        assertEquals(0, realm.where(MotionMakerSaveData.class).count());
    }

    @Test
    public void savingUnderAnExistingNameReplacesThatMotionsCards() {
        a = open("Seal Bot", 2);
        drop(a, 0, 0);
        tap(a, R.id.iv_motion_save);
        answer("Walk");
        // The first save's PID is kept to prove that the second save updates that row instead of
        // adding one.
        int pid = saved("Walk").getPID();
        drop(a, 1, 1);
        tap(a, R.id.iv_motion_save);
        answer("Walk");
        assertEquals(1, realm.where(MotionMakerSaveData.class).count());
        assertEquals(pid, saved("Walk").getPID());
        // The stored list now has both cards, not only the first.
        assertEquals(Arrays.asList("icon_straight", "icon_back"), actions(new ArrayList<>(saved("Walk").getMOTION_DATA())));
    }

    @Test
    public void aNewMotionTakesThePidAboveTheHighestOfEveryModelAndMode() {
        // Two rows are planted directly: PID 7 for this model in mode 1, and PID 3 for another
        // model.
        MotionMakerSaveData hard = realm.createObject(MotionMakerSaveData.class, 7);
        hard.setMODEL_NAME("Seal Bot");
        hard.setMOTION_NAME("Hard");
        hard.setMODE(1);
        realm.createObject(MotionMakerSaveData.class, 3).setMODEL_NAME("Crab Bot");
        a = open("Seal Bot", 2);
        // the default name counts only this model's easy motions
        assertEquals("Motion 1", name());
        drop(a, 0, 0);
        tap(a, R.id.iv_motion_save);
        answer("Walk");
        // The new PID is the highest of all rows, 7, plus one, even though that row belongs to
        // another mode.
        assertEquals(8, saved("Walk").getPID());
    }

    @Test
    public void backWithUnsavedCardsAsksForANameAndLeavesOnceSaved() {
        a = open("Seal Bot", 2);
        drop(a, 0, 0);
        // Back with unsaved cards opens the name dialog instead of leaving.
        Cubes.click(a.findViewById(R.id.ll_back));
        assertFalse(a.isFinishing());
        answer("Walk");
        // Answering saves the card and then lets the activity finish.
        assertTrue(a.isFinishing());
        assertEquals(1, saved("Walk").getMOTION_DATA().size());
    }

    @Test
    public void aCardDeletedAfterSavingLeavesTheMotionUnsavedAndCancelThenLeaves() {
        a = open("Seal Bot", 2);
        drop(a, 0, 0);
        drop(a, 1, 1);
        tap(a, R.id.iv_motion_save);
        answer("Walk");

        // trash mode: every card shows its delete badge, a tapped badge removes the card
        View header = (View) a.findViewById(R.id.tv_motion_name).getParent();
        Cubes.click(header.findViewById(R.id.iv_motion_delete));
        // isTrashMode is static, so it stays set until the header icon is tapped again below.
        assertTrue(MotionEventEasyFragment.isTrashMode);
        Cubes.click(slot(a, 0).findViewById(R.id.iv_motion_delete));
        assertEquals(Arrays.asList("icon_back"), actions(cards(a, R.id.rv_motion_list).getMotionList()));
        // A second tap on the header icon turns trash mode off.
        Cubes.click(header.findViewById(R.id.iv_motion_delete));

        Cubes.click(a.findViewById(R.id.ll_back));
        // Deleting a card after the save leaves the motion unsaved, so back asks for a name again.
        assertFalse(a.isFinishing());
        Cubes.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_motion_edit_cancel));
        assertTrue(a.isFinishing());
        // Cancel leaves without saving, so the stored Walk still has both cards.
        assertEquals(2, saved("Walk").getMOTION_DATA().size());
    }

    @Test
    public void theMotionLeftIsThereAgainWhenTheMakerIsReopened() {
        // Built through a controller so the first maker can be paused, stopped and destroyed like
        // a closed screen.
        ActivityController<MotionEventEasyActivity> first = Robolectric.buildActivity(MotionEventEasyActivity.class,
                MotionEventEasyActivityTest.intent("Seal Bot", 2)).setup();
        drop(first.get(), 0, 0);
        first.pause().stop().destroy();
        a = open("Seal Bot", 2);
        // The unsaved card comes back in the reopened maker, while the name stays the default
        // because nothing was saved.
        assertEquals(Arrays.asList("icon_straight"), actions(cards(a, R.id.rv_motion_list).getMotionList()));
        assertEquals("Motion 1", name());
    }
}
