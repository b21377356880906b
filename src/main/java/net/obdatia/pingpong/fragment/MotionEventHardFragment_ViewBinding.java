/*
 * Connects MotionEventHardFragment's annotated fields and click handlers to the views of its
 * inflated layout. ButterKnife.bind(this, view) in the fragment builds this object. It looks up
 * every ID in the given root, fills the fragment's view fields and arrays, and routes the twelve
 * button clicks to btnOnClick or btnOnServoClick. It keeps its own reference to each clickable
 * view, so that unbind, which the fragment calls from onDestroyView, can remove the listeners and
 * null the fragment's fields.
 */
package net.obdatia.pingpong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.feeeei.circleseekbar.CircleSeekBar;

import net.obdatia.pingpong.R;

/**
 * Holds the fragment only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class MotionEventHardFragment_ViewBinding implements Unbinder {
  private MotionEventHardFragment target;

  /**
   * These are the same twelve views as the fragment's rl_cubes and rl_servoes entries. They are
   * kept here so unbind can detach their listeners after the fragment's arrays have been nulled.
   */
  private View cubeOneView;
  private View cubeTwoView;
  private View cubeThreeView;
  private View cubeFourView;
  private View cubeFiveView;
  private View cubeSixView;
  private View servoOneView;
  private View servoTwoView;
  private View servoThreeView;
  private View servoFourView;
  private View servoFiveView;
  private View servoSixView;

  public MotionEventHardFragment_ViewBinding(final MotionEventHardFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the ID is absent from source, naming
    // the field or method given in the quoted text. The AsType form also throws when the view has
    // a different class.
    target.ll_img_half = Utils.findRequiredViewAsType(source, R.id.ll_img_half, "field 'll_img_half'", LinearLayout.class);
    target.iv_half = Utils.findRequiredViewAsType(source, R.id.iv_bg_robot, "field 'iv_half'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mh_one, "method 'btnOnClick'");
    cubeOneView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap runs btnOnClick once and opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and btnOnClick tells the six buttons apart by its ID.
        target.btnOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mh_two, "method 'btnOnClick'");
    cubeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mh_three, "method 'btnOnClick'");
    cubeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mh_four, "method 'btnOnClick'");
    cubeFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mh_five, "method 'btnOnClick'");
    cubeFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mh_six, "method 'btnOnClick'");
    cubeSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
    // The six servo buttons follow the same pattern, routed to btnOnServoClick instead.
    view = Utils.findRequiredView(source, R.id.rl_mh_servo_one, "method 'btnOnServoClick'");
    servoOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnServoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mh_servo_two, "method 'btnOnServoClick'");
    servoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnServoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mh_servo_three, "method 'btnOnServoClick'");
    servoThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnServoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mh_servo_four, "method 'btnOnServoClick'");
    servoFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnServoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mh_servo_five, "method 'btnOnServoClick'");
    servoFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnServoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mh_servo_six, "method 'btnOnServoClick'");
    servoSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnServoClick(p0);
      }
    });
    // arrayFilteringNull drops null entries, but required lookups throw rather than return null.
    // Every array therefore gets all six views, in the same order as the fragment's @BindViews
    // list.
    target.rl_cubes = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rl_mh_one, "field 'rl_cubes'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_mh_two, "field 'rl_cubes'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_mh_three, "field 'rl_cubes'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_mh_four, "field 'rl_cubes'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_mh_five, "field 'rl_cubes'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_mh_six, "field 'rl_cubes'", RelativeLayout.class)
    );
    // skb_cubes[i] must line up with rl_cubes[i], so both lists run in the same one-to-six order.
    target.skb_cubes = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.skb_one, "field 'skb_cubes'", CircleSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.skb_two, "field 'skb_cubes'", CircleSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.skb_three, "field 'skb_cubes'", CircleSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.skb_four, "field 'skb_cubes'", CircleSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.skb_five, "field 'skb_cubes'", CircleSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.skb_six, "field 'skb_cubes'", CircleSeekBar.class)
    );
    target.rl_servoes = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rl_mh_servo_one, "field 'rl_servoes'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_mh_servo_two, "field 'rl_servoes'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_mh_servo_three, "field 'rl_servoes'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_mh_servo_four, "field 'rl_servoes'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_mh_servo_five, "field 'rl_servoes'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_mh_servo_six, "field 'rl_servoes'", RelativeLayout.class)
    );
    target.skb_servoes = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.skb_servo_one, "field 'skb_servoes'", CircleSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.skb_servo_two, "field 'skb_servoes'", CircleSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.skb_servo_three, "field 'skb_servoes'", CircleSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.skb_servo_four, "field 'skb_servoes'", CircleSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.skb_servo_five, "field 'skb_servoes'", CircleSeekBar.class),
        Utils.findRequiredViewAsType(source, R.id.skb_servo_six, "field 'skb_servoes'", CircleSeekBar.class)
    );
  }

  @Override
  public void unbind() {
    MotionEventHardFragment target = this.target;
    // A second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    // From here the fragment's view fields are null until the next bind, so fragment code that
    // runs after unbind cannot use them.
    target.ll_img_half = null;
    target.iv_half = null;
    target.rl_cubes = null;
    target.skb_cubes = null;
    target.rl_servoes = null;
    target.skb_servoes = null;

    // Listeners are removed through the saved views because the fragment's arrays were just
    // nulled. Each listener holds the fragment, so removing them also drops the views' hold on it.
    cubeOneView.setOnClickListener(null);
    cubeOneView = null;
    cubeTwoView.setOnClickListener(null);
    cubeTwoView = null;
    cubeThreeView.setOnClickListener(null);
    cubeThreeView = null;
    cubeFourView.setOnClickListener(null);
    cubeFourView = null;
    cubeFiveView.setOnClickListener(null);
    cubeFiveView = null;
    cubeSixView.setOnClickListener(null);
    cubeSixView = null;
    servoOneView.setOnClickListener(null);
    servoOneView = null;
    servoTwoView.setOnClickListener(null);
    servoTwoView = null;
    servoThreeView.setOnClickListener(null);
    servoThreeView = null;
    servoFourView.setOnClickListener(null);
    servoFourView = null;
    servoFiveView.setOnClickListener(null);
    servoFiveView = null;
    servoSixView.setOnClickListener(null);
    servoSixView = null;
  }
}
