/*
 * Connects a MotionEditDialog to its layout with ButterKnife: it looks up a title TextView, a
 * value EditText and two buttons by id, stores them in the dialog's fields, and sends the buttons'
 * clicks to the dialog's onCancel and onOKbutton. unbind reverses all of this and can run only
 * once per binding object.
 */
package net.obdatia.pingpong.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class MotionEditDialog_ViewBinding implements Unbinder {
    private MotionEditDialog target;

    private View view7f08006c;
    private View view7f08006e;

    public MotionEditDialog_ViewBinding(MotionEditDialog target) {
        // The one-argument form searches the window's decor view, so the dialog's content view
        // must already be set. A required id that is not in that view makes the lookup throw, and
        // the quoted description appears in the message.
        this(target, target.getWindow().getDecorView());
    }

    public MotionEditDialog_ViewBinding(final MotionEditDialog target, View source) {
        this.target = target;

        target.tv_motion_edit_title = Utils.findRequiredViewAsType(source, R.id.tv_motion_edit_title, "field 'tv_motion_edit_title'", TextView.class);
        target.et_motion_edit_value = Utils.findRequiredViewAsType(source, R.id.et_motion_edit_value, "field 'et_motion_edit_value'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_motion_edit_cancel, "field 'btn_motion_edit_cancel' and method 'onCancel'");
        target.btn_motion_edit_cancel = Utils.castView(view, R.id.btn_motion_edit_cancel, "field 'btn_motion_edit_cancel'", Button.class);
        // The raw view is kept so unbind can detach its listener. The debouncing listener drops
        // rapid repeat clicks, so onCancel is not run twice for one double tap.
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
    }

    @Override
    public void unbind() {
        MotionEditDialog target = this.target;
        // A null target marks an instance that has already been unbound, so a second call fails
        // here before it touches any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_motion_edit_title = null;
        target.et_motion_edit_value = null;
        target.btn_motion_edit_cancel = null;
        target.btn_motion_edit_ok = null;

        view7f08006c.setOnClickListener(null);
        view7f08006c = null;
        view7f08006e.setOnClickListener(null);
        view7f08006e = null;
    }
}
