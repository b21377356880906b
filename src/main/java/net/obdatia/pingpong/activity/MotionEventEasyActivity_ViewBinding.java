/*
 * Sets MotionEventEasyActivity's bound view fields from a root view and attaches its click
 * handlers, and undoes both on unbind. The one-argument constructor uses the window's decor view
 * as that root, so the activity's content view must already be set. The help button, back row and
 * motion-type row call onClickHelp, onBackClick and motionTypeClick. Those three views are also
 * kept in fields so unbind can detach their listeners after clearing the target's fields.
 */
package net.obdatia.pingpong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class MotionEventEasyActivity_ViewBinding implements Unbinder {
  private MotionEventEasyActivity target;

  private View llMotionTypeClick;

  private View llBackClick;

  private View btnHelpClick;

  public MotionEventEasyActivity_ViewBinding(MotionEventEasyActivity target) {
    // The decor view holds the whole inflated content, so lookups by id reach every view of the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MotionEventEasyActivity_ViewBinding(final MotionEventEasyActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has another type, and the quoted text names the
    // field in the message.
    target.ly_fragment_container = Utils.findRequiredViewAsType(source, R.id.ly_fragment_container, "field 'ly_fragment_container'", LinearLayout.class);
    target.iv_header_title = Utils.findRequiredViewAsType(source, R.id.iv_header_title, "field 'iv_header_title'", ImageView.class);
    target.tv_header_title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
    // Views with a handler are found first as plain View, then cast for the field, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.ll_motion_type, "field 'll_motion_type' and method 'motionTypeClick'");
    target.ll_motion_type = Utils.castView(view, R.id.ll_motion_type, "field 'll_motion_type'", LinearLayout.class);
    llMotionTypeClick = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks, on top of the
    // activity's own 500 ms guard in onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.motionTypeClick();
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onBackClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btn_help' and method 'onClickHelp'");
    target.btn_help = Utils.castView(view, R.id.btn_help, "field 'btn_help'", ImageView.class);
    btnHelpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelp();
      }
    });
  }

  @Override
  public void unbind() {
    MotionEventEasyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_fragment_container = null;
    target.iv_header_title = null;
    target.tv_header_title = null;
    target.ll_motion_type = null;
    target.iv_back = null;
    target.ll_back = null;
    target.btn_help = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    llMotionTypeClick.setOnClickListener(null);
    llMotionTypeClick = null;
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    btnHelpClick.setOnClickListener(null);
    btnHelpClick = null;
  }
}
