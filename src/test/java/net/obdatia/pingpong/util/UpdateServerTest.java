package net.obdatia.pingpong.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private Process server;
    private Activity activity;
    private File versionFile;
    private File served;
    private File firmwareDir;

    @Before
    public void startServer() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        firmwareDir = activity.getDir(activity.getString(R.string.fw_download_dir), Context.MODE_PRIVATE);
        new CopyAssetsToSD(activity).copyAssets();

        // The server offers firmware 1.0.0.11 (the bundled zip's content under a newer name).
        File servedDir = tmp.newFolder("served");
        served = new File(servedDir, NEWER);
        Files.copy(firmwareDir.listFiles()[0].toPath(), served.toPath());
        versionFile = tmp.newFile("version.json");
        writeVersions("1.0.0.11");

        int port = URI.create(activity.getString(R.string.fw_download_url)).getPort();
        server = new ProcessBuilder("python3", "stubs/updateserver/update_server.py", versionFile.getPath(),
                servedDir.getPath(), "--port", String.valueOf(port))
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        assertNotNull("server did not start",
                new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
    }

    @After
    public void stopServer() throws Exception {
        server.destroy();
        server.waitFor();
    }

    @Test
    public void versionRequestReadsTheServersVersionFile() {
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
        idleUntil(() -> !result.isEmpty());

        VersionData versionData = (VersionData) result.get(0);
        assertEquals("1.1.4", versionData.getAppVersion());
        assertEquals(1, versionData.getImportance());
        assertEquals("1.0.0.11", versionData.getFwVersion());
    }

    @Test
    public void newerFirmwareReplacesTheBundledOne() throws Exception {
        final List<Integer> progress = new ArrayList<>();
        final List<File> downloaded = new ArrayList<>();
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
        download.execute(activity.getString(R.string.fw_download_url));
        idleUntil(() -> !downloaded.isEmpty());

        assertArrayEquals(new String[] {NEWER}, firmwareDir.list());
        assertEquals(new File(firmwareDir, NEWER), downloaded.get(0));
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(downloaded.get(0).toPath()));
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void failedDownloadKeepsTheBundledFirmware() throws Exception {
        writeVersions("1.0.0.12"); // a version the server has no file for
        String bundled = firmwareDir.listFiles()[0].getName();
        FirmwareDownload download = new FirmwareDownload(activity, bundled);
        download.downloadListener(null);
        download.execute(activity.getString(R.string.fw_download_url)).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new String[] {bundled}, firmwareDir.list());
    }

    private void writeVersions(String fwVersion) throws Exception {
        Files.write(versionFile.toPath(), ("{\"VERSION\": \"1.1.4\", \"IMPORTANCE\": 1, \"FW_VERSION\": \""
                + fwVersion + "\"}").getBytes());
    }

    private static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
