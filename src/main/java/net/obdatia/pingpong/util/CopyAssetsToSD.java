/*
 * Copies every file listed under the assets firmware folder into the app-private folder named by
 * fw_download_dir, one stream copy per file; the context given at construction supplies both the
 * assets and the folder.
 */
package net.obdatia.pingpong.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.obdatia.pingpong.R;

/**
 * Copies the bundled firmware (assets/firmware) into the private firmware folder.
 */
public class CopyAssetsToSD {

    private final String TAG = getClass().getSimpleName();
    private final String FIRMWARE_ASSETS = "firmware";

    private Context mContext;

    public CopyAssetsToSD(Context context) {
        mContext = context;
    }

    public void copyAssets() {
        AssetManager assetManager = mContext.getAssets();
        // getDir creates the folder when it does not exist yet.
        File dir = mContext.getDir(mContext.getString(R.string.fw_download_dir), Context.MODE_PRIVATE);

        try {
            for (String fileName : assetManager.list(FIRMWARE_ASSETS)) {
                InputStream in = assetManager.open(FIRMWARE_ASSETS + "/" + fileName);
                // A file of the same name already in the folder is overwritten.
                OutputStream out = new FileOutputStream(new File(dir, fileName));

                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }

                out.close();
                in.close();
            }
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
    }
}
