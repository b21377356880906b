/*
 * Sets MotionEventHardActivity's nineteen bound view fields from a root view and attaches click
 * handlers to ten of them, then reverses both in unbind. The one-argument constructor takes the
 * window's decor view as root, so the activity's content view must be set first. Clicks go to five
 * target methods: onBackClick, deletePage, onForwardBackButton, onBtnsClick and onAllPlayButton.
 * onForwardBackButton and onBtnsClick receive the clicked view, since each serves several sources.
 * Each view with a listener is also kept in a field here so unbind can detach it after nulling the
 * target's fields.
 */
package net.obdatia.pingpong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class MotionEventHardActivity_ViewBinding implements Unbinder {
  private MotionEventHardActivity target;

  /**
   * One field per view that got a listener, ten in all; unbind uses them to detach each listener.
   */
  private View ivBackClick;

  private View ivTrashClick;

  private View llThisMotionForwardClick;

  private View llThisMotionBackClick;

  private View llMotionTypeClick;

  private View btnMotionNewClick;

  private View btnMotionSaveClick;

  private View btnMotionOpenClick;

  private View btnMotionAllPlayClick;

  private View btnMotionStopClick;

  public MotionEventHardActivity_ViewBinding(MotionEventHardActivity target) {
    // The decor view contains the whole inflated layout, so every id below can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public MotionEventHardActivity_ViewBinding(final MotionEventHardActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are fetched and cast in one step; a missing id or wrong type
    // throws with the quoted field name in the message.
    target.ll_motion_hard_left_container = Utils.findRequiredViewAsType(source, R.id.ll_motion_hard_left_container, "field 'll_motion_hard_left_container'", LinearLayout.class);
    target.ll_motion_hard_right_container = Utils.findRequiredViewAsType(source, R.id.ll_motion_hard_right_container, "field 'll_motion_hard_right_container'", LinearLayout.class);
    // Views with a handler are found once as View, cast for the field, then given a listener, so
    // one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClick = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick reaches
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The trash icon calls deletePage with no arguments.
    view = Utils.findRequiredView(source, R.id.iv_trash, "field 'iv_trash' and method 'deletePage'");
    target.iv_trash = Utils.castView(view, R.id.iv_trash, "field 'iv_trash'", ImageView.class);
    ivTrashClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePage();
      }
    });
    target.rv_motion_hard = Utils.findRequiredViewAsType(source, R.id.rv_motion_hard, "field 'rv_motion_hard'", RecyclerView.class);
    // The forward and back rows both call onForwardBackButton and pass the clicked view, so one
    // method serves both directions.
    view = Utils.findRequiredView(source, R.id.ll_this_motion_forward, "field 'll_this_motion_forward' and method 'onForwardBackButton'");
    target.ll_this_motion_forward = Utils.castView(view, R.id.ll_this_motion_forward, "field 'll_this_motion_forward'", LinearLayout.class);
    llThisMotionForwardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardBackButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_this_motion_back, "field 'll_this_motion_back' and method 'onForwardBackButton'");
    target.ll_this_motion_back = Utils.castView(view, R.id.ll_this_motion_back, "field 'll_this_motion_back'", LinearLayout.class);
    llThisMotionBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardBackButton(p0);
      }
    });
    // The two arrow images are bound as fields only and get no listener here; clicks are taken by
    // the ll_this_motion rows above.
    target.btn_this_motion_back = Utils.findRequiredViewAsType(source, R.id.btn_this_motion_back, "field 'btn_this_motion_back'", ImageView.class);
    target.btn_this_motion_forward = Utils.findRequiredViewAsType(source, R.id.btn_this_motion_forward, "field 'btn_this_motion_forward'", ImageView.class);
    // The motion-type row shares onBtnsClick with the new, save, open and stop buttons, each
    // passing itself as p0.
    view = Utils.findRequiredView(source, R.id.ll_motion_type, "field 'll_motion_type' and method 'onBtnsClick'");
    target.ll_motion_type = Utils.castView(view, R.id.ll_motion_type, "field 'll_motion_type'", LinearLayout.class);
    llMotionTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnsClick(p0);
      }
    });
    // Profile image and the three text views are display-only and get no listener.
    target.iv_profile_model_img = Utils.findRequiredViewAsType(source, R.id.iv_profile_model_img, "field 'iv_profile_model_img'", ImageView.class);
    target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tv_model_name'", TextView.class);
    target.tv_model_num = Utils.findRequiredViewAsType(source, R.id.tv_model_num, "field 'tv_model_num'", TextView.class);
    target.tv_motion_name = Utils.findRequiredViewAsType(source, R.id.tv_motion_name, "field 'tv_motion_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_motion_new, "field 'btn_motion_new' and method 'onBtnsClick'");
    target.btn_motion_new = Utils.castView(view, R.id.btn_motion_new, "field 'btn_motion_new'", Button.class);
    btnMotionNewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_motion_save, "field 'btn_motion_save' and method 'onBtnsClick'");
    target.btn_motion_save = Utils.castView(view, R.id.btn_motion_save, "field 'btn_motion_save'", Button.class);
    btnMotionSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_motion_open, "field 'btn_motion_open' and method 'onBtnsClick'");
    target.btn_motion_open = Utils.castView(view, R.id.btn_motion_open, "field 'btn_motion_open'", Button.class);
    btnMotionOpenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnsClick(p0);
      }
    });
    // All-play is the one button with its own handler, and onAllPlayButton takes no view argument.
    view = Utils.findRequiredView(source, R.id.btn_motion_all_play, "field 'btn_motion_all_play' and method 'onAllPlayButton'");
    target.btn_motion_all_play = Utils.castView(view, R.id.btn_motion_all_play, "field 'btn_motion_all_play'", Button.class);
    btnMotionAllPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllPlayButton();
      }
    });
    // Stop joins the shared onBtnsClick handler, making five views that route there.
    view = Utils.findRequiredView(source, R.id.btn_motion_stop, "field 'btn_motion_stop' and method 'onBtnsClick'");
    target.btn_motion_stop = Utils.castView(view, R.id.btn_motion_stop, "field 'btn_motion_stop'", Button.class);
    btnMotionStopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnsClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MotionEventHardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nineteen fields the constructor set, so the activity holds no view references
    // after unbinding.
    target.ll_motion_hard_left_container = null;
    target.ll_motion_hard_right_container = null;
    target.iv_back = null;
    target.iv_trash = null;
    target.rv_motion_hard = null;
    target.ll_this_motion_forward = null;
    target.ll_this_motion_back = null;
    target.btn_this_motion_back = null;
    target.btn_this_motion_forward = null;
    target.ll_motion_type = null;
    target.iv_profile_model_img = null;
    target.tv_model_name = null;
    target.tv_model_num = null;
    target.tv_motion_name = null;
    target.btn_motion_new = null;
    target.btn_motion_save = null;
    target.btn_motion_open = null;
    target.btn_motion_all_play = null;
    target.btn_motion_stop = null;

    // Detaching the ten listeners ends the anonymous classes' references to the activity, and
    // nulling the fields drops this binding's references to the views.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    ivTrashClick.setOnClickListener(null);
    ivTrashClick = null;
    llThisMotionForwardClick.setOnClickListener(null);
    llThisMotionForwardClick = null;
    llThisMotionBackClick.setOnClickListener(null);
    llThisMotionBackClick = null;
    llMotionTypeClick.setOnClickListener(null);
    llMotionTypeClick = null;
    btnMotionNewClick.setOnClickListener(null);
    btnMotionNewClick = null;
    btnMotionSaveClick.setOnClickListener(null);
    btnMotionSaveClick = null;
    btnMotionOpenClick.setOnClickListener(null);
    btnMotionOpenClick = null;
    btnMotionAllPlayClick.setOnClickListener(null);
    btnMotionAllPlayClick = null;
    btnMotionStopClick.setOnClickListener(null);
    btnMotionStopClick = null;
  }
}
