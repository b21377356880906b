/*
 * Checks DisplaySize on a simulated 640x360 dp landscape xhdpi screen: its dp conversion, its real
 * height in pixels, and the names it gives to 720, 1080 and 1440 pixel heights.
 */
package net.obdatia.pingpong.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DisplaySizeTest {

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void measuresInPixelsAndNamesTheScreenClass() {
        DisplaySize displaySize = new DisplaySize(Robolectric.buildActivity(Activity.class).setup().get());
        // xhdpi is density 2, so 10 dp gives 20 px; the delta of 0 demands an exact float.
        assertEquals(20f, displaySize.dpToPixels(10), 0);
        // Index 1 holds 360 dp times 2 = 720 px, the short side in landscape.
        assertEquals(720, displaySize.getRealDisplaySize()[1]);
        assertEquals("HD", displaySize.getDisplayType(displaySize.getRealDisplaySize()[1]));
        assertEquals("FHD", displaySize.getDisplayType(1080));
        assertEquals("QHD", displaySize.getDisplayType(1440));
    }
}
