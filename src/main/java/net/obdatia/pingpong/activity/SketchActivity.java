/*
 * Runs one drawing job on a BLE-connected robot: it shows the chosen shape, writes the drawing
 * schedule to the devices and estimates the drawing time to drive a progress bar. onCreate picks
 * the shape image and registers a callback whose schedule reply closes the loading dialog. It
 * sends the schedule when every device is connected, then sums per-group times for two schedule
 * rows and takes the longer total as the bar's maximum. btnClick toggles start and pause, erase
 * resends the schedule, and exit or back sends a pause before finishing, while a CountDownTimer
 * over the remaining time in mProgress moves the bar.
 */
package net.obdatia.pingpong.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.action.DrawingAction;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.ble.BleManager;
import net.obdatia.pingpong.dialog.CustomLoadingDialog;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.ByteUtil;

public class SketchActivity extends BaseActivity {
	final private String TAG = getClass().getSimpleName();
	@BindView(R.id.ly_drawing_sketch) LinearLayout ly_drawing_sketch;
	@BindView(R.id.ll_drawing_start) LinearLayout ll_drawing_start;
	@BindView(R.id.ll_drawing_erase) LinearLayout ll_drawing_erase;
	@BindView(R.id.ll_drawing_exit) LinearLayout ll_drawing_exit;
	@BindView(R.id.iv_sketch_draw) ImageView iv_sketch_draw;
	@BindView(R.id.iv_drawing_start) ImageView iv_drawing_start;
	@BindView(R.id.iv_drawing_stop) ImageView iv_drawing_stop;
	@BindView(R.id.iv_drawing_exit) ImageView iv_drawing_exit;
	@BindView(R.id.pb_drawing) ProgressBar pb_drawing;
	/**
	 * True while the countdown is meant to advance; it switches the start button between start and
	 * pause and gates onTick.
	 */
	private boolean isStartDrawing = false;
	/**
	 * Milliseconds of drawing left; it starts at the bar's maximum, shrinks with each tick and is
	 * kept on pause so the next start resumes from it.
	 */
	private int mProgress = 0;
	private BasicSendData basicSendData;
	/**
	 * Time of the last accepted click or back press, shared by both so taps within 500 ms of each
	 * other are ignored.
	 */
	private long mLastClickTime = 0;
	private CountDownTimer countDownTimer;
	/**
	 * Kept so erase can write the same schedule again.
	 */
	private byte[] mDrawSchedule;
	private boolean isAllDeviceConnected = false;
	private BleDevicesManager mBleDeviceManager;
	private CustomLoadingDialog mCustomLoadingDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sketch);

		ButterKnife.bind(this);

		//busy loading
		mCustomLoadingDialog = new CustomLoadingDialog(this);
		// The loading dialog is shown only when every device is connected; it stays up until
		// startScheduled sees a reply with 15 items and "ca" at index 6.
		if(BleDevicesManager.mIsAllDeviceConnected) {
			isAllDeviceConnected = true;
		}
		if(isAllDeviceConnected) {
			mCustomLoadingDialog.show();
		}

		//drawing model
		String drawType = getIntent().getStringExtra("DRAWING_TYPE");
		if (drawType.equals(getString(R.string.round))) {
			iv_sketch_draw.setBackgroundResource(R.drawable.draw_circle);
		}

		if (drawType.equals(getString(R.string.rect))) {
			iv_sketch_draw.setBackgroundResource(R.drawable.draw_rect);
		}

		if (drawType.equals(getString(R.string.triangle))) {
			iv_sketch_draw.setBackgroundResource(R.drawable.draw_tri);
		}

		if (drawType.equals(getString(R.string.heart))) {
			iv_sketch_draw.setBackgroundResource(R.drawable.draw_heart);
		}
		if (drawType.equals(getString(R.string.drawing_s))) {
			iv_sketch_draw.setBackgroundResource(R.drawable.draw_s);
		}
		mBleDeviceManager = BleDevicesManager.getInstance(null);
		ByteUtil byteUtil = new ByteUtil();
		basicSendData = mBleDeviceManager.getmBasicSendData();
		// Registers this screen's response callback on the shared manager; onDestroy clears it
		// with null.
		mBleDeviceManager.setResponseBleMessage(new BleManager.ResponseBleMessage() {
			@Override
			public void ResponseData(ArrayList<String> receivedData, BluetoothDevice device) {
			}

			@Override
			public void startScheduled(ArrayList<String> receivedData, BluetoothDevice device) {
				if (receivedData.size() == 15) {
					if (receivedData.get(6).equalsIgnoreCase("ca")) {
						//dismiss
						if (mCustomLoadingDialog.isShowing()) {
							mCustomLoadingDialog.dismiss();
						}
					}
				}
			}
		});

		//init drawing schedule
		DrawingAction drawingAction;
		// The first DrawingAction argument is true only when the model name equals "Drawing Bot",
		// case ignored.
		if (getIntent().getStringExtra("MODEL_NAME").equalsIgnoreCase("Drawing Bot")) {
			drawingAction = new DrawingAction(true, getIntent().getStringExtra("MODEL_NAME"), this);
		} else {
			drawingAction = new DrawingAction(false, getIntent().getStringExtra("MODEL_NAME"), this);
		}
		mDrawSchedule = drawingAction.getDrawingSchedule(getIntent().getStringExtra("DRAWING_TYPE"));
		if (BleDevicesManager.mIsAllDeviceConnected) {
			// The schedule goes out only when every device is connected, and the reply to it is
			// what closes the loading dialog.
			mBleDeviceManager.bleWriteCharacteristic(mDrawSchedule);
		}
		byte[][] drawingSchedule = drawingAction.getScheduleTime();
		int drawingTime_B = 0, drawingTime_A = 0;

		byte[] firstSpsValue = new byte[2];
		byte[] secondSpsValue = new byte[2];
		byte[] firstSteps = new byte[2];
		byte[] secondSteps = new byte[2];
		int[] spsValue = new int[2];
		int[] steps = new int[2];

		//m_A
		for (int i = 0; i < drawingSchedule[0].length; i++) {
			// Each group of four bytes ends where (i + 1) is a multiple of 4, so i = 3 reads bytes
			// 0 to 3 and i = 7 reads bytes 4 to 7; with 14 bytes, bytes 12 and 13 are never read.
			if ((i + 1) % 4 == 0) {
				firstSpsValue[0] = drawingSchedule[0][i - 3];
				firstSpsValue[1] = drawingSchedule[0][i - 2];
				secondSpsValue[0] = drawingSchedule[0][i - 1];
				secondSpsValue[1] = drawingSchedule[0][i];
				// byteToInt turns the two 2-byte pairs into two ints; a negative first value is
				// made positive before the group's time is added.
				spsValue = byteUtil.byteToInt(firstSpsValue, secondSpsValue);
				if (spsValue[0] < 0) {
					spsValue[0] = spsValue[0] * -1;
				}
				drawingTime_A = drawingTime_A + (basicSendData.getTimeFromSPSANDSTEPS(spsValue[0], spsValue[1]));
			}
		}
		//m_B
		for (int j = 0; j < drawingSchedule[1].length; j++) {
			// Same four-byte grouping and sign handling as row 0, summed into drawingTime_B.
			if ((j + 1) % 4 == 0) {
				firstSteps[0] = drawingSchedule[1][j - 3];
				firstSteps[1] = drawingSchedule[1][j - 2];
				secondSteps[0] = drawingSchedule[1][j - 1];
				secondSteps[1] = drawingSchedule[1][j];
				steps = byteUtil.byteToInt(firstSteps, secondSteps);
				if (steps[0] < 0) {
					steps[0] = steps[0] * -1;
				}
				drawingTime_B = drawingTime_B + (basicSendData.getTimeFromSPSANDSTEPS(steps[0], steps[1]));
			}
		}

		//canc_time_max
		if (drawingTime_A < drawingTime_B) {
			pb_drawing.setMax(drawingTime_B);
		} else {
			pb_drawing.setMax(drawingTime_A);
		}
		// mProgress starts full, so the first start counts down the whole estimate, read by the
		// timer as milliseconds.
		mProgress = pb_drawing.getMax();
		Log.e(TAG, "getMax()" + mProgress);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registers this activity as the manager's current one each time it comes back to the
		// foreground.
		BleDevicesManager.getInstance(null).setmNowActivity(SketchActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the timer and clearing the callback keeps ticks and BLE replies from reaching a
		// destroyed screen.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		mBleDeviceManager.setResponseBleMessage(null);
	}

	@OnClick({R.id.ll_drawing_start, R.id.ll_drawing_erase, R.id.ll_drawing_exit})
	void btnClick(View v) {
		if ((SystemClock.elapsedRealtime() - mLastClickTime) < 500) {
			return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();
		switch (v.getId()) {
			//drawing
			case R.id.ll_drawing_start:
				// Pausing sends setPauseSteps(1) and cancels the countdown, while mProgress keeps
				// the time that was left.
				if (isStartDrawing) {
					isStartDrawing = false;
					iv_drawing_start.setImageResource(R.drawable.icon_draw_start);
					mBleDeviceManager.bleWriteCharacteristic(basicSendData.setPauseSteps(1));
					if (countDownTimer != null) {
						countDownTimer.cancel();
					}
				} else {
					isStartDrawing = true;
					iv_drawing_start.setImageResource(R.drawable.icon_draw_pause);
					if (BleDevicesManager.mIsAllDeviceConnected) {
						mBleDeviceManager.bleWriteCharacteristic(basicSendData.setPauseSteps(2));
					}
					/*Countdowntimer*/
					countDownTimer = new CountDownTimer(mProgress, 1) {
						@Override
						public void onTick(long millisUntilFinished) {
							if (isStartDrawing) {
								mProgress = (int) millisUntilFinished;
								pb_drawing.setProgress(pb_drawing.getMax() - mProgress);
							}
						}

						@Override
						public void onFinish() {
							// Only when the last tick left under 25 ms is the run treated as done:
							// the bar is filled and the button goes back to start.
							if (mProgress < 25) {
								mProgress = pb_drawing.getMax();
								pb_drawing.setProgress(mProgress);
								iv_drawing_start.setImageResource(R.drawable.icon_draw_start);
								isStartDrawing = false;
							}
						}
					}.start();
				}
				break;
			//erase
			case R.id.ll_drawing_erase:
				iv_drawing_start.setImageResource(R.drawable.icon_draw_start);
				// The dialog waits for the device's reply to the resent schedule, which
				// startScheduled uses to dismiss it.
				mCustomLoadingDialog.show();
				mBleDeviceManager.bleWriteCharacteristic(basicSendData.setPauseSteps(1));
				// The schedule is resent 200 ms after the pause command, on the UI thread, and the
				// timer cancels itself after its one run.
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mBleDeviceManager.bleWriteCharacteristic(mDrawSchedule);
							}
						});
						timer.cancel();
					}
				}, 200);
				if (countDownTimer != null) {
					countDownTimer.cancel();
				}
				// Erase resets to a fresh run: remaining time back to the full estimate and the
				// bar back to zero.
				isStartDrawing = false;
				mProgress = pb_drawing.getMax();
				pb_drawing.setProgress(0);

				break;
			//exit
			case R.id.ll_drawing_exit:
				if (BleDevicesManager.mIsAllDeviceConnected) {
					mBleDeviceManager.bleWriteCharacteristic(basicSendData.setPauseSteps(1));
				}
				finish();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// Shares the click debounce, then sends a pause without checking the connection state and
		// closes the screen.
		if ((SystemClock.elapsedRealtime() - mLastClickTime) < 500) {
			return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();
		mBleDeviceManager.bleWriteCharacteristic(basicSendData.setPauseSteps(1));
		finish();
	}
}
