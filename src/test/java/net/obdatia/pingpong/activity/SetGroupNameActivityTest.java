/*
 * Drives SetGroupNameActivity under Robolectric through scanning, connecting, picking colours and
 * leaving, and checks each step by the latest bytes written to the cube's GATT and by button
 * labels. Before each test, setUp calls Cubes.phoneReady and Cubes.manager and only then builds
 * the screen, so the screen starts with the state they leave. The connect helper feeds one scan
 * result, lets 200 ms pass so the screen opens a GATT, offers the UART service and reports the
 * link. The tests then tap views through pick and Cubes.click and read labels back with text.
 */
package net.obdatia.pingpong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;

/** J5 group settings: a cube paired and given a two-colour group; J6 leaving the screen. */
@RunWith(RobolectricTestRunner.class)
public class SetGroupNameActivityTest {

    /**
     * Rebuilt for every test by setUp, taken through create, start and resume by Robolectric's
     * setup().
     */
    private SetGroupNameActivity activity;

    @Before
    public void setUp() {
        // Both Cubes calls come before the activity is built, because the screen reads their state
        // as it opens.
        Cubes.phoneReady();
        Cubes.manager();
        activity = Robolectric.buildActivity(SetGroupNameActivity.class).setup().get();
    }

    @Test
    public void scannedAggregatorIsConnectedAndSetSendsTheTwoColourGroup() {
        // The label reads "Stop scan" before any cube is found, so the screen was already scanning
        // when it opened.
        assertEquals("Stop scan", text(R.id.btn_scan));
        // The name ends in _AGG. In cubeThatIsNoAggregatorIsLeftAndTheScanEnds, a name without
        // that ending never gets a GATT.
        BluetoothGatt gatt = connect("PINGPONG_01_AGG");
        assertEquals("PINGPONG_01_AGG", text(R.id.tv_device_info));
        assertEquals("Disconnect", text(R.id.btn_scan));

        // Choosing a colour writes to the cube at once, before any group is set. Cubes.written
        // gives the latest write, so each assert sees only the packet from the step before it.
        pick(R.id.btn_fir_color, R.id.iv_color_b);
        assertEquals("ff ff ff ff 00 00 e8 00 0a 02", Cubes.written(gatt)); // the cube plays blue's tone
        pick(R.id.btn_sec_color, R.id.iv_color_m);
        assertEquals("ff ff ff ff 00 00 e8 00 0a 04", Cubes.written(gatt));
        // Setting the group is its own tap, made after both slots hold a colour.
        Cubes.click(activity.findViewById(R.id.btn_set_group));

        assertEquals("ff ff ff ff 00 00 a9 00 0a 24", Cubes.written(gatt)); // group 0x24: blue, magenta
        // After the set, each slot's button shows its colour's name string.
        assertEquals(activity.getString(R.string.blue_mi), text(R.id.btn_fir_color));
        assertEquals(activity.getString(R.string.magenta_sol), text(R.id.btn_sec_color));
    }

    @Test
    public void colourTheOtherSlotHoldsIsNotTaken() {
        BluetoothGatt gatt = connect("PINGPONG_01_AGG");
        // The label of the still-empty second slot, kept to compare with after the clash.
        String empty = text(R.id.btn_sec_color);
        pick(R.id.btn_fir_color, R.id.iv_color_b);
        pick(R.id.btn_sec_color, R.id.iv_color_b);

        // The second slot keeps its empty label, so picking the first slot's colour there was
        // refused.
        assertEquals(empty, text(R.id.btn_sec_color));
        Cubes.click(activity.findViewById(R.id.btn_set_group)); // one slot empty: no group is sent
        assertEquals("ff ff ff ff 00 00 e8 00 0a 02", Cubes.written(gatt)); // blue's tone, played again
    }

    @Test
    public void cubeThatIsNoAggregatorIsLeftAndTheScanEnds() {
        // A cube whose name lacks _AGG, found at -48 dBm.
        BluetoothDevice cube = Cubes.found("C0:00:00:00:00:01", "PINGPONG_01", -48);
        // With no other cube found, 25 s pass on the scheduler, long enough for the screen's scan
        // to end.
        Cubes.pass(25000);

        assertEquals("Scan", text(R.id.btn_scan));
        // The screen never opened a GATT to this cube.
        assertTrue(shadowOf(cube).getBluetoothGatts().isEmpty());
    }

    @Test
    public void disconnectAfterSetMakesTheCubeKeepItsGroup() {
        BluetoothGatt gatt = connect("PINGPONG_01_AGG");
        pick(R.id.btn_fir_color, R.id.iv_color_b);
        pick(R.id.btn_sec_color, R.id.iv_color_m);
        Cubes.click(activity.findViewById(R.id.btn_set_group));
        // This second tap on btn_scan, now labelled Disconnect, is the disconnect.
        Cubes.click(activity.findViewById(R.id.btn_scan));

        assertEquals("ff ff ff ff 00 00 c4 00 0e 02 00 00 00 24", Cubes.written(gatt)); // flash group id 0x24
        // The link stays open after the flash write; in the cancel test the GATT is closed
        // instead.
        assertFalse(shadowOf(gatt).isClosed());
    }

    @Test
    public void cancelWithoutSetRebootsTheAggregatorAndDropsTheLink() {
        BluetoothGatt gatt = connect("PINGPONG_01_AGG");
        // A phone reports the lost link later; Robolectric's gatt calls back inside disconnect(),
        // where the screen's disconnect() would call back again without end.
        final BluetoothGattCallback callback = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                // The original callback is kept and called from the posted task, so the screen
                // still sees every state change, just one looper turn later.
                new Handler(Looper.getMainLooper()).post(() -> callback.onConnectionStateChange(g, status, newState));
            }
        });
        // The cancel row, tapped before any group is set.
        Cubes.click(activity.findViewById(R.id.ll_cancel));

        assertEquals("ff ff ff aa 00 00 a8 00 09", Cubes.written(gatt)); // the aggregator's reboot
        assertTrue(shadowOf(gatt).isClosed());
        // Cancel also finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disconnectWithoutSetLetsTheCubeGoSoTheNextTapScans() {
        BluetoothGatt gatt = connect("PINGPONG_01_AGG");
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {}); // a closed GATT, as on a phone, reports nothing
        // With an empty callback, nothing reaches the screen from the GATT, so the label can only
        // return to Scan through the screen's own handling of the tap.
        Cubes.click(activity.findViewById(R.id.btn_scan));

        assertEquals("ff ff ff aa 00 00 a8 00 09", Cubes.written(gatt)); // the aggregator's reboot
        assertEquals("Scan", text(R.id.btn_scan));
        // The next tap starts a fresh scan rather than acting on the old cube.
        Cubes.click(activity.findViewById(R.id.btn_scan));
        assertEquals("Stop scan", text(R.id.btn_scan));
    }

    /**
     * Returns the current label of a view on the screen; the id must name a TextView or the cast
     * fails.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps a slot button and then a colour swatch, in that order, which is how a colour lands in a
     * slot.
     */
    private void pick(int slot, int colour) {
        Cubes.click(activity.findViewById(slot));
        Cubes.click(activity.findViewById(colour));
    }

    /** The cube found by the screen's scan, advertising its name. */
    /** The aggregator found, connected 200 ms later and its UART service discovered. */
    private static BluetoothGatt connect(String name) {
        BluetoothDevice cube = Cubes.found("C0:00:00:00:00:01", name, -48);
        // The screen connects 200 ms after the scan result, so that much scheduler time must pass
        // before a GATT exists.
        Cubes.pass(200);
        // The first GATT opened to this address is the screen's.
        BluetoothGatt gatt = shadowOf(cube).getBluetoothGatts().get(0);
        // The service is offered before the connection is reported, so a discovery started on
        // connect finds it.
        shadowOf(gatt).addDiscoverableService(Cubes.uart());
        shadowOf(gatt).notifyConnection(cube.getAddress());
        // Called last, so the screen has handled the connection before the caller's first assert.
        Cubes.idle();
        return gatt;
    }
}
