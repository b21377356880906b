/*
 * Shows the start screen, checks for app and firmware updates, then hands off to
 * SelectGroupActivity. After a 1.5 s delay on a timer thread it checks the network. Online, it
 * fetches version data from the REST server, stores the server's app and firmware versions and
 * importance flag, and then either shows an update dialog or goes on to the firmware check;
 * offline or on any server failure it goes straight to the firmware check. The firmware check
 * compares the stored firmware file's version with the server's, downloading when VersionCheck
 * says so with progress passed through mHandler, and each path ends in sendActivity.
 */
package net.obdatia.pingpong.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.ble.BleManager;
import net.obdatia.pingpong.data.VersionData;
import net.obdatia.pingpong.dialog.SplashCustomDialog;
import net.obdatia.pingpong.restapi.DefaultRestClient;
import net.obdatia.pingpong.restapi.RestApi;
import net.obdatia.pingpong.util.CopyAssetsToSD;
import net.obdatia.pingpong.util.DisplaySize;
import net.obdatia.pingpong.util.FirmwareDownload;
import net.obdatia.pingpong.util.NetworkCheck;
import net.obdatia.pingpong.util.PrefUtil;
import net.obdatia.pingpong.util.VersionCheck;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {
	final String TAG = getClass().getSimpleName();
	String mVersion, mFwVersion;
	PrefUtil prefUtil;
	SplashCustomDialog mBasicCustomDialog;
	boolean mIsNetworkEnable, mIsImportance;
	/**
	 * Carries download progress from the download callback to the views on the main thread.
	 */
	Handler mHandler;

	@BindView(R.id.ll_pb_container) LinearLayout ll_pb_container;
	@BindView(R.id.pb_fw_download) ProgressBar pb_fw_download;
	@BindView(R.id.tv_fw_download) TextView tv_fw_download;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		ButterKnife.bind(this);
		prefUtil = new PrefUtil(SplashActivity.this);
		new BleManager(SplashActivity.this);

		//check app version
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The timer cancels itself so this check runs once; the calls that follow run on
				// the timer's thread, not the UI thread.
				timer.cancel();
				if (new NetworkCheck().isNetworkConnected(SplashActivity.this)) {
					mIsNetworkEnable = true;
					getVersionToServer();
				} else {
					mIsNetworkEnable = false;
					checkFWAndSendActivity();
				}
			}
		}, 1500);

		// msg.what carries the download percentage; at 100 the label shows success, the main
		// thread sleeps 200 ms and the next screen starts.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				pb_fw_download.setProgress(msg.what);
				tv_fw_download.setText(msg.what + "/100");
				if (msg.what == 100) {
					tv_fw_download.setText("success");
					SystemClock.sleep(200);
					sendActivity();
				}
			}
		};
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Display size, type and dpi are measured and stored while no DISPLAY_TYPE is stored.
		if (prefUtil.getValue("DISPLAY_TYPE", "").equals("")) {
			DisplaySize displaySize = new DisplaySize(this);
			prefUtil.putInt("DISPLAY_WIDTH", displaySize.getDisplaySize()[0]);
			prefUtil.putInt("DISPLAY_HEIGHT", displaySize.getDisplaySize()[1]);
			prefUtil.putString("DISPLAY_TYPE", displaySize.getDisplayType(displaySize.getDisplaySize()[1]));
			prefUtil.putInt("DEVICE_DPI", displaySize.getPhoneDpi());
		}
	}

	private boolean getAppVersionCheck() {
		String version;
		PackageInfo packageInfo;
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
			version = packageInfo.versionName;
			Log.e(TAG, "getAppVersionCheck:" + version);

			VersionCheck versionCheck = new VersionCheck();
			// versionCheck gets the installed versionName first and the server's version second;
			// true shows the update dialog, otherwise the firmware check follows.
			if (versionCheck.versionCheck(version, mVersion)) {
				updateDialog(mIsImportance);
			} else {
				checkFWAndSendActivity();
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.toString());
		}
		return true;
	}

	private void getVersionToServer() {
		Log.e(TAG, "here");
		Call<VersionData> call = new DefaultRestClient<RestApi>().getClient(RestApi.class).getVersionDataCallback();
		call.enqueue(new retrofit2.Callback<VersionData>() {
			@Override
			public void onResponse(Call<VersionData> call, Response<VersionData> response) {
				// An error response is logged and, as a network failure, goes on through
				// checkFWAndSendActivity.
				if (response.isSuccessful()) {
					mVersion = response.body().getAppVersion();
					mFwVersion = response.body().getFwVersion();
					Log.e(TAG, "mFwVersion:" + mFwVersion);
					prefUtil.putInt("FW_BUILD_VERSION", Integer.parseInt(mFwVersion.split("\\.")[3]));
					Log.e(TAG, "version name:" + mFwVersion.split("\\.")[3]);
					// An importance of 1 makes the update mandatory; any other value lets it be
					// skipped.
					if (response.body().getImportance() == 1) {
						mIsImportance = true;
					} else {
						mIsImportance = false;
					}
					getAppVersionCheck();
				} else {
					try {
						Log.e(TAG, "error:" + response.errorBody().string());
					} catch (IOException e) {
						e.printStackTrace();
					}
					checkFWAndSendActivity();
				}
			}

			@Override
			public void onFailure(Call<VersionData> call, Throwable t) {
				checkFWAndSendActivity();
			}
		});
	}


	/**
	 * A mandatory update gets a one-button dialog whose OK opens the app's store page and closes
	 * this screen; otherwise a second button dismisses and goes on to the firmware check.
	 */
	private void updateDialog(final boolean isImportance) {
		View.OnClickListener ok = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBasicCustomDialog.dismiss();
				final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
				try {
					// The market intent is tried first; when no app handles it, the same page
					// opens as a web address.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
				}
				finish();
			}
		};
		View.OnClickListener later = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBasicCustomDialog.dismiss();
				if (isImportance) {
					finish();
				} else {
					checkFWAndSendActivity();
				}
			}
		};

		if (isImportance) {
			mBasicCustomDialog = new SplashCustomDialog(this, getString(R.string.need_update_dialog_title), getString(R.string.ok), ok);
		} else {
			mBasicCustomDialog = new SplashCustomDialog(this, getString(R.string.update_dialog_title), getString(R.string.ok), getString(R.string.update_later), ok, later);
		}

		mBasicCustomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mBasicCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Not cancelable, so the user must press a button to leave the dialog.
		mBasicCustomDialog.setCancelable(false);
		mBasicCustomDialog.show();
	}


	private void checkFirmwareVersion(File file) {
		String fileName = file.getName();
		//get fw version
		String tempVersion = fileName.split("_")[3].replace("pingpong.", "");
		String fwVersion;
		if (tempVersion.contains("_")) {
			fwVersion = tempVersion.split("_")[0];
		} else {
			fwVersion = tempVersion.replace(".zip", "");
		}
		Log.e(TAG, "fwVersion:" + fwVersion);
		VersionCheck versionCheck = new VersionCheck();
		// A true result from versionCheck(local, server) shows the progress bar and downloads from
		// the configured URL, and mHandler starts the next screen at 100 percent; otherwise the
		// next screen starts at once.
		if (versionCheck.versionCheck(fwVersion,mFwVersion)) {
			ll_pb_container.setVisibility(View.VISIBLE);
			String urlPath = getString(R.string.fw_download_url);

			FirmwareDownload download = new FirmwareDownload(SplashActivity.this, file.getName());
			download.downloadListener(new FirmwareDownload.GetFileInfo() {
				@Override
				public void getFileInfo(File getFile) {
					Log.e(TAG, "Success:" + getFile.getName());
				}

				@Override
				public void getProgress(int progress) {
					mHandler.sendEmptyMessage(progress);

				}
			});
			download.execute(urlPath);
		} else {
			sendActivity();
		}
	}

	private void checkFWAndSendActivity() {
		File downDir = getDir(getString(R.string.fw_download_dir), MODE_PRIVATE);
		if (downDir.exists()) {
			// the firmware file is picked here; when the server's version is known, it is checked
			// against it (checkFirmwareVersion downloads a newer one and moves on itself)
			if (downDir.listFiles().length > 0) {
				File firmwareFile = downDir.listFiles()[0];
			} else {
				// An empty directory is first filled from the app's bundled assets.
				new CopyAssetsToSD(SplashActivity.this).copyAssets();
				File firmwareFile = downDir.listFiles()[0];
			}
			// mFwVersion stays null offline or when the server call failed, so those paths skip
			// the comparison and start the next screen.
			if (mFwVersion != null) {
				checkFirmwareVersion(downDir.listFiles()[0]);
				return;
			}
		}
		sendActivity();
	}

	private void sendActivity() {
		Intent intent = new Intent(SplashActivity.this, SelectGroupActivity.class);
		startActivity(intent);
		// Finishing removes the splash screen from the back stack.
		finish();
	}
}
