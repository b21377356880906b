/*
 * Tests for the direct connect path, in which the app finds and sets up the cubes itself instead
 * of the Air screens. A card tap starts a scan; the test then feeds scan results with Cubes.found,
 * lets time pass to end the scan window, and accepts gatt connections with connects(). After that
 * each written packet is answered with Cubes.reply until the next packet is due. Every write is
 * compared with the packet that the PACKETS builder makes, and progress is read from the connect
 * dialog's text through the BleDeviceConnectDialog singleton. setUp clears the manager's static
 * all-connected flag so no earlier test's group carries over.
 */
package net.obdatia.pingpong.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.adapter.ModelesFragmentPagerAdapter;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.dialog.BleDeviceConnectDialog;
import net.obdatia.pingpong.util.ActivityCode;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.PrefUtil;

/** The direct path (stored CONNECTED_MODE 1): the app connects the cubes itself. */
@RunWith(RobolectricTestRunner.class)
public class SelectModelActivityTest {

    /**
     * Builds the expected setup packets; the asserts need these to equal the packets the manager
     * writes for the group.
     */
    private static final BasicSendData PACKETS = new BasicSendData(0, 0);

    private Application app;
    private BleDevicesManager manager;

    @Before
    public void setUp() {
        app = Cubes.phoneReady();
        manager = Cubes.manager();
        // The flag is static, so it keeps its value across tests unless reset here.
        BleDevicesManager.mIsAllDeviceConnected = false;
        Cubes.bleServiceBindable(app);
    }

    // The group screen with the stored CONNECTED_MODE 1, a group of two chosen
    private Intent groupOfTwoChosen() {
        new PrefUtil(app).putInt("CONNECTED_MODE", 1);
        new PrefUtil(app).putString("check_main_dialog", "1");
        SelectGroupActivity groups = Robolectric.buildActivity(SelectGroupActivity.class).setup().get();
        // In CONNECTED_MODE 1 the group screen starts SelectModelActivity, and this returns the
        // intent it used so the test starts the real next screen.
        Cubes.click(groups.findViewById(R.id.iv_pingpong_two));
        return shadowOf(groups).getNextStartedActivity();
    }

    // The centred card tapped
    private SelectModelActivity chooseFirstModel(Intent intent) {
        // Idling lets the pager create its card fragments; fragment 0 is the centred card, and
        // tapping it starts the connection.
        SelectModelActivity activity = Robolectric.buildActivity(SelectModelActivity.class, intent).setup().get();
        Cubes.idle();
        View card = ((ModelesFragmentPagerAdapter) activity.vp_card_view.getAdapter()).fragments.get(0).getView();
        Cubes.click(card.findViewById(R.id.ll_cardview));
        return activity;
    }

    private SelectModelActivity chooseFirstModel(int groupNum) {
        return chooseFirstModel(new Intent(app, SelectModelActivity.class).putExtra("GROUP_NUM", groupNum));
    }

    /**
     * connection is the index of the gatt opened to the device: 0 for the first attempt, 1 after
     * the aggregator reboots. The UART service is added before the connection is reported so that
     * discovery finds it, and the 500 ms wait lets the first packet be written.
     */
    private static BluetoothGatt connects(BluetoothDevice device, int connection) {
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(connection);
        shadowOf(gatt).addDiscoverableService(Cubes.uart());
        shadowOf(gatt).notifyConnection(device.getAddress());
        Cubes.waitFor(500);
        return gatt;
    }

    private static BleDeviceConnectDialog.ConnectDialog dialog() {
        return BleDeviceConnectDialog.getInstance(null).mDialog;
    }

    private static String message() {
        return dialog().tv_contents.getText().toString();
    }

    @Test
    public void theDirectPathSetsUpTheAggregatorAndOpensTheProfileWhoseModesHaveTheGroup() {
        Intent chosen = groupOfTwoChosen();
        assertEquals(SelectModelActivity.class.getName(), chosen.getComponent().getClassName());
        SelectModelActivity activity = chooseFirstModel(chosen);
        assertEquals(app.getString(R.string.device_connecting), message());
        // Both devices are found; the one whose name ends in _AGG is used as the aggregator, and
        // 1000 ms ends the scan window.
        BluetoothDevice aggregator = Cubes.found("C0:00:00:00:00:07", "PINGPONG_07_AGG", -40);
        Cubes.found("C0:11:22:33:44:55", "PINGPONG_07", -60);
        Cubes.pass(1000);
        // The aggregator found is rebooted, then the scan runs again and it is set up
        BluetoothGatt first = connects(aggregator, 0);
        // The aggregator's first connection only receives a reboot packet.
        assertArrayEquals(PACKETS.rebootMultiroleAggregator(), shadowOf(first).getLatestWrittenBytes());
        // After the reboot delay the manager scans again, so both devices have to be found a
        // second time.
        Cubes.waitFor(1700);
        assertTrue(manager.isScanning);
        Cubes.found("C0:00:00:00:00:07", "PINGPONG_07_AGG", -40);
        Cubes.found("C0:11:22:33:44:55", "PINGPONG_07", -60);
        Cubes.pass(1000);
        BluetoothGatt gatt = connects(aggregator, 1);
        // The second connection sets up the aggregator with the one cube found besides it.
        assertArrayEquals(PACKETS.setMultiroleAggregator(1, new byte[]{0x33, 0x22, 0x11, (byte) 0xc0}),
                shadowOf(gatt).getLatestWrittenBytes());

        // Each reply below lets the next packet be written, in the order id request, colour set,
        // colour request, version request; the waits cover the delays before some of them.
        Cubes.reply(gatt, "ff ff ff aa 00 00 ac 00 00 00 00");
        Cubes.waitFor(300);
        assertArrayEquals(PACKETS.getMultiroleVirtualCubeId(), shadowOf(gatt).getLatestWrittenBytes());
        Cubes.reply(gatt, "ff ff ff aa 00 00 ab 00 00 00 01 c0 00 00 00 c0 11 22 33");
        assertArrayEquals(PACKETS.setMultiroleVirtualCubeColor(new byte[]{0, 1, 15, 15, 15, 15, 15, 15}),
                shadowOf(gatt).getLatestWrittenBytes());
        Cubes.reply(gatt, "ff ff ff aa 00 00 ad 00 00 00 00 01 0f 0f 0f 0f 0f 0f 0f");
        Cubes.waitFor(300);
        assertArrayEquals(PACKETS.getMultiroleVirtualCubeColor(), shadowOf(gatt).getLatestWrittenBytes());
        Cubes.reply(gatt, "ff ff ff aa 00 00 ae 00 00 00 00");
        Cubes.waitFor(700);
        assertArrayEquals(PACKETS.getVersionNumber(1), shadowOf(gatt).getLatestWrittenBytes());
        // A version reply from each of the two cubes completes the group.
        Cubes.reply(gatt, "c0 00 00 00 00 00 b2 00 00 00 00 05");
        Cubes.reply(gatt, "c0 11 22 33 00 00 b2 00 00 00 00 05");

        assertEquals(app.getString(R.string.all_devices_connected), message());
        Cubes.click(dialog().findViewById(R.id.btn_ok));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ModelProfileActivity.class.getName(), started.intent.getComponent().getClassName());
        // The profile is started for result with request code 1003, and the model's name, number,
        // number text and group size are passed on.
        assertEquals(1003, started.requestCode);
        assertEquals("Seal Bot", started.intent.getStringExtra("MODEL_NAME"));
        assertEquals(1, started.intent.getIntExtra("MODEL_NO", 0));
        assertEquals("01", started.intent.getStringExtra("MODEL_NO_TXT"));
        assertEquals(2, started.intent.getIntExtra("GROUP_NUM", 0));

        ModelProfileActivity profile = Robolectric.buildActivity(ModelProfileActivity.class, started.intent).setup().get();
        BasicSendData group = new BasicSendData(2, new ActivityCode().getStartActivityCode("Seal Bot"));
        // Building the profile sets the manager's BasicSendData for group 2 with Seal Bot's code.
        // This is checked through the bytes it builds for the same aggregate step and through its
        // model code.
        assertArrayEquals(group.setAggregateSteps(new byte[]{1}, 0), manager.getmBasicSendData().setAggregateSteps(new byte[]{1}, 0));
        assertEquals(group.getmModelCode(), manager.getmBasicSendData().getmModelCode());
        assertTrue(BleDevicesManager.mIsAllDeviceConnected);
        View[] buttons = {profile.iv_btn_joystick, profile.iv_btn_dance, profile.iv_btn_drawing, profile.iv_btn_motion_maker};
        Class<?>[] screens = {ControllerActivity.class, DanceActivity.class, DrawingActivity.class, MotionEventEasyActivity.class};
        // Each mode button of the profile starts its own screen, passing on the model name and
        // group size.
        for (int i = 0; i < buttons.length; i++) {
            Cubes.click(buttons[i]);
            Intent mode = shadowOf(profile).getNextStartedActivity();
            assertEquals(screens[i].getName(), mode.getComponent().getClassName());
            assertEquals("Seal Bot", mode.getStringExtra("MODEL_NAME"));
            assertEquals(2, mode.getIntExtra("GROUP_NUM", 0));
        }

        // Back from the profile, the group is let go
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        // A result from the profile clears the all-connected flag and closes the gatt.
        assertFalse(BleDevicesManager.mIsAllDeviceConnected);
        assertTrue(shadowOf(gatt).isClosed());
    }

    @Test
    public void anInterruptedPermissionRequestShowsNothing() {
        // With RECORD_AUDIO denied, the screen requests permissions with code 852 as soon as it
        // starts.
        shadowOf(app).denyPermissions(android.Manifest.permission.RECORD_AUDIO);
        SelectModelActivity activity = Robolectric.buildActivity(SelectModelActivity.class,
                new Intent(app, SelectModelActivity.class).putExtra("GROUP_NUM", 2)).setup().get();
        assertEquals(852, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(852, new String[0], new int[0]); // no results come back
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aScreenRebuiltWhileTheCubesAreSoughtEndsItsScanAndWatchdog() {
        ActivityController<SelectModelActivity> screen = Robolectric.buildActivity(SelectModelActivity.class,
                new Intent(app, SelectModelActivity.class).putExtra("GROUP_NUM", 2)).setup();
        Cubes.idle();
        View card = ((ModelesFragmentPagerAdapter) screen.get().vp_card_view.getAdapter()).fragments.get(0).getView();
        Cubes.click(card.findViewById(R.id.ll_cardview));
        assertTrue(manager.isScanning);
        screen.recreate(); // a configuration change, e.g. the dark theme switched on
        Cubes.pass(1000); // past the scan window
        assertFalse(manager.isScanning);
    }

    @Test
    public void noCubesFoundIsSaidAndItsOkScansAgain() {
        // No device is found within the 1000 ms window, so the dialog says none was found.
        chooseFirstModel(2);
        Cubes.pass(1000);
        assertEquals(app.getString(R.string.no_devices_found), message());
        Cubes.click(dialog().findViewById(R.id.btn_ok));
        // OK starts a new scan and the dialog goes back to the connecting text.
        assertTrue(manager.isScanning);
        assertEquals(app.getString(R.string.device_connecting), message());
        Cubes.pass(1000); // nothing again, which also stops this scan's 15 s watchdog
    }

    @Test
    public void withoutAnAggregatorTheStrongestCubeIsSetUpAndTheShortfallSaid() {
        // A group of three with no aggregator: the stronger of the two cubes (-40 against -70) is
        // the one connected.
        chooseFirstModel(3);
        BluetoothDevice strongest = Cubes.found("C0:00:00:00:00:09", "PINGPONG_09", -40);
        Cubes.found("C0:00:00:00:00:08", "PINGPONG_08", -70);
        Cubes.pass(1000);
        connects(strongest, 0);
        // Three are needed and two were found, so the x in the shortfall message becomes 1.
        assertEquals(app.getString(R.string.need_more_device).replace("x", "1"), message());
        // The shortfall dialog also shows its left button.
        assertEquals(View.VISIBLE, dialog().ll_dialog_btn_left.getVisibility());
    }
}
