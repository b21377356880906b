/*
 * Binds the model profile screen's views into the fields of a ModelProfileActivity_Air and wires
 * its click handlers. The constructor looks up each view by resource id under a root view, stores
 * it on the activity, and attaches debounced click listeners that call the activity's handler
 * methods. Several views are stored twice: once as a single field and once as an element of an
 * array field. unbind() reverses this by nulling every activity field and detaching each listener.
 * It may run only once per binding.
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

public class ModelProfileActivity_Air_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which also marks the binding
     * as already cleared.
     */
    private ModelProfileActivity_Air target;

    /**
     * Each clickable view is kept here as well as on the activity so unbind can still detach its
     * listener after the activity's fields have been nulled.
     */
    private View llBackBoundView;
    private View llBtnInstructionBoundView;
    private View joystickBoundView;
    private View danceBoundView;
    private View drawingBoundView;
    private View motionMakerBoundView;
    private View helpBoundView;

    public ModelProfileActivity_Air_ViewBinding(ModelProfileActivity_Air target) {
        // The root is the activity window's decor view, so the content view must already be set;
        // otherwise the first required lookup finds nothing and throws.
        this(target, target.getWindow().getDecorView());
    }

    public ModelProfileActivity_Air_ViewBinding(final ModelProfileActivity_Air target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, with the quoted description in the
        // message, if the id is absent under source or the view has the wrong type, so every id
        // bound here must exist in the layout.
        target.ll_main_view = Utils.findRequiredViewAsType(source, R.id.ll_main_view, "field 'll_main_view'", LinearLayout.class);
        // Lookup and cast are done as two steps so the untyped view stays in hand for attaching
        // the listener and for the bound-view field.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onBackClick'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        llBackBoundView = view;
        // ButterKnife's debouncing listener drops a second click that arrives in quick succession
        // and forwards the accepted one to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClick();
            }
        });
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.ll_img_half = Utils.findRequiredViewAsType(source, R.id.ll_img_half, "field 'll_img_half'", LinearLayout.class);
        target.iv_instruction = Utils.findRequiredViewAsType(source, R.id.iv_instruction, "field 'iv_instruction'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_instruction, "field 'll_btn_instruction' and method 'onInstructionClick'");
        target.ll_btn_instruction = Utils.castView(view, R.id.ll_btn_instruction, "field 'll_btn_instruction'", LinearLayout.class);
        llBtnInstructionBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onInstructionClick();
            }
        });
        target.tv_profile_model_name = Utils.findRequiredViewAsType(source, R.id.tv_profile_model_name, "field 'tv_profile_model_name'", TextView.class);
        target.tv_profile_model_num = Utils.findRequiredViewAsType(source, R.id.tv_profile_model_num, "field 'tv_profile_model_num'", TextView.class);
        // The joystick, dance, drawing and motion maker buttons all call onJoystickClick, so the
        // activity receives the clicked view and must tell the four apart from it, for example by
        // its id.
        view = Utils.findRequiredView(source, R.id.iv_btn_joystick, "field 'iv_btn_joystick' and method 'onJoystickClick'");
        target.iv_btn_joystick = Utils.castView(view, R.id.iv_btn_joystick, "field 'iv_btn_joystick'", ImageView.class);
        joystickBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view through unchanged; the other handlers in this binding
                // take no argument.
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
        // The help button is bound to an ImageView field even though its name says button; the
        // cast succeeds only if the layout view is an ImageView.
        view = Utils.findRequiredView(source, R.id.btn_help, "field 'btn_help' and method 'onClickHelp'");
        target.btn_help = Utils.castView(view, R.id.btn_help, "field 'btn_help'", ImageView.class);
        helpBoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickHelp();
            }
        });
        // These four battery images and four battery labels are bound again below into
        // battary_image and battary_text, so the single fields and the arrays hold the same view
        // instances.
        target.iv_selectmode_cube1 = Utils.findRequiredViewAsType(source, R.id.iv_selectmode_cube1, "field 'iv_selectmode_cube1'", ImageView.class);
        target.iv_selectmode_cube2 = Utils.findRequiredViewAsType(source, R.id.iv_selectmode_cube2, "field 'iv_selectmode_cube2'", ImageView.class);
        target.iv_selectmode_cube3 = Utils.findRequiredViewAsType(source, R.id.iv_selectmode_cube3, "field 'iv_selectmode_cube3'", ImageView.class);
        target.iv_selectmode_cube4 = Utils.findRequiredViewAsType(source, R.id.iv_selectmode_cube4, "field 'iv_selectmode_cube4'", ImageView.class);
        target.tv_selectmode_cube1_battery = Utils.findRequiredViewAsType(source, R.id.tv_selectmode_cube1_battery, "field 'tv_selectmode_cube1_battery'", TextView.class);
        target.tv_selectmode_cube2_battery = Utils.findRequiredViewAsType(source, R.id.tv_selectmode_cube2_battery, "field 'tv_selectmode_cube2_battery'", TextView.class);
        target.tv_selectmode_cube3_battery = Utils.findRequiredViewAsType(source, R.id.tv_selectmode_cube3_battery, "field 'tv_selectmode_cube3_battery'", TextView.class);
        target.tv_selectmode_cube4_battery = Utils.findRequiredViewAsType(source, R.id.tv_selectmode_cube4_battery, "field 'tv_selectmode_cube4_battery'", TextView.class);
        // arrayFilteringNull drops null entries, but required lookups throw rather than return
        // null, so btn_cubes always has six elements: index 0 is btn_cube_one through index 5
        // btn_cube_six.
        target.btn_cubes = Utils.arrayFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.btn_cube_one, "field 'btn_cubes'", Button.class),
            Utils.findRequiredViewAsType(source, R.id.btn_cube_two, "field 'btn_cubes'", Button.class),
            Utils.findRequiredViewAsType(source, R.id.btn_cube_three, "field 'btn_cubes'", Button.class),
            Utils.findRequiredViewAsType(source, R.id.btn_cube_four, "field 'btn_cubes'", Button.class),
            Utils.findRequiredViewAsType(source, R.id.btn_cube_five, "field 'btn_cubes'", Button.class),
            Utils.findRequiredViewAsType(source, R.id.btn_cube_six, "field 'btn_cubes'", Button.class));
        // The same four mode buttons bound above are looked up again, giving the same instances:
        // index 0 joystick, 1 dance, 2 drawing, 3 motion maker.
        target.iv_btn_controller = Utils.arrayFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.iv_btn_joystick, "field 'iv_btn_controller'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_btn_dance, "field 'iv_btn_controller'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_btn_drawing, "field 'iv_btn_controller'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_btn_motion_maker, "field 'iv_btn_controller'", ImageView.class));
        // Index i holds iv_selectmode_cube(i+1), and battary_text below uses the same order, so
        // one index pairs a cube's image with its label; for example, index 2 is cube3's image and
        // cube3's battery text.
        target.battary_image = Utils.arrayFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.iv_selectmode_cube1, "field 'battary_image'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_selectmode_cube2, "field 'battary_image'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_selectmode_cube3, "field 'battary_image'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.iv_selectmode_cube4, "field 'battary_image'", ImageView.class));
        target.battary_text = Utils.arrayFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.tv_selectmode_cube1_battery, "field 'battary_text'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_selectmode_cube2_battery, "field 'battary_text'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_selectmode_cube3_battery, "field 'battary_text'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.tv_selectmode_cube4_battery, "field 'battary_text'", TextView.class));
    }

    @Override
    public void unbind() {
        ModelProfileActivity_Air target = this.target;
        // A second unbind throws instead of failing later on the already-nulled bound views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so activity code that touches them
        // after unbind gets a NullPointerException.
        target.ll_main_view = null;
        target.ll_back = null;
        target.iv_back = null;
        target.ll_img_half = null;
        target.iv_instruction = null;
        target.ll_btn_instruction = null;
        target.tv_profile_model_name = null;
        target.tv_profile_model_num = null;
        target.iv_btn_joystick = null;
        target.iv_btn_dance = null;
        target.iv_btn_drawing = null;
        target.iv_btn_motion_maker = null;
        target.iv_model_big_img = null;
        target.iv_profile_model_img = null;
        target.btn_help = null;
        target.iv_selectmode_cube1 = null;
        target.iv_selectmode_cube2 = null;
        target.iv_selectmode_cube3 = null;
        target.iv_selectmode_cube4 = null;
        target.tv_selectmode_cube1_battery = null;
        target.tv_selectmode_cube2_battery = null;
        target.tv_selectmode_cube3_battery = null;
        target.tv_selectmode_cube4_battery = null;
        target.btn_cubes = null;
        target.iv_btn_controller = null;
        target.battary_image = null;
        target.battary_text = null;

        // Detaching each listener removes its reference to the activity; the stored bound views
        // are used because the matching activity fields are already null.
        llBackBoundView.setOnClickListener(null);
        llBackBoundView = null;
        llBtnInstructionBoundView.setOnClickListener(null);
        llBtnInstructionBoundView = null;
        joystickBoundView.setOnClickListener(null);
        joystickBoundView = null;
        danceBoundView.setOnClickListener(null);
        danceBoundView = null;
        drawingBoundView.setOnClickListener(null);
        drawingBoundView = null;
        motionMakerBoundView.setOnClickListener(null);
        motionMakerBoundView = null;
        helpBoundView.setOnClickListener(null);
        helpBoundView = null;
    }
}
