/*
 * Wires FirmwareUpdateActivity's fields to the views under a source view and routes two debounced
 * clicks: btn_scan calls onScan and ly_dialog_cancel calls onCancel. The constructor must run
 * after the activity's content is set, because each lookup needs its id present. unbind reverses
 * everything once, clearing the target's view fields and detaching both listeners.
 */
package net.obdatia.pingpong.dfu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class FirmwareUpdateActivity_ViewBinding implements Unbinder {
  private FirmwareUpdateActivity target;

  private View view7f080080;

  private View view7f0801ae;

  @UiThread
  public FirmwareUpdateActivity_ViewBinding(FirmwareUpdateActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmwareUpdateActivity_ViewBinding(final FirmwareUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.tv_no_device = Utils.findRequiredViewAsType(source, R.id.tv_no_device, "field 'tv_no_device'", TextView.class);
    target.ly_motion_load_container = Utils.findRequiredViewAsType(source, R.id.ly_motion_load_container, "field 'ly_motion_load_container'", LinearLayout.class);
    target.tv_motion_load_title = Utils.findRequiredViewAsType(source, R.id.tv_motion_load_title, "field 'tv_motion_load_title'", TextView.class);
    target.iv_motion_load_close = Utils.findRequiredViewAsType(source, R.id.iv_motion_load_close, "field 'iv_motion_load_close'", ImageView.class);
    target.rv_motion_data_list = Utils.findRequiredViewAsType(source, R.id.rv_motion_data_list, "field 'rv_motion_data_list'", RecyclerView.class);
    // The lookup throws if the id is absent, and the quoted text names the field and method in
    // that error. The same view serves both as the btn_scan field and as the onScan click source.
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btn_scan' and method 'onScan'");
    target.btn_scan = Utils.castView(view, R.id.btn_scan, "field 'btn_scan'", TextView.class);
    // Keeping the view lets unbind detach its listener later without looking it up again.
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScan();
      }
    });
    // This view only receives a click listener and is never stored on the target.
    view = Utils.findRequiredView(source, R.id.ly_dialog_cancel, "method 'onCancel'");
    view7f0801ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmwareUpdateActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_device = null;
    target.ly_motion_load_container = null;
    target.tv_motion_load_title = null;
    target.iv_motion_load_close = null;
    target.rv_motion_data_list = null;
    target.btn_scan = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
  }
}
