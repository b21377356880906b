/*
 * Checks the packets MotionCardAction builds from a list of motion cards: a robot plays poses, and
 * cars play step schedules. Expected packets come from a BasicSendData made for the same model and
 * cube count, set on the shared manager before the action is built. A robot reports each card's
 * start and end entries through its point listener. A car keeps the time of its last entry.
 */
package net.obdatia.pingpong.action;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.db.MotionData;
import net.obdatia.pingpong.util.ActivityCode;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.ByteUtil;

@RunWith(RobolectricTestRunner.class)
public class MotionCardActionTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    /**
     * Builds send data with the model's start activity code and sets it on Cubes.manager(); each
     * test calls this before it builds the action.
     */
    private static BasicSendData group(String model, int cubes) {
        BasicSendData data = new BasicSendData(cubes, new ActivityCode().getStartActivityCode(model));
        Cubes.manager().setmBasicSendData(data);
        return data;
    }

    /**
     * Arguments come in pairs of action name and value, so an odd count throws
     * ArrayIndexOutOfBoundsException at the last card.
     */
    private static ArrayList<MotionData> cards(Object... actionsAndValues) {
        ArrayList<MotionData> cards = new ArrayList<>();
        for (int i = 0; i < actionsAndValues.length; i += 2) {
            MotionData card = new MotionData();
            card.setData((String) actionsAndValues[i], (Integer) actionsAndValues[i + 1], "", 0, false);
            cards.add(card);
        }
        return cards;
    }

    @Test
    public void robotCardsPlayTheirPosesInTurn() {
        BasicSendData data = group("Seal Bot", 2);
        MotionCardAction action = new MotionCardAction("R", "Seal Bot", 2, mApp);
        final int[][] points = new int[2][];
        action.setEasyModePointListener((x, y) -> {
            points[0] = x;
            points[1] = y;
        });
        // Each card gives one start and one end entry: step forward runs 45 to 61 and step back 62
        // to 75, with the start entries in the first array and the end entries in the second.
        assertArrayEquals(data.setSchedulePoint(new int[]{45, 62}, new int[]{61, 75}, new int[]{1, 1}, 1),
                action.getMotionAction(cards("icon_straight", 0, "icon_back", 0), 0));
        assertArrayEquals(new int[][]{{45, 62}, {61, 75}}, points);
    }

    @Test
    public void carCardsAreEachCubesScheduleWithAPauseAfterEveryMove() {
        // circling left 90 degrees: the right wheel 405 steps at 900, the third cube waits as long (810 ms)
        BasicSendData data = group("Battle Bot", 3);
        MotionCardAction action = new MotionCardAction("C", "Battle Bot", 3, mApp);
        ByteUtil util = new ByteUtil();
        ByteArrayOutputStream cubes = new ByteArrayOutputStream();
        // Row i holds cube i's speeds and step counts: first a move entry, then a 200-step entry
        // at speed 0 that is the pause.
        int[][] sps = {{0, 0}, {900, 0}, {0, 0}};
        int[][] steps = {{405, 200}, {405, 200}, {810, 200}};
        for (int i = 0; i < 3; i++) {
            byte[] cube = data.setSchduleSteps(i, util.intToByte(sps[i], steps[i]));
            cubes.write(cube, 0, cube.length);
        }
        assertArrayEquals(data.setAggregateSteps(cubes.toByteArray(), 3),
                action.getMotionAction(cards("icon_left_circle", 90), 0));
        // The last time is the pause's 200.
        assertEquals(200, action.getmGetCarTypeLastTime());

        // Mono plays the one card it is given: the handle 30 degrees left
        data = group("Mono", 1);
        // With 1 as the second argument, only the handle card's servo packet comes out; the
        // straight card with 10 adds nothing.
        assertArrayEquals(data.setSingleServo(7, 64), new MotionCardAction("C", "Mono", 1, mApp)
                .getMotionAction(cards("icon_car_straight", 10, "move_handle", -30), 1));
    }
}
