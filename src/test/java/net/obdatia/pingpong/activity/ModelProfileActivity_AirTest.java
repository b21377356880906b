/*
 * Drives the model profile screen for an aggregator-based group through Robolectric shadows. It
 * feeds fake scan results, connections and hex replies into the BLE shadows, then checks what was
 * written back, the cube button colours, the dialogs shown and the activities started for a
 * result. setUp puts the phone, the shared manager and the service binding in a known state before
 * each test. The helpers open the screen with its intent extras and complete the aggregator's
 * connection. Tests that need a flow to continue, such as a rescan, first finish the step before
 * it through a dialog click or an activity result.
 */
package net.obdatia.pingpong.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.dfu.FirmwareUpdateActivity_back;
import net.obdatia.pingpong.dialog.BaseCustomDialog;
import net.obdatia.pingpong.dialog.GuideDialog;
import net.obdatia.pingpong.util.ActivityCode;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.PrefUtil;

@RunWith(RobolectricTestRunner.class)
public class ModelProfileActivity_AirTest {

    private Application app;
    /**
     * The shared BLE manager, read for its scanning flag and its send-data object.
     */
    private BleDevicesManager manager;

    @Before
    public void setUp() {
        app = Cubes.phoneReady();
        manager = Cubes.manager();
        // The flag is static, so without this reset a value set by an earlier test would carry
        // into this one.
        BleDevicesManager.mIsAllDeviceConnected = false;
        Cubes.bleServiceBindable(app);
        // A non-empty value for this key keeps the button guide from opening by itself, as the
        // last test shows when the key is removed. Without it, getLatestDialog would return that
        // guide instead of the dialog each test looks for.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("check_buttonDescription_dialog", "1").commit();
    }

    // With the extras SelectModelActivity_Air hands it
    private ModelProfileActivity_Air open(String modelName, int modelNo, int groupNum) {
        // MODEL_NO_TXT is the number padded to two digits, so 4 becomes "04", the value the
        // joystick test expects to be passed on.
        Intent intent = new Intent(app, ModelProfileActivity_Air.class).putExtra("MODEL_NO", modelNo)
                .putExtra("MODEL_NAME", modelName).putExtra("MODEL_NO_TXT", String.format("%02d", modelNo))
                .putExtra("GROUP_NUM", groupNum);
        ModelProfileActivity_Air activity = Robolectric.buildActivity(ModelProfileActivity_Air.class, intent).setup().get();
        Cubes.idle();
        return activity;
    }

    // The scan stopped, the aggregator connected and its UART found
    private static BluetoothGatt connects(BluetoothDevice aggregator) {
        // The wait lets the scan stop and the connect start before the test picks up the GATT it
        // opened.
        Cubes.pass(200);
        List<BluetoothGatt> gatts = shadowOf(aggregator).getBluetoothGatts();
        // The last GATT is taken because a device found again after a drop gets a new one, as the
        // rescan test shows with assertNotSame.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        // The UART service is added before the connection is reported, so it is already there when
        // the screen looks for it.
        shadowOf(gatt).addDiscoverableService(Cubes.uart());
        shadowOf(gatt).notifyConnection(aggregator.getAddress());
        Cubes.pass(600);
        return gatt;
    }

    private static int colour(View view) {
        // Fails with ClassCastException if the background is not a plain ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void theProfileFindsTheAggregatorSetsUpTheGroupAndOpensAMode() {
        ModelProfileActivity_Air activity = open("Auto Car", 4, 2);
        // Opening the profile starts the scan straight away, while location is on.
        assertTrue(manager.isScanning);
        BluetoothGatt gatt = connects(Cubes.found("C0:00:00:00:00:07", "PINGPONG_07_AGG", -50));

        BasicSendData group = new BasicSendData(2, new ActivityCode().getStartActivityCode("Auto Car"));
        // Rather than reading fields, this encodes the same aggregate-steps message with a
        // BasicSendData built for group 2 and Auto Car's start code, then with the manager's own
        // object. Equal bytes show the manager was set up for that group and model.
        assertArrayEquals(group.setAggregateSteps(new byte[]{1}, 0), manager.getmBasicSendData().setAggregateSteps(new byte[]{1}, 0));
        // The last write to the aggregator is the multirole set-up with false; with grouping on it
        // is true, as the next test checks.
        assertArrayEquals(group.setMultiroleAggregator(1, false), shadowOf(gatt).getLatestWrittenBytes());
        // Before any status arrives the first cube button is red.
        assertEquals(app.getColor(R.color.red), colour(activity.btn_cubes[0]));

        // After this status and a second, cube 1 turns green and the whole group counts as
        // connected.
        Cubes.reply(gatt, "ff ff ff aa 00 00 ad 00 00 00 00 01 0f 0f 0f 0f 0f 0f 0f");
        Cubes.pass(1000);
        assertEquals(app.getColor(R.color.green), colour(activity.btn_cubes[1]));
        assertTrue(BleDevicesManager.mIsAllDeviceConnected);
        Cubes.pass(1000);
        // A further second on, the screen writes this frame by itself, with no action from the
        // test.
        assertEquals("ff ff ff ff 00 00 ba 00 0b b4 01", Cubes.written(gatt));

        Cubes.reply(gatt, "ff ff ff 01 00 00 ba 00 0b b4 01 00 00 5a");
        // The battery reply ends in 00 00 5a, and 0x5a is the 90 shown on cube 1's label.
        assertEquals(View.VISIBLE, activity.battary_text[1].getVisibility());
        assertEquals("90", activity.battary_text[1].getText().toString());

        Cubes.click(activity.iv_btn_joystick);
        // The joystick starts ControllerActivity for result 1003 and passes on all four extras
        // unchanged.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ControllerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1003, started.requestCode);
        assertEquals(4, started.intent.getIntExtra("MODEL_NO", 0));
        assertEquals("Auto Car", started.intent.getStringExtra("MODEL_NAME"));
        assertEquals("04", started.intent.getStringExtra("MODEL_NO_TXT"));
        assertEquals(2, started.intent.getIntExtra("GROUP_NUM", 0));
    }

    @Test
    public void withGroupingOnOnlyTheAggregatorOfTheStoredGroupIdIsTaken() {
        // Grouping on with stored id "07" narrows which aggregator the scan will accept.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("IS_GROUPING", true)
                .putString("GROUPING_ID", "07").commit();
        open("Auto Car", 4, 2);
        BluetoothDevice other = Cubes.found("C0:00:00:00:00:03", "PINGPONG_03_AGG", -50);
        BluetoothDevice cube = Cubes.found("C0:00:00:00:00:71", "PINGPONG_07", -50);
        BluetoothGatt gatt = connects(Cubes.found("C0:00:00:00:00:07", "PINGPONG_07_AGG", -50));
        // Neither the aggregator with id 03 nor the device named without the _AGG suffix gets a
        // GATT, even though both were found before the matching one.
        assertTrue(shadowOf(other).getBluetoothGatts().isEmpty());
        assertTrue(shadowOf(cube).getBluetoothGatts().isEmpty());
        assertArrayEquals(new BasicSendData(2, 0).setMultiroleAggregator(1, true), shadowOf(gatt).getLatestWrittenBytes());
    }

    @Test
    public void eachModeButtonOpensItsScreenAndTheModesTheCatalogueLeavesOutAreHidden() {
        ModelProfileActivity_Air activity = open("Auto Car", 4, 2);
        View[] buttons = {activity.iv_btn_dance, activity.iv_btn_drawing, activity.iv_btn_motion_maker};
        Class<?>[] screens = {DanceActivity.class, DrawingActivity.class, MotionEventEasyActivity.class};
        // Each mode button is clicked after a second has passed, and each must open its own screen
        // carrying the model's name.
        for (int i = 0; i < buttons.length; i++) {
            Cubes.pass(1000);
            Cubes.click(buttons[i]);
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            assertEquals("Auto Car", started.intent.getStringExtra("MODEL_NAME"));
        }

        // Seal Bot's row: the button pad and the motion maker, no drawing, no dance
        ModelProfileActivity_Air seal = open("Seal Bot", 1, 2);
        assertEquals(View.VISIBLE, seal.iv_btn_joystick.getVisibility());
        assertEquals(View.VISIBLE, seal.iv_btn_motion_maker.getVisibility());
        // Modes left out for a model are set INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, seal.iv_btn_dance.getVisibility());
        assertEquals(View.INVISIBLE, seal.iv_btn_drawing.getVisibility());
    }

    // The aggregator connects and reports two cubes; cube 2 has firmware 5, below the build's 6
    private BluetoothGatt connectsWithCube2Outdated() {
        BluetoothGatt gatt = connects(Cubes.found("C0:00:00:00:00:07", "PINGPONG_07_AGG", -50));
        // The aggregator lists two cubes, and their version replies then arrive cube 2 first and
        // cube 1 second.
        Cubes.reply(gatt, "ff ff ff aa 00 00 ab 00 00 00 01 c0 00 00 01 c0 00 00 02");
        Cubes.reply(gatt, "c0 00 00 02 00 00 b2 00 00 00 00 05");
        Cubes.reply(gatt, "c0 00 00 01 00 00 b2 00 00 00 00 06");
        Cubes.pass(400);
        return gatt;
    }

    @Test
    public void anOutdatedCubeLeadsToTheFirmwareScreen() {
        // The build's firmware version is stored before opening, so the cubes are compared against
        // 6.
        new PrefUtil(app).putInt("FW_BUILD_VERSION", 6);
        ModelProfileActivity_Air activity = open("Auto Car", 4, 2);
        BluetoothGatt gatt = connectsWithCube2Outdated();
        // Finding an outdated cube makes the screen reboot the aggregator.
        assertArrayEquals(new BasicSendData(2, 0).rebootMultiroleAggregator(), shadowOf(gatt).getLatestWrittenBytes());

        BaseCustomDialog dialog = (BaseCustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_need_firmware_update), dialog.tv_contents.getText().toString());
        Cubes.click(dialog.findViewById(R.id.btn_ok));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FirmwareUpdateActivity_back.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(5007, started.requestCode);
        // Only cube 2, at version 5, is passed to the update screen. Cube 1, at exactly 6, is not,
        // so only a version below the build's counts as outdated.
        assertEquals(Arrays.asList("c0:00:00:02"), started.intent.getStringArrayListExtra("VIRTUAL_DEVICE"));
        assertEquals(Arrays.asList(5), started.intent.getIntegerArrayListExtra("VIRTUAL_DEVICE_VER"));

        // The rebooted aggregator's drop is expected: no disconnect dialog
        shadowOf(gatt).notifyDisconnection(gatt.getDevice().getAddress());
        Cubes.pass(400);
        // The dialog from the update prompt is no longer showing, and no disconnect dialog has
        // taken its place.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // back from the update, the profile scans and connects the aggregator again
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(manager.isScanning);
        BluetoothGatt again = connects(Cubes.found("C0:00:00:00:00:07", "PINGPONG_07_AGG", -50));
        assertNotSame(gatt, again);
        assertArrayEquals(new BasicSendData(2, 0).setMultiroleAggregator(1, false), shadowOf(again).getLatestWrittenBytes());

        // the updated cubes answer anew: no second reboot
        Cubes.reply(again, "ff ff ff aa 00 00 ab 00 00 00 01 c0 00 00 01 c0 00 00 02");
        Cubes.reply(again, "c0 00 00 02 00 00 b2 00 00 00 00 06");
        Cubes.reply(again, "c0 00 00 01 00 00 b2 00 00 00 00 06");
        Cubes.pass(400);
        // With both cubes now at 6, the last write is still the multirole set-up, so no reboot was
        // written.
        assertArrayEquals(new BasicSendData(2, 0).setMultiroleAggregator(1, false), shadowOf(again).getLatestWrittenBytes());
    }

    @Test
    public void aDropThatTheUpdateScreenTakesStillLeadsToARescanOnReturn() {
        new PrefUtil(app).putInt("FW_BUILD_VERSION", 6);
        ModelProfileActivity_Air activity = open("Auto Car", 4, 2);
        BluetoothGatt gatt = connectsWithCube2Outdated();
        Cubes.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();

        // OK was quicker than the rebooted aggregator's drop, which the update screen then takes
        FirmwareUpdateActivity_back update = Robolectric.buildActivity(FirmwareUpdateActivity_back.class, started.intent).setup().get();
        shadowOf(gatt).notifyDisconnection(gatt.getDevice().getAddress());
        Cubes.click(update.findViewById(R.id.ly_dialog_cancel));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        // Cancelling the update and returning still leads to a rescan, even though the profile
        // never saw the drop.
        assertTrue(manager.isScanning);
    }

    @Test
    public void aCubeThatDropsIsGreyedAndTheGroupPausedAndTheAggregatorRebooted() {
        ModelProfileActivity_Air activity = open("Auto Car", 4, 2);
        BluetoothGatt gatt = connects(Cubes.found("C0:00:00:00:00:07", "PINGPONG_07_AGG", -50));
        Cubes.reply(gatt, "ff ff ff aa 00 00 ad 00 00 00 00 01 0f 0f 0f 0f 0f 0f 0f");
        Cubes.pass(2000);

        // This status differs from the one before only in its twelfth byte, 01 turned 0f, and that
        // alone makes cube 1 count as dropped.
        Cubes.reply(gatt, "ff ff ff aa 00 00 ad 00 00 00 00 0f 0f 0f 0f 0f 0f 0f 0f");
        Cubes.pass(1000);
        assertEquals(app.getColor(R.color.gray), colour(activity.btn_cubes[1]));
        assertFalse(BleDevicesManager.mIsAllDeviceConnected);
        // The group is first paused with setPauseSteps(1); 500 ms later the aggregator is
        // rebooted.
        assertArrayEquals(new BasicSendData(2, 0).setPauseSteps(1), shadowOf(gatt).getLatestWrittenBytes());
        Cubes.pass(500);
        assertArrayEquals(new BasicSendData(2, 0).rebootMultiroleAggregator(), shadowOf(gatt).getLatestWrittenBytes());
    }

    @Test
    public void aDroppedGroupShowsTheRedDialogWhoseOkScansAgain() {
        ModelProfileActivity_Air activity = open("Auto Car", 4, 2);
        BluetoothGatt gatt = connects(Cubes.found("C0:00:00:00:00:07", "PINGPONG_07_AGG", -50));
        Cubes.reply(gatt, "ff ff ff aa 00 00 ad 00 00 00 00 01 0f 0f 0f 0f 0f 0f 0f");
        Cubes.pass(1000);

        shadowOf(gatt).notifyDisconnection(gatt.getDevice().getAddress());
        Cubes.pass(400);
        assertFalse(BleDevicesManager.mIsAllDeviceConnected);
        assertEquals(app.getColor(R.color.gray), colour(activity.btn_cubes[1]));
        BaseCustomDialog dialog = (BaseCustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.dialog_device_disconnected), dialog.tv_contents.getText().toString());
        // The disconnect dialog uses the red background, and its left button is hidden, so OK is
        // the only choice.
        assertEquals(R.drawable.bg_dialog_red, shadowOf(dialog.ll_dialog_contents.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, dialog.ll_dialog_btn_left.getVisibility());

        Cubes.click(dialog.findViewById(R.id.btn_ok));
        Cubes.pass(200);
        // OK on the disconnect dialog starts a new scan within 200 ms.
        assertTrue(manager.isScanning);
    }

    @Test
    public void aGroupDroppedBeforeItsStatusIsReadIsShownAgainAfterTheRescan() {
        ModelProfileActivity_Air activity = open("Auto Car", 4, 2);
        BluetoothGatt gatt = connects(Cubes.found("C0:00:00:00:00:07", "PINGPONG_07_AGG", -50));
        Cubes.reply(gatt, "ff ff ff aa 00 00 ad 00 00 00 00 01 0f 0f 0f 0f 0f 0f 0f");
        // The drop comes within the second after the status arrives, before the status has been
        // shown on the buttons.
        shadowOf(gatt).notifyDisconnection(gatt.getDevice().getAddress()); // within the status's second
        Cubes.pass(1000);
        Cubes.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        Cubes.pass(200);

        BluetoothGatt again = connects(Cubes.found("C0:00:00:00:00:07", "PINGPONG_07_AGG", -50));
        Cubes.reply(again, "ff ff ff aa 00 00 ad 00 00 00 00 01 0f 0f 0f 0f 0f 0f 0f");
        Cubes.pass(1000);
        // After the rescan a fresh status turns cube 1 green again, so the drop that came early
        // does not stick.
        assertEquals(app.getColor(R.color.green), colour(activity.btn_cubes[1]));
    }

    @Test
    public void bluetoothTurnedOffLetsTheGroupGoUnderADialog() {
        open("Auto Car", 4, 2);
        BluetoothGatt gatt = connects(Cubes.found("C0:00:00:00:00:07", "PINGPONG_07_AGG", -50));
        Cubes.reply(gatt, "ff ff ff aa 00 00 ad 00 00 00 00 01 0f 0f 0f 0f 0f 0f 0f");
        Cubes.pass(1000);

        // The adapter is turned off in the shadow, and the state change is then broadcast by hand
        // so the screen hears of it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        Cubes.idle();
        Cubes.pass(400);
        assertFalse(BleDevicesManager.mIsAllDeviceConnected);
        // Turning Bluetooth off closes the aggregator's GATT.
        assertTrue(shadowOf(gatt).isClosed());
        // The aggregator's own drop, which the shadow reports on disconnect, may word the dialog
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof BaseCustomDialog);
    }

    @Test
    public void withLocationOffTheSettingsAreOpenedForAResultThatStartsTheScan() {
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both the GPS and network providers off, opening the screen shows the location
        // dialog instead of scanning.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ModelProfileActivity_Air activity = open("Auto Car", 4, 2);
        assertFalse(manager.isScanning);

        BaseCustomDialog dialog = (BaseCustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_need_gps_permission), dialog.tv_contents.getText().toString());
        Cubes.click(dialog.findViewById(R.id.btn_ok));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.intent.getAction());

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The result code is RESULT_CANCELED, yet the scan starts because GPS is now on.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(manager.isScanning);
    }

    @Test
    public void monoAsksTheCarsVersionBeforeAModeAndAnOldCarGetsTheFirmwareGuide() {
        ModelProfileActivity_Air activity = open("Mono", 1, 1);
        BluetoothGatt gatt = connects(Cubes.found("C0:00:00:00:00:01", "PINGPONG_01_AGG", -50));
        // With Mono's single aggregator, the group counts as connected right after it connects,
        // with no status reply.
        assertTrue(BleDevicesManager.mIsAllDeviceConnected);

        Cubes.pass(1000);
        Cubes.click(activity.iv_btn_joystick);
        // Before opening a mode for Mono, the screen asks for a version with
        // getVersionNumber(255).
        assertArrayEquals(new BasicSendData(1, 0).getVersionNumber(255), shadowOf(gatt).getLatestWrittenBytes());
        Cubes.reply(gatt, "ff ff ff ff 00 00 b2 00 00 b2 00 00 4a");
        // A reply ending in 4a brings the firmware guide with its "never" box hidden and starts no
        // activity.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GuideDialog);
        assertEquals(View.GONE, guide.findViewById(R.id.cb_guide_never).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // The same reply ending in 4b, one higher, opens the controller instead.
        Cubes.reply(gatt, "ff ff ff ff 00 00 b2 00 00 b2 00 00 4b");
        assertEquals(ControllerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theButtonGuideOpensByItselfWhileItsKeyIsEmpty() {
        // Removing the key that setUp filled makes the button guide open by itself on the first
        // page.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("check_buttonDescription_dialog").commit();
        open("Auto Car", 4, 2);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GuideDialog);
        assertTrue(guide.isShowing());
        ViewGroup page = (ViewGroup) ((ViewGroup) guide.findViewById(R.id.vp_guide)).getChildAt(0);
        assertEquals(app.getString(R.string.guide_button_description), ((TextView) page.getChildAt(0)).getText().toString());
    }
}
