/*
 * Connects MotionEventEasyFragment's view fields to views in its layout and routes taps to its
 * handlers. Six views (name, play, stop, new, open, save) all call btnClick with the tapped view,
 * so that method has to tell them apart by the view it receives. The delete button calls btnDelete
 * with no argument. New, open, save and delete have no field on the fragment; they are kept here
 * only so their listeners can be removed. unbind clears the five fields and the seven listeners,
 * and it can run only once.
 */
package net.obdatia.pingpong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class MotionEventEasyFragment_ViewBinding implements Unbinder {
  private MotionEventEasyFragment target;

  /**
   * Each of these holds a view that has a click listener, so that unbind can detach the listener
   * even when the fragment has no field for that view.
   */
  private View tvMotionNameView;

  private View ivMotionPlayView;

  private View ivMotionStopView;

  private View ivMotionNewView;

  private View ivMotionOpenView;

  private View ivMotionSaveView;

  private View ivMotionDeleteView;

  public MotionEventEasyFragment_ViewBinding(final MotionEventEasyFragment target, View source) {
    this.target = target;

    View view;
    // The motion name text is clickable too, and it goes to the same btnClick handler as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_motion_name, "field 'tv_motion_name' and method 'btnClick'");
    target.tv_motion_name = Utils.castView(view, R.id.tv_motion_name, "field 'tv_motion_name'", TextView.class);
    tvMotionNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The two lists are bound as fields only and get no click listener here.
    target.rv_motion_list = Utils.findRequiredViewAsType(source, R.id.rv_motion_list, "field 'rv_motion_list'", RecyclerView.class);
    target.rv_motion_icons = Utils.findRequiredViewAsType(source, R.id.rv_motion_icons, "field 'rv_motion_icons'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_motion_play, "field 'iv_motion_play' and method 'btnClick'");
    target.iv_motion_play = Utils.castView(view, R.id.iv_motion_play, "field 'iv_motion_play'", ImageView.class);
    ivMotionPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_motion_stop, "field 'iv_motion_stop' and method 'btnClick'");
    target.iv_motion_stop = Utils.castView(view, R.id.iv_motion_stop, "field 'iv_motion_stop'", ImageView.class);
    ivMotionStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // Only a listener is set here because the fragment keeps no field for this button; the same
    // holds for open, save and delete below.
    view = Utils.findRequiredView(source, R.id.iv_motion_new, "method 'btnClick'");
    ivMotionNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_motion_open, "method 'btnClick'");
    ivMotionOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_motion_save, "method 'btnClick'");
    ivMotionSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // This is the only view routed to btnDelete, which is called without the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_motion_delete, "method 'btnDelete'");
    ivMotionDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDelete();
      }
    });
  }

  @Override
  public void unbind() {
    MotionEventEasyFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only five views were bound to fields, so only five are cleared; the listener-only buttons
    // are handled below.
    target.tv_motion_name = null;
    target.rv_motion_list = null;
    target.rv_motion_icons = null;
    target.iv_motion_play = null;
    target.iv_motion_stop = null;

    // All seven listeners are removed so none of them keeps a reference to the fragment after its
    // view is gone.
    tvMotionNameView.setOnClickListener(null);
    tvMotionNameView = null;
    ivMotionPlayView.setOnClickListener(null);
    ivMotionPlayView = null;
    ivMotionStopView.setOnClickListener(null);
    ivMotionStopView = null;
    ivMotionNewView.setOnClickListener(null);
    ivMotionNewView = null;
    ivMotionOpenView.setOnClickListener(null);
    ivMotionOpenView = null;
    ivMotionSaveView.setOnClickListener(null);
    ivMotionSaveView = null;
    ivMotionDeleteView.setOnClickListener(null);
    ivMotionDeleteView = null;
  }
}
