/*
 * Binds MotionEditHandleDialog's views with ButterKnife. The value TextView and the circular seek
 * bar are only looked up and assigned. The cancel, OK, minus and plus buttons also get debouncing
 * click listeners that call onCancel, onOKbutton, onMinus and onPlus. Each clickable view is kept
 * in its own field, so unbind can remove its listener after it nulls the dialog's six view fields.
 */
package net.obdatia.pingpong.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.customview.CircularSeekBar;

public class MotionEditHandleDialog_ViewBinding implements Unbinder {
    private MotionEditHandleDialog target;

    private View view7f08006c;
    private View view7f08006e;
    private View view7f08006d;
    private View view7f08006f;

    public MotionEditHandleDialog_ViewBinding(MotionEditHandleDialog target) {
        // Uses the window's decor view as the search root, so the dialog's content view must be
        // set first, as onCreate does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public MotionEditHandleDialog_ViewBinding(final MotionEditHandleDialog target, View source) {
        this.target = target;

        // The value view is bound as a TextView to match the dialog's field type. If the view at
        // this id is not a TextView, the cast fails and the description appears in the message.
        target.et_motion_edit_value = Utils.findRequiredViewAsType(source, R.id.et_motion_edit_value, "field 'et_motion_edit_value'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_motion_edit_cancel, "field 'btn_motion_edit_cancel' and method 'onCancel'");
        target.btn_motion_edit_cancel = Utils.castView(view, R.id.btn_motion_edit_cancel, "field 'btn_motion_edit_cancel'", Button.class);
        view7f08006c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_motion_edit_ok, "field 'btn_motion_edit_ok' and method 'onOKbutton'");
        target.btn_motion_edit_ok = Utils.castView(view, R.id.btn_motion_edit_ok, "field 'btn_motion_edit_ok'", Button.class);
        view7f08006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOKbutton();
            }
        });
        // The seek bar gets no listener here, because the dialog registers itself as its change
        // listener in onCreate.
        target.csb_motion_edit_circularseekbar = Utils.findRequiredViewAsType(source, R.id.csb_motion_edit_circularseekbar, "field 'csb_motion_edit_circularseekbar'", CircularSeekBar.class);
        view = Utils.findRequiredView(source, R.id.btn_motion_edit_m, "field 'btn_motion_edit_m' and method 'onMinus'");
        target.btn_motion_edit_m = Utils.castView(view, R.id.btn_motion_edit_m, "field 'btn_motion_edit_m'", Button.class);
        view7f08006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMinus();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_motion_edit_p, "field 'btn_motion_edit_p' and method 'onPlus'");
        target.btn_motion_edit_p = Utils.castView(view, R.id.btn_motion_edit_p, "field 'btn_motion_edit_p'", Button.class);
        view7f08006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlus();
            }
        });
    }

    @Override
    public void unbind() {
        MotionEditHandleDialog target = this.target;
        // A cleared target means unbind has already run, so a second call throws instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_motion_edit_value = null;
        target.btn_motion_edit_cancel = null;
        target.btn_motion_edit_ok = null;
        target.csb_motion_edit_circularseekbar = null;
        target.btn_motion_edit_m = null;
        target.btn_motion_edit_p = null;

        // Listeners are removed through the stored views, not the dialog's fields, because those
        // fields were nulled just above.
        view7f08006c.setOnClickListener(null);
        view7f08006c = null;
        view7f08006e.setOnClickListener(null);
        view7f08006e = null;
        view7f08006d.setOnClickListener(null);
        view7f08006d = null;
        view7f08006f.setOnClickListener(null);
        view7f08006f = null;
    }
}
