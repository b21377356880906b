/*
 * Looks up JoystickFragment's five bound views in a given root by id and stores them in its
 * fields, and later clears them again. The constructor uses findRequiredViewAsType, which fails
 * with a message naming the field when an id is absent or the view has another type. unbind nulls
 * the same five fields and can succeed only once.
 */
package net.obdatia.pingpong.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.github.controlwear.virtual.joystick.android.JoystickView;

import net.obdatia.pingpong.R;

public class JoystickFragment_ViewBinding implements Unbinder {
    private JoystickFragment target;

    public JoystickFragment_ViewBinding(JoystickFragment target, View source) {
        this.target = target;

        target.joystickView = Utils.findRequiredViewAsType(source, R.id.joystick_view, "field 'joystickView'", JoystickView.class);
        target.ly_right_controller = Utils.findRequiredViewAsType(source, R.id.ly_right_controller, "field 'ly_right_controller'", LinearLayout.class);
        target.joystick_view_hole = Utils.findRequiredViewAsType(source, R.id.joystick_view_hole, "field 'joystick_view_hole'", LinearLayout.class);
        target.iv_singlecar1_joystick = Utils.findRequiredViewAsType(source, R.id.iv_singlecar1_joystick, "field 'iv_singlecar1_joystick'", JoystickView.class);
        target.iv_singlecar2_joystick = Utils.findRequiredViewAsType(source, R.id.iv_singlecar2_joystick, "field 'iv_singlecar2_joystick'", JoystickView.class);
    }

    @Override
    public void unbind() {
        JoystickFragment target = this.target;
        // target is cleared on the first call, so this guard rejects any repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.joystickView = null;
        target.ly_right_controller = null;
        target.joystick_view_hole = null;
        target.iv_singlecar1_joystick = null;
        target.iv_singlecar2_joystick = null;
    }
}
