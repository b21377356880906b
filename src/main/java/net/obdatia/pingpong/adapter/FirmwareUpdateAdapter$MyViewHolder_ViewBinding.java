/*
 * Binds the views of a firmware update list row to a view holder's fields and sends taps on the
 * connect area to the holder's onConnectDevice. Every lookup is required. A row layout that lacks
 * any of these ids, or holds one of another type, fails with an exception at bind time. unbind
 * undoes both steps: it nulls the fields and detaches the click listener, and it may run only
 * once.
 */
package net.obdatia.pingpong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class FirmwareUpdateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FirmwareUpdateAdapter.MyViewHolder target;

  /**
   * Kept so that unbind can remove the click listener it set on the connect area.
   */
  private View view7f0801ab;

  public FirmwareUpdateAdapter$MyViewHolder_ViewBinding(final FirmwareUpdateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_device_row_name = Utils.findRequiredViewAsType(source, R.id.tv_device_row_name, "field 'tv_device_row_name'", TextView.class);
    target.tv_device_row_version = Utils.findRequiredViewAsType(source, R.id.tv_device_row_version, "field 'tv_device_row_version'", TextView.class);
    target.tv_device_row_percent = Utils.findRequiredViewAsType(source, R.id.tv_device_row_percent, "field 'tv_device_row_percent'", TextView.class);
    target.ly_devicelist_container = Utils.findRequiredViewAsType(source, R.id.ly_devicelist_container, "field 'ly_devicelist_container'", LinearLayout.class);
    // The found view serves as both the field and the click source, so it is looked up once and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.ly_connect_device, "field 'ly_connect_device' and method 'onConnectDevice'");
    target.ly_connect_device = Utils.castView(view, R.id.ly_connect_device, "field 'ly_connect_device'", LinearLayout.class);
    view7f0801ab = view;
    // The library's debouncing listener drops a repeat click that arrives before the first has
    // been handled. The holder adds its own one-second guard on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConnectDevice();
      }
    });
    target.iv_connect_device = Utils.findRequiredViewAsType(source, R.id.iv_connect_device, "field 'iv_connect_device'", ImageView.class);
    target.ly_row_devider = Utils.findRequiredViewAsType(source, R.id.ly_row_devider, "field 'ly_row_devider'", LinearLayout.class);
    target.ly_icon_mobile = Utils.findRequiredViewAsType(source, R.id.ly_icon_mobile, "field 'ly_icon_mobile'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_upload, "field 'progressBar'", ProgressBar.class);
    target.ll_update_progres = Utils.findRequiredViewAsType(source, R.id.ll_update_progres, "field 'll_update_progres'", LinearLayout.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
  }

  @Override
  public void unbind() {
    FirmwareUpdateAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_device_row_name = null;
    target.tv_device_row_version = null;
    target.tv_device_row_percent = null;
    target.ly_devicelist_container = null;
    target.ly_connect_device = null;
    target.iv_connect_device = null;
    target.ly_row_devider = null;
    target.ly_icon_mobile = null;
    target.progressBar = null;
    target.ll_update_progres = null;
    target.tv_percent = null;

    // Detaching the listener stops the anonymous class from keeping the holder reachable through
    // the view.
    view7f0801ab.setOnClickListener(null);
    view7f0801ab = null;
  }
}
