/*
 * Binds the basic model profile screen's views into a ModelProfileActivity's fields and wires its
 * click handlers. The constructor resolves each view by id under a root view, attaches debounced
 * listeners for back and the four mode buttons, and also collects the cube buttons and mode
 * buttons into arrays. unbind() nulls those fields and detaches the listeners, and it may run only
 * once.
 */
package net.obdatia.pingpong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class ModelProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the binding was already cleared.
     */
    private ModelProfileActivity target;

    /**
     * The clickable views are kept separately so their listeners can be removed after the activity
     * fields are cleared.
     */
    private View llBackBoundView;
    private View joystickBoundView;
    private View danceBoundView;
    private View drawingBoundView;
    private View motionMakerBoundView;

    public ModelProfileActivity_ViewBinding(ModelProfileActivity target) {
        // The window decor view is the lookup root, so the activity's content view must be set
        // before this runs or a required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public ModelProfileActivity_ViewBinding(final ModelProfileActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws IllegalStateException naming the quoted
        // field and method.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onBackClick'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        llBackBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClick();
            }
        });
        // The instruction row is bound as a plain field with no click listener, so any click
        // handling for it has to be set up by the activity itself.
        target.ll_btn_instruction = Utils.findRequiredViewAsType(source, R.id.ll_btn_instruction, "field 'll_btn_instruction'", LinearLayout.class);
        target.tv_profile_model_name = Utils.findRequiredViewAsType(source, R.id.tv_profile_model_name, "field 'tv_profile_model_name'", TextView.class);
        target.tv_profile_model_num = Utils.findRequiredViewAsType(source, R.id.tv_profile_model_num, "field 'tv_profile_model_num'", TextView.class);
        // All four mode buttons route to onJoystickClick with the clicked view, which is the only
        // thing that lets the activity tell which was pressed.
        view = Utils.findRequiredView(source, R.id.iv_btn_joystick, "field 'iv_btn_joystick' and method 'onJoystickClick'");
        target.iv_btn_joystick = Utils.castView(view, R.id.iv_btn_joystick, "field 'iv_btn_joystick'", ImageView.class);
        joystickBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onJoystickClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_dance, "field 'iv_btn_dance' and method 'onJoystickClick'");
        target.iv_btn_dance = Utils.castView(view, R.id.iv_btn_dance, "field 'iv_btn_dance'", ImageView.class);
        danceBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onJoystickClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_drawing, "field 'iv_btn_drawing' and method 'onJoystickClick'");
        target.iv_btn_drawing = Utils.castView(view, R.id.iv_btn_drawing, "field 'iv_btn_drawing'", ImageView.class);
        drawingBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onJoystickClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_motion_maker, "field 'iv_btn_motion_maker' and method 'onJoystickClick'");
        target.iv_btn_motion_maker = Utils.castView(view, R.id.iv_btn_motion_maker, "field 'iv_btn_motion_maker'", ImageView.class);
        motionMakerBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onJoystickClick(clickedView);
            }
        });
        target.iv_model_big_img = Utils.findRequiredViewAsType(source, R.id.iv_model_big_img, "field 'iv_model_big_img'", ImageView.class);
        target.iv_profile_model_img = Utils.findRequiredViewAsType(source, R.id.iv_profile_model_img, "field 'iv_profile_model_img'", ImageView.class);
        // No element can be null because every lookup is required, so btn_cubes always holds six
        // buttons in order from btn_cube_one at index 0 to btn_cube_six at index 5.
        target.btn_cubes = Utils.arrayFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.btn_cube_one, "field 'btn_cubes'", Button.class),
            Utils.findRequiredViewAsType(source, R.id.btn_cube_two, "field 'btn_cubes'", Button.class),
            Utils.findRequiredViewAsType(source, R.id.btn_cube_three, "field 'btn_cubes'", Button.class),
            Utils.findRequiredViewAsType(source, R.id.btn_cube_four, "field 'btn_cubes'", Button.class),
            Utils.findRequiredViewAsType(source, R.id.btn_cube_five, "field 'btn_cubes'", Button.class),
            Utils.findRequiredViewAsType(source, R.id.btn_cube_six, "field 'btn_cubes'", Button.class));
        // These are the same instances as the four single mode-button fields: index 0 joystick, 1
        // dance, 2 drawing, 3 motion maker.
        target.iv_btn_controller = Utils.arrayFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.iv_btn_joystick, "field 'iv_btn_controller'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_btn_dance, "field 'iv_btn_controller'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_btn_drawing, "field 'iv_btn_controller'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_btn_motion_maker, "field 'iv_btn_controller'", ImageView.class));
    }

    @Override
    public void unbind() {
        ModelProfileActivity target = this.target;
        // target is cleared before the fields so a repeated unbind call throws at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_back = null;
        target.ll_btn_instruction = null;
        target.tv_profile_model_name = null;
        target.tv_profile_model_num = null;
        target.iv_btn_joystick = null;
        target.iv_btn_dance = null;
        target.iv_btn_drawing = null;
        target.iv_btn_motion_maker = null;
        target.iv_model_big_img = null;
        target.iv_profile_model_img = null;
        target.btn_cubes = null;
        target.iv_btn_controller = null;

        // Removing the listeners drops their references to the activity.
        llBackBoundView.setOnClickListener(null);
        llBackBoundView = null;
        joystickBoundView.setOnClickListener(null);
        joystickBoundView = null;
        danceBoundView.setOnClickListener(null);
        danceBoundView = null;
        drawingBoundView.setOnClickListener(null);
        drawingBoundView = null;
        motionMakerBoundView.setOnClickListener(null);
        motionMakerBoundView = null;
    }
}
