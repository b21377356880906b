/*
 * Opens the quick-start guide activity, checks that its pager has four pages and that every page
 * view the pager has built around the last page shows an image.
 */
package net.obdatia.pingpong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;

/** J5 the quick-start guide the drawer opens: one page per assets/quickstart_guide image. */
@RunWith(RobolectricTestRunner.class)
public class GuideDialogActivityTest {

    @Test
    public void guideShowsTheQuickStartPages() {
        GuideDialogActivity activity = Robolectric.buildActivity(GuideDialogActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_guide);

        assertEquals(4, pager.getAdapter().getCount()); // quickstart_01..04.png
        // Moving to index 3, the last of 0..3, and idling makes the pager lay out the pages near
        // it. The next assertion makes sure the loop below checks at least one view rather than
        // passing with none.
        pager.setCurrentItem(3);
        Cubes.idle();
        assertNotEquals(0, pager.getChildCount());
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertNotNull(((ImageView) pager.getChildAt(i)).getDrawable());
        }
    }
}
