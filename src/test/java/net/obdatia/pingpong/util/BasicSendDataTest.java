/*
 * Checks the byte packets BasicSendData builds for the cubes, comparing them as ByteUtil hex text.
 * The aggregate tests first build each cube's step data, join it as hex, turn it back into bytes
 * and wrap it. The expected packet is therefore a header segment followed by one segment per cube,
 * each starting with ff ff ff.
 */
package net.obdatia.pingpong.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BasicSendDataTest {

    private final ByteUtil byteUtil = new ByteUtil();

    @Test
    public void scheduledStepsForTwoCubesGiveDrawingActionsCirclePacket() {
        BasicSendData data = new BasicSendData(2, 16);
        // Built as CarController.getCarIconData does: hex text per cube, joined, split, wrapped.
        String cubes = byteUtil.byteArrayToHex(data.setSchduleSteps(0, byteUtil.intToByte(new int[]{-951}, new int[]{4020})))
                + byteUtil.byteArrayToHex(data.setSchduleSteps(1, byteUtil.intToByte(new int[]{851}, new int[]{2409})));
        byte[] packet = data.setAggregateSteps(byteUtil.stringToByte(cubes), 3);
        // DrawingAction.DRAWING_AUTOCAR_CIRCLE: AppID 0x20, size 0x33, CRC 20 e2 and 5f 95
        assertEquals("ff ff ff aa 20 00 cd 00 33 02 03 00 00 "
                + "ff ff ff 00 00 00 ca 00 13 02 03 00 01 20 e2 fc 49 0f b4 "
                + "ff ff ff 01 00 00 ca 00 13 02 03 00 01 5f 95 03 53 09 69 ", byteUtil.byteArrayToHex(packet));
        // byteToInt reads the pair high byte first and keeps the sign, so ff 00 gives -256, not
        // 255.
        assertEquals(-256, byteUtil.byteToInt(new byte[]{-1, 0}));
    }

    @Test
    public void aCarAggregateGivesEachIdleCubeANullStep() {
        BasicSendData data = new BasicSendData(3, 0);
        // -800 becomes fc e0 and 800 becomes 03 20; cube 2 is given no steps.
        String wheels = byteUtil.byteArrayToHex(data.setContinuousSteps(0, -800, 2))
                + byteUtil.byteArrayToHex(data.setContinuousSteps(1, 800, 1));
        // The third segment, for the cube with no steps, is two bytes shorter and carries no step
        // value.
        assertEquals("ff ff ff aa 30 00 cd 00 38 02 01 00 00 "
                + "ff ff ff 00 00 00 cc 00 0f 02 00 00 02 fc e0 "
                + "ff ff ff 01 00 00 cc 00 0f 02 00 00 01 03 20 "
                + "ff ff ff 02 00 00 cc 00 0d 02 00 00 01 ",
                byteUtil.byteArrayToHex(data.setCarAggregateSteps(byteUtil.stringToByte(wheels), 1)));
    }

    @Test
    public void commandsPutTheirBodyRightAfterTheSize() {
        BasicSendData data = new BasicSendData(0, 0);
        // getIMU(1) must equal the given hex text as parsed by stringMotionTobyte.
        assertArrayEquals(data.stringMotionTobyte("ff ff ff 01 00 00 ba 00 0b b4 01"), data.getIMU(1));
        // The eight body bytes appear unchanged at the end of the packet.
        assertEquals("ff ff ff aa 00 00 ac 00 12 02 11 22 33 44 55 66 77 88 ",
                byteUtil.byteArrayToHex(data.setMultiroleAggregator(2, new byte[]{0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77, (byte) 0x88})));
        // The argument 0xAA lands right after the three ff bytes, the same place where the
        // aggregate headers above carry aa.
        assertEquals("ff ff ff aa 00 00 b2 00 09 ", byteUtil.byteArrayToHex(data.getVersionNumber(0xAA)));
    }

    @Test
    public void timeIsTheStepsAtSpeedZeroAndScaledOtherwise() {
        BasicSendData data = new BasicSendData(0, 0);
        // At speed 0 the time equals the step count, 200; at speed -100, 50 steps give 500.
        assertEquals(200, data.getTimeFromSPSANDSTEPS(0, 200));
        assertEquals(500, data.getTimeFromSPSANDSTEPS(-100, 50));
    }
}
