/*
 * Checks the bytes CarController builds for key presses, joystick moves and icons against packets
 * built directly with a four-cube BasicSendData. The hex helper joins several packets and encodes
 * them the way the controller's text output is encoded. Each expected value therefore reads as the
 * list of per-cube steps it is made of.
 */
package net.obdatia.pingpong.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.ByteUtil;

@RunWith(RobolectricTestRunner.class)
public class CarControllerTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    /**
     * Builds the expected packets and is also passed to each controller, so both sides encode with
     * the same settings.
     */
    private final BasicSendData mData = new BasicSendData(4, 0);

    /**
     * Concatenates the packets in order, then hex-encodes them; trimming drops edge whitespace so
     * the result matches the trimmed controller output.
     */
    private String hex(byte[]... packets) {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] packet : packets) all.write(packet, 0, packet.length);
        return new ByteUtil().byteArrayToHex(all.toByteArray()).trim();
    }

    /**
     * The model name picks each cube's direction and role.
     */
    private CarController car(String model) {
        return new CarController(mData, mApp, model);
    }

    @Test
    public void theForwardKeyDrivesEachModelsWheelsItsOwnWay() {
        View top = new View(mApp);
        // The controller is given a bare view carrying the top key's id.
        top.setId(R.id.iv_btn_top);
        // the left cube runs backwards on most cars; Rolling Car holds its second cube, Cleaner Bot turns both ways round
        assertEquals(hex(mData.setContinuousSteps(0, -800, 2), mData.setContinuousSteps(1, 800, 2)),
                car("Auto Car").eightButtonData(mData, top, false).trim());
        assertEquals(hex(mData.setContinuousSteps(0, 800, 2), mData.setContinuousSteps(1, 800, 1)),
                car("Rolling Car").eightButtonData(mData, top, false).trim());
        assertEquals(hex(mData.setContinuousSteps(0, 800, 2), mData.setContinuousSteps(1, -800, 2)),
                car("Cleaner Bot").eightButtonData(mData, top, false).trim());
        // Omni Bot uses its own method and drives four cubes.
        assertEquals(hex(mData.setContinuousSteps(0, 800, 1), mData.setContinuousSteps(1, -800, 2),
                mData.setContinuousSteps(2, 800, 2), mData.setContinuousSteps(3, 800, 1)),
                car("Omni Bot").eightButtonOmniBotData(mData, top).trim());
    }

    @Test
    public void aTurningStickSlowsTheInnerWheel() {
        // strength 50 at 120 degrees: the right wheel at -950 + 50 + (120 - 90 + 12)
        assertEquals(hex(mData.setContinuousSteps(0, -858, 2), mData.setContinuousSteps(1, 950, 2)),
                car("Auto Car").joystickData(mData, 50, 120, false).trim());
    }

    @Test
    public void iconsMoveTheToolCubeAndOmniBotsAreAggregated() {
        // The same tank is reused, because the hand's height carries over between icon presses.
        CarController tank = car("Smart Tank");
        // Put-down moves cube 3 on Smart Tank but cube 2 on Ant Bot.
        assertArrayEquals(mData.setSingleSteps(3, 1000, 1980, 2), tank.getIconData(R.drawable.icon_putdown));
        assertArrayEquals(mData.setSingleSteps(2, 1000, 1980, 2), car("Ant Bot").getIconData(R.drawable.icon_putdown));
        // the hand goes up one step, then stays
        assertArrayEquals(mData.setSingleSteps(2, 200, 137, 2), tank.getIconData(R.drawable.icon_hands_up));
        // A second hands-up sends a zero move.
        assertArrayEquals(mData.setSingleSteps(2, 0, 0, 2), tank.getIconData(R.drawable.icon_hands_up));
        // Omni Bot's icon sends the four continuous steps wrapped in one aggregate packet, rebuilt
        // here from their hex.
        assertArrayEquals(mData.setAggregateSteps(new ByteUtil().stringToByte(hex(mData.setContinuousSteps(0, 800, 2),
                mData.setContinuousSteps(1, 800, 2), mData.setContinuousSteps(2, 800, 2), mData.setContinuousSteps(3, 800, 2))), 1),
                car("Omni Bot").getIconData(R.drawable.icon_left_side));
    }
}
