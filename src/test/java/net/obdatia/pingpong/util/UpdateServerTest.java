/*
 * Runs the app's version request and FirmwareDownload against the local server that the
 * UpdateServer rule starts, which offers the bundled firmware's content as version 1.0.0.11. setUp
 * copies the bundled firmware into the private firmware folder before each test. The checks cover
 * the parsed version file, a download that replaces the bundled file and reports progress and the
 * new file on the main looper, and a download of a version the server has no file for, which
 * leaves the folder unchanged.
 */
package net.obdatia.pingpong.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.obdatia.pingpong.Cubes;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.data.VersionData;
import net.obdatia.pingpong.restapi.DefaultRestClient;
import net.obdatia.pingpong.restapi.RestApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The version request and the firmware download against the update server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServerTest {

    private static final String NEWER = "cube_app_dfu_pingpong.1.0.0.11.zip";

    @Rule public UpdateServer server = new UpdateServer();

    private Activity activity;
    private File served;
    private File firmwareDir;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        firmwareDir = activity.getDir(activity.getString(R.string.fw_download_dir), Context.MODE_PRIVATE);
        // Copying the assets leaves the single bundled file in firmwareDir, which the download
        // tests pass on as the current firmware.
        new CopyAssetsToSD(activity).copyAssets();
        // The server offers firmware 1.0.0.11 (the bundled zip's content under a newer name).
        served = server.offer("1.0.0.11");
    }

    @Test
    public void versionRequestReadsTheServersVersionFile() {
        // Holds either the body or the failure, so the wait ends on either outcome; a failure then
        // surfaces as a ClassCastException at the cast below.
        final List<Object> result = new ArrayList<>();
        Call<VersionData> call = new DefaultRestClient<RestApi>().getClient(RestApi.class).getVersionDataCallback();
        call.enqueue(new Callback<VersionData>() {
            @Override
            public void onResponse(Call<VersionData> call, Response<VersionData> response) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result.add(response.body());
            }

            @Override
            public void onFailure(Call<VersionData> call, Throwable t) {
                result.add(t);
            }
        });
        Cubes.waitUntil(() -> !result.isEmpty());

        VersionData versionData = (VersionData) result.get(0);
        // These three values are the ones offer wrote through versions: app version 1.1.4,
        // importance 1 and firmware 1.0.0.11.
        assertEquals("1.1.4", versionData.getAppVersion());
        assertEquals(1, versionData.getImportance());
        assertEquals("1.0.0.11", versionData.getFwVersion());
    }

    @Test
    public void newerFirmwareReplacesTheBundledOne() throws Exception {
        final List<Integer> progress = new ArrayList<>();
        final List<File> downloaded = new ArrayList<>();
        // setUp leaves a single file in the folder, so index 0 is the bundled firmware, named here
        // as the version the app already has.
        FirmwareDownload download = new FirmwareDownload(activity, firmwareDir.listFiles()[0].getName());
        download.downloadListener(new FirmwareDownload.GetFileInfo() {
            @Override
            public void getFileInfo(File file) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                downloaded.add(file);
            }

            @Override
            public void getProgress(int percent) {
                progress.add(percent);
            }
        });
        // The URL comes from the app's settings, the same one whose port UpdateServer listens on.
        download.execute(activity.getString(R.string.fw_download_url));
        Cubes.waitUntil(() -> !downloaded.isEmpty());

        assertArrayEquals(new String[] {NEWER}, firmwareDir.list());
        assertEquals(new File(firmwareDir, NEWER), downloaded.get(0));
        // The served copy is the bundled zip's content under a newer name, so byte equality shows
        // the file was saved whole.
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(downloaded.get(0).toPath()));
        // Only the last progress report is checked, and it must be 100; earlier values may be
        // anything.
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void failedDownloadKeepsTheBundledFirmware() throws Exception {
        server.versions("1.0.0.12"); // a version the server has no file for
        String bundled = firmwareDir.listFiles()[0].getName();
        FirmwareDownload download = new FirmwareDownload(activity, bundled);
        // No listener: this test looks only at the folder, and the download has to run without
        // one.
        download.downloadListener(null);
        // get() waits for the download's result, and idle then runs everything queued on the main
        // looper, so any work posted there has finished before the check.
        download.execute(activity.getString(R.string.fw_download_url)).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new String[] {bundled}, firmwareDir.list());
    }
}
