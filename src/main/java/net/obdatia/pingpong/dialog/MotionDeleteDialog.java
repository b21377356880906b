package net.obdatia.pingpong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import net.obdatia.pingpong.R;

/**
 * Asks before cards or a saved motion are thrown away. The confirm listener does the work and
 * dismisses mDialog; cancel only dismisses it.
 */
public class MotionDeleteDialog {
    public Dialog mDialog;

    /**
     * Builds and shows mDialog: newFile asks to start a new motion and drop the cards, otherwise it
     * asks to delete a saved motion.
     */
    public void deleteMotion(Context context, boolean newFile, View.OnClickListener onConfirm) {
        String message = context.getString(newFile ? R.string.dialog_new_motion : R.string.dialog_delete_motion);
        mDialog = new BaseCustomDialog(context, message, context.getString(R.string.ok), context.getString(R.string.cancel),
                onConfirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();
    }
}
