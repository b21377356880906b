/*
 * Drives DanceActivity's pad, speed bar and icon grid on a faked cube group, comparing the written
 * packets with ones built from a separate BasicSendData. With the static
 * ModelProfileActivity_Air.mSpeed at 0 the wheels run at 800, and once the speed bar sets it to
 * 200 they run at 1000. Mono's pad sends the servo first and the motor on the servo's reply.
 */
package net.obdatia.pingpong.activity;

import static net.obdatia.pingpong.activity.ControllerActivityTest.bytes;
import static net.obdatia.pingpong.activity.ControllerActivityTest.data;
import static net.obdatia.pingpong.activity.ControllerActivityTest.gridIcon;
import static net.obdatia.pingpong.activity.ControllerActivityTest.hex;
import static net.obdatia.pingpong.activity.ControllerActivityTest.open;
import static net.obdatia.pingpong.activity.ControllerActivityTest.touch;
import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothGatt;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.util.BasicSendData;

@RunWith(RobolectricTestRunner.class)
public class DanceActivityTest {

    @Test
    public void theDancePadPlaysTheCarsMovesAtTheChosenSpeedAndItsIcons() {
        Cubes.phoneReady();
        BluetoothGatt gatt = Cubes.groupConnected("Battle Bot", 3);
        BasicSendData data = data("Battle Bot", 3);
        // Reset so the first press runs at the lowest speed, 800.
        ModelProfileActivity_Air.mSpeed = 0;
        DanceActivity activity = open(DanceActivity.class, "Battle Bot", 1, 3);

        Cubes.click(activity.findViewById(R.id.iv_btn_top));
        // Cube 0 runs backward and cube 1 forward, with 1 as the last argument of the car packet.
        assertEquals(hex(data.setCarAggregateSteps(bytes(hex(data.setContinuousSteps(0, -800, 2),
                data.setContinuousSteps(1, 800, 2))), 1)), Cubes.written(gatt));
        // The reply answers this press before the next one is made.
        Cubes.reply(gatt, "ff ff ff aa 30 00 cd 00 0d 02 01 00 00");
        // the speed bar dragged to its end: 1000
        View speed = activity.findViewById(R.id.cv_seekbar);
        touch(speed, MotionEvent.ACTION_MOVE, speed.getWidth(), 0);
        touch(speed, MotionEvent.ACTION_UP, speed.getWidth(), 0);
        // The bar's end stores 200, so the next press runs at 1000.
        assertEquals(200, ModelProfileActivity_Air.mSpeed);
        Cubes.click(activity.findViewById(R.id.iv_btn_top));
        assertEquals(hex(data.setCarAggregateSteps(bytes(hex(data.setContinuousSteps(0, -1000, 2),
                data.setContinuousSteps(1, 1000, 2))), 1)), Cubes.written(gatt));
        Cubes.reply(gatt, "ff ff ff aa 30 00 cd 00 0d 02 01 00 00");
        // the grid's first icon: circling left
        Cubes.click(gridIcon(activity.getWindow().getDecorView(), 0));
        // Circling left runs only cube 1 at 1000 and gives speed 0 to the other two, as a plain
        // aggregate packet rather than a car packet.
        assertEquals(hex(data.setAggregateSteps(bytes(hex(data.setContinuousSteps(0, 0, 2),
                data.setContinuousSteps(1, 1000, 2), data.setContinuousSteps(2, 0, 2))), 1)), Cubes.written(gatt));
    }

    @Test
    public void twistCarsSpinsTurnOppositeWays() {
        Cubes.phoneReady();
        BluetoothGatt gatt = Cubes.groupConnected("Twist Car", 3);
        BasicSendData data = data("Twist Car", 3);
        DanceActivity activity = open(DanceActivity.class, "Twist Car", 3, 3);
        // the grid: spin L, spin R
        Cubes.click(gridIcon(activity.getWindow().getDecorView(), 0));
        // Spin left turns cube 2 at 1000 for 275 steps, and spin right below is the same packet
        // with -1000.
        assertEquals(hex(data.setSingleSteps(2, 1000, 275, 2)), Cubes.written(gatt));
        // The spin's time passes before the next icon is clicked.
        Cubes.pass(1500);
        Cubes.click(gridIcon(activity.getWindow().getDecorView(), 1));
        assertEquals(hex(data.setSingleSteps(2, -1000, 275, 2)), Cubes.written(gatt));
    }

    @Test
    public void monosPadTurnsTheServoAndDrivesOnItsReply() {
        Cubes.phoneReady();
        BluetoothGatt gatt = Cubes.groupConnected("Mono", 1);
        BasicSendData data = data("Mono", 1);
        // Speed 0 again, so the motor runs at 800.
        ModelProfileActivity_Air.mSpeed = 0;
        DanceActivity activity = open(DanceActivity.class, "Mono", 1, 1);

        Cubes.click(activity.findViewById(R.id.iv_btn_top));
        // Top first sets servo 94 on cube 7 and sends no motor packet yet.
        assertEquals(hex(data.setSingleServo(7, 94)), Cubes.written(gatt));
        Cubes.reply(gatt, "ff ff ff 07 00 00 e1 00 0d 02 02 04 02");
        // The servo's reply lets the motor go at 800.
        assertEquals(hex(data.setContinuousSteps(7, 800, 2)), Cubes.written(gatt));
        Cubes.reply(gatt, "ff ff ff 07 00 00 cc 00 0f 02 00 00 02 03 20");
        // left only steers
        Cubes.click(activity.findViewById(R.id.iv_btn_left));
        Cubes.reply(gatt, "ff ff ff 07 00 00 e1 00 0d 02 02 04 02");
        // Left ends with servo 49 as the last packet, and no motor packet follows the servo's
        // reply.
        assertEquals(hex(data.setSingleServo(7, 49)), Cubes.written(gatt));
    }
}
