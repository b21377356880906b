/*
 * Binds MotionLoadDialog's title TextView and RecyclerView by id with ButterKnife, and makes the
 * cancel area call the dialog's onCancel through a debouncing click listener.
 */
package net.obdatia.pingpong.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class MotionLoadDialog_ViewBinding implements Unbinder {
    private MotionLoadDialog target;

    private View view7f080099;

    public MotionLoadDialog_ViewBinding(MotionLoadDialog target) {
        // Searches the window's decor view, so the dialog's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MotionLoadDialog_ViewBinding(final MotionLoadDialog target, View source) {
        this.target = target;

        target.tv_motion_load_title = Utils.findRequiredViewAsType(source, R.id.tv_motion_load_title, "field 'tv_motion_load_title'", TextView.class);
        target.rv_motion_data_list = Utils.findRequiredViewAsType(source, R.id.rv_motion_data_list, "field 'rv_motion_data_list'", RecyclerView.class);
        View view;
        // The cancel view is used only for its click, so the dialog has no field for it.
        // view7f080099 keeps it so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.cl_dialog_cancel, "method 'onCancel'");
        view7f080099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        MotionLoadDialog target = this.target;
        // unbind works once per instance, and a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_motion_load_title = null;
        target.rv_motion_data_list = null;

        view7f080099.setOnClickListener(null);
        view7f080099 = null;
    }
}
