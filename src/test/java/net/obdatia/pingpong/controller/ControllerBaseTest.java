/*
 * Checks when ControllerBase.setSchedule writes a motion schedule to a connected group's GATT,
 * reading the latest write through Cubes.written.
 */
package net.obdatia.pingpong.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.bluetooth.BluetoothGatt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.action.MotionScheduleList;
import net.obdatia.pingpong.activity.ModelProfileActivity_Air;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.util.ByteUtil;

@RunWith(RobolectricTestRunner.class)
public class ControllerBaseTest {

    @Test
    public void aRobotGetsItsScheduleOnceWhileItsProfileIsOpenACarNever() {
        Cubes.phoneReady();
        BluetoothGatt gatt = Cubes.groupConnected("Duck Bot", 2);
        // The flag is static, so it is reset before the test relies on it being false.
        ModelProfileActivity_Air.mScheduleLoaded = false;
        new ControllerBase("Auto Car", "C").setSchedule();
        // A car model writes nothing.
        assertNull(Cubes.written(gatt));

        // Expected bytes: the Duck Bot start schedule for two cubes, as hex.
        String schedule = new ByteUtil().byteArrayToHex(
                new MotionScheduleList().getSchedule(2, MotionScheduleList.DUCK_BOT_START_ACTIVITY)).trim();
        new ControllerBase("Duck Bot", "R").setSchedule();
        assertEquals(schedule, Cubes.written(gatt));
        // A marker write: if the next setSchedule wrote again, written would no longer read 01.
        BleDevicesManager.getInstance(null).bleWriteCharacteristic(new byte[]{1});
        new ControllerBase("Duck Bot", "R").setSchedule();
        assertEquals("01", Cubes.written(gatt));
    }
}
