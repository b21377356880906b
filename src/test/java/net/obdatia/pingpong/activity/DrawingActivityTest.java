/*
 * Walks the drawing flow for Auto Car. The shape list starts SketchActivity with the chosen shape,
 * and that screen uploads the shape's DrawingAction schedule. Start, pause, erase and exit each
 * write a pause-steps packet, and erase also sends the shape again. A progress bar tracks drawing
 * time and stops while paused. Packets are checked as hex against ones built from a separate
 * BasicSendData and DrawingAction.
 */
package net.obdatia.pingpong.activity;

import static net.obdatia.pingpong.activity.ControllerActivityTest.data;
import static net.obdatia.pingpong.activity.ControllerActivityTest.hex;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.action.DrawingAction;
import net.obdatia.pingpong.util.BasicSendData;

@RunWith(RobolectricTestRunner.class)
public class DrawingActivityTest {

    @Test
    public void aChosenShapeIsSentThenStartedPausedErasedAndLeft() {
        Application app = Cubes.phoneReady();
        BluetoothGatt gatt = Cubes.groupConnected("Auto Car", 2);
        BasicSendData data = data("Auto Car", 2);
        Intent intent = new Intent(app, DrawingActivity.class);
        intent.putExtra("MODEL_NO", 4);
        intent.putExtra("MODEL_NAME", "Auto Car");
        intent.putExtra("GROUP_NUM", 2);
        intent.putExtra("MODEL_NO_TXT", "4");
        // The same extras the profile's buttons use to open the drawing screen.
        DrawingActivity drawing = Robolectric.buildActivity(DrawingActivity.class, intent).setup().get();

        ViewGroup shapes = drawing.findViewById(R.id.ll_drawing_list);
        // Five shapes are listed, and the first is the circle.
        assertEquals(5, shapes.getChildCount());
        Cubes.click(shapes.getChildAt(0));
        Intent sketchIntent = shadowOf(drawing).getNextStartedActivity();
        assertEquals(SketchActivity.class.getName(), sketchIntent.getComponent().getClassName());
        assertEquals(app.getString(R.string.round), sketchIntent.getStringExtra("DRAWING_TYPE"));
        // Robolectric records the started intent without launching it, so the sketch screen is
        // built from that intent here.
        SketchActivity sketch = Robolectric.buildActivity(SketchActivity.class, sketchIntent).setup().get();

        // The expected upload comes from a fresh DrawingAction for the round shape with the flag
        // false, as Auto Car's row in DrawingActionTest uses.
        String circle = hex(new DrawingAction(false, "Auto Car", app).getDrawingSchedule(app.getString(R.string.round)));
        assertEquals(circle, Cubes.written(gatt));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The cube's reply to the upload closes the loading dialog.
        Cubes.reply(gatt, "ff ff ff 00 20 00 ca 00 0f 02 03 00 00 00 00");
        assertFalse(loading.isShowing());
        // the longer wheel: 2409 steps at 851 sps
        ProgressBar progress = sketch.findViewById(R.id.pb_drawing);
        assertEquals(5998, progress.getMax());

        // The first start sends setPauseSteps(2), and the progress counts the following second.
        Cubes.click(sketch.findViewById(R.id.ll_drawing_start));
        assertEquals(hex(data.setPauseSteps(2)), Cubes.written(gatt));
        Cubes.pass(1000);
        assertEquals(1000, progress.getProgress());
        // A second press pauses with setPauseSteps(1), and the progress stays at 1000.
        Cubes.click(sketch.findViewById(R.id.ll_drawing_start));
        assertEquals(hex(data.setPauseSteps(1)), Cubes.written(gatt));
        Cubes.pass(1000);
        assertEquals(1000, progress.getProgress());

        // erase: a stop, then the shape again
        Cubes.click(sketch.findViewById(R.id.ll_drawing_erase));
        assertEquals(hex(data.setPauseSteps(1)), Cubes.written(gatt));
        // The shape goes out again after a delay, so the test waits 700 ms; by then the progress
        // is back at 0.
        Cubes.waitFor(700);
        assertEquals(circle, Cubes.written(gatt));
        assertEquals(0, progress.getProgress());

        // Time moves on before exit, which stops with setPauseSteps(1) and finishes the screen.
        Cubes.pass(600);
        Cubes.click(sketch.findViewById(R.id.ll_drawing_exit));
        assertEquals(hex(data.setPauseSteps(1)), Cubes.written(gatt));
        assertTrue(sketch.isFinishing());
    }
}
