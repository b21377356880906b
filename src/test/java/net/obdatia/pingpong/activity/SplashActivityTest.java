/*
 * Runs SplashActivity against an UpdateServer rule. Each test either gives the server a firmware
 * offer and version answers, or leaves it empty so it answers 500. Most tests build the splash
 * screen and wait with waitForNext until it starts its next activity. They then check where it
 * went, which firmware file was saved in the download directory and what PrefUtil stored. The
 * update test instead polls for a SplashCustomDialog and taps its button.
 */
package net.obdatia.pingpong.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.dialog.SplashCustomDialog;
import net.obdatia.pingpong.util.PrefUtil;
import net.obdatia.pingpong.util.UpdateServer;

/** J2: the launcher checks the app and firmware versions against the update server, then opens the group screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * A JUnit rule on an instance field, so every test gets its own server. Its answers depend on
     * the offer and versions calls made before the splash screen is built.
     */
    @Rule public UpdateServer server = new UpdateServer();

    /**
     * Also the README's start command: the launcher the manifest names, with the real Application,
     * runs through to SelectGroupActivity. Run with -Drobolectric.graphicsMode=NATIVE (real pixels;
     * Robolectric's native runtime here is built for x86-64 only), it saves that screen as target/start.png.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void launcherFetchesTheNewerFirmwareAndOpensTheGroupScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.offer("1.0.0.11");
        // the server offers this app's own version, so only the firmware is newer
        server.versions("1.1.3", "1.0.0.11");
        // The intent comes from the package manager, so the test also proves which activity the
        // manifest marks as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = waitForNext(splash);

        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(SelectGroupActivity.class.getName(), next.getComponent().getClassName());
        // The splash screen finishes itself once it has started the group screen.
        assertTrue(splash.isFinishing());
        // The download directory holds only the offered zip, named after the offered version.
        assertArrayEquals(new String[] {"cube_app_dfu_pingpong.1.0.0.11.zip"},
                app.getDir(app.getString(R.string.fw_download_dir), Context.MODE_PRIVATE).list());
        assertEquals(11, new PrefUtil(app).getValue("FW_BUILD_VERSION", 0));
        assertEquals("success", ((TextView) splash.findViewById(R.id.tv_fw_download)).getText().toString());

        // The group screen is built from the very intent the splash screen started.
        SelectGroupActivity group = Robolectric.buildActivity(SelectGroupActivity.class, next).setup().get();
        // The picture is saved only in native graphics mode, where drawing produces real pixels.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            savePicture(group.getWindow().getDecorView(), "target/start.png");
        }
    }

    @Test
    public void newerAppVersionAsksOnlyForTheUpdateAndOpensTheStore() throws Exception {
        server.versions("1.0.0.10"); // app 1.1.4 (this one is 1.1.3), IMPORTANCE 1
        // Built without an intent, since only the server's answer matters here.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog comes after the version answer arrives, so the test polls for it.
        Cubes.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SplashCustomDialog);
        SplashCustomDialog dialog = (SplashCustomDialog) ShadowDialog.getLatestDialog();

        assertEquals(splash.getString(R.string.need_update_dialog_title), dialog.tv_contents.getText().toString());
        // The left button is gone, leaving no way to decline the update from the dialog.
        assertEquals(View.GONE, dialog.ll_dialog_btn_left.getVisibility());
        // Not cancelable, so the back key does not dismiss it either.
        assertFalse(shadowOf(dialog).isCancelable());
        Cubes.click(dialog.findViewById(R.id.btn_ok));
        // OK starts exactly one activity, the store page for the app's package; the null that
        // follows shows the group screen was never opened.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=net.obdatia.pingpong"), store.getData());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anErrorAnswerFromTheVersionServerGoesOnToTheGroupScreen() {
        // no version file: the server answers 500
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Even the 500 answer leads on to the group screen.
        Intent next = waitForNext(splash);

        assertEquals(SelectGroupActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The DISPLAY_TYPE the first start stores is read back as the String it is on the next start. */
    @Test
    public void withoutNetworkASecondStartGoesStraightToTheGroupScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network means the screen sees no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        // Focus is given by hand before the check, since the first start must have stored
        // DISPLAY_TYPE by then.
        first.windowFocusChanged(true);
        assertFalse(new PrefUtil(app).getValue("DISPLAY_TYPE", "").isEmpty());
        // The first start must reach the group screen before the second is built, so the second
        // one reads what the first stored.
        waitForNext(first.get());

        ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class).setup();
        second.windowFocusChanged(true);
        Intent next = waitForNext(second.get());

        assertEquals(SelectGroupActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Draws the laid-out view into an ARGB_8888 bitmap of its size and writes a PNG at quality
     * 100. A view of zero width or height would make createBitmap throw.
     */
    private static void savePicture(View screen, String path) throws Exception {
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(path)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Intent waitForNext(SplashActivity splash) {
        // A one-element array lets the lambda keep the intent it saw, since a lambda cannot assign
        // a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is stored on the first
        // non-null poll rather than fetched again.
        Cubes.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }
}
