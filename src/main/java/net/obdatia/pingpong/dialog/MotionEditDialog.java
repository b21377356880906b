package net.obdatia.pingpong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.obdatia.pingpong.R;

/**
 * Dialog with a title and one text field, used for card values and motion names. OK hands the
 * field's text to the GetDialogValue callback and cancel calls its cancelListener; neither
 * dismisses the dialog itself.
 */
public class MotionEditDialog extends Dialog {
    private Context mContext;
    private MotionEditDialog.GetDialogValue mGetDialogValue;

    private String mTitle;

    @BindView(R.id.tv_motion_edit_title)
    TextView tv_motion_edit_title;

    @BindView(R.id.et_motion_edit_value)
    public EditText et_motion_edit_value;

    @BindView(R.id.btn_motion_edit_cancel)
    Button btn_motion_edit_cancel;

    @BindView(R.id.btn_motion_edit_ok)
    Button btn_motion_edit_ok;

    public MotionEditDialog(Context context, int themeResId) {
        super(context, themeResId);

        mContext = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Only the callback's cancelListener closes the dialog.
        setCancelable(false);
    }

    /**
     * Call before show(): the title is put on the view when the dialog is created.
     */
    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_motion_edit);
        ButterKnife.bind(this);
        setLayoutDetail();
    }

    @OnClick(R.id.btn_motion_edit_ok)
    void onOKbutton() {
        mGetDialogValue.getDialogValue(et_motion_edit_value.getText().toString());
    }

    @OnClick(R.id.btn_motion_edit_cancel)
    void onCancel() {
        // The callback must be registered through getDialogValue before either button is pressed.
        mGetDialogValue.cancleListener();
    }

    private void setLayoutDetail() {
        tv_motion_edit_title.setText(mTitle);
        btn_motion_edit_ok.setText(mContext.getString(R.string.ok));
        btn_motion_edit_cancel.setText(mContext.getString(R.string.cancel));
    }

    /**
     * Stores the callback and returns the same object.
     */
    public GetDialogValue getDialogValue(GetDialogValue getDialogValue) {
        this.mGetDialogValue = getDialogValue;
        return this.mGetDialogValue;
    }

    public interface GetDialogValue {
        public void getDialogValue(String value);
        public void cancleListener();
    }
}
