/*
 * Finds a Bluetooth LE device whose advertised name contains a string resource, connects to it,
 * and lets the user pick two of eight colours that are sent to the device as one group value.
 * onCreate installs mHandler and a listener on the shared BleDevicesManager, then starts a scan. A
 * matching scan result is remembered and the scan is stopped, and the stop callback connects to
 * it. On connection, service discovery runs, and its callback enables notifications and posts
 * GATT_SUCCESS so mHandler updates the screen. Colour taps and btn_set_group write to the
 * connection kept in mGatt, and leaving through back or cancel runs allDisconnect first.
 */
package net.obdatia.pingpong.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.ble.BleDevice;
import net.obdatia.pingpong.ble.BleDeviceListener;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.PublicConstant;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class SetGroupNameActivity extends BaseActivity {

	@BindView(R.id.btn_set_group)
	Button btn_set_group;

	@BindView(R.id.ll_fir_color)
	LinearLayout ll_fir_color;
	@BindView(R.id.ll_sec_color)
	LinearLayout ll_sec_color;

	@BindView(R.id.btn_scan)
	Button btn_scan;

	@BindView(R.id.tv_device_info)
	TextView tv_device_info;

	@BindView(R.id.ll_cancel)
	LinearLayout ll_cancel;

	@BindViews({R.id.iv_color_r, R.id.iv_color_g, R.id.iv_color_b, R.id.iv_color_c,
			R.id.iv_color_m, R.id.iv_color_y, R.id.iv_color_v, R.id.iv_color_o})
	TextView[] tv_colors;

	@BindViews({R.id.btn_fir_color, R.id.btn_sec_color})
	Button[] btn_color;

	@BindViews({R.id.lottie_r, R.id.lottie_g, R.id.lottie_b, R.id.lottie_c,
			R.id.lottie_m, R.id.lottie_y, R.id.lottie_v, R.id.lottie_o,})
	LottieAnimationView[] lottie;

	private String TAG = getClass().getSimpleName();
	private Handler mHandler;
	/**
	 * Message code that onServiceDiscoverd sends so the view updates run in mHandler's
	 * handleMessage.
	 */
	private final int GATT_SUCCESS = 9999;
	private final int PLAY_SOUND = 1111;
	/**
	 * Chooses which slot of mSetColor and which btn_color entry the next colour tap fills.
	 */
	private int mColorIndex = 0;//0 = fir, 1 = sec
	/**
	 * -1 marks an empty slot; btn_set_group writes only when both slots hold 0..7.
	 */
	private int[] mSetColor = {-1, -1};
	private BluetoothGatt mGatt;
	/**
	 * Matched scan result; while it is non-null, btn_scan disconnects instead of toggling the
	 * scan.
	 */
	private BleDevice mAgg;
	private BleDevicesManager mBleDevicesManager;
	private BasicSendData mBasicSendData;
	private String mDeviceName;
	/**
	 * 25000 ms, so a scan that finds nothing stops after 25 seconds.
	 */
	private int mScanDelay = 25000; //掃描時間
	private boolean mIsGattSuccess = false;
	/**
	 * Set once a group has been written; it makes allDisconnect flash the group id instead of
	 * rebooting and closing.
	 */
	private boolean mIsSetCubeColors = false;

	//發出聲音
	private final int duration = 1;
	private final int sampleRate = 11025;
	/**
	 * 1 * 11025 = 11025 samples.
	 */
	private final int numSamples = duration * sampleRate;
	private final double sample[] = new double[numSamples];
	private final double freqOfTone = 262.0;//do
	/**
	 * Two bytes per sample, so 2 * 11025 = 22050 bytes.
	 */
	private final byte generatedSnd[] = new byte[2 * numSamples];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_group_name);
		ButterKnife.bind(this);

		// The manager is shared through getInstance, so this screen's listener replaces any
		// earlier one until onDestroy clears it.
		mBleDevicesManager = BleDevicesManager.getInstance(this);
		mBasicSendData = new BasicSendData(0, 0);

		setmHandler();
		setBleDeviceListener();

		// The listener is installed before scanning so the scan's callbacks reach this screen.
		mBleDevicesManager.startScan();
	}

	@SuppressLint("HandlerLeak")
	private void setmHandler() {
		// A Handler built without a Looper uses the looper of the thread calling setmHandler,
		// which is the main thread from onCreate, so handleMessage may touch views.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case GATT_SUCCESS:
						tv_device_info.setText(mDeviceName);
						btn_scan.setText(R.string.disconnect);
						mIsGattSuccess = true;
						break;
				}
			}
		};
	}

	private void setBleDeviceListener() {

		mBleDevicesManager.setmBleDeviceListener(new BleDeviceListener() {

			@Override
			public void onServiceDiscoverd(BluetoothGatt gatt, int status) {
				// Only a successful discovery enables notifications on the UART TX characteristic
				// and marks the screen connected.
				if (status == BluetoothGatt.GATT_SUCCESS) {
					mBleDevicesManager.setCharacteristicNotification(gatt, PublicConstant.UART_TX_Characteristic);
					Message message = Message.obtain(mHandler,
							GATT_SUCCESS);
					mHandler.sendMessage(message);
				}

			}

			@Override
			public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {

				Log.e(TAG, "status:" + status + "/ newState:" + newState);
				if (newState == BluetoothProfile.STATE_CONNECTED) {
					// Kept for every later write; discoverServices leads to onServiceDiscoverd.
					mGatt = gatt;
					gatt.discoverServices();
				}

				// Clearing mAgg and mGatt returns onBtnScan to its scan-toggle branch and stops
				// colour taps from writing tones.
				if (newState == BluetoothProfile.STATE_DISCONNECTED) {
					if (mGatt != null) {
						mGatt.disconnect();
					}
					mGatt = null;
					mAgg = null;
					mIsGattSuccess = false;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							tv_device_info.setText(
									getString(R.string.find_star));
							btn_scan.setText(
									getString(R.string.start_find_air));
						}
					});
				}

				// On status 133 the connection is disconnected and closed and the device and name
				// are cleared. After a 100 ms pause on the UI thread, a new scan starts.
				if (status == 133) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(SetGroupNameActivity.this, "GATT 133 ERROR", Toast.LENGTH_LONG).show();
							gatt.disconnect();
							gatt.close();
							mAgg = null;
							mDeviceName = "";
							try {
								Thread.sleep(100);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							mBleDevicesManager.startScan();
						}
					});
				}

			}

			@Override
			public void onCharacteristicChanged(BluetoothGatt gatt,
												ArrayList<String> mChaValue) {
			}

			@Override
			public void onCharacteristicRead(BluetoothGatt gatt, String cha, int status) {
			}

			@Override
			public void onCharacteristicWrite(BluetoothGatt gatt, String cha, int status) {
			}

			@Override
			public void startScan() {
				btn_scan.setText(getString(R.string.stop_find_air));

				// Schedules the automatic stop mScanDelay (25000 ms) after the scan starts.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mBleDevicesManager.stopScan();
					}
				}, mScanDelay);
			}

			@Override
			public void stopScan() {
				mHandler.removeMessages(0);
				btn_scan.setText(getString(R.string.start_find_air));
				// Stopping with a remembered match is what starts the connection; the name is
				// stored now and shown when GATT_SUCCESS arrives.
				if (mAgg != null) {
					mBleDevicesManager.deviceConnect(mAgg.getDevice());
					mDeviceName = mAgg.getScanRecord().getDeviceName();
				}
			}

			@Override
			public void getScanAllResult(List<ScanResult> results) {
			}

			@Override
			public void getScanResult(BleDevice mBleDevice) {
				// Matching is a substring test on the advertised name. Each match schedules a stop
				// 200 ms later and overwrites mAgg, so the latest match before the stop is the one
				// connected.
				if (mBleDevice.getScanRecord().getDeviceName().contains(getString(
						R.string.agg_device_name))) {
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							mBleDevicesManager.stopScan();
						}
					}, 200);
					mAgg = mBleDevice;
				}
			}

		});
	}

	@SuppressLint("NonConstantResourceId")
	@OnClick({R.id.iv_color_r, R.id.iv_color_g, R.id.iv_color_b, R.id.iv_color_c, R.id.iv_color_m, R.id.iv_color_y, R.id.iv_color_v, R.id.iv_color_o})
	void onClickColor(View view) {

		runOnUiThread(new Runnable() {
			public void run() {
				Message message = Message.obtain(mHandler,
						PLAY_SOUND);
				mHandler.sendMessage(message);
			}
		});

		// Maps each colour view to 0..7 in the same order as tv_colors, lottie and colorArr in
		// setGroupColor.
		switch (view.getId()) {
			case R.id.iv_color_r:
				setGroupColor(0);
				break;
			case R.id.iv_color_g:
				setGroupColor(1);
				break;
			case R.id.iv_color_b:
				setGroupColor(2);
				break;
			case R.id.iv_color_c:
				setGroupColor(3);
				break;
			case R.id.iv_color_m:
				setGroupColor(4);
				break;
			case R.id.iv_color_y:
				setGroupColor(5);
				break;
			case R.id.iv_color_v:
				setGroupColor(6);
				break;
			case R.id.iv_color_o:
				setGroupColor(7);
				break;
		}


	}

	@SuppressLint("NonConstantResourceId")
	@OnClick({R.id.btn_fir_color, R.id.btn_sec_color, R.id.btn_set_group})
	void onSetButtonClick(View view) {
		switch (view.getId()) {
			case R.id.btn_fir_color:
				ll_fir_color.setBackgroundColor(Color.BLACK);
				ll_sec_color.setBackgroundColor(Color.TRANSPARENT);
				mColorIndex = 0;
				break;
			case R.id.btn_sec_color:
				ll_fir_color.setBackgroundColor(Color.TRANSPARENT);
				ll_sec_color.setBackgroundColor(Color.BLACK);
				mColorIndex = 1;
				break;
			case R.id.btn_set_group:
				// Needs a connection and both slots filled.
				if (mGatt != null && mSetColor[0] > -1 && mSetColor[1] > -1) {
					mIsSetCubeColors = true;
					// The two indices are concatenated as hex digits: slots 2 and 5 give "25",
					// parsed base 16 to 37.
					int setGroupName =
							Integer.parseInt("" + mSetColor[0] + mSetColor[1], 16);
					mBleDevicesManager.bleWriteCharacteristic(mGatt, mBasicSendData.setGroupName(setGroupName));
				}

				break;
		}
	}

	private void setGroupColor(int colorNum) {

		//rgb字體顏色，展示出停留及選擇的顏色
		final int[] colorArr = {R.color.r, R.color.g, R.color.b, R.color.c, R.color.m, R.color.y, R.color.v, R.color.o};
		// Read before the slot is overwritten so the previous colour's view can be restored.
		int pastColor = mSetColor[mColorIndex];

		// The tone is written even when the tap is then ignored because the colour is already
		// taken.
		playSound(colorNum);

		//如果選擇的顏色等於其中一個以選擇的顏色則not work
		if (colorNum != mSetColor[0] && colorNum != mSetColor[1]) {
			//將前一個rgb還原
			if (pastColor > -1) {
				int pastColorIndex = colorArr[pastColor];
				tv_colors[pastColor].setBackgroundColor(ContextCompat.getColor(this, pastColorIndex));

				lottie[pastColor].setVisibility(View.GONE);
				tv_colors[pastColor].setVisibility(View.VISIBLE);
			}

			//選擇的rgb完成
			int nowColorIndex = colorArr[colorNum];
			// The slot's button takes the chosen colour and that colour view's label.
			btn_color[mColorIndex].setBackgroundColor(ContextCompat.getColor(this, nowColorIndex));
			btn_color[mColorIndex].setText(tv_colors[colorNum].getText().toString());
			mSetColor[mColorIndex] = colorNum;
			// INVISIBLE keeps the text view's space in the layout while the Lottie view shows in
			// its place.
			tv_colors[colorNum].setVisibility(View.INVISIBLE);
			lottie[colorNum].setVisibility(View.VISIBLE);

		}
	}

	private void playSound(int color) {
		// Tones are written only while connected.
		if (mGatt != null) {
			mBleDevicesManager.bleWriteCharacteristic(mGatt, mBasicSendData.generateBuzzerTone(color));
		}
	}

	private void allDisconnect() {
		if (mGatt != null) {
			int setColor0 = mSetColor[0];
			int setColor1 = mSetColor[1];
			// Same value as in onSetButtonClick: slots 2 and 5 give 2 * 16 + 5 = 37 (0x25).
			int groupID = (mSetColor[0] * 16) + mSetColor[1];

			if (mIsSetCubeColors) {
				mBleDevicesManager.bleWriteCharacteristic(mGatt, mBasicSendData.flashDiscoveryGroupId(groupID));
			} else {
				Log.e(TAG, "here");
				mBleDevicesManager.bleWriteCharacteristic(mGatt, mBasicSendData.rebootMultiroleAggregator());
				mGatt.disconnect();
				mGatt.close();
				// A closed GATT reports no disconnect, so the screen lets the cube go here.
				mGatt = null;
				mAgg = null;
				mIsGattSuccess = false;
				tv_device_info.setText(getString(R.string.find_star));
				btn_scan.setText(getString(R.string.start_find_air));
			}
		}
	}

	@OnClick(R.id.btn_scan)
	void onBtnScan() {
		// mAgg is non-null from the scan match until a disconnect clears it, so the button
		// disconnects instead of scanning.
		if (mAgg != null) {
			allDisconnect();
		} else {
			if (mBleDevicesManager.isScanning)
				mBleDevicesManager.stopScan();
			else mBleDevicesManager.startScan();
		}

	}

	@OnClick(R.id.ll_cancel)
	public void onCancelClick() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Runs before the activity finishes so the device is either given its group id or rebooted
		// and released.
		allDisconnect();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHandler.removeMessages(0);
		// Detaching the listener keeps the shared manager from calling into this destroyed
		// screen's views.
		mBleDevicesManager.setmBleDeviceListener(null);
	}
}
