package net.obdatia.pingpong.util;

import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.file.Files;

import net.obdatia.pingpong.R;

/**
 * The update server stand-in (stubs/updateserver) run for a test on the port the app's settings
 * name, with a version file and a firmware folder of its own.
 */
public class UpdateServer extends ExternalResource {

    private static final String BUNDLED = "cube_app_dfu_pingpong.1.0.0.10.zip";

    private final TemporaryFolder tmp = new TemporaryFolder();
    private File versionFile;
    private File servedDir;
    private Process server;

    @Override
    protected void before() throws Throwable {
        tmp.create();
        versionFile = new File(tmp.getRoot(), "version.json");
        servedDir = tmp.newFolder("served");
        Context app = RuntimeEnvironment.getApplication();
        int port = URI.create(app.getString(R.string.fw_download_url)).getPort();
        // The port is fixed by the app's settings: another run on this machine may hold it a while.
        for (int tries = 0; tries < 60 && server == null; tries++) {
            Process process = new ProcessBuilder("python3", "stubs/updateserver/update_server.py",
                    versionFile.getPath(), servedDir.getPath(), "--port", String.valueOf(port))
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            if (new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null) {
                server = process;
            } else {
                Thread.sleep(1000);
            }
        }
        assertNotNull("server did not start", server);
    }

    @Override
    protected void after() {
        stop();
        tmp.delete();
    }

    /** The server gone: its port refuses connections. */
    public void stop() {
        server.destroy();
        try {
            server.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Serves firmware fwVersion (the bundled zip's content under that version's name); returns the file. */
    public File offer(String fwVersion) throws Exception {
        File served = new File(servedDir, "cube_app_dfu_pingpong." + fwVersion + ".zip");
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("firmware/" + BUNDLED)) {
            Files.copy(in, served.toPath());
        }
        versions(fwVersion);
        return served;
    }

    /** The version file: app version 1.1.4 (mandatory) and firmware fwVersion. */
    public void versions(String fwVersion) throws Exception {
        versions("1.1.4", fwVersion);
    }

    /** The version file: appVersion (mandatory) and firmware fwVersion. */
    public void versions(String appVersion, String fwVersion) throws Exception {
        Files.write(versionFile.toPath(), ("{\"VERSION\": \"" + appVersion + "\", \"IMPORTANCE\": 1, \"FW_VERSION\": \""
                + fwVersion + "\"}").getBytes());
    }
}
