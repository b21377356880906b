/*
 * Drives FirmwareUpdateActivity against the UpdateServer rule. The screen saves the offered
 * firmware in the download directory and scans, and a tapped cube is connected and asked for its
 * version. The reply decides whether the DFU service starts at once, after a confirming dialog, or
 * not at all. Tests then follow the upload through progress broadcasts, errors and a retry. setUp
 * calls Cubes.phoneReady and Cubes.manager before each test. open builds the screen and
 * scanAndConnect plays the scan, the tap and the connection. text reads labels from the row
 * scanAndConnect tapped, so it works only after that helper has run.
 */
package net.obdatia.pingpong.dfu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.dialog.BaseCustomDialog;
import net.obdatia.pingpong.util.PublicConstant;
import net.obdatia.pingpong.util.UpdateServer;

import no.nordicsemi.android.dfu.DfuBaseService;

/** J19: the drawer's firmware update screen. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateActivityTest {

    /**
     * The one address that is scanned, connected and named in DFU intents and broadcasts.
     */
    private static final String CUBE = "C0:11:22:33:44:55";

    /**
     * A JUnit rule on an instance field, so every test gets its own server.
     */
    @Rule public UpdateServer server = new UpdateServer();

    private Application app;
    private BleDevicesManager manager;
    private FirmwareUpdateActivity activity;
    /**
     * The private directory named by fw_download_dir, where the screen keeps the firmware zip.
     */
    private File firmwareDir;
    /**
     * The tapped cube's list row, set by scanAndConnect.
     */
    private View row;

    @Before
    public void setUp() {
        app = Cubes.phoneReady();
        manager = Cubes.manager();
        firmwareDir = app.getDir(app.getString(R.string.fw_download_dir), Context.MODE_PRIVATE);
    }

    @Test
    public void newerFirmwareIsDownloadedAndFlashedOntoTheTappedCube() throws Exception {
        server.offer("1.0.0.11");
        open();
        Cubes.waitUntil(() -> manager.isScanning);
        // Once the scan is running, the offered zip is already saved.
        assertArrayEquals(new String[] {"cube_app_dfu_pingpong.1.0.0.11.zip"}, firmwareDir.list());

        BluetoothGatt gatt = scanAndConnect();
        assertEquals("ff ff ff ff 00 00 b2 00 09", Cubes.written(gatt)); // the version request
        Cubes.reply(gatt, "ff ff ff 00 00 00 b2 00 0f b2 00 00 0a 00 00"); // version 10
        assertEquals("ver.10", text(R.id.tv_device_row_version));

        // With version 10 against 11 on offer, the DFU service starts without asking.
        Intent dfu = shadowOf(app).getNextStartedService();
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        assertEquals(CUBE, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        assertEquals(new File(firmwareDir, "cube_app_dfu_pingpong.1.0.0.11.zip").getAbsolutePath(),
                dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH));
        // Progress broadcasts for this address update the row's percent label.
        Cubes.dfuProgress(CUBE, 40);
        assertEquals("40%", text(R.id.tv_percent));
        Cubes.dfuProgress(CUBE, DfuBaseService.PROGRESS_COMPLETED);
        assertEquals(app.getString(R.string.complete), text(R.id.tv_percent));
        // When the upload completes, the row shows the old and new versions.
        assertEquals("ver.10->11", text(R.id.tv_device_row_version));
    }

    @Test
    public void aCubeOnTheServersVersionIsFlashedAgainOnlyWhenConfirmed() throws Exception {
        server.offer("1.0.0.10"); // nothing newer: the bundled firmware stays
        open();
        Cubes.waitUntil(() -> manager.isScanning);
        assertArrayEquals(new String[] {"cube_app_dfu_pingpong.1.0.0.10.zip"}, firmwareDir.list());

        BluetoothGatt gatt = scanAndConnect();
        Cubes.reply(gatt, "ff ff ff 00 00 00 b2 00 0f b2 00 00 0a 00 00");
        // Equal versions, 10 and 10, bring up the same-version dialog instead of an upload.
        BaseCustomDialog dialog = (BaseCustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_same_version), dialog.tv_contents.getText().toString());
        // Nothing starts until the dialog is confirmed.
        assertNull(shadowOf(app).getNextStartedService());
        Cubes.click(dialog.findViewById(R.id.btn_ok));
        assertEquals(new File(firmwareDir, "cube_app_dfu_pingpong.1.0.0.10.zip").getAbsolutePath(),
                shadowOf(app).getNextStartedService().getStringExtra(DfuBaseService.EXTRA_FILE_PATH));
    }

    @Test
    public void anUnreachableServerLeavesTheFirmwareAloneAndScansNothing() {
        // With the server stopped, every request fails to connect.
        server.stop();
        open();
        // The loading dialog is the latest dialog, so the test polls until it hides.
        Cubes.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No firmware is saved and no scan starts.
        assertEquals(0, firmwareDir.list().length);
        assertFalse(manager.isScanning);
    }

    @Test
    public void anErrorAnswerFromTheServerTakesTheLoadingDialogDown() {
        // no version file: the server answers 500
        open();
        Cubes.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCubeLostBeforeItsUploadLetsTheScreenClose() throws Exception {
        server.offer("1.0.0.11");
        open();
        Cubes.waitUntil(() -> manager.isScanning);
        BluetoothGatt gatt = scanAndConnect();
        shadowOf(gatt).notifyDisconnection(CUBE); // out of range before it tells its version
        // Losing the link closes the GATT.
        assertTrue(shadowOf(gatt).isClosed());
        // Closing then finishes the screen without waiting on the lost cube.
        Cubes.click(activity.findViewById(R.id.ly_dialog_cancel));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCubeNewerThanTheServersFirmwareIsAskedAboutAndCanBeLeft() throws Exception {
        server.offer("1.0.0.10");
        open();
        Cubes.waitUntil(() -> manager.isScanning);
        BluetoothGatt gatt = scanAndConnect();
        Cubes.reply(gatt, "ff ff ff 00 00 00 b2 00 0f b2 00 00 0b 00 00"); // version 11
        BaseCustomDialog dialog = (BaseCustomDialog) ShadowDialog.getLatestDialog();
        // A cube ahead of the server, 11 against 10, gets the same dialog as an equal one.
        assertEquals(app.getString(R.string.dialog_same_version), dialog.tv_contents.getText().toString());
        // Cancel closes the link and starts no upload.
        Cubes.click(dialog.btn_cancel);
        assertTrue(shadowOf(gatt).isClosed());
        assertNull(shadowOf(app).getNextStartedService());
        Cubes.click(activity.findViewById(R.id.ly_dialog_cancel));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedUploadIsTriedOnceMoreAndThenLeft() throws Exception {
        server.offer("1.0.0.11");
        open();
        Cubes.waitUntil(() -> manager.isScanning);
        BluetoothGatt gatt = scanAndConnect();
        BluetoothDevice cube = gatt.getDevice();
        Cubes.reply(gatt, "ff ff ff 00 00 00 b2 00 0f b2 00 00 0a 00 00");
        // The first upload failure.
        dfuError();
        // After the error, the screen opens a second GATT to the same cube.
        Cubes.waitUntil(() -> shadowOf(cube).getBluetoothGatts().size() == 2); // connected again
        BluetoothGatt again = shadowOf(cube).getBluetoothGatts().get(1);
        shadowOf(again).addDiscoverableService(Cubes.uart());
        shadowOf(again).notifyConnection(CUBE);
        // Waits for the version request on the new link, as scanAndConnect does for the first
        // link.
        Cubes.waitUntil(() -> again.getService(PublicConstant.UART_SERVICE)
                .getCharacteristic(PublicConstant.UART_RX_Characteristic).getValue() != null);
        Cubes.reply(again, "ff ff ff 00 00 00 b2 00 0f b2 00 00 0a 00 00");
        dfuError();
        // Half a second passes with no third connection, and the row reports Fail.
        Cubes.waitFor(500);
        assertEquals(2, shadowOf(cube).getBluetoothGatts().size());
        assertEquals("Fail", text(R.id.tv_percent));
    }

    @Test
    public void aTapWhileTheListChangesIsLeftAndTheNextOneConnects() throws Exception {
        server.offer("1.0.0.10");
        open();
        Cubes.waitUntil(() -> manager.isScanning);
        BluetoothDevice cube = Cubes.found(CUBE, "PINGPONG_01", -50);
        // The connect view is taken from the row before the list changes.
        View connect = activity.rv_motion_data_list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ly_connect_device);
        for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            // A new RSSI for the same cube changes the list.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(cube, null, -40, 0)); // the list changes
        }
        new Handler(Looper.getMainLooper()).post(connect::performClick); // the tap comes before the list's next layout
        // After the stale tap is handled, the test taps the row the list now holds.
        Cubes.idle();
        Cubes.click(activity.rv_motion_data_list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ly_connect_device));
        Cubes.waitUntil(() -> !shadowOf(cube).getBluetoothGatts().isEmpty());
        assertFalse(shadowOf(cube).getBluetoothGatts().isEmpty());
    }

    @Test
    public void withLocationOffTheScanWaitsForTheLocationSettings() throws Exception {
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is off before the screen opens.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        server.offer("1.0.0.10");
        open();
        Cubes.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BaseCustomDialog);
        BaseCustomDialog dialog = (BaseCustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_need_gps_permission), dialog.tv_contents.getText().toString());
        Cubes.click(dialog.findViewById(R.id.btn_ok));
        // OK opens the location settings, and no scan starts.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        assertFalse(manager.isScanning);

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Coming back from settings with location on starts the scan.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(manager.isScanning);
    }

    private void open() {
        // Built through resume; the server's answers must be set before this.
        activity = Robolectric.buildActivity(FirmwareUpdateActivity.class).setup().get();
    }

    /** A cube found by the scan, tapped in the list and connected; returns its GATT after the version request. */
    private BluetoothGatt scanAndConnect() {
        // The scan result for this cube goes to every registered callback at -50.
        BluetoothDevice cube = Cubes.cube(CUBE, "PINGPONG_01");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(cube, null, -50, 0));
        }
        Cubes.idle();
        // The no-device label hides once the list has a row.
        assertEquals(View.GONE, activity.tv_no_device.getVisibility());
        // Row 0 holds the only cube found.
        row = activity.rv_motion_data_list.getLayoutManager().findViewByPosition(0);
        Cubes.click(row.findViewById(R.id.ly_connect_device));
        Cubes.waitUntil(() -> !shadowOf(cube).getBluetoothGatts().isEmpty()); // connects after 200 ms
        BluetoothGatt gatt = shadowOf(cube).getBluetoothGatts().get(0);
        // The service is offered before the connection is reported, so a discovery started on
        // connect finds it.
        shadowOf(gatt).addDiscoverableService(Cubes.uart());
        shadowOf(gatt).notifyConnection(CUBE);
        // asks for the version (a write to RX) 500 ms after the services are found
        Cubes.waitUntil(() -> gatt.getService(PublicConstant.UART_SERVICE)
                .getCharacteristic(PublicConstant.UART_RX_Characteristic).getValue() != null);
        return gatt;
    }

    /** The DFU service's report that the upload failed. */
    private void dfuError() {
        // Sends ERROR_FILE_INVALID with the cube's address through LocalBroadcastManager, then
        // runs pending work so the screen handles it before the test goes on.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(DfuBaseService.BROADCAST_ERROR)
                .putExtra(DfuBaseService.EXTRA_DATA, DfuBaseService.ERROR_FILE_INVALID)
                .putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, CUBE));
        Cubes.idle();
    }

    /**
     * Reads from the tapped row, so scanAndConnect must have run first.
     */
    private String text(int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
