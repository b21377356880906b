package net.obdatia.pingpong.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.util.zip.ZipFile;

import net.obdatia.pingpong.R;

import no.nordicsemi.android.dfu.internal.manifest.FileInfo;
import no.nordicsemi.android.dfu.internal.manifest.ManifestFile;

@RunWith(RobolectricTestRunner.class)
public class CopyAssetsToSDTest {

    @Test
    public void bundledFirmwareIsOneDfuZipBothScreensReadAsOneVersion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new CopyAssetsToSD(context).copyAssets();

        File[] files = context.getDir(context.getString(R.string.fw_download_dir), Context.MODE_PRIVATE).listFiles();
        // Exactly one file, so index 0 below is the bundled firmware whatever order listFiles
        // returns.
        assertEquals(1, files.length);
        String name = files[0].getName();
        // as FirmwareUpdateActivity.checkFirmwareVersion and SplashActivity.checkFirmwareVersion read it
        String[] parts = name.split("\\.");
        // For a name such as cube_app_dfu_pingpong.1.0.0.10.zip, splitting on dots gives
        // cube_app_dfu_pingpong, 1, 0, 0, 10 and zip, so parts 1 to 4 rejoin as 1.0.0.10.
        String updateScreenVersion = parts[1] + "." + parts[2] + "." + parts[3] + "." + parts[4];
        // Split on underscores, index 3 is pingpong.1.0.0.10.zip, and stripping the prefix and
        // suffix leaves 1.0.0.10. A name with more or fewer underscores gives another index 3.
        String splashVersion = name.split("_")[3].replace("pingpong.", "").replace(".zip", "");
        assertEquals("1.0.0.10", updateScreenVersion);
        assertEquals(updateScreenVersion, splashVersion);

        // a DFU package: its manifest, read with the Nordic library's classes, names the image and init packet
        ZipFile zip = new ZipFile(files[0]);
        FileInfo application = new Gson().fromJson(new InputStreamReader(
                zip.getInputStream(zip.getEntry("manifest.json"))), ManifestFile.class).getManifest().getApplicationInfo();
        // getEntry returns null for a name not in the zip, so a manifest that points at a missing
        // file fails with an exception here, not with an assertion.
        assertTrue(zip.getEntry(application.getBinFileName()).getSize() > 0);
        assertTrue(zip.getEntry(application.getDatFileName()).getSize() > 0);
        zip.close();
    }
}
