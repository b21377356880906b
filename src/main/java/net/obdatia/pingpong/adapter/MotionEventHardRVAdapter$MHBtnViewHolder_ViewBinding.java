/*
 * Connects a MotionEventHardRVAdapter.MHBtnViewHolder to its single button. The constructor finds
 * the view by id, casts it into btnAddMotion, and forwards each debounced click, with the clicked
 * view, to btnClick. unbind clears the field and the listener, and throws if called again once the
 * bindings are cleared.
 */
package net.obdatia.pingpong.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class MotionEventHardRVAdapter$MHBtnViewHolder_ViewBinding implements Unbinder {
  private MotionEventHardRVAdapter.MHBtnViewHolder target;

  private View view7f080070;

  @UiThread
  public MotionEventHardRVAdapter$MHBtnViewHolder_ViewBinding(
      final MotionEventHardRVAdapter.MHBtnViewHolder target, View source) {
    this.target = target;

    View view;
    // One view serves both the field and the click handler, so it is looked up once and then cast;
    // a missing id or a non-Button view throws.
    view = Utils.findRequiredView(source, R.id.btn_motion_hard_row, "field 'btnAddMotion' and method 'btnClick'");
    target.btnAddMotion = Utils.castView(view, R.id.btn_motion_hard_row, "field 'btnAddMotion'", Button.class);
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MotionEventHardRVAdapter.MHBtnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddMotion = null;

    view7f080070.setOnClickListener(null);
    view7f080070 = null;
  }
}
