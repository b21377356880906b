package net.obdatia.pingpong.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MotionEditHandleDialogTest {

    @Test
    public void handleAngleIsShownAndSentAsMinus45ToPlus45() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MotionEditHandleDialog dialog = new MotionEditHandleDialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        final String[] sent = new String[1];
        dialog.getDialogValue(new MotionEditHandleDialog.GetDialogValue() {
            @Override
            public void getDialogValue(String value) {
                sent[0] = value;
            }

            @Override
            public void cancleListener() {
            }
        });

        // The card adapter sets a stored value of 0 as progress 45.
        dialog.csb_motion_edit_circularseekbar.setProgress(45);
        assertEquals("0", dialog.et_motion_edit_value.getText().toString());

        // Dragging to the bottom of the ring is half of 0..90.
        dialog.csb_motion_edit_circularseekbar.setProgress(10);
        int size = dialog.csb_motion_edit_circularseekbar.getWidth();
        long now = SystemClock.uptimeMillis();
        dialog.csb_motion_edit_circularseekbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, size / 2f, size / 2f + 10, 0));
        assertEquals("0", dialog.et_motion_edit_value.getText().toString());

        // Plus at the top end and minus at the bottom end stay inside the range.
        dialog.csb_motion_edit_circularseekbar.setProgress(90);
        dialog.btn_motion_edit_p.performClick();
        assertEquals("45", dialog.et_motion_edit_value.getText().toString());
        dialog.csb_motion_edit_circularseekbar.setProgress(0);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.btn_motion_edit_m.performClick();
        assertEquals("-45", dialog.et_motion_edit_value.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        dialog.btn_motion_edit_ok.performClick();
        // runs ButterKnife's re-arm of its click guard, which later tests' taps need
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-45", sent[0]);
    }
}
