/*
 * Lets the user build a motion for one robot model as a row of pages, each a
 * MotionEventHardFragment holding one value per cube and, for models with servos, one per servo,
 * then play it over BLE or store it in Realm. mFragments, mNowPage and mBeforePage are the shared
 * state: every add, delete, move, load or reset rewrites them, tells MotionEventHardRVAdapter
 * which page button to highlight, and swaps the fragment shown in ll_fragment_container. Playing
 * turns the pages into arrays indexed by cube (or servo) and then page and hands them to
 * cScheduledData. Saving writes one MotionData per page under a MotionMakerSaveData record matched
 * by model name, mode and motion name. onBackPressed, saveDialog and saveMotionData share the
 * onBackPressed counter and the isSaved flag, so an unsaved multi-page motion prompts once before
 * the screen closes.
 */
package net.obdatia.pingpong.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.action.cScheduledData;
import net.obdatia.pingpong.adapter.MotionDataListAdapter;
import net.obdatia.pingpong.adapter.MotionEventHardRVAdapter;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.ble.BleManager;
import net.obdatia.pingpong.db.MotionData;
import net.obdatia.pingpong.db.MotionMakerSaveData;
import net.obdatia.pingpong.dialog.CustomLoadingDialog;
import net.obdatia.pingpong.dialog.MotionDeleteDialog;
import net.obdatia.pingpong.dialog.MotionEditDialog;
import net.obdatia.pingpong.dialog.MotionLoadDialog;
import net.obdatia.pingpong.fragment.MotionEventHardFragment;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.DisplaySize;
import net.obdatia.pingpong.view.ModelProfileView;

public class MotionEventHardActivity extends BaseActivity {

    final String TAG = getClass().getSimpleName();

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_motion_type)
    LinearLayout ll_motion_type;
    @BindView(R.id.ll_motion_hard_left_container)
    LinearLayout ll_motion_hard_left_container;
    @BindView(R.id.ll_motion_hard_right_container)
    LinearLayout ll_motion_hard_right_container;
    @BindView(R.id.iv_trash)
    ImageView iv_trash;
    @BindView(R.id.tv_model_num)
    TextView tv_model_num;
    @BindView(R.id.tv_model_name)
    TextView tv_model_name;
    @BindView(R.id.iv_profile_model_img)
    ImageView iv_profile_model_img;
    @BindView(R.id.tv_motion_name)
    TextView tv_motion_name;
    @BindView(R.id.rv_motion_hard)
    RecyclerView rv_motion_hard;
    @BindView(R.id.btn_this_motion_back)
    ImageView btn_this_motion_back;
    @BindView(R.id.ll_this_motion_back)
    LinearLayout ll_this_motion_back;
    @BindView(R.id.ll_this_motion_forward)
    LinearLayout ll_this_motion_forward;
    @BindView(R.id.btn_this_motion_forward)
    ImageView btn_this_motion_forward;
    @BindView(R.id.btn_motion_all_play)
    Button btn_motion_all_play;
    @BindView(R.id.btn_motion_stop)
    Button btn_motion_stop;
    @BindView(R.id.btn_motion_new)
    Button btn_motion_new;
    @BindView(R.id.btn_motion_save)
    Button btn_motion_save;
    @BindView(R.id.btn_motion_open)
    Button btn_motion_open;


    /** RV 어댑터 */
    private MotionEventHardRVAdapter mRvAdapter;

    /** 전체 Device 객체 */
    private BleDevicesManager mBleDevicesManager;

    /** Device Agg Device 객체 */
    private ArrayList<BluetoothDevice> mAggs;

    /** Device Agg Device GATT 매핑 */
    private HashMap<BluetoothDevice, BluetoothGatt> mAggAdapters;

    /** 데이터 송신 패킷 만들어주는 객체 */
    private BasicSendData mBasicSendData;

    /** 프래그먼트 저장 리스트 */
    private ArrayList<MotionEventHardFragment> mFragments;

    /** 프레그먼트 매니저 */
    private FragmentManager fm;

    /** 화면 사이즈 객체*/
    private DisplaySize mDisplaySize;

    /** 그룹 넘버 */
    private int mGroupNum = 0;

    /** 모델명 */
    private String mModelNm;

    /** 서보 모터 갯수 */
    private int mServoNum = 0;

    /** 모션 UID */
    private int mSavePid = 0;

    /** 모델 번호 */
    private int mModelNum = 0;

    /** 모델 번호 텍스트 */
    private String mModelTxt;

    /** 모델 프로필 */
    public ModelProfileView modelProfileView;

    /** 프래그먼트 전 페이지 */
    private int mBeforePage = 0;

    /** 프래그먼트 현재 페이지 */
    private int mNowPage = 0;

    /** 모션 DB Save Mode */
    private int mMode = 1;

    /** 로딩 다이얼로그*/
    public CustomLoadingDialog mCustomLoadingDialog;

    /** 모션 모드 체크 */
    public boolean isHardMode = true;

    /** 저장 했는지 체크*/
    public boolean isSaved = false;

    /** 재생 중인지 체크 */
    public boolean isPlaying = false;

    /** DB Database */
    private Realm mRealm;

    /** 모션 이름 저장 다이얼로그 */
    private MotionEditDialog mMotionEditDialog;

    /**
     * Counts back presses made while the motion is unsaved, and 0 means none. The first such press
     * raises it and opens the save dialog, and a later press exits. saveMotionData and the
     * dialog's cancel path finish the screen when it is above 0. Starting a new motion resets it
     * to 0.
     */
    public int onBackPressed = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motion_hard);
        ButterKnife.bind(this);


        /** 화면 사이즈 초기화 */
        mDisplaySize = SelectGroupActivity.mDisplaySize;


        /** Activity Intent Param 분석 */
        mGroupNum = getIntent().getIntExtra("GROUP_NUM", 0);
        mModelNm = getIntent().getStringExtra("MODEL_NAME");
        // The group number is prefixed as text, not added: GROUP_NUM 3 and MODEL_NO_TXT "07" give
        // "307", which tv_model_num also shows, and parseInt turns it into 307 for mModelNum. The
        // combined text must hold digits only, or parseInt throws NumberFormatException.
        mModelTxt = mGroupNum + getIntent().getStringExtra("MODEL_NO_TXT");
        mModelNum = Integer.parseInt(mModelTxt);
        mFragments = new ArrayList<>();


        /** BLE Device 초기화 및 설정 */
        mBleDevicesManager = BleDevicesManager.getInstance(null);
        // The aggregate device list, its GATT map and the packet builder come from the shared
        // manager, and every write on this screen goes through mBleDevicesManager.
        mAggs = mBleDevicesManager.getmAggDevices();
        mAggAdapters = mBleDevicesManager.getmAggsAdapter();
        mBasicSendData = mBleDevicesManager.getmBasicSendData();
        // Must run before any fragment is created, because every newInstance call passes
        // mServoNum. For models it does not match, mServoNum stays 0.
        isServoModel();
        MotionEventHardFragment tempFragment = MotionEventHardFragment.newInstance(mFragments.size(), mModelNum, mGroupNum, mServoNum);
        // The manager is handed this listener while the screen is open. A message of exactly 15
        // fields whose seventh field equals "ca", ignoring case, is answered with
        // setPauseSteps(2). Messages of any other length or field value get no answer, and
        // ResponseData ignores everything.
        mBleDevicesManager.setResponseBleMessage(new BleManager.ResponseBleMessage() {
            @Override
            public void startScheduled(ArrayList<String> messageData, BluetoothDevice device) {
                if (messageData.size() == 15) {
                    if (messageData.get(6).equalsIgnoreCase("ca")) {
                        mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.setPauseSteps(2));
                    }
                }
            }
            @Override
            public void ResponseData(ArrayList<String> data, BluetoothDevice device) {

            }
        });
        // The first page gets index 0 because the list was still empty when the fragment was
        // built. The adapter below is created with the resulting size of 1.
        mFragments.add(tempFragment);


        /** Fragment Manager 초기화 및 설정 */
        fm = getSupportFragmentManager();


        /** RV 초기화 및 설정 */
        mRvAdapter = new MotionEventHardRVAdapter(mDisplaySize, mFragments.size(), rv_motion_hard);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_motion_hard.setLayoutManager(manager);
        rv_motion_hard.setAdapter(mRvAdapter);


        /** 현재 프래그먼트 페이지 설정 및 초기화 */
        mNowPage = 0;
        // mNowPage and the shown fragment must agree, because every later step uses mNowPage to
        // pick from mFragments.
        fm.beginTransaction().replace(R.id.ll_fragment_container, tempFragment).commit();
        // The adapter's add button calls back here, so new pages are created by the activity,
        // which owns the fragment list.
        mRvAdapter.setmMotionBtnAction(new MotionEventHardRVAdapter.MotionBtnAction() {
            @Override
            public void addMotion() {
                addPage();
            }
        });


        /** 모델 프로필 이미지 초기화 */
        modelProfileView = new ModelProfileView(this, mDisplaySize, getIntent().getStringExtra("MODEL_NAME"), getIntent().getIntExtra("GROUP_NUM", 0));
        modelProfileView.setHardModeProfileView(iv_profile_model_img);


        /** 화면 세부 설정 */
        setLayoutDetail();

        // With a single page there is nowhere to move, so both arrows start hidden; addPage and a
        // load reveal them.
        if (mRvAdapter.getmListSize() == 1) {
            btn_this_motion_back.setVisibility(View.INVISIBLE);
            btn_this_motion_forward.setVisibility(View.INVISIBLE);
        }


        /** Realm DB 초기 모션 데이터 */
        mRealm = Realm.getDefaultInstance();
        // The default name number is one more than the count of motions already saved for this
        // model in mode 1. For example, 4 saved records give the motion_name string followed by "
        // 5".
        mSavePid = (int) mRealm.where(MotionMakerSaveData.class)
                .equalTo("MODEL_NAME", mModelNm)
                .equalTo("MODE", 1).count() + 1;
        tv_motion_name.setText(getString(R.string.motion_name) + " " + mSavePid);


    }

    /**
     * 프레그먼트 추가 및 화면 전환
     * */
    private void addPage() {
        // Appends after the last page whichever page is shown, then jumps to it. With 3 pages and
        // page 0 shown, the new fragment gets index 3, mNowPage becomes 3, the highlight moves
        // from 0 to 3, back shows and forward hides because the new page is last.
        mBeforePage = mNowPage;
        MotionEventHardFragment fragment = MotionEventHardFragment.newInstance(mFragments.size(), mModelNum, mGroupNum, mServoNum);
        mFragments.add(fragment);
        mNowPage = mFragments.size()-1;
        // addBtn runs before movePage, so the adapter already holds a button for the new index
        // when the highlight moves to it.
        mRvAdapter.addBtn();
        fm.beginTransaction().replace(R.id.ll_fragment_container, mFragments.get(mNowPage)).commit();
        mRvAdapter.movePage(mBeforePage, mNowPage);
        btn_this_motion_back.setVisibility(View.VISIBLE);
        btn_this_motion_forward.setVisibility(View.INVISIBLE);
    }


    /** 앞뒤 페이지로 이동 */
    @OnClick({R.id.ll_this_motion_back, R.id.ll_this_motion_forward})
    void onForwardBackButton(View v) {
        Fragment fragment;
        // Each arrow moves by one page, within 0 to the adapter's list size minus 1. At a limit
        // nothing moves, but the current fragment is still replaced by itself below.
        switch (v.getId()) {
            case R.id.ll_this_motion_back :
                if (mNowPage > 0) {
                    mBeforePage = mNowPage;
                    mNowPage--;
                    mRvAdapter.movePage(mBeforePage, mNowPage);
                    if (mNowPage == 0) {
                        btn_this_motion_back.setVisibility(View.INVISIBLE);
                        btn_this_motion_back.setEnabled(false);
                    }else{
                        btn_this_motion_back.setVisibility(View.VISIBLE);
                        btn_this_motion_back.setEnabled(true);
                    }
                    btn_this_motion_forward.setVisibility(View.VISIBLE);
                    btn_this_motion_forward.setEnabled(true);
                }
                break;
            case R.id.ll_this_motion_forward :
                // The bound comes from the adapter's list size, so it has to stay equal to
                // mFragments.size(). For example, with 3 pages at page 1, forward gives page 2,
                // which equals 3 - 1, so the forward arrow hides and back shows.
                if (mNowPage+1 < mRvAdapter.getmListSize()) {
                    mBeforePage = mNowPage;
                    mNowPage++;
                    mRvAdapter.movePage(mBeforePage, mNowPage);
                    if (mNowPage == mRvAdapter.getmListSize() - 1) {
                        btn_this_motion_forward.setVisibility(View.INVISIBLE);
                        btn_this_motion_forward.setEnabled(false);
                    }else{
                        btn_this_motion_forward.setVisibility(View.VISIBLE);
                        btn_this_motion_forward.setEnabled(true);
                    }
                    btn_this_motion_back.setVisibility(View.VISIBLE);
                    btn_this_motion_back.setEnabled(true);
                }
                break;
        }
        // Runs for both buttons after the switch, so the container always shows the fragment at
        // mNowPage.
        fragment = mFragments.get(mNowPage);
        fm.beginTransaction().replace(R.id.ll_fragment_container, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is passed to the manager on every resume, not only on creation, so the
        // manager holds this screen each time it returns to the foreground.
        BleDevicesManager.getInstance(null).setmNowActivity(MotionEventHardActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate. saveMotionData and the new-motion dialog
        // use it, so neither may run after this.
        mRealm.close();
    }

    /** 전부 플레이 하기 */
    @OnClick(R.id.btn_motion_all_play)
    void onAllPlayButton() {
        // Both arrays are built from every page, not only the shown one, so play sends the whole
        // motion. The servo variant is used only when the model has servos; otherwise the empty
        // servo array is built and ignored.
        int[][] cubeValues = getCubeValues();
        int[][] servoValues = getServoValues();

        if (mServoNum > 0) {
            mBleDevicesManager.bleWriteCharacteristic(cScheduledData.makeScheduledDataWithServo(mGroupNum, cubeValues, servoValues));
        } else {
            mBleDevicesManager.bleWriteCharacteristic(cScheduledData.makeScheduledData(mGroupNum, cubeValues));
        }

    }

    /**
     * 모션 타입 바로 이동
     * */
    private void motionTypeClick() {
        // isHardMode is cleared before the dialog opens, so cancelling the dialog after a back
        // press finishes this screen (see cancleListener). The switch waits for the dialog; tapped
        // again, it opens the easy screen.
        if (isHardMode) {
            if (mFragments.size() > 1) {
                isHardMode = false;
                if (saveDialog()) {
                    motionTypeClick();
                }
                return;
            }
        }
        // Reached with at most one page, or on a second tap after isHardMode was cleared. The
        // original intent extras are passed on unchanged. This screen finishes so it is not left
        // below the easy screen, and overridePendingTransition(0, 0) removes the switch animation.
        Intent intent = new Intent(MotionEventHardActivity.this, MotionEventEasyActivity.class);
        intent.putExtra("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0));
        intent.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
        intent.putExtra("GROUP_NUM", getIntent().getIntExtra("GROUP_NUM", 0));
        intent.putExtra("MODEL_NO_TXT", getIntent().getStringExtra("MODEL_NO_TXT"));
        startActivityForResult(intent, 1003);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 버튼 클릭 처리
     * */
    @OnClick({R.id.btn_motion_stop, R.id.btn_motion_new, R.id.btn_motion_open, R.id.btn_motion_save, R.id.ll_motion_type})
    void onBtnsClick(View view) {
        switch (view.getId()) {
            case R.id.btn_motion_open :
                // The dialog lists motions saved for this model in mMode. Picking one rebuilds the
                // page list in the callback below.
                MotionLoadDialog motionLoadDialog = new MotionLoadDialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen, mModelNm, mMode);
                motionLoadDialog.show();
                motionLoadDialog.setMotitonTitle(mModelNm);
                motionLoadDialog.getMotionDataListListener(new MotionDataListAdapter.GetMotionDataList() {
                    @Override
                    public void getMotionDataList(MotionMakerSaveData motionMakerSaveData) {
                        // The old list is replaced rather than cleared, so the old fragments are
                        // dropped. Each saved MotionData becomes one page with index i, and its
                        // cube and servo values are copied out of the Realm lists into int arrays.
                        mFragments = new ArrayList<>();
                        int[] tempCube;
                        int[] tempServo;

                        for (int i = 0; i < motionMakerSaveData.getMOTION_DATA().size(); i ++) {
                            tempCube = new int[motionMakerSaveData.getMOTION_DATA().get(i).getCubeValues().size()];
                            tempServo = new int[motionMakerSaveData.getMOTION_DATA().get(i).getServoValues().size()];
                            for (int j = 0; j < motionMakerSaveData.getMOTION_DATA().get(i).getCubeValues().size(); j++) {
                                tempCube[j] = motionMakerSaveData.getMOTION_DATA().get(i).getCubeValues().get(j);
                            }
                            for (int j = 0; j < tempServo.length; j++) {
                                tempServo[j] = motionMakerSaveData.getMOTION_DATA().get(i).getServoValues().get(j);
                            }
                            MotionEventHardFragment fragment = MotionEventHardFragment.newInstance(i, mModelNum, mGroupNum, tempCube, mServoNum, tempServo);
                            mFragments.add(fragment);
                        }
                        // After a load the first page is shown and both page indices reset to 0.
                        // With more than one page, back hides and forward shows. refreshBtn is
                        // given the loaded size, which keeps the bounds in onForwardBackButton in
                        // step with mFragments.
                        fm.beginTransaction().replace(R.id.ll_fragment_container, mFragments.get(0)).commit();
                        mNowPage = 0;
                        mBeforePage = 0;
                        if (mFragments.size() > 1) {
                            btn_this_motion_back.setEnabled(false);
                            btn_this_motion_back.setVisibility(View.INVISIBLE);
                            btn_this_motion_forward.setEnabled(true);
                            btn_this_motion_forward.setVisibility(View.VISIBLE);
                        }
                        mRvAdapter.refreshBtn(mFragments.size());
                        // The saved name replaces the default one, and saveDialog prefills it.
                        // Saving again without changing it therefore overwrites this record.
                        tv_motion_name.setText(motionMakerSaveData.getMOTION_NAME());
                        motionLoadDialog.dismiss();
                    }
                });
                break;
            case R.id.btn_motion_save :
                saveDialog();
                break;
            case R.id.btn_motion_new :
                MotionDeleteDialog deleteDialog = new MotionDeleteDialog();
                deleteDialog.deleteMotion(this, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new motion is one empty page under the next default name, unsaved.
                        mFragments = new ArrayList<>();
                        mFragments.add(MotionEventHardFragment.newInstance(0, mModelNum, mGroupNum, mServoNum));
                        fm.beginTransaction().replace(R.id.ll_fragment_container, mFragments.get(0)).commit();
                        mNowPage = 0;
                        btn_this_motion_back.setVisibility(View.INVISIBLE);
                        btn_this_motion_forward.setVisibility(View.INVISIBLE);
                        mRvAdapter.refreshBtn(mFragments.size());
                        // The default name number is counted again, so a motion saved since
                        // onCreate moves it on. The query uses mMode, which is 1, the same value
                        // onCreate uses.
                        mSavePid = (int) mRealm.where(MotionMakerSaveData.class).equalTo("MODEL_NAME", mModelNm).equalTo("MODE", mMode).count() + 1;
                        tv_motion_name.setText(getString(R.string.motion_name) + " " + mSavePid);
                        // Clearing isSaved and the back counter makes the next back press on a
                        // multi-page motion prompt again.
                        isSaved = false;
                        onBackPressed = 0;
                        deleteDialog.mDialog.dismiss();
                    }
                });
                break;
            case R.id.btn_motion_stop :
                // Stop sends setPauseSteps(1), while the BLE reply listener set in onCreate sends
                // setPauseSteps(2).
                mBleDevicesManager.bleWriteCharacteristic(mBasicSendData.setPauseSteps(1));
                break;
            case R.id.ll_motion_type :
                motionTypeClick();
                break;
            default:
                break;
        }
    }

    /**
     * 지금 프래그먼트 삭제하기
     * */
    @OnClick(R.id.iv_trash)
    void deletePage() {
        // The check reads the adapter's item count, not mFragments, and deletion only happens when
        // it is above 2. The page at mNowPage is removed and the previous page is shown. Deleting
        // page 0 keeps mNowPage at 0, so the next page, now shifted into index 0, is shown. For
        // example, with 3 pages at page 2, page 2 goes, mNowPage becomes 1, the highlight moves
        // from 2 to 1 and button 2 is removed.
        if (mRvAdapter.getItemCount() > 2) {
            mFragments.remove(mNowPage);
            mBeforePage = mNowPage;
            if (mNowPage > 0) {
                mNowPage--;
            }
            mRvAdapter.movePage(mBeforePage, mNowPage);
            // movePage runs with the old indices before deleteBtn shrinks the adapter list. The
            // arrow checks below use the list size after deletion.
            mRvAdapter.deleteBtn(mBeforePage);
            fm.beginTransaction().replace(R.id.ll_fragment_container, mFragments.get(mNowPage)).commit();
            if (mNowPage == 0) {
                btn_this_motion_back.setVisibility(View.INVISIBLE);
            }else{
                btn_this_motion_back.setVisibility(View.VISIBLE);
            }
            if (mNowPage == mRvAdapter.getmListSize() - 1) {
                btn_this_motion_forward.setVisibility(View.INVISIBLE);
            }else{
                btn_this_motion_forward.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fragments 수치 넣을 2차원 배열 만들기
     * */
    private int[][] getCubeValues() {
        // Rows are cubes, sized by mGroupNum, and columns are pages, so each page's cube array
        // fills one column. For example, mGroupNum 3 with pages {10,20,30} and {40,50,60} gives
        // {{10,40},{20,50},{30,60}}. A page array longer than mGroupNum would index past the last
        // row, so fragments must hold at most mGroupNum cube values.
        int[][] cubeValues = new int[mGroupNum][mFragments.size()];
        for (int i = 0; i < mFragments.size(); i++) {
            for (int j = 0; j < mFragments.get(i).getmCubesValues().length; j++) {
                cubeValues[j][i] = mFragments.get(i).getmCubesValues()[j];
            }
        }
        return cubeValues;
    }

    /**
     * Fragments 수치 넣을 2차원 배열 만들기
     * */
    private int[][] getServoValues() {
        // Uses the same layout for servos, with mServoNum rows. For a model without servos this is
        // a zero-row array.
        int[][] servoValues = new int[mServoNum][mFragments.size()];
        for (int i = 0; i < mFragments.size(); i++) {
            for (int j = 0; j < mFragments.get(i).getmServosValues().length; j++) {
                servoValues[j][i] = mFragments.get(i).getmServosValues()[j];
            }
        }
        return servoValues;
    }


    /**
     * 모션 DB 저장 다이얼로그 열기
     * */
    private boolean saveDialog() {
        // Returns false whenever the dialog is shown, that is whenever any page exists, and true
        // only for an empty list. The motion is saved later from the dialog callback, not because
        // of this return value.
        if (mFragments.size() > 0) {
            mMotionEditDialog = new MotionEditDialog(MotionEventHardActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            mMotionEditDialog.setmTitle(getString(R.string.dialog_motion_edit_title));
            mMotionEditDialog.show();
            // The label's CharSequence is compared with the bare motion_name string. The field is
            // prefilled with the shown name, such as the default numbered name or a loaded name,
            // unless the label is exactly that string.
            if (!tv_motion_name.getText().equals(getString(R.string.motion_name))) {
                mMotionEditDialog.et_motion_edit_value.setText(tv_motion_name.getText() + "");
            }
            mMotionEditDialog.getDialogValue(new MotionEditDialog.GetDialogValue() {
                @Override
                public void getDialogValue(String motionName) {
                    // An empty name keeps the dialog open and shows a hint. Any other name is
                    // saved, overwriting a record with the same name for this model and mode.
                    if (motionName.length() > 0) {
                        mMotionEditDialog.dismiss();
                        tv_motion_name.setText(motionName);
                        saveMotionData(motionName);
                    } else {
                        mMotionEditDialog.et_motion_edit_value.setHint(getString(R.string.dialog_no_motion_name));
                    }
                }

                @Override
                public void cancleListener() {
                    // Cancel finishes the screen only when a back press led here and
                    // motionTypeClick cleared isHardMode. Otherwise, including a cancel after a
                    // plain back press, the dialog closes and the screen stays.
                    if (onBackPressed > 0) {
                        mMotionEditDialog.dismiss();
                        if (!isHardMode) {
                            finish();
                        }
                    }else{
                        mMotionEditDialog.dismiss();
                    }
                }
            });
            return false;
        }
        return true;
    }



    /**
     * Realm DB 모션 데이터 저장
     * */
    private void saveMotionData(String motionName) {
        // One timestamp serves both REGDATE and UPDATE, so a new record gets equal dates.
        long currentTime = System.currentTimeMillis();
        RealmList<MotionData> motionDatas = new RealmList<>();
        // The first transaction creates one managed MotionData per page in page order, so a later
        // load rebuilds the pages in the same order.
        mRealm.beginTransaction();
        for (int i = 0; i < mFragments.size(); i ++) {
            MotionData motionData = mRealm.createObject(MotionData.class);
            motionData.setData(mFragments.get(i).getmCubesValues(), mFragments.get(i).getmServosValues());
            motionDatas.add(motionData);
        }
        mRealm.commitTransaction();


        mRealm.beginTransaction();
        // Records are matched by model name, mode and motion name. An existing match has its step
        // list replaced and UPDATE set, and keeps its PID and REGDATE.
        if (mRealm.where(MotionMakerSaveData.class).equalTo("MODEL_NAME", mModelNm)
                .equalTo("MODE", mMode)
                .equalTo("MOTION_NAME", motionName).count() > 0) {

            Log.e(TAG, "duplicate save data");
            MotionMakerSaveData motionMakerSaveData = mRealm.where(MotionMakerSaveData.class)
                    .equalTo("MODEL_NAME", mModelNm)
                    .equalTo("MODE", mMode)
                    .equalTo("MOTION_NAME", motionName).findFirst();

            motionMakerSaveData.setMOTION_DATA(motionDatas);

            motionMakerSaveData.setUPDATE(new Date(currentTime));

            mRealm.copyFromRealm(motionMakerSaveData);
        } else {
            int id;
            // A new PID is the highest PID, found by sorting descending, plus one. On an empty
            // table id starts at 1 and is pre-incremented before use, so the first record gets PID
            // 2. With a highest PID of 7 the next is 8.
            if (mRealm.where(MotionMakerSaveData.class).count() == 0) {
                id = 1;
            } else {
                MotionMakerSaveData motionMakerSaveData = mRealm.where(MotionMakerSaveData.class).sort("PID", Sort.DESCENDING).findFirst();
                id = motionMakerSaveData.getPID();
            }

            MotionMakerSaveData motionMakerSaveData = mRealm.createObject(MotionMakerSaveData.class, ++id);
            motionMakerSaveData.setMODEL_NAME(mModelNm);
            motionMakerSaveData.setMOTION_NAME(motionName);
            motionMakerSaveData.setMOTION_DATA(motionDatas);
            motionMakerSaveData.setMODE(mMode);
            motionMakerSaveData.setISDELETE(false);
            motionMakerSaveData.setREGDATE(new Date(currentTime));
            motionMakerSaveData.setUPDATE(new Date(currentTime));

            mRealm.copyFromRealm(motionMakerSaveData);
            tv_motion_name.setText(motionName);
        }

        mRealm.commitTransaction();
        // isSaved is set only after the commit, and while it is true onBackPressed exits without
        // asking. A save reached through a back press closes the screen at once.
        isSaved = true;

        if (onBackPressed > 0) {
            finish();
        }

    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        // The on-screen back icon goes through the same save prompt as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // Only an unsaved motion with other than one page gets a prompt; one page or a saved
        // motion exits directly. The first press opens the save dialog, and any later press exits
        // without saving.
        if (!isSaved) {

            if (mFragments.size() != 1) {
                if (onBackPressed == 0) {
                    onBackPressed++;
                    saveDialog();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }

    }


    private void setLayoutDetail() {
        // Called from onCreate, which already runs on the UI thread, so runOnUiThread runs the
        // body at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int[] size = mDisplaySize.getRealDisplaySize();

                float per = 1;
                LinearLayout.LayoutParams params;
                int dpModeBtnWidth = 196;
                int dpModeBtnHeight = 47;
                int dpBackBtnWidth = 32;
                int dpBackBtnHeight = 50;


                // 16:9 비율과 다른 화면이면 크기를 비율만큼 키움
                if ((size[0] - (size[1]/9 * 16))%(size[1]/9) != 0) {
                    per = (float) (size[0] - (size[1]/9 * 16)) / size[0];
                    dpModeBtnWidth *= 1+per;
                    dpModeBtnHeight *= 1+per;
                    dpBackBtnWidth *= 1+per;
                    dpBackBtnHeight *= 1+per;
                }

                params = new LinearLayout.LayoutParams((int)mDisplaySize.dpToPixels(dpModeBtnWidth), (int)mDisplaySize.dpToPixels(dpModeBtnHeight));
                ll_motion_type.setLayoutParams(params);


                LinearLayout.LayoutParams leftParam = (LinearLayout.LayoutParams) ll_motion_hard_left_container.getLayoutParams();
                leftParam.setMargins(setDivideDp(10), setDivideDp(30), setDivideDp(8), setDivideDp(20));
                ll_motion_hard_left_container.setLayoutParams(leftParam);


                LinearLayout.LayoutParams rightParam = (LinearLayout.LayoutParams) ll_motion_hard_right_container.getLayoutParams();
                // The top margin of 7 is in raw pixels and the bottom margin is 0, unlike the
                // other margins, which go through setDivideDp.
                rightParam.setMargins(setDivideDp(8), 7, setDivideDp(17), 0);
                ll_motion_hard_right_container.setLayoutParams(rightParam);


                // The trash icon size converts full dp values and is not halved like the margins.
                RelativeLayout.LayoutParams trashParam = new RelativeLayout.LayoutParams((int)mDisplaySize.dpToPixels(32), (int)mDisplaySize.dpToPixels(37));
                trashParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                trashParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                trashParam.setMargins(0, setDivideDp(17), setDivideDp(34), 0);
                iv_trash.setLayoutParams(trashParam);


                // The back icon uses the possibly enlarged dp values, halved by setDivideDp, so 32
                // by 50 dp becomes 16 by 25 dp when the screen keeps the base sizes.
                RelativeLayout.LayoutParams backButtonParam = new RelativeLayout.LayoutParams(setDivideDp(dpBackBtnWidth), setDivideDp(dpBackBtnHeight));
                backButtonParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
                backButtonParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
                backButtonParam.setMargins(setDivideDp(20), setDivideDp(16), 0, 0);
                iv_back.setLayoutParams(backButtonParam);



/** 모델명 및 번호 폰트 세팅 */
                Shader changeTextNum = new LinearGradient(
                        0, 0, 0, tv_model_num.getTextSize(),
                        0x8c000000, 0x80333333,
                        Shader.TileMode.CLAMP);
                // Each name label gets a vertical gradient from y 0 to its text size in pixels,
                // clamped past that, with partly transparent colours. The gradient height is read
                // before setTextSize below changes the size.
                tv_model_num.getPaint().setShader(changeTextNum);

                Shader changeTextNm = new LinearGradient(
                        0, 0, 0, tv_model_name.getTextSize(),
                        0xb3000000, 0xb3333333,
                        Shader.TileMode.CLAMP);
                tv_model_name.getPaint().setShader(changeTextNm);

                tv_model_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                tv_model_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

                // The labels show the model name from the intent and the prefixed number text
                // built in onCreate.
                tv_model_name.setText(getIntent().getStringExtra("MODEL_NAME"));
                tv_model_num.setText(mModelTxt);

                LinearLayout.LayoutParams motionNameParam = new LinearLayout.LayoutParams(setDivideDp(325), setDivideDp(58));
                tv_motion_name.setLayoutParams(motionNameParam);
                tv_motion_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

                rv_motion_hard.setPadding(setDivideDp(7), setDivideDp(14), 0, setDivideDp(14));


                LinearLayout.LayoutParams motionBackButtonParam = (LinearLayout.LayoutParams) btn_this_motion_back.getLayoutParams();
                motionBackButtonParam.setMargins(setDivideDp(10), 0,  setDivideDp(10),0);
                btn_this_motion_back.setLayoutParams(motionBackButtonParam);


                LinearLayout.LayoutParams motionForwordButtonParam = (LinearLayout.LayoutParams) btn_this_motion_forward.getLayoutParams();
                motionForwordButtonParam.setMargins(setDivideDp(10), 0,  setDivideDp(10),0);
                btn_this_motion_forward.setLayoutParams(motionForwordButtonParam);
            }
        });
    }

    private int setDivideDp(int i) {
        // The dp value is halved with integer division before conversion, so odd inputs lose half
        // a dp: 17 becomes 8 dp and 7 becomes 3.
        return (int)mDisplaySize.dpToPixels(i/2);
    }

    private void isServoModel() {
        // Sets mServoNum by exact model name: two servos for Seal Bot and Duck Bot, four for Quad
        // Bot and Horse Bot. Any other name leaves it at 0, which makes play send cube-only data.
        switch (mModelNm) {
            case "Seal Bot" :
                mServoNum = 2;
                break;
            case "Duck Bot" :
                mServoNum = 2;
                break;
            case "Quad Bot" :
                mServoNum = 4;
                break;
            case "Horse Bot" :
                mServoNum = 4;
                break;
            default:
                return;
        }
    }
}
