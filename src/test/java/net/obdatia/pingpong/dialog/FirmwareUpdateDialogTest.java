/*
 * Runs FirmwareUpdateDialog over a bare activity with two simulated cubes, each wrapped as a
 * BleDevice built from a scan result. The dialog connects to one cube at a time; each discovered
 * UART service leads to a DFU service started for that cube's address, and a completed transfer
 * moves on to the next cube. The dialog closes and runs the dismiss callback only after the last
 * completion.
 */
package net.obdatia.pingpong.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.ble.BleDevice;
import net.obdatia.pingpong.util.CopyAssetsToSD;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/** The model screen's update of the outdated cubes it found while connecting. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateDialogTest {

    @Test
    public void theCubesAreUpdatedInTurnAndTheCallerIsToldAtTheEnd() {
        Application app = Cubes.phoneReady();
        Cubes.manager();
        new CopyAssetsToSD(app).copyAssets();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BluetoothDevice[] cubes = {Cubes.cube("C0:11:22:33:44:01", "PINGPONG_01"),
                Cubes.cube("C0:11:22:33:44:02", "PINGPONG_02")};
        ArrayList<BleDevice> devices = new ArrayList<>();
        for (BluetoothDevice cube : cubes) {
            devices.add(new BleDevice(new ScanResult(cube, null, -50, 0)));
        }
        // As SelectModelActivity opens it
        FirmwareUpdateDialog dialog = new FirmwareUpdateDialog(activity, devices);
        dialog.show();
        dialog.setMotitonTitle("update");
        // A one-element array lets the lambda record the call, since a captured local must be
        // effectively final.
        final boolean[] told = {false};
        dialog.setFirmwareDialogDismiss(() -> told[0] = true);
        Cubes.idle(); // the list laid out

        for (BluetoothDevice cube : cubes) {
            // The second cube's GATT is read only after the first cube completes, as the dialog
            // opens the connections in turn.
            BluetoothGatt gatt = shadowOf(cube).getBluetoothGatts().get(0);
            shadowOf(gatt).addDiscoverableService(Cubes.uart());
            shadowOf(gatt).notifyConnection(cube.getAddress());
            Cubes.idle();
            assertEquals(cube.getAddress(), shadowOf(app).getNextStartedService()
                    .getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
            // The caller is not told while any cube is still pending.
            assertFalse(told[0]);
            Cubes.dfuProgress(cube.getAddress(), DfuBaseService.PROGRESS_COMPLETED);
        }
        // After the last completion the dialog is closed and the callback has run.
        assertFalse(dialog.isShowing());
        assertTrue(told[0]);
    }
}
