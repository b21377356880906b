/*
 * Shows one model's profile screen and starts its four control modes. onCreate binds the views and
 * builds a ModelProfileView from the model name and group number in the launching intent. It then
 * styles and places the labels and the instruction button through setBtnInstructionSize, and tells
 * the shared BleDevicesManager which group number and start code to send. Each of the four mode
 * buttons opens its own activity and passes on the same four extras this screen received. Sizes
 * are converted through the static DisplaySize held by SelectGroupActivity, so that activity must
 * have set it first.
 */
package net.obdatia.pingpong.activity;

import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.db.ModelList;
import net.obdatia.pingpong.util.ActivityCode;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.DisplaySize;
import net.obdatia.pingpong.util.PrefUtil;
import net.obdatia.pingpong.view.ModelProfileView;

public class ModelProfileActivity extends AppCompatActivity {
    @BindView(R.id.iv_model_big_img)
    ImageView iv_model_big_img;
    @BindView(R.id.iv_profile_model_img)
    ImageView iv_profile_model_img;
    @BindView(R.id.tv_profile_model_name)
    TextView tv_profile_model_name;
    @BindView(R.id.tv_profile_model_num)
    TextView tv_profile_model_num;
    @BindView(R.id.iv_btn_joystick)
    ImageView iv_btn_joystick;
    @BindView(R.id.iv_btn_dance)
    ImageView iv_btn_dance;
    @BindView(R.id.iv_btn_drawing)
    ImageView iv_btn_drawing;
    @BindView(R.id.iv_btn_motion_maker)
    ImageView iv_btn_motion_maker;
    @BindView(R.id.ll_btn_instruction)
    LinearLayout ll_btn_instruction;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    /**
     * The first array holds the same four mode buttons that are also bound one by one above; the
     * second holds six cube buttons in the listed order.
     */
    @BindViews({R.id.iv_btn_joystick, R.id.iv_btn_dance, R.id.iv_btn_drawing, R.id.iv_btn_motion_maker}) ImageView[] iv_btn_controller;
    @BindViews({R.id.btn_cube_one, R.id.btn_cube_two, R.id.btn_cube_three, R.id.btn_cube_four, R.id.btn_cube_five, R.id.btn_cube_six}) Button[] btn_cubes;

    /**
     * Taken from SelectGroupActivity rather than built here; setBtnInstructionSize calls methods
     * on it, so it must be non-null when onCreate runs.
     */
    private DisplaySize mDisplaySize;

    private BleDevicesManager mBleDevicesManager;
    private ModelProfileView mModelProfileView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_profile);
        ButterKnife.bind(this);

        mDisplaySize = SelectGroupActivity.mDisplaySize;
        final PrefUtil pref = new PrefUtil(this);
        // getIntExtra falls back to 0 when GROUP_NUM is missing, and every integer extra read on
        // this screen uses the same default.
        mModelProfileView = new ModelProfileView(this,mDisplaySize,getIntent().getStringExtra("MODEL_NAME"),
                getIntent().getIntExtra("GROUP_NUM",0));
        Realm realm = Realm.getDefaultInstance();
        // Looks up the first stored model with this group number and model number, opening the
        // default Realm before the query and closing it after.
        ModelList model = realm.where(ModelList.class).
                equalTo("GROUP_NO", getIntent().getIntExtra("GROUP_NUM", 0)).
                equalTo("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0)).findFirst();
        realm.close();

        mModelProfileView.setModelesProfileView(iv_profile_model_img,iv_model_big_img);
        // Passes the saved DISPLAY_TYPE preference, or an empty string when none is stored.
        setBtnInstructionSize(pref.getValue("DISPLAY_TYPE",""));
        // getInstance returns the shared manager, so the send data set here is also seen by the
        // next screens that use it. The start code comes from the model name, and the group number
        // comes from the manager's own current value, not from the intent.
        mBleDevicesManager = BleDevicesManager.getInstance(this);
        mBleDevicesManager.setmBasicSendData(new BasicSendData(mBleDevicesManager.getmGroupNum(),
                new ActivityCode().getStartActivityCode(getIntent().getStringExtra("MODEL_NAME"))));
    }

    @OnClick(R.id.ll_back)
    void onBackClick(){
        finish();
    }

    @OnClick({R.id.iv_btn_joystick,R.id.iv_btn_drawing,R.id.iv_btn_dance,R.id.iv_btn_motion_maker})
    void onJoystickClick(View v){
        // Each case builds an intent for a different screen but copies the same four extras:
        // MODEL_NO, MODEL_NAME, GROUP_NUM and MODEL_NO_TXT. A new mode has to copy that same set,
        // and an id that matches no case does nothing.
        switch(v.getId()) {
            case R.id.iv_btn_joystick:
                Intent mControllerActivity = new Intent(ModelProfileActivity.this, ControllerActivity.class);
                mControllerActivity.putExtra("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0));
                mControllerActivity.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
                mControllerActivity.putExtra("GROUP_NUM", getIntent().getIntExtra("GROUP_NUM", 0));
                mControllerActivity.putExtra("MODEL_NO_TXT", getIntent().getStringExtra("MODEL_NO_TXT"));
                startActivity(mControllerActivity);
                break;
            case R.id.iv_btn_drawing:
                Intent mDrawingActivity = new Intent(ModelProfileActivity.this, DrawingActivity.class);
                mDrawingActivity.putExtra("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0));
                mDrawingActivity.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
                mDrawingActivity.putExtra("GROUP_NUM", getIntent().getIntExtra("GROUP_NUM", 0));
                mDrawingActivity.putExtra("MODEL_NO_TXT", getIntent().getStringExtra("MODEL_NO_TXT"));
                startActivity(mDrawingActivity);
                break;
            case R.id.iv_btn_dance:
                Intent mDanceActivity = new Intent(ModelProfileActivity.this, DanceActivity.class);
                mDanceActivity.putExtra("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0));
                mDanceActivity.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
                mDanceActivity.putExtra("GROUP_NUM", getIntent().getIntExtra("GROUP_NUM", 0));
                mDanceActivity.putExtra("MODEL_NO_TXT", getIntent().getStringExtra("MODEL_NO_TXT"));
                startActivity(mDanceActivity);
                break;
            case R.id.iv_btn_motion_maker:
                Intent mMotionMaker = new Intent(ModelProfileActivity.this, MotionEventEasyActivity.class);
                mMotionMaker.putExtra("MODEL_NO", getIntent().getIntExtra("MODEL_NO", 0));
                mMotionMaker.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
                mMotionMaker.putExtra("GROUP_NUM", getIntent().getIntExtra("GROUP_NUM", 0));
                mMotionMaker.putExtra("MODEL_NO_TXT", getIntent().getStringExtra("MODEL_NO_TXT"));
                startActivity(mMotionMaker);
                break;
        }
    }


    //초기셋팅
    private void setBtnInstructionSize(String mPortraitInstruction){
        // 98 / 1.8 is 54.44, which the cast truncates to 54 dp for the button width.
        int mItemWidthDp = (int) (98 / 1.8);

        // Both gradients run from y 0 to the text size read at this point. That is before the
        // setTextSize calls below, so the gradients span the old sizes, not the new ones.
        Shader mShader = new LinearGradient(0,0,0,tv_profile_model_num.getTextSize(),0x8C000000,0x80333333, Shader.TileMode.CLAMP);
        tv_profile_model_num.getPaint().setShader(mShader);
        Shader mNameShader = new LinearGradient(0,0,0,tv_profile_model_name.getTextSize(),0xB3000000,0xB3333333, Shader.TileMode.CLAMP);
        tv_profile_model_name.getPaint().setShader(mNameShader);
        // Dividing by a float and then casting to int gives 15 dp for the name and 13 dp for the
        // number, because 13.5 is truncated.
        tv_profile_model_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP,(int)(30/(float) 2));
        tv_profile_model_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP,(int)(27/(float) 2));

        tv_profile_model_name.setText(getIntent().getStringExtra("MODEL_NAME"));
        // Adding an int to a String joins them as text: group 3 with a MODEL_NO_TXT of -07 shows
        // 3-07, and a missing text extra shows 3null.
        tv_profile_model_num.setText(getIntent().getIntExtra("GROUP_NUM",0) + getIntent().getStringExtra("MODEL_NO_TXT"));
        int mLblWidth = (int) mDisplaySize.dpToPixels(mItemWidthDp);
        int mItemHeight = (int) mDisplaySize.dpToPixels(44);

        // The instruction button gets a fixed box 54 dp wide and 44 dp tall at the parent's top
        // right corner, with 6 dp of padding on its top and right; these params replace the ones
        // from the layout file.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mLblWidth,mItemHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP,1);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,1);
        ll_btn_instruction.setLayoutParams(params);
        ll_btn_instruction.setPadding(0,(int) mDisplaySize.dpToPixels(6),(int) mDisplaySize.dpToPixels(6),0);
    }
}
