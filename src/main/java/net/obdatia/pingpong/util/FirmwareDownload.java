/*
 * Runs as an AsyncTask: doInBackground fetches urls[0] on a worker thread into a cache file, then
 * swaps it in for mCurrentFileName in the firmware folder. onProgressUpdate and onPostExecute then
 * pass progress and the finished file to the GetFileInfo listener on the UI thread. The listener
 * must be set through downloadListener before execute, since both callbacks call it.
 */
package net.obdatia.pingpong.util;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.obdatia.pingpong.R;

/**
 * Downloads the firmware at the given URL into the private firmware folder, in place of the
 * current file: readers take the folder's only file. The name comes from the URL the server
 * ends at (it may redirect to the file), since readers parse the version from it. Progress
 * (0-100) and the file are handed on on the UI thread.
 */
public class FirmwareDownload extends AsyncTask<String, Integer, File> {

    private final String TAG = getClass().getSimpleName();

    private Activity mActivity;
    private String mCurrentFileName;
    private GetFileInfo mGetFileInfo;

    public interface GetFileInfo {
        void getFileInfo(File file);

        void getProgress(int progress);
    }

    public FirmwareDownload(Activity activity, String currentFileName) {
        mActivity = activity;
        mCurrentFileName = currentFileName;
    }

    public void downloadListener(GetFileInfo getFileInfo) {
        mGetFileInfo = getFileInfo;
    }

    @Override
    protected File doInBackground(String... urls) {
        File dir = mActivity.getDir(mActivity.getString(R.string.fw_download_dir), Context.MODE_PRIVATE);
        HttpURLConnection connection = null;

        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "download:" + connection.getResponseCode());
                return null;
            }

            // After getResponseCode, getURL gives the address the connection ended at, after any
            // redirect it followed, so a path "/files/fw_1.2.zip" names the file "fw_1.2.zip".
            String path = connection.getURL().getPath();
            String fileName = path.substring(path.lastIndexOf('/') + 1);
            // The file downloads into the cache first, so the current firmware is only deleted
            // once the whole file has arrived.
            File tempFile = new File(mActivity.getCacheDir(), fileName);
            // This is -1 when the server sends no length, and then no progress is published.
            int length = connection.getContentLength();

            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(tempFile);
            byte[] buffer = new byte[4096];
            long total = 0;
            int lastProgress = -1;
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                total += count;
                // Progress is published only when the whole percent changes, and total is a long
                // so total * 100 cannot overflow. With length 8192 and two 4096-byte reads this
                // publishes 50, then 100.
                if (length > 0 && total * 100 / length != lastProgress) {
                    lastProgress = (int) (total * 100 / length);
                    publishProgress(lastProgress);
                }
            }
            out.close();
            in.close();

            new File(dir, mCurrentFileName).delete();
            File file = new File(dir, fileName);
            // A failed rename returns null after the old file was already deleted.
            return tempFile.renameTo(file) ? file : null;
        } catch (IOException e) {
            Log.e(TAG, e.toString());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        mGetFileInfo.getProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        // A null result (bad status, IOException or failed rename) gives the listener no call at
        // all.
        if (file != null) {
            mGetFileInfo.getFileInfo(file);
        }
    }
}
