/*
 * Opens GuideActivity for a model name, as the profile's instruction button does, and checks which
 * view it shows. A model with a guide image shows that image at its own size and hides the text. A
 * name with no image hides the image and shows the no-guide string.
 */
package net.obdatia.pingpong.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    // As the profile's instruction button starts it
    private GuideActivity open(String modelName) {
        Cubes.phoneReady();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class)
                .putExtra("MODEL_NAME", modelName).putExtra("MODEL_NO_TXT", "04");
        // Each call also calls Cubes.phoneReady() before building the screen.
        return Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
    }

    @Test
    public void theGuideShowsTheModelsImage() {
        GuideActivity activity = open("Auto Car");
        assertEquals(View.VISIBLE, activity.iv_guide.getVisibility());
        assertEquals(View.GONE, activity.tv_no_device.getVisibility());
        // assets/model_guide/Auto Car.png, 256 x 144
        BitmapDrawable image = (BitmapDrawable) activity.iv_guide.getDrawable();
        // The bitmap keeps the asset's own 256 by 144 pixels.
        assertEquals(256, image.getBitmap().getWidth());
        assertEquals(144, image.getBitmap().getHeight());
    }

    @Test
    public void aModelWithoutAGuideShowsTheNoGuideText() {
        // No guide image exists under this name.
        GuideActivity activity = open("Unbuilt Bot");
        assertEquals(View.GONE, activity.iv_guide.getVisibility());
        assertEquals(View.VISIBLE, activity.tv_no_device.getVisibility());
        assertEquals(activity.getString(R.string.no_model_guide), activity.tv_no_device.getText().toString());
    }
}
