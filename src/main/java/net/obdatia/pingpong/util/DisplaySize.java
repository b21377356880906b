package net.obdatia.pingpong.util;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Screen measures taken from an activity's display: sizes in pixels, density, and dp conversion.
 */
public class DisplaySize {
    private final Display mDisplay;
    private final DisplayMetrics mMetrics;

    public DisplaySize(Activity activity) {
        mDisplay = activity.getWindowManager().getDefaultDisplay();
        mMetrics = activity.getResources().getDisplayMetrics();
    }

    public float dpToPixels(float dp) {
        return dp * mMetrics.density;
    }

    /**
     * The area the app can use, {width, height} in pixels (system bars left out).
     */
    public int[] getDisplaySize() {
        Point size = new Point();
        mDisplay.getSize(size);
        return new int[]{size.x, size.y};
    }

    /**
     * The whole screen, {width, height} in pixels, system bars included.
     */
    public int[] getRealDisplaySize() {
        Point size = new Point();
        mDisplay.getRealSize(size);
        return new int[]{size.x, size.y};
    }

    /**
     * Names the screen class by its height in pixels: "QHD" from 1440, "FHD" from 1080, "HD" below.
     */
    public String getDisplayType(int height) {
        if (height >= 1440) return "QHD";
        if (height >= 1080) return "FHD";
        return "HD";
    }

    public int getPhoneDpi() {
        return mMetrics.densityDpi;
    }
}
