/*
 * Shows a nine-key direction pad plus a right-side panel chosen by model name, and turns taps into
 * Bluetooth commands through ControllerBase. The isControll flag is a busy lock shared by key
 * taps, icon taps and the BLE response callbacks: a tap sends only while it is false, then sets
 * it, and replies or timers clear it again. onCreateView must run first, because it reads the
 * MODEL_NAME and MODEL_TYPE arguments and creates the controller. setLayoutInflater, called from
 * the base onStart, then configures that controller. Highlights are drawn by swapping on/off
 * drawables.
 */
package net.obdatia.pingpong.fragment;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.realm.Realm;

import java.util.ArrayList;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.activity.ModelProfileActivity_Air;
import net.obdatia.pingpong.adapter.FourButtonIconAdapter;
import net.obdatia.pingpong.ble.BleManager;
import net.obdatia.pingpong.controller.ControllerBase;
import net.obdatia.pingpong.customview.SeekbarCustomView;
import net.obdatia.pingpong.db.CardList;
import net.obdatia.pingpong.db.IconList;
import net.obdatia.pingpong.util.GridSpacingItemDecoration;

public class EightButtonFragment extends BaseFragment {

    private final String TAG = getClass().getSimpleName();

    /**
     * Bound in grid order from bottom-left to top-right. Index i here matches index i in
     * mBtnOnResource and mBtnOffResource, and setButtonImage relies on that.
     */
    @BindViews({R.id.iv_btn_bottom_left, R.id.iv_btn_bottom, R.id.iv_btn_bottom_right,
            R.id.iv_btn_left, R.id.iv_btn_center, R.id.iv_btn_right,
            R.id.iv_btn_top_left, R.id.iv_btn_top, R.id.iv_btn_top_right})
    ImageView[] iv_eight_btn = new ImageView[9];
    /**
     * Container that setLayoutInflater fills with the model-specific panel.
     */
    @BindView(R.id.ly_right_controller)
    LinearLayout ly_right_controller;
    private int[] mBtnOnResource = {R.drawable.btn_eightkey_bottomleft_on, R.drawable.btn_eightkey_bottom_on,
            R.drawable.btn_eightkey_bottomright_on, R.drawable.btn_eightkey_left_on,
            R.drawable.btn_eightkey_center_on, R.drawable.btn_eightkey_right_on,
            R.drawable.btn_eightkey_topleft_on, R.drawable.btn_eightkey_top_on,
            R.drawable.btn_eightkey_topright_on};
    private int[] mBtnOffResource = {R.drawable.btn_eightkey_bottomleft_off, R.drawable.btn_eightkey_bottom_off,
            R.drawable.btn_eightkey_bottomright_off, R.drawable.btn_eightkey_left_off,
            R.drawable.btn_eightkey_center_off, R.drawable.btn_eightkey_right_off,
            R.drawable.btn_eightkey_topleft_off, R.drawable.btn_eightkey_top_off,
            R.drawable.btn_eightkey_topright_off};
    private String mModelName;
    private String mModelType;
    private ControllerBase mControllerBase;
    /**
     * Busy lock. It is true while a command is outstanding, and key and icon taps are ignored
     * until a reply or timer clears it.
     */
    private boolean isControll = false;
    /**
     * Second lock for icons only, released by a delayed runnable. Icon taps stay spaced by at
     * least that delay even after isControll is cleared.
     */
    private boolean isIcon = false;
    private Unbinder mUnbind;
    private Handler mHandler;
    private FourButtonIconAdapter mFourButtonIconAdapter;

    /**
     * One-based number of the last main key pressed (array index + 1). The Mono model replays it
     * when a matching response arrives. It starts at 5, the center key.
     */
    private Integer mButtonNUM = 5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eight_button, container, false);
        // container is dereferenced here, so the fragment must be inflated into a parent view.
        Log.e(TAG, "container:" + container.getWidth());
        mUnbind = ButterKnife.bind(this, view);
        // Arguments must hold MODEL_NAME. Later switch and equals calls on mModelName throw on
        // null.
        mModelName = getArguments().getString("MODEL_NAME");
        mModelType = getArguments().getString("MODEL_TYPE");
        mControllerBase = new ControllerBase(mModelName, mModelType, 1);
        // Device replies reach these callbacks, which release or re-arm isControll.
        mBleDeviceManager.setResponseBleMessage(new BleManager.ResponseBleMessage() {
            @Override
            public void startScheduled(ArrayList<String> vResponse, BluetoothDevice vDevice) {
                // Any scheduled reply clears the lock. A reply of more than six elements with "ad"
                // at index 6 also closes the loading dialog.
                isControll = false;
                if (vResponse.size() > 6) {
                    if (vResponse.get(6).equalsIgnoreCase("ad")) {
                        mCustomLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void ResponseData(ArrayList<String> vResponse, BluetoothDevice vDevice) {
                Log.e(TAG, "ResponseData " + vResponse.size() + " " + (vResponse.size() > 6 ? vResponse.get(6) : ""));

                // Only the Mono model reacts here. A 13-element reply with "e1" at index 6 resends
                // the last key's data and holds the lock, except after keys 4 and 6, which only
                // log. A 15-element reply with "cc" releases the lock. Example: after the top key
                // (mButtonNUM 8), an "e1" reply calls getButtonDatas(8).
                if (mModelName.equals("Mono")) {
                    if (vResponse.size() == 13 && vResponse.get(6).equals("e1")) {

                        if (mButtonNUM == 4) {
                            Log.e(TAG, "Sub response 4");
                        } else if (mButtonNUM == 6) {
                            Log.e(TAG, "Sub response 6");

                        } else {
                            isControll = true;
                            Log.e(TAG, "Sub response other");
                            mControllerBase.getButtonDatas(mButtonNUM);
                        }
                    } else if (vResponse.size() == 15 && vResponse.get(6).equals("cc")) {
                        isControll = false;
                    }
                }
            }
        });
        // Created during onCreateView on the main thread, so the delayed lock releases posted to
        // it run there too.
        mHandler = new Handler();
        return view;
    }

    @OnClick({R.id.iv_btn_bottom, R.id.iv_btn_bottom_left, R.id.iv_btn_bottom_right, R.id.iv_btn_left, R.id.iv_btn_center, R.id.iv_btn_right, R.id.iv_btn_top_left, R.id.iv_btn_top, R.id.iv_btn_top_right})
    void onClick(View view) {
        Log.e(TAG, "ButtonOnClick test123");
        // For Omni Bot, any key first clears every icon highlight (100 is the clear-all value).
        if (mModelName.equalsIgnoreCase("Omni Bot"))
            setIconAllUnSelected(100);

        // While locked, the tap is dropped entirely, highlight included. If unlocked but not all
        // devices are connected, nothing is sent, yet the key is still lit and remembered.
        if (!isControll) {
            if (isAllDeviceConnected) {
                isControll = true;
                mControllerBase.getButtonDatas(view);
            } else {
                isControll = false;
            }
            // Maps each key to its array index for the highlight and to index + 1 for mButtonNUM.
            // Example: the right key gives index 5 and mButtonNUM 6.
            switch (view.getId()) {
                case R.id.iv_btn_bottom_left:
                    setButtonImage(0);
                    mButtonNUM = 1;
                    break;
                case R.id.iv_btn_bottom:
                    setButtonImage(1);
                    mButtonNUM = 2;
                    break;
                case R.id.iv_btn_bottom_right:
                    setButtonImage(2);
                    mButtonNUM = 3;
                    break;
                case R.id.iv_btn_left:
                    setButtonImage(3);
                    mButtonNUM = 4;
                    break;
                case R.id.iv_btn_center:
                    setButtonImage(4);
                    mButtonNUM = 5;
                    break;
                case R.id.iv_btn_right:
                    setButtonImage(5);
                    mButtonNUM = 6;
                    break;
                case R.id.iv_btn_top_left:
                    setButtonImage(6);
                    mButtonNUM = 7;
                    break;
                case R.id.iv_btn_top:
                    setButtonImage(7);
                    mButtonNUM = 8;
                    break;
                case R.id.iv_btn_top_right:
                    setButtonImage(8);
                    mButtonNUM = 9;
                    break;
            }
        }
    }

    /**
     * Lights the key at index and turns the other eight off, run through runOnUiThread.
     * getActivity() must be non-null when this is called. An index outside 0..8 leaves every key
     * off.
     */
    private void setButtonImage(int index) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < iv_eight_btn.length; i++)
                    if (index == i)
                        iv_eight_btn[i].setBackgroundResource(mBtnOnResource[i]);
                    else
                        iv_eight_btn[i].setBackgroundResource(mBtnOffResource[i]);
            }
        });
    }

    /**
     * Same as above, but for the pad built in inflateEightButton. The loop bound comes from
     * iv_eight_btn, so mButtons must hold at least nine views.
     */
    private void setButtonImage(int index, ImageView[] mButtons) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < iv_eight_btn.length; i++)
                    if (index == i)
                        mButtons[i].setBackgroundResource(mBtnOnResource[i]);
                    else
                        mButtons[i].setBackgroundResource(mBtnOffResource[i]);
            }
        });
    }

    /**
     * Chooses the right-hand panel by exact model name: a speed slider alone, a slider with
     * command icons, or a second eight-key pad. Crab Bot gets no panel, only a fixed speed of
     * 1000. An unlisted name leaves the panel empty and the speed unset.
     */
    @Override
    void setLayoutInflater() {
        switch (mModelName) {
            case "Twist Car":
                setSpeedSeekbarWithIcon();
                break;
            case "Rolling Car":
                setSpeedSeekBar();
                break;
            case "Auto Car":
                setSpeedSeekBar();
                break;
            case "Joint Car":
                inflateEightButton();
                break;
            case "Twin Car":
                inflateEightButton();
                break;
            case "Mono":
                setSpeedSeekBar();
                break;
            case "Battle Bot":
                setSpeedSeekbarWithIcon();
                break;
            case "Drawing Bot":
                setSpeedSeekbarWithIcon();
                break;
            case "Omni Bot":
                setSpeedSeekbarWithIcon();
                break;
            case "Smart Tank":
                setSpeedSeekbarWithIcon();
                break;
            case "Ant Bot":
                setSpeedSeekbarWithIcon();
                break;
            case "Shooting Bot":
                setSpeedSeekbarWithIcon();
                break;
            case "Cleaner Bot":
                setSpeedSeekBar();
                break;
            case "Tank Bot":
                setSpeedSeekBar();
                break;
            case "Balancing Bot":
                setSpeedSeekBar();
                break;
            case "Crab Bot":
                mControllerBase.setSps(1000);
                break;
        }

    }

    /**
     * The slider position is kept in the static ModelProfileActivity_Air.mSpeed, so the next panel
     * starts where the last one stopped. The value sent is the position plus 800; for example,
     * position 200 sends 1000.
     */
    private void setSpeedSeekBar() {
        View inflate = getLayoutInflater().inflate(R.layout.inflate_horizontal_seekbar, null);
        SeekbarCustomView seekbar = inflate.findViewById(R.id.cv_seekbar);
        seekbar.setButtonDistance(ModelProfileActivity_Air.mSpeed, 200);
        // The stored position is applied at once, so commands sent before the slider moves already
        // use it.
        mControllerBase.setSps(ModelProfileActivity_Air.mSpeed + 800);
        seekbar.setmOnSeekBarMovedListener(new SeekbarCustomView.OnSeekBarMovedListener() {
            @Override
            public void onSeekbarMoved(int value) {
                mControllerBase.setSps(value + 800);
                ModelProfileActivity_Air.mSpeed = value;
            }
        });
        // Makes the panel fill the container.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(layoutParams);
        ly_right_controller.addView(inflate);
    }


    /**
     * Same slider as setSpeedSeekBar, plus a four-column grid of command icons read from the
     * database.
     */
    private void setSpeedSeekbarWithIcon() {
        View inflate = getLayoutInflater().inflate(R.layout.inflater_speed_with_icon, null);
        SeekbarCustomView seekbar = inflate.findViewById(R.id.cv_seekbar);
        seekbar.setButtonDistance(ModelProfileActivity_Air.mSpeed, 200);
        mControllerBase.setSps(ModelProfileActivity_Air.mSpeed + 800);
        seekbar.setmOnSeekBarMovedListener(new SeekbarCustomView.OnSeekBarMovedListener() {
            @Override
            public void onSeekbarMoved(int value) {
                mControllerBase.setSps(value + 800);
                ModelProfileActivity_Air.mSpeed = value;
            }
        });
        RecyclerView mIconsRecycler = inflate.findViewById(R.id.rv_add_icon);
        ArrayList<String> mController = new ArrayList<>();
        // Finds the model's card list by MODEL_NM, then looks up each card PID in IconList and
        // collects icon names in card order. The model and every PID must have a row, or findFirst
        // returns null and the chained call throws.
        Realm mRealm = Realm.getDefaultInstance();
        CardList mCardList = mRealm.where(CardList.class).equalTo("MODEL_NM", mModelName).findFirst();
        for (int i = 0; i < mCardList.getCARD_LIST().size(); i++) {
            mController.add(mRealm.where(IconList.class).equalTo("PID", mCardList.getCARD_LIST().get(i)).findFirst().getICON_NM());
        }
        // Realm is closed once the names have been read into strings.
        mRealm.close();
        // The icons shown depend on the group number, the model code and the card icon names,
        // combined by RobotIconList.
        final ArrayList<String> mIconDatas = mRobotIconList.controllerIcon(mBleDeviceManager.getmGroupNum(), mBasicSendData.getmModelCode(), mController);
        // Vertical scrolling is turned off, so the icon grid never scrolls inside the panel.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mIconsRecycler.addItemDecoration(new GridSpacingItemDecoration(4, getResources().getDimensionPixelOffset(R.dimen.icon_spacing_margin), true));
        mIconsRecycler.setLayoutManager(gridLayoutManager);
        mFourButtonIconAdapter = new FourButtonIconAdapter(getContext(), mDisplaySize, mIconDatas);
        mIconsRecycler.setAdapter(mFourButtonIconAdapter);
        mFourButtonIconAdapter.getmIconClickListener(new FourButtonIconAdapter.IconClickListener() {
            @Override
            public void iconOnClick(String iconName, int position) {
                // An icon tap does nothing unless all devices are connected and both locks are
                // free. A tap takes both locks, highlights the icon and sends its data.
                if (isAllDeviceConnected) {
                    int mDelayTime = 200;
                    if (!(isControll || isIcon)) {
                        isIcon = true;
                        isControll = true;
                        // For Omni Bot, the center key is lit alongside the icon, while onClick
                        // clears icon highlights for the same model.
                        if (mModelName.equalsIgnoreCase("Omni Bot"))
                            setButtonImage(4);
                        setIconAllUnSelected(position);
                        mControllerBase.getIconDatas(mRobotIconList.getDrawbleId(iconName), false);
                        // Example: Smart Tank and Ant Bot hold the icon lock for 1000 ms; every
                        // other model holds it for 200 ms.
                        if (mModelName.equalsIgnoreCase("Smart Tank") || mModelName.equalsIgnoreCase("Ant Bot"))
                            mDelayTime = 1000;
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isIcon = false;
                            }
                        }, mDelayTime);
                        // For Omni Bot, isControll stays set after an icon tap and is cleared only
                        // by a response callback. Other models release it after 200 ms.
                        if (!mModelName.equalsIgnoreCase("Omni Bot")) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isControll = false;
                                }
                            }, 200);
                        }
                    }
                }
            }
        });
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(layoutParams);
        ly_right_controller.addView(inflate);

    }

    /**
     * Second pad for Joint Car and Twin Car, at a fixed speed of 1000. Its keys share the busy
     * lock but call getButtonDatas(view, true) and leave mButtonNUM unchanged.
     */
    private void inflateEightButton() {
        mControllerBase.setSps(1000);
        //set eight button layout
        View inflate = getLayoutInflater().inflate(R.layout.inflater_eightbutton, null);
        // Views are looked up in the same order as iv_eight_btn, so their indexes match the
        // drawable arrays.
        ImageView[] iv_btn_controller = new ImageView[9];
        iv_btn_controller[0] = inflate.findViewById(R.id.iv_btn_bottom_left);
        iv_btn_controller[1] = inflate.findViewById(R.id.iv_btn_bottom);
        iv_btn_controller[2] = inflate.findViewById(R.id.iv_btn_bottom_right);
        iv_btn_controller[3] = inflate.findViewById(R.id.iv_btn_left);
        iv_btn_controller[4] = inflate.findViewById(R.id.iv_btn_center);
        iv_btn_controller[5] = inflate.findViewById(R.id.iv_btn_right);
        iv_btn_controller[6] = inflate.findViewById(R.id.iv_btn_top_left);
        iv_btn_controller[7] = inflate.findViewById(R.id.iv_btn_top);
        iv_btn_controller[8] = inflate.findViewById(R.id.iv_btn_top_right);
        //8button listener
        for (int i = 0; i < iv_btn_controller.length; i++)
            iv_btn_controller[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isControll) {
                        // When not all devices are connected, the key is still highlighted but
                        // nothing is sent.
                        if (isAllDeviceConnected) {
                            isControll = true;
                            mControllerBase.getButtonDatas(v, true);
                        }
                        switch (v.getId()) {
                            case R.id.iv_btn_bottom_left:
                                setButtonImage(0, iv_btn_controller);
                                break;
                            case R.id.iv_btn_bottom:
                                setButtonImage(1, iv_btn_controller);
                                break;
                            case R.id.iv_btn_bottom_right:
                                setButtonImage(2, iv_btn_controller);
                                break;
                            case R.id.iv_btn_left:
                                setButtonImage(3, iv_btn_controller);
                                break;
                            case R.id.iv_btn_center:
                                setButtonImage(4, iv_btn_controller);
                                break;
                            case R.id.iv_btn_right:
                                setButtonImage(5, iv_btn_controller);
                                break;
                            case R.id.iv_btn_top_left:
                                setButtonImage(6, iv_btn_controller);
                                break;
                            case R.id.iv_btn_top:
                                setButtonImage(7, iv_btn_controller);
                                break;
                            case R.id.iv_btn_top_right:
                                setButtonImage(8, iv_btn_controller);
                                break;

                        }
                    }
                }
            });
        // The container gets ConstraintLayout parameters to fill its parent, which requires that
        // parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams LayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        ly_right_controller.setLayoutParams(LayoutParams);
        ly_right_controller.addView(inflate);
    }

    /**
     * Rewrites the adapter's selection flags so only position index is selected; 100 clears all of
     * them. Example: index 2 with four icons gives false, false, true, false. The adapter exists
     * only after setSpeedSeekbarWithIcon has run.
     */
    private void setIconAllUnSelected(int index) {
        ArrayList<Boolean> mIsSelected = mFourButtonIconAdapter.getmIsSelected();
        for (int i = 0; i < mIsSelected.size(); i++) {
            if (index == 100) {
                mIsSelected.set(i, false);
            } else {
                if (i == index)
                    mIsSelected.set(i, true);
                else mIsSelected.set(i, false);
            }
        }
        mFourButtonIconAdapter.setmIsSelected(mIsSelected);
        mFourButtonIconAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind releases the views ButterKnife bound in onCreateView once the view hierarchy is
        // gone.
        mHandler.removeMessages(0);
        mUnbind.unbind();
    }

    /**
     * This pad has no display-type setup, so the value passed from the base onStart is ignored.
     */
    @Override
    void setLayoutDetail(String displayType) {

    }


}
