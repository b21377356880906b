/*
 * Checks MotionScheduleList's packed schedules, pose ranges and end times for robot models. A
 * schedule is one aggregate packet: a 13-byte header, then a block for each cube made of a 13-byte
 * header, a 2-byte CRC and 4-byte entries. A block without poses gives a null schedule and a
 * default time of 1000. Files in an external folder replace the built-in poses and schedule.
 */
package net.obdatia.pingpong.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import io.realm.Realm;

import net.obdatia.pingpong.db.ModelList;
import net.obdatia.pingpong.util.ActivityCode;

@RunWith(RobolectricTestRunner.class)
public class MotionScheduleListTest {
    private final MotionScheduleList mList = new MotionScheduleList();

    @Test
    public void scheduleOfABlockIsOneAggregatePacketOfEveryCubesEntries() {
        // Seal Bot, 2 cubes: its pan/tilt values point at entries 0..75
        byte[] data = mList.getSchedule(2, MotionScheduleList.SEAL_BOT_START_ACTIVITY);
        // One cube's block is 13 header bytes, 2 CRC bytes and 76 entries of 4 bytes, 321 bytes in
        // all, so the whole packet is 13 + 642 = 655.
        int cube = 13 + 2 + 76 * 4;
        assertEquals(13 + 2 * cube, data.length);
        // Bytes 3, 4 and 6 of the aggregate header and byte 6 of the first cube's header are fixed
        // values; byte 4 is 16 per cube.
        assertEquals((byte) 0xAA, data[3]);
        assertEquals(32, data[4]);
        assertEquals((byte) 0xCD, data[6]);
        assertEquals((byte) 0xCA, data[13 + 6]);
        // Byte 3 of the second cube's header carries that cube's index, 1.
        assertEquals(1, data[13 + cube + 3]);
        assertEquals(0, data[24]);
        // The CRC at bytes 26 and 27 covers the first cube's entries, from byte 28 to the end of
        // its block.
        assertArrayEquals(cScheduledData.CalculateCRC16CCITTPX1021(Arrays.copyOfRange(data, 28, 13 + cube), 0),
                Arrays.copyOfRange(data, 26, 28));
        // The standard check input "123456789" pins which CRC-16 variant the method computes.
        assertArrayEquals(new byte[]{0x29, (byte) 0xB1}, cScheduledData.CalculateCRC16CCITTPX1021("123456789".getBytes(), 0));
        // step forward ends at entry 61: 200 steps at 500 sps
        assertEquals(1200, mList.getPositionLastActionTime(2, MotionScheduleList.SEAL_BOT_STEP_FORWARD));
    }

    @Test
    public void aBlockWithoutPosesHasNoScheduleAndTakesOneSecond() {
        // Scara Bot's block has no pose data.
        assertNull(mList.getSchedule(3, MotionScheduleList.SCARA_BOT_START_ACTIVITY));
        assertEquals(1000, mList.getPositionLastActionTime(3, MotionScheduleList.SCARA_BOT_STEP_FORWARD));
        // Seal Bot's sitting down has no pose with 2 cubes
        assertEquals(1000, mList.getPositionLastActionTime(2, MotionScheduleList.SEAL_BOT_SITTING_DOWN));
    }

    @Test
    public void everyRobotOfTheCatalogueButScaraAndSnakeHasAScheduleUnderItsActivityCode() {
        // Walks every robot model ("R") in the Realm catalogue, each with its own cube count.
        for (ModelList model : Realm.getDefaultInstance().where(ModelList.class).equalTo("MODEL_TYPE", "R").findAll()) {
            byte[] data = mList.getSchedule(model.getGROUP_NO(), new ActivityCode().getStartActivityCode(model.getMODEL_NM()));
            if (model.getMODEL_NM().equals("Scara Bot") || model.getMODEL_NM().equals("Snake Bot")) {
                assertNull(data);
            } else {
                assertNotNull(model.getMODEL_NM(), data);
            }
        }
        // A car model such as Mono maps to activity code 0.
        assertEquals(0, new ActivityCode().getStartActivityCode("Mono"));
    }

    @Test
    public void externalFilesOverrideThePosesAndTheSchedule() throws Exception {
        // Files in this folder named after the schedule's number take the place of the built-in
        // data: the POT file gives pose entries, and the DAT file gives the raw schedule.
        File dir = new File(Environment.getExternalStorageDirectory(), "PINGPONGTESTDATA");
        dir.mkdirs();
        try (FileWriter pot = new FileWriter(new File(dir, "2080.POT"))) {
            // Four pose values; step backward reads the pair 1, 2.
            pot.write("0x00,0x00,0x01,0x02");
        }
        // 28 header bytes, then entries (sps, steps): (0, 300), (500, 200), (-100, 50)
        StringBuilder dat = new StringBuilder();
        for (int i = 0; i < 28; i++) dat.append("00 ");
        dat.append("00 00 01 2C 01 F4 00 C8 FF 9C 00 32");
        try (FileWriter out = new FileWriter(new File(dir, "2080.DAT"))) {
            out.write(dat.toString());
        }
        assertArrayEquals(new int[]{1, 2}, mList.getPostionData(2, MotionScheduleList.SEAL_BOT_STEP_BACKWARD));
        // The schedule is the DAT file's bytes as they stand, 28 header bytes and three 4-byte
        // entries for 40 bytes, with no header or CRC added.
        assertEquals(40, mList.getSchedule(2, MotionScheduleList.SEAL_BOT_START_ACTIVITY).length);
        // End times now come from the file's entries, not the built-in ones.
        assertEquals(300, mList.getPositionLastActionTime(2, MotionScheduleList.SEAL_BOT_STEP_FORWARD));
        assertEquals(500, mList.getPositionLastActionTime(2, MotionScheduleList.SEAL_BOT_STEP_BACKWARD));
    }
}
