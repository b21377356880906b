package net.obdatia.pingpong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.obdatia.pingpong.R;

/**
 * Message dialog with an OK button on the right and a cancel button on the left; the left one is
 * left out when no listener is given for it. The buttons only call their listeners, which dismiss
 * the dialog. The views are public so callers can restyle the dialog once it is shown.
 */
public class BaseCustomDialog extends Dialog {
    public LinearLayout ll_dialog_contents;
    public TextView tv_contents;
    public LinearLayout ll_dialog_btn_left;
    public LinearLayout ll_dialog_btn_right;
    public Button btn_cancel;

    private final String mMessage;
    private final String mOkText;
    private final String mCancelText;
    private final View.OnClickListener mOk;
    private final View.OnClickListener mCancel;

    public BaseCustomDialog(Context context, String message, String okText, View.OnClickListener ok) {
        this(context, message, okText, null, ok, null);
    }

    /**
     * The left button keeps its default text (cancel).
     */
    public BaseCustomDialog(Context context, String message, String okText, View.OnClickListener ok, View.OnClickListener other) {
        this(context, message, okText, null, ok, other);
    }

    public BaseCustomDialog(Context context, String message, String okText, String cancelText, View.OnClickListener ok, View.OnClickListener cancel) {
        super(context);
        mMessage = message;
        mOkText = okText;
        mCancelText = cancelText;
        mOk = ok;
        mCancel = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, not in the constructor, so callers can still request window features after
        // constructing the dialog.
        setContentView(R.layout.dialog_base_custom);
        ll_dialog_contents = findViewById(R.id.ll_dialog_contents);
        tv_contents = findViewById(R.id.tv_contents);
        ll_dialog_btn_left = findViewById(R.id.ll_dialog_btn_left);
        ll_dialog_btn_right = findViewById(R.id.ll_dialog_btn_right);
        btn_cancel = findViewById(R.id.btn_cancel);
        Button btn_ok = findViewById(R.id.btn_ok);

        tv_contents.setText(mMessage);
        btn_ok.setText(mOkText);
        btn_ok.setOnClickListener(mOk);
        if (mCancelText != null) btn_cancel.setText(mCancelText);
        btn_cancel.setOnClickListener(mCancel);
        if (mCancel == null) ll_dialog_btn_left.setVisibility(View.GONE);
    }
}
