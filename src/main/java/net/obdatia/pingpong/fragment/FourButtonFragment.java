/*
 * Shows a four-way directional pad and a grid of model-specific icons, and turns presses on them
 * into robot commands for the model named in the fragment arguments. onCreateView loads the
 * model's icon names from Realm, registers a BLE response callback and a point listener, and
 * starts the schedule; setLayoutInflater then builds the icon grid and its adapter. A pad or icon
 * press raises the adapter's controlling flag and sends that icon's data. The controller reports
 * an end point through getPoint, and when a BLE 'ca' response reports that point, the highlight is
 * cleared after a delay and the flag is lowered. That flag is the shared state that gates every
 * pad command.
 */
package net.obdatia.pingpong.fragment;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.activity.ModelProfileActivity_Air;
import net.obdatia.pingpong.adapter.FourButtonIconAdapter;
import net.obdatia.pingpong.ble.BleManager;
import net.obdatia.pingpong.controller.ControllerBase;
import net.obdatia.pingpong.controller.RobotController;
import net.obdatia.pingpong.db.CardList;
import net.obdatia.pingpong.db.IconList;
import net.obdatia.pingpong.util.GridSpacingItemDecoration;

public class FourButtonFragment extends BaseFragment {
    private final String TAG = this.getClass().getSimpleName();
    private String mModelName, mModelType;
    private Handler mHandler;
    private Unbinder mUnbinder;
    private Realm mRealm;
    private CardList mCardList;


    private FourButtonIconAdapter mFourButtonIconAdapter;
    private ArrayList<String> mIconList;

    @BindView(R.id.rv_add_icon)
    RecyclerView rv_add_icon;

    @BindView(R.id.ib_mic)
    ImageButton ib_mic;

    /**
     * The binding fills this array in the order top, bottom, left, right, center, replacing the
     * empty array created here.
     */
    @BindViews({R.id.iv_btn_top, R.id.iv_btn_bottom, R.id.iv_btn_left, R.id.iv_btn_right, R.id.iv_btn_center})
    ImageView[] iv_four_btn = new ImageView[5];

    public FourButtonFragment() {
    }


    /**
     * These drawables are indexed in parallel with iv_four_btn, so entry i is the lit or unlit
     * image for the view at index i.
     */
    private int[] mBtnOnResource = {R.drawable.btn_fourkey_top_on, R.drawable.btn_fourkey_bottom_on,
            R.drawable.btn_fourkey_left_on, R.drawable.btn_fourkey_right_on,
            R.drawable.btn_fourkey_center_on};

    private int[] mBtnOffResource = {R.drawable.btn_fourkey_top_off, R.drawable.btn_fourkey_bottom_off,
            R.drawable.btn_fourkey_left_off, R.drawable.btn_fourkey_right_off,
            R.drawable.btn_fourkey_center_off};

    /**
     * Adapter position of the icon highlighted by an icon press, or -1 when the last command came
     * from the pad. The end-of-action callback uses it to decide what to clear.
     */
    private int mIconPosition = -1;
    /**
     * When true, icon presses are ignored and pad presses only show the busy toast.
     */
    private boolean isMicOn = false;
    private ControllerBase mControllerBase;
    /**
     * Position reported by the controller's point listener; a BLE 'ca' response that carries this
     * position ends the current action.
     */
    private int endPoint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_four_button, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        // Requires arguments that contain MODEL_NAME and MODEL_TYPE, because getArguments() is
        // dereferenced directly.
        mModelName = getArguments().getString("MODEL_NAME");
        mModelType = getArguments().getString("MODEL_TYPE");
        mRealm = Realm.getDefaultInstance();
        mIconList = new ArrayList<>();
        // Expects a CardList for this model and an IconList for every PID it lists, since
        // findFirst returns null otherwise. mIconList keeps the card order, and onClick reads its
        // first four entries as the top, bottom, left and right commands.
        mCardList = mRealm.where(CardList.class).equalTo("MODEL_NM", mModelName).findFirst();
        mHandler = new Handler();
        for (int i = 0; i < mCardList.getCARD_LIST().size(); i++) {
            IconList iconList = mRealm.where(IconList.class).equalTo("PID", mCardList.getCARD_LIST().get(i)).findFirst();
            Log.e(TAG, iconList.getICON_NM());
            mIconList.add(iconList.getICON_NM());
        }
        // The loading dialog stays up until startScheduled receives a 15-token 'ca' response.
        if (isAllDeviceConnected && !ModelProfileActivity_Air.mScheduleLoaded) {
            mCustomLoadingDialog.show();
        }

        mBleDeviceManager.setResponseBleMessage(new BleManager.ResponseBleMessage() {
            @Override
            public void startScheduled(ArrayList<String> value, BluetoothDevice device) {
                // Token 6 equal to 'ca' marks the response of interest. Only the exact 15-token
                // form closes the dialog, while the check below accepts any length over 14.
                if (value.size() == 15 && value.get(6).equalsIgnoreCase("ca")) {
                    if (mCustomLoadingDialog.isShowing())
                        mCustomLoadingDialog.dismiss();
                }

                if (value.size() > 14 && value.get(6).equalsIgnoreCase("ca")) {
                    // Token 14 is read as hexadecimal, so "0a" gives 10; with endPoint at 10, the
                    // current action is treated as finished.
                    int position = Integer.parseInt(value.get(14), 16);
                    Log.e(TAG, "position:" + position + "/" + endPoint);
                    if (position == endPoint) {
                        // The reset waits mControllerBase.getmPointTime() milliseconds.
                        // mControllerBase is assigned further down, so this path relies on it
                        // existing before a matching response arrives.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // An icon press leaves mIconPosition set, so only that grid item
                                // is deselected. A pad press leaves it at -1, so the pad is dimmed
                                // instead.
                                if (mIconPosition > -1) {
                                    ArrayList<Boolean> boolIsSelected = mFourButtonIconAdapter.getmIsSelected();
                                    boolIsSelected.set(mIconPosition, false);
                                    mFourButtonIconAdapter.setmIsSelected(boolIsSelected);
                                    mFourButtonIconAdapter.notifyItemChanged(mIconPosition);
                                    mIconPosition = -1;
                                } else {
                                    setAllButtonOff();
                                }
                                // Lowering the flag is what lets onClick send the next pad
                                // command.
                                mFourButtonIconAdapter.setmIsControll(false);
                            }
                        }, mControllerBase.getmPointTime());

                    }
                }
            }

            @Override
            public void ResponseData(ArrayList<String> value, BluetoothDevice device) {

            }
        });
        mControllerBase = new ControllerBase(mModelName, mModelType);
        mControllerBase.getmRobotType().setmGetPointListener(new RobotController.GetPointListener() {
            @Override
            public void getPoint(int[] point) {
                // The flag is raised only when all devices are connected, matching the checks in
                // onClick and iconOnClick.
                if (isAllDeviceConnected)
                    mFourButtonIconAdapter.setmIsControll(true);
                endPoint = point[1];
            }
        });
        // Runs setSchedule once on the Timer's own thread 300 ms after view creation, then cancels
        // the timer.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mControllerBase.setSchedule();
                timer.cancel();
            }
        }, 300);
        return v;
    }

    @Override
    void setLayoutInflater() {
        // The icon names loaded in onCreateView are mapped through mRobotIconList with the group
        // number and model code, and that result, not mIconList, backs the grid.
        ArrayList<String> controllerIconList = mRobotIconList.controllerIcon(mBleDeviceManager.getmGroupNum(), mBasicSendData.getmModelCode(), mIconList);
        // Four columns with vertical scrolling disabled, so every icon has to fit in the visible
        // grid.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_add_icon.addItemDecoration(new GridSpacingItemDecoration(4,
                getResources().getDimensionPixelOffset(R.dimen.icon_spacing_margin), true));
        rv_add_icon.setLayoutManager(mLayoutManager);
        // onClick, iconOnClick and the schedule callback all use this adapter, so they depend on
        // this method having run.
        mFourButtonIconAdapter = new FourButtonIconAdapter(getContext().getApplicationContext(), mDisplaySize, controllerIconList);
        rv_add_icon.setAdapter(mFourButtonIconAdapter);
        getIconValueListener();
    }

    @Override
    void setLayoutDetail(String displayType) {
    }

    private void getIconValueListener() {
        mFourButtonIconAdapter.getmIconClickListener(new FourButtonIconAdapter.IconClickListener() {
            @Override
            public void iconOnClick(String iconNm, int position) {
                Log.e(TAG, "iconnm:" + iconNm + "/" + position);
                // Ignored unless all devices are connected and the mic is off. The selection list
                // is read, changed and set back so that only this item is redrawn.
                if (isAllDeviceConnected && !isMicOn) {
                    mIconPosition = position;
                    ArrayList<Boolean> boolIsSelected = mFourButtonIconAdapter.getmIsSelected();
                    boolIsSelected.set(position, true);
                    mFourButtonIconAdapter.setmIsSelected(boolIsSelected);
                    mFourButtonIconAdapter.notifyItemChanged(position);
                    mControllerBase.getIconDatas(mRobotIconList.getDrawbleId(iconNm), true);
                }
            }
        });

    }

    @OnClick({R.id.iv_btn_top, R.id.iv_btn_left, R.id.iv_btn_right, R.id.iv_btn_bottom})
    void onClick(View v) {
        int iconPosition = 0;
        // While a command runs or the mic is on, presses are refused. The toast is shown at most
        // once every 2000 ms, timed by the adapter's mLastClickTime, so a press 1500 ms after the
        // last toast shows nothing.
        if (mFourButtonIconAdapter.ismIsControll() || isMicOn) {
            if (SystemClock.elapsedRealtime() - mFourButtonIconAdapter.mLastClickTime < 2000) {
                return;
            }
            mFourButtonIconAdapter.mLastClickTime = SystemClock.elapsedRealtime();
            Toast.makeText(getContext(), "Now Controlling Bot", Toast.LENGTH_LONG).show();
            return;
        }
        // Without a full connection, the pad still lights up, but no command is sent and the flag
        // stays down.
        if (isAllDeviceConnected)
            mFourButtonIconAdapter.setmIsControll(true);
        // Indices 0 to 3 match iv_four_btn and both resource arrays. For example, left gives 2,
        // which lights iv_four_btn[2] and sends the data for mIconList.get(2); the center, at
        // index 4, is never lit here.
        switch (v.getId()) {
            case R.id.iv_btn_top:
                iconPosition = 0;
                setButtonImage(0);
                break;
            case R.id.iv_btn_bottom:
                iconPosition = 1;
                setButtonImage(1);
                break;
            case R.id.iv_btn_left:
                iconPosition = 2;
                setButtonImage(2);
                break;
            case R.id.iv_btn_right:
                iconPosition = 3;
                setButtonImage(3);
                break;
        }
        if (isAllDeviceConnected)
            mControllerBase.getIconDatas(mRobotIconList.getDrawbleId(mIconList.get(iconPosition)), true);


    }

    private void setButtonImage(int position) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Lights only the view at position and resets the other views, so at most one pad
                // image is lit.
                for (int i = 0; i < iv_four_btn.length; i++) {
                    if (position == i) {
                        iv_four_btn[i].setBackgroundResource(mBtnOnResource[i]);
                    } else {
                        iv_four_btn[i].setBackgroundResource(mBtnOffResource[i]);
                    }
                }
            }
        });

    }

    private void setAllButtonOff() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reached when an action from the pad finishes, and resets all five views to their
                // unlit images.
                for (int i = 0; i < iv_four_btn.length; i++) {
                    iv_four_btn[i].setBackgroundResource(mBtnOffResource[i]);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeMessages(0);
        // Closing Realm matches getDefaultInstance in onCreateView, and unbind then clears the
        // bound view fields.
        mRealm.close();
        mUnbinder.unbind();
    }

}
