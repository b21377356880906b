/*
 * Drives the firmware-update screen under Robolectric with simulated cubes, from the intent that
 * lists the outdated cubes to the screen finishing. Cubes found by the fake LE scan are listed
 * only when their address ends with one of the intent's address tails, and the screen opens a GATT
 * connection to one listed cube at a time. Once a connected cube's UART service is discovered, the
 * screen starts DfuService for that address, shows the reported percentage in that cube's row, and
 * moves to the next cube when the transfer completes. The second test checks that cancelling
 * mid-update and destroying the screen leaves the open GATT closed.
 */
package net.obdatia.pingpong.dfu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.util.CopyAssetsToSD;

import no.nordicsemi.android.dfu.DfuBaseService;

/** J20: the profile screen's automatic update of its outdated cubes. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateActivity_backTest {

    @Test
    public void theOutdatedCubesAreUpdatedOneAfterTheOtherAndTheScreenEnds() {
        // Phone, cube manager and firmware files are all prepared before the activity is built,
        // because setup() below takes it through create, start and resume in one call.
        Application app = Cubes.phoneReady();
        Cubes.manager();
        new CopyAssetsToSD(app).copyAssets(); // as the splash screen leaves the firmware folder
        // As ModelProfileActivity_Air starts it: the cubes' address ends and their versions
        Intent intent = new Intent(app, FirmwareUpdateActivity_back.class)
                .putStringArrayListExtra("VIRTUAL_DEVICE", new ArrayList<>(Arrays.asList("22:33:44:01", "22:33:44:02")))
                .putIntegerArrayListExtra("VIRTUAL_DEVICE_VER", new ArrayList<>(Arrays.asList(9, 9)));
        FirmwareUpdateActivity_back activity = Robolectric.buildActivity(FirmwareUpdateActivity_back.class, intent)
                .setup().get();
        BluetoothDevice[] cubes = {Cubes.cube("C0:11:22:33:44:01", "PINGPONG_01"),
                Cubes.cube("C0:11:22:33:44:02", "PINGPONG_02")};
        scan(Cubes.cube("C0:11:22:33:44:03", "PINGPONG_03")); // up to date: not listed
        scan(cubes[0]);
        scan(cubes[1]);
        assertEquals(2, activity.rv_motion_data_list.getAdapter().getItemCount());
        assertTrue(shadowOf(cubes[1]).getBluetoothGatts().isEmpty()); // one cube at a time

        for (int i = 0; i < cubes.length; i++) {
            String address = cubes[i].getAddress();
            // get(0) is the GATT the screen opened for this cube; before the loop the second cube
            // had none, so its connection opens only after the first cube's update.
            BluetoothGatt gatt = shadowOf(cubes[i]).getBluetoothGatts().get(0);
            shadowOf(gatt).addDiscoverableService(Cubes.uart());
            shadowOf(gatt).notifyConnection(address);
            Cubes.waitUntil(() -> shadowOf(app).peekNextStartedService() != null); // 1 s after the services are found
            // getNextStartedService consumes the intent, so the next cube's wait above looks for a
            // fresh start and not this one.
            Intent dfu = shadowOf(app).getNextStartedService();
            assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
            assertEquals(address, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
            // Progress 60 must read "60%" in row i while the screen stays open; only
            // PROGRESS_COMPLETED moves the screen on.
            Cubes.dfuProgress(address, 60);
            TextView percent = activity.rv_motion_data_list.getLayoutManager().findViewByPosition(i)
                    .findViewById(R.id.tv_percent);
            assertEquals("60%", percent.getText().toString());
            assertFalse(activity.isFinishing());
            // Completing the first cube leads to the second cube's connection; completing the last
            // lets the screen finish.
            Cubes.dfuProgress(address, DfuBaseService.PROGRESS_COMPLETED);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledDuringAnUpdateTheScreenLetsItsCubeGo() {
        Application app = Cubes.phoneReady();
        Cubes.manager();
        new CopyAssetsToSD(app).copyAssets();
        Intent intent = new Intent(app, FirmwareUpdateActivity_back.class)
                .putStringArrayListExtra("VIRTUAL_DEVICE", new ArrayList<>(Arrays.asList("22:33:44:01")))
                .putIntegerArrayListExtra("VIRTUAL_DEVICE_VER", new ArrayList<>(Arrays.asList(9)));
        ActivityController<FirmwareUpdateActivity_back> screen = Robolectric.buildActivity(FirmwareUpdateActivity_back.class, intent).setup();
        BluetoothDevice cube = Cubes.cube("C0:11:22:33:44:01", "PINGPONG_01");
        // Only one cube is listed, so the GATT read below is the only one the screen opens.
        scan(cube);
        BluetoothGatt gatt = shadowOf(cube).getBluetoothGatts().get(0);
        shadowOf(gatt).addDiscoverableService(Cubes.uart());
        shadowOf(gatt).notifyConnection(cube.getAddress());
        // The DFU service has now been started, so the cancel below lands in the middle of an
        // update.
        Cubes.waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        // the row's connect icon does nothing here: the cubes are updated in turn
        Cubes.click(screen.get().rv_motion_data_list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ly_connect_device));

        Cubes.click(screen.get().findViewById(R.id.ly_dialog_cancel));
        // Tearing the screen down after the cancel must leave the cube's GATT closed.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(gatt).isClosed());
    }

    /**
     * Feeds one advertisement to every LE scan callback the screen registered on the default
     * adapter, with RSSI -50, no scan record and time 0, then idles so the work the screen posts
     * on the result runs before the caller checks it.
     */
    private static void scan(BluetoothDevice cube) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(cube, null, -50, 0));
        }
        Cubes.idle();
    }
}
