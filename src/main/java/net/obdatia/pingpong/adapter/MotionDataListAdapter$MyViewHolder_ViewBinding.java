/*
 * Connects a MotionDataListAdapter.MyViewHolder to its row views. The constructor looks up the
 * title, date and divider views by id and stores them in the holder. It wires the row container
 * and the delete area to the holder's getMotionData and deleteMotionData through debouncing click
 * listeners. unbind reverses this, clearing the holder's view fields and both listeners. It can
 * run only once, since a second call finds target null and throws.
 */
package net.obdatia.pingpong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class MotionDataListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MotionDataListAdapter.MyViewHolder target;

  private View view7f0801ac;

  private View view7f080098;

  @UiThread
  public MotionDataListAdapter$MyViewHolder_ViewBinding(MotionDataListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent from source or its view is not of the given
    // class, so the row layout must contain all three views.
    target.tv_data_row_title = Utils.findRequiredViewAsType(source, R.id.tv_data_row_title, "field 'tv_data_row_title'", TextView.class);
    target.tv_data_row_date = Utils.findRequiredViewAsType(source, R.id.tv_data_row_date, "field 'tv_data_row_date'", TextView.class);
    target.ly_row_devider = Utils.findRequiredViewAsType(source, R.id.ly_row_devider, "field 'ly_row_devider'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_datalist_container, "method 'getMotionData'");
    view7f0801ac = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so rapid repeated
    // taps reach the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMotionData();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_delete_motion, "method 'deleteMotionData'");
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteMotionData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MotionDataListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_data_row_title = null;
    target.tv_data_row_date = null;
    target.ly_row_devider = null;

    // The clicked views are kept in fields only so their listeners can be removed here.
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
  }
}
