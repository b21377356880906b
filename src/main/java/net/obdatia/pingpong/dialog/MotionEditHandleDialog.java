/*
 * Shows a titleless dialog that cannot be cancelled, in which a circular seek bar sets a number.
 * Minus and plus buttons nudge the bar, and the number shown is the bar's progress minus 45. OK
 * passes that shown text, not the raw progress, to the GetDialogValue listener, and Cancel calls
 * the listener's cancleListener. The listener must be registered through getDialogValue before
 * either button is pressed. Neither handler dismisses the dialog, so closing it is up to the
 * listener.
 */
package net.obdatia.pingpong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.customview.CircularSeekBar;

public class MotionEditHandleDialog extends Dialog implements CircularSeekBar.OnCircularSeekBarChangeListener {
    private Context mContext;
    private MotionEditHandleDialog.GetDialogValue mGetDialogValue;

    private String mTitle;

    @BindView(R.id.et_motion_edit_value)
    public TextView et_motion_edit_value;

    @BindView(R.id.btn_motion_edit_cancel)
    Button btn_motion_edit_cancel;

    @BindView(R.id.btn_motion_edit_ok)
    Button btn_motion_edit_ok;

    @BindView(R.id.csb_motion_edit_circularseekbar)
    public CircularSeekBar csb_motion_edit_circularseekbar;

    @BindView(R.id.btn_motion_edit_m)
    public Button btn_motion_edit_m;

    @BindView(R.id.btn_motion_edit_p)
    public Button btn_motion_edit_p;

    public MotionEditHandleDialog(Context context, int themeResId) {
        super(context, themeResId);

        mContext = context;

        // The no-title feature must be requested before any content view is set, which is why it
        // is done here rather than in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // With cancel turned off, the back key does not close the dialog, so the OK and Cancel
        // buttons and their listener are the way out.
        setCancelable(false);
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_motion_edit_handle);
        ButterKnife.bind(this);
        setLayoutDetail();

        // This has to come after bind, because the seek bar field stays null until ButterKnife has
        // filled it.
        csb_motion_edit_circularseekbar.setOnSeekBarChangeListener(this);

    }

    @OnClick(R.id.btn_motion_edit_ok)
    void onOKbutton() {
        mGetDialogValue.getDialogValue(et_motion_edit_value.getText().toString());
    }

    @OnClick(R.id.btn_motion_edit_cancel)
    void onCancel() {
        mGetDialogValue.cancleListener();
    }

    @OnClick(R.id.btn_motion_edit_m)
    void onMinus() {
        // Moves the bar one unit down from its current progress. This class applies no range check
        // of its own.
        csb_motion_edit_circularseekbar.setProgress(csb_motion_edit_circularseekbar.getProgress() -1);
    }

    @OnClick(R.id.btn_motion_edit_p)
    void onPlus() {
        csb_motion_edit_circularseekbar.setProgress(csb_motion_edit_circularseekbar.getProgress() +1);
    }

    private void setLayoutDetail() {
        btn_motion_edit_ok.setText(mContext.getString(R.string.ok));
        btn_motion_edit_cancel.setText(mContext.getString(R.string.cancel));
    }

    public GetDialogValue getDialogValue(GetDialogValue getDialogValue) {
        this.mGetDialogValue = getDialogValue;
        return this.mGetDialogValue;
    }

    public interface GetDialogValue {
        public void getDialogValue(String mValue);
        public void cancleListener();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Immersive flags are applied each time the window regains focus, not just once. This
        // hides the system bars again after anything that brought them back.
        if(hasFocus){
            enableImmersiveMode();
        }
    }

    protected void enableImmersiveMode(){
        // The sticky immersive flag exists only from KitKat on, so earlier releases keep the
        // default system bars.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    // The seek bar's progress is shown shifted down by 45.
    @Override
    public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
        // The cast truncates toward zero before the subtraction, so a progress of 45.7 shows "0"
        // and a progress of 10.0 shows "-35".
        Integer resultPlus =  (int)progress-45;
        et_motion_edit_value.setText(resultPlus.toString());
    }

    @Override
    public void onStartTrackingTouch(CircularSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(CircularSeekBar seekBar) {

    }


}
