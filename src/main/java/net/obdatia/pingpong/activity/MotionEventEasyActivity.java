/*
 * Runs the easy-mode motion screen for one model. onCreate reads the model number, name, group
 * number and number text from the launching intent and opens a Realm instance. It then calls
 * setHeaderTitle, which mounts MotionEventEasyFragment with the name and group as arguments and
 * draws the gradient title. A guide dialog opens on entry when the stored preference string is
 * empty, and again from the help button. Back from the system or from the header shares one 500 ms
 * guard and goes to a registered OnBackPressedListener when one is set; the motion-type control
 * hands the same extras to MotionEventHardActivity and finishes this screen.
 */
package net.obdatia.pingpong.activity;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.db.ModelList;
import net.obdatia.pingpong.dialog.GuideDialog;
import net.obdatia.pingpong.fragment.BaseFragment;
import net.obdatia.pingpong.fragment.MotionEventEasyFragment;
import net.obdatia.pingpong.util.SharedPreferenceManager;
import net.obdatia.pingpong.view.ModelProfileView;

public class MotionEventEasyActivity extends BaseActivity {
    /**
     * getClass() is resolved at run time, so a subclass would log under its own simple name.
     */
    private final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.ly_fragment_container)
    LinearLayout ly_fragment_container;
    @BindView(R.id.iv_header_title)
    ImageView iv_header_title;
    @BindView(R.id.tv_header_title)
    TextView tv_header_title;
    @BindView(R.id.ll_motion_type)
    LinearLayout ll_motion_type;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.btn_help)
    ImageView btn_help;


    /**
     * Filled once in onCreate from intent extras; the title joins group and number text, so group
     * 2, text "A" and name "Ball" read "2A Ball".
     */
    private String mModelName;
    private int mModelNo;
    private int mGroupNum;
    private String mModelNoTxt;


    /**
     * Opened in onCreate before setHeaderTitle queries it, and closed in onDestroy.
     */
    private Realm mRealm;


    /**
     * Time in elapsedRealtime milliseconds of the last back action that was let through; both back
     * paths read and write it.
     */
    private long mLastClickTime = 0;
    private FragmentManager mFragmentManager;
    /**
     * Only ever assigned a MotionEventEasyFragment in setHeaderTitle, which is what makes the
     * casts in motionTypeClick hold.
     */
    private BaseFragment mFragment;

    /**
     * When non-null, both back paths call doBack instead of the default back handling.
     */
    private OnBackPressedListener mOnBackPressedListener;
    private String check_preference;
    /**
     * Passed to GuideDialog on every show.
     */
    private int activity_num = 3;

    /**
     * Lets another component take over back handling; register it through
     * setOnBackPressedListener.
     */
    public interface OnBackPressedListener {
        public void doBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks views up in it, and
        // binding must come before setHeaderTitle uses the bound views.
        setContentView(R.layout.activity_motion_easy);
        ButterKnife.bind(this);
        mRealm = Realm.getDefaultInstance();
        // Missing int extras fall back to 0; a missing string extra is null and, through string
        // concatenation, shows as "null" in the title.
        mModelNo = getIntent().getIntExtra("MODEL_NO", 0);
        mModelName = getIntent().getStringExtra("MODEL_NAME");
        mGroupNum = getIntent().getIntExtra("GROUP_NUM", 0);
        mModelNoTxt = getIntent().getStringExtra("MODEL_NO_TXT");
        setHeaderTitle((mGroupNum + mModelNoTxt)+ " " + mModelName);
        // Reads name and group from the intent again rather than from the fields, which hold the
        // same values.
        new ModelProfileView(this, SelectGroupActivity.mDisplaySize, getIntent().getStringExtra("MODEL_NAME"), getIntent().getIntExtra("GROUP_NUM", 0)).setModelesHeaderImage(iv_header_title);
        check_preference = SharedPreferenceManager.getString(this, "check_motionMaker_dialog");

        // Shows the guide only while the stored preference string equals "".
        if(check_preference.equals("")) beginDialog();
    }

    /**
     * Builds a new dialog on each call, so the help button can open it any number of times.
     */
    public void beginDialog() {
        GuideDialog dialog = new GuideDialog(this, activity_num);
        dialog.show();
    }

    @OnClick(R.id.btn_help)
    void onClickHelp() {
        beginDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands this activity to the BleDevicesManager singleton on every resume, including
        // returns from other screens.
        BleDevicesManager.getInstance(null).setmNowActivity(this);
    }

    /**
     * Besides setting the title, this mounts the fragment and hides the motion-type row, so it
     * runs once, from onCreate.
     */
    private void setHeaderTitle(String motionName){
        mFragmentManager = getSupportFragmentManager();
        ModelList model = mRealm.where(ModelList.class).equalTo("MODEL_NM",mModelName).findFirst();
        Bundle bundle = new Bundle();
        bundle.putString("MODEL_NAME", mModelName); // 모델명을 보냄
        bundle.putInt("GROUP_NUM", mGroupNum); // 몇번째 그룹인지도 함께 보냄
        ll_motion_type.setVisibility(View.GONE);
        mFragment = new MotionEventEasyFragment();
        mFragment.setArguments(bundle); // bundle에 저장한 모델 정보를 넘겨줌.
        // replace leaves a single fragment in the container; commit is asynchronous, so the
        // fragment is not attached yet when this method returns.
        mFragmentManager.beginTransaction()
                .replace(ly_fragment_container.getId(), mFragment)
                .commit();
        // Runs before the first layout pass, so the width reflects the view before measurement.
        Log.e(TAG,"width:" + ly_fragment_container.getWidth());
        // Alpha byte 0xb3 is 179 of 255, about 70% opaque, for both colours.
        int textColorBlack = 0xb3000000;
        int textColorDarkGray = 0xb3333333;
        // Vertical gradient from y = 0 to the text size, for example 0 to 48 px; CLAMP keeps the
        // end colour below that height.
        Shader textShader = new LinearGradient(0, 0, 0, tv_header_title.getTextSize(), textColorBlack,
                textColorDarkGray, Shader.TileMode.CLAMP);
        tv_header_title.getPaint().setShader(textShader);
        tv_header_title.setText(motionName);
    }

    @Override
    public void onBackPressed() {
        // Presses less than 500 ms after the last accepted one are dropped without moving the
        // timestamp: accepted at 10,000 ms, ignored at 10,300, accepted at 10,600.
        if(SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
        mLastClickTime = SystemClock.elapsedRealtime();
        if(mOnBackPressedListener != null) mOnBackPressedListener.doBack();
        else super.onBackPressed();
    }

    @OnClick(R.id.ll_back)
    void onBackClick(){
        // Shares mLastClickTime with onBackPressed, so a header tap and a system back within 500
        // ms count once.
        if(SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
        mLastClickTime = SystemClock.elapsedRealtime();
        if(mOnBackPressedListener != null) mOnBackPressedListener.doBack();
        else super.onBackPressed();
    }
    @OnClick(R.id.ll_motion_type)
    public void motionTypeClick(){
        // On the first call the fragment is switched to hard mode before saveDialog runs; if
        // saveDialog returns true the re-entry finds hard mode set and takes the else branch to
        // sendToHardMode.
        if(!((MotionEventEasyFragment)mFragment).isHardMode()){
            ((MotionEventEasyFragment)mFragment).setHardMode(true);
            if(((MotionEventEasyFragment)mFragment).saveDialog()) motionTypeClick();
            else sendToHardMode();
        } else sendToHardMode();

        Toast.makeText(this, "Coming Soon",Toast.LENGTH_SHORT).show();
    }

    /**
     * Forwards the four extras from the original intent, not the fields, so the hard screen gets
     * the same raw values and defaults.
     */
    private void sendToHardMode(){
        Intent i = new Intent(this, MotionEventHardActivity.class);
        i.putExtra("MODEL_NO", getIntent().getIntExtra("MODEL_NO",0));
        i.putExtra("MODEL_NAME",getIntent().getStringExtra("MODEL_NAME"));
        i.putExtra("GROUP_NUM",getIntent().getIntExtra("GROUP_NUM",0));
        i.putExtra("MODEL_NO_TXT",getIntent().getStringExtra("MODEL_NO_TXT"));
        startActivityForResult(i, 1003);
        // finish() takes this screen off the back stack, and overridePendingTransition(0, 0) after
        // it turns off the switch animation.
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Passing null restores the default back behaviour.
     */
    public void setOnBackPressedListener(OnBackPressedListener listener){
        this.mOnBackPressedListener = listener;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance from Realm.getDefaultInstance() in onCreate.
        mRealm.close();
    }
}
