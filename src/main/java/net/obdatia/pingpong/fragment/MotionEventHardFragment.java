/*
 * Shows one page of hard-mode motion editing: six coloured cube buttons and six servo buttons,
 * each with a circular bar that draws a signed degree. newInstance packs the page index, the
 * counts and two int arrays of degrees into the arguments. onCreateView reads them back, places
 * the buttons over the robot image through the host activity's ModelProfileView, then styles and
 * fills the bars. A tap opens one of two SetMotorDegreeDialog instances seeded with that button's
 * current value; the dialog's callback redraws the bar and writes the degree into the array.
 * Callers read the edited degrees back through getmCubesValues and getmServosValues.
 */
package net.obdatia.pingpong.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.feeeei.circleseekbar.CircleSeekBar;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.activity.MotionEventHardActivity;
import net.obdatia.pingpong.activity.SelectGroupActivity;
import net.obdatia.pingpong.dialog.SetMotorDegreeDialog;
import net.obdatia.pingpong.view.ModelProfileView;

public class MotionEventHardFragment extends Fragment {
    private String TAG = getClass().getSimpleName();
    private Unbinder mUnbinder;
    private ModelProfileView mModelProfileView;
    /**
     * mPid is the page index and mGroupNum the cube count, both copied from the arguments in
     * onCreateView.
     */
    private int mPid, mGroupNum;
    private boolean isLoaded = false;
    /**
     * Both arrays hold one signed degree per button, in button order, and a negative value mirrors
     * that button's bar. They stay null until onCreateView.
     */
    private int[] mCubesValues = null;
    private int[] mServosValues = null;
    /**
     * Passed to the servo dialog as its first argument on every servo tap; nothing in this class
     * changes it.
     */
    private int mServoMaxDegree = 90;
    /**
     * Two dialogs of the same class, built with false for cubes and true for servos. Each keeps
     * one listener for the life of the view.
     */
    private SetMotorDegreeDialog mSetMotorDegreeDialog, mSetServoDegreeDialog;
    @BindView(R.id.ll_img_half)
    LinearLayout ll_img_half;
    @BindView(R.id.iv_bg_robot)
    ImageView iv_half;

    /**
     * Buttons and bars pair by position: rl_cubes[i] goes with skb_cubes[i] and mCubesValues[i].
     * Every view array here holds exactly six views.
     */
    @BindViews({R.id.rl_mh_one, R.id.rl_mh_two, R.id.rl_mh_three, R.id.rl_mh_four, R.id.rl_mh_five, R.id.rl_mh_six})
    RelativeLayout[] rl_cubes;
    @BindViews({R.id.skb_one, R.id.skb_two, R.id.skb_three, R.id.skb_four, R.id.skb_five, R.id.skb_six})
    CircleSeekBar[] skb_cubes;

    /**
     * The servo side pairs the same way: rl_servoes[i] with skb_servoes[i] and mServosValues[i].
     */
    @BindViews({R.id.rl_mh_servo_one, R.id.rl_mh_servo_two, R.id.rl_mh_servo_three, R.id.rl_mh_servo_four, R.id.rl_mh_servo_five, R.id.rl_mh_servo_six})
    RelativeLayout[] rl_servoes;
    @BindViews({R.id.skb_servo_one, R.id.skb_servo_two, R.id.skb_servo_three, R.id.skb_servo_four, R.id.skb_servo_five, R.id.skb_servo_six})
    CircleSeekBar[] skb_servoes;


    /**
     * Starts every cube and servo degree at zero. For example, groupNum 4 and servoNum 2 give
     * {0,0,0,0} and {0,0}. Both counts must be at most 6, because setSeekBarPosition indexes the
     * six bars by array position.
     */
    public static MotionEventHardFragment newInstance(int index, int modelNo, int groupNum, int servoNum) {
        MotionEventHardFragment motionEventHardFragment = new MotionEventHardFragment();
        Bundle bundle = new Bundle();
        int[] cubesValues = new int[groupNum];
        for (int i = 0; i < cubesValues.length; i++) {
            cubesValues[i] = 0;
        }
        int[] servosValues = new int[servoNum];
        for (int i = 0; i < servosValues.length; i++) {
            servosValues[i] = 0;
        }
        bundle.putInt("index", index);
        bundle.putInt("MODEL_NO", modelNo);
        bundle.putInt("GROUP_NUM", groupNum);
        bundle.putInt("SERVO_NUM", servoNum);
        bundle.putIntArray("mCubesValues", cubesValues);
        bundle.putIntArray("mServosValues", servosValues);
        motionEventHardFragment.setArguments(bundle);
        return motionEventHardFragment;
    }

    /**
     * Restores a page from stored degrees. The arrays go into the arguments as given, and their
     * lengths, not groupNum or servoNum, decide how many bars are filled. Each array must have at
     * most six entries.
     */
    public static MotionEventHardFragment newInstance(int index, int modelNo, int groupNum, int[] cubesValues, int servoNum, int[] servosValues) {
        MotionEventHardFragment motionEventHardFragment = new MotionEventHardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("MODEL_NO", modelNo);
        bundle.putInt("GROUP_NUM", groupNum);
        bundle.putInt("SERVO_NUM", servoNum);
        bundle.putIntArray("mCubesValues", cubesValues);
        bundle.putIntArray("mServosValues", servosValues);
        motionEventHardFragment.setArguments(bundle);
        return motionEventHardFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing null as the parent leaves the root's layout params unresolved; the fragment
        // manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_motion_hard, null);
        // Binding must come first, since every view field used below stays null until this call
        // returns.
        mUnbinder = ButterKnife.bind(this, view);

        mPid = getArguments().getInt("index");
        mGroupNum = getArguments().getInt("GROUP_NUM");

        // The host must be a MotionEventHardActivity, or this cast throws. Its ModelProfileView
        // sizes and places the buttons for the robot image.
        mModelProfileView = ((MotionEventHardActivity) getActivity()).modelProfileView;
        mModelProfileView.setHardModeHalfView(iv_half);
        mModelProfileView.setImageSize(iv_half);
        mModelProfileView.setProfileBtnSize(rl_cubes, true);
        mModelProfileView.setProfileBtnSize(rl_servoes, false);

        mSetMotorDegreeDialog = new SetMotorDegreeDialog(getActivity(), false);
        mSetServoDegreeDialog = new SetMotorDegreeDialog(getActivity(), true);

        mCubesValues = getArguments().getIntArray("mCubesValues");
        mServosValues = getArguments().getIntArray("mServosValues");

        // setSkbSize must run before setSeekBarPosition. It resets every bar to progress 0, which
        // would wipe the restored degrees if it ran afterwards.
        setBtnColor();
        setSkbSize();
        setSeekBarPosition();

        // A negative degree mirrors the bar (scaleX -1) and draws its magnitude, while the array
        // keeps the sign. For example, -90 gives scaleX -1, progress 90 and a stored value of -90.
        // index is the button's position, 0 to 5.
        mSetMotorDegreeDialog.setMotorListener(new SetMotorDegreeDialog.GetMotorDegree() {
            @Override
            public void setMotorSeekBar(int index, int degree) {
                if (degree < 0) {
                    if (skb_cubes[index].getScaleX() == 1) {
                        skb_cubes[index].setScaleX(-1);
                    }
                    skb_cubes[index].setCurProcess(degree * -1);
                } else {
                    if (skb_cubes[index].getScaleX() == -1) {
                        skb_cubes[index].setScaleX(1);
                    }
                    skb_cubes[index].setCurProcess(degree);
                }
                mCubesValues[index] = degree;//cube + degree
                mSetMotorDegreeDialog.dismiss();
            }
        });
        // Unlike the cube callback, this sets scaleX on every call without checking it first, with
        // the same result. For example, degree 30 gives scaleX 1, progress 30 and
        // mServosValues[index] = 30.
        mSetServoDegreeDialog.setMotorListener(new SetMotorDegreeDialog.GetMotorDegree() {
            @Override
            public void setMotorSeekBar(int index, int degree) {
                if (degree < 0) {
                    skb_servoes[index].setScaleX(-1);
                    skb_servoes[index].setCurProcess(degree * -1);
                } else {
                    skb_servoes[index].setScaleX(1);
                    skb_servoes[index].setCurProcess(degree);
                }
                mServosValues[index] = degree;
                mSetServoDegreeDialog.dismiss();
            }
        });
        // Button placement waits for layout, because the container and image sizes are 0 until a
        // layout pass has run.
        setInstantListeners();
        return view;
    }

    private void setInstantListeners() {
        //reposition the buttons around the centered image on every layout pass
        ll_img_half.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The division is done on ints before the cast, so odd gaps round down. A 1081 px
                // container and an 800 px image give 281 / 2 = 140, not 140.5. The buttons are
                // shifted by this offset of the centred image inside its container.
                float btnOffsetX = (ll_img_half.getWidth() - iv_half.getWidth()) / 2;
                float btnOffsetY = (ll_img_half.getHeight() - iv_half.getHeight()) / 2;
                mModelProfileView.setProfileBtnLocation(rl_cubes, btnOffsetX, btnOffsetY);
                mModelProfileView.setServoBtnLoaction(rl_servoes, btnOffsetX, btnOffsetY);
            }
        });
    }

    /**
     * Returns the live array, so callers see every edit made through the dialog. It is the
     * arguments' array, so a page not shown yet (an opened motion's) has its values too.
     */
    public int[] getmCubesValues() {
        return getArguments().getIntArray("mCubesValues");
    }

    /**
     * Works like getmCubesValues but for servo degrees. It reads the arguments, so it also works
     * before onCreateView has run.
     */
    public int[] getmServosValues() {
        return getArguments().getIntArray("mServosValues");
    }


    /**
     * The cases differ only in the button index, 0 to 5, passed along with the whole array. The
     * dialog reports back through the cube listener with that index, which then writes
     * mCubesValues[index]. The array must therefore be longer than any index the user can tap.
     */
    @OnClick({R.id.rl_mh_one, R.id.rl_mh_two, R.id.rl_mh_three, R.id.rl_mh_four, R.id.rl_mh_five, R.id.rl_mh_six})
    void btnOnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_mh_one:
                mSetMotorDegreeDialog.setMotorLastPosition(mCubesValues, 0, 360, 0);
                mSetMotorDegreeDialog.show();
                break;
            case R.id.rl_mh_two:
                mSetMotorDegreeDialog.setMotorLastPosition(mCubesValues, 1, 360, 0);
                mSetMotorDegreeDialog.show();
                break;
            case R.id.rl_mh_three:
                mSetMotorDegreeDialog.setMotorLastPosition(mCubesValues, 2, 360, 0);
                mSetMotorDegreeDialog.show();
                break;
            case R.id.rl_mh_four:
                mSetMotorDegreeDialog.setMotorLastPosition(mCubesValues, 3, 360, 0);
                mSetMotorDegreeDialog.show();
                break;
            case R.id.rl_mh_five:
                mSetMotorDegreeDialog.setMotorLastPosition(mCubesValues, 4, 360, 0);
                mSetMotorDegreeDialog.show();
                break;
            case R.id.rl_mh_six:
                mSetMotorDegreeDialog.setMotorLastPosition(mCubesValues, 5, 360, 0);
                mSetMotorDegreeDialog.show();
                break;
        }
    }

    /**
     * Unlike the cube handler, this passes the single current value mServosValues[k] instead of
     * the array, plus mServoMaxDegree. Reading mServosValues[k] throws when servoNum is k or less,
     * so only servo buttons within the array can be tapped.
     */
    @OnClick({R.id.rl_mh_servo_one, R.id.rl_mh_servo_two, R.id.rl_mh_servo_three, R.id.rl_mh_servo_four, R.id.rl_mh_servo_five, R.id.rl_mh_servo_six})
    void btnOnServoClick(View view) {
        switch (view.getId()) {
            case R.id.rl_mh_servo_one:
                mSetServoDegreeDialog.setMotorLastPosition(mServoMaxDegree, mServosValues[0], 0, 360, 0);
                mSetServoDegreeDialog.show();
                break;
            case R.id.rl_mh_servo_two:
                mSetServoDegreeDialog.setMotorLastPosition(mServoMaxDegree, mServosValues[1], 1, 360, 0);
                mSetServoDegreeDialog.show();
                break;
            case R.id.rl_mh_servo_three:
                mSetServoDegreeDialog.setMotorLastPosition(mServoMaxDegree, mServosValues[2], 2, 360, 0);
                mSetServoDegreeDialog.show();
                break;
            case R.id.rl_mh_servo_four:
                mSetServoDegreeDialog.setMotorLastPosition(mServoMaxDegree, mServosValues[3], 3, 360, 0);
                mSetServoDegreeDialog.show();
                break;
            case R.id.rl_mh_servo_five:
                mSetServoDegreeDialog.setMotorLastPosition(mServoMaxDegree, mServosValues[4], 4, 360, 0);
                mSetServoDegreeDialog.show();
                break;
            case R.id.rl_mh_servo_six:
                mSetServoDegreeDialog.setMotorLastPosition(mServoMaxDegree, mServosValues[5], 5, 360, 0);
                mSetServoDegreeDialog.show();
                break;
        }
    }


    /**
     * Uses a fixed order for buttons 0 to 5: red, green, blue, cyan, magenta, yellow. setSkbColor
     * uses the same order, so each bar's arc matches its button.
     */
    private void setBtnColor() {

        for (int i = 0; i < 6; i++) {
            int resId = 0;
            switch (i) {
                case 0:
                    resId = R.color.red;
                    break;
                case 1:
                    resId = R.color.green;
                    break;
                case 2:
                    resId = R.color.blue;
                    break;
                case 3:
                    resId = R.color.cyan;
                    break;
                case 4:
                    resId = R.color.magenta;
                    break;
                case 5:
                    resId = R.color.yellow;
                    break;
            }
            rl_cubes[i].setBackgroundResource(resId);
        }
    }

    /**
     * Returns a resolved colour int, not a resource ID. Only indexes 0 to 5 map to a colour; any
     * other index leaves resId 0, which ContextCompat.getColor cannot resolve and throws on.
     */
    private int setSkbColor(int index) {
        int resId = 0;
        switch (index) {
            case 0:
                //TYPE = RED
                resId = R.color.origin_red;
                break;
            case 1:
                //TYPE = GREEN
                resId = R.color.origin_green;
                break;
            case 2:
                //TYPE = BLUE
                resId = R.color.origin_blue;
                break;
            case 3:
                //TYPE = CYAN
                resId = R.color.origin_cyan;
                break;
            case 4:
                //TYPE = MAGENTA
                resId = R.color.origin_magenta;
                break;
            case 5:
                //TYPE = YELLOW
                resId = R.color.origin_yellow;
                break;
        }
        return ContextCompat.getColor(getContext(), resId);
    }


    /**
     * Draws each stored degree as a magnitude plus mirroring. -45 gives scaleX -1 and progress 45,
     * 120 gives scaleX 1 and progress 120, and 0 gives scaleX 1 and 0 * -1 = 0. The loops walk the
     * arrays' lengths, not all six bars, so bars past the counts keep the zero set by setSkbSize.
     */
    private void setSeekBarPosition() {
        for (int i = 0; i < mCubesValues.length; i++) {
            if (mCubesValues[i] < 0) skb_cubes[i].setScaleX(-1);
            else skb_cubes[i].setScaleX(1);

            if (mCubesValues[i] > 0) skb_cubes[i].setCurProcess(mCubesValues[i]);
            else skb_cubes[i].setCurProcess(mCubesValues[i] * -1);
        }

        for (int i = 0; i < mServosValues.length; i++) {
            if (mServosValues[i] < 0) skb_servoes[i].setScaleX(-1);
            else skb_servoes[i].setScaleX(1);

            if (mServosValues[i] > 0) skb_servoes[i].setCurProcess(mServosValues[i]);
            else skb_servoes[i].setCurProcess(mServosValues[i] * -1);

        }
    }

    private void setSkbSize() {
        //uint = pixel
        int strokeRadius = (int) SelectGroupActivity.mDisplaySize.dpToPixels(5);
        int strokeWidth = (int) SelectGroupActivity.mDisplaySize.dpToPixels(6);
        int padding = (int) SelectGroupActivity.mDisplaySize.dpToPixels(5);

        //set skb size
        for (int i = 0; i < 6; i++) {
            skb_cubes[i].setMaxProcess(360);
            skb_cubes[i].setPointerRadius(strokeRadius);
            skb_cubes[i].setPadding(padding, padding, padding, padding);
            skb_cubes[i].setPointerColor(ContextCompat.getColor(getContext(), R.color.black));
            // Colour 0 is fully transparent ARGB, so only the reached arc is visible.
            skb_cubes[i].setUnreachedColor(0);
            skb_cubes[i].setUnreachedWidth(strokeWidth);
            skb_cubes[i].setReachedColor(setSkbColor(i));
            skb_cubes[i].setReachedWidth(strokeWidth);
            skb_cubes[i].setCurProcess(0);

            // All servo bars share one reached colour, while cube bar i takes setSkbColor(i).
            skb_servoes[i].setMaxProcess(360);
            skb_servoes[i].setPointerRadius(strokeRadius);
            skb_servoes[i].setPadding(padding, padding, padding, padding);
            skb_servoes[i].setPointerColor(ContextCompat.getColor(getContext(), R.color.black));
            skb_servoes[i].setUnreachedColor(0);
            skb_servoes[i].setUnreachedWidth(strokeWidth);
            skb_servoes[i].setReachedColor(ContextCompat.getColor(getContext(), R.color.row_motion_hard_selected));
            skb_servoes[i].setReachedWidth(strokeWidth);
            skb_servoes[i].setCurProcess(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound views and click listeners. The dialog callbacks still refer to
        // skb_cubes and skb_servoes, which are null from here on, so those callbacks must not fire
        // after this point.
        mUnbinder.unbind();
    }
}
