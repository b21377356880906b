/*
 * Checks DrawingAction's drawing schedule for four model families, each with its own cube count.
 * Byte 4 of the aggregate header must be 16 per cube, and what follows the 13-byte header must
 * split into equal per-cube parts. The two arrays from getScheduleTime must equal the bytes after
 * the 15-byte header of the first two parts.
 */
package net.obdatia.pingpong.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import net.obdatia.pingpong.R;

@RunWith(RobolectricTestRunner.class)
public class DrawingActionTest {

    @Test
    public void eachModelFamilyDrawsWithItsCubesAndTimesTheFirstTwoWheels() {
        Application app = RuntimeEnvironment.getApplication();
        // Each row holds the constructor's boolean flag, the model name and that model's cube
        // count.
        Object[][] families = {{true, "Drawing Bot", 3}, {false, "Twin Car", 4}, {false, "Ant Bot", 3}, {false, "Auto Car", 2}};
        for (Object[] family : families) {
            DrawingAction action = new DrawingAction((Boolean) family[0], (String) family[1], app);
            int cubes = (Integer) family[2];
            byte[] schedule = action.getDrawingSchedule(app.getString(R.string.triangle));
            // the aggregate's AppID is 16 per cube; one equal part per cube follows its header
            assertEquals(family[1].toString(), cubes * 16, schedule[4]);
            // Auto Car, for example, has 2 cubes, so byte 4 must be 32 and each part is half of
            // what follows byte 13.
            int part = (schedule.length - 13) / cubes;
            byte[][] times = action.getScheduleTime();
            assertArrayEquals(Arrays.copyOfRange(schedule, 13 + 15, 13 + part), times[0]);
            assertArrayEquals(Arrays.copyOfRange(schedule, 13 + part + 15, 13 + 2 * part), times[1]);
        }
    }
}
