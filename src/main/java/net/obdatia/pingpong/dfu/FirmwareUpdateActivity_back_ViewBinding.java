/*
 * Binds FirmwareUpdateActivity_back's four view fields from a source view and makes a debounced
 * click on ly_dialog_cancel call onCancel. Construction must follow setContentView, since every
 * lookup requires its id to exist. unbind works once: it clears the fields and the click listener
 * and then refuses further calls.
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

public class FirmwareUpdateActivity_back_ViewBinding implements Unbinder {
  private FirmwareUpdateActivity_back target;

  private View view7f0801ae;

  @UiThread
  public FirmwareUpdateActivity_back_ViewBinding(FirmwareUpdateActivity_back target) {
    // Searches from the window's decor view, so the whole activity layout is in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmwareUpdateActivity_back_ViewBinding(final FirmwareUpdateActivity_back target,
      View source) {
    this.target = target;

    View view;
    target.ly_motion_load_container = Utils.findRequiredViewAsType(source, R.id.ly_motion_load_container, "field 'ly_motion_load_container'", LinearLayout.class);
    target.tv_motion_load_title = Utils.findRequiredViewAsType(source, R.id.tv_motion_load_title, "field 'tv_motion_load_title'", TextView.class);
    target.iv_motion_load_close = Utils.findRequiredViewAsType(source, R.id.iv_motion_load_close, "field 'iv_motion_load_close'", ImageView.class);
    target.rv_motion_data_list = Utils.findRequiredViewAsType(source, R.id.rv_motion_data_list, "field 'rv_motion_data_list'", RecyclerView.class);
    // Throws if ly_dialog_cancel is absent. The view is kept only for unbind and is never stored
    // on the target.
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
    FirmwareUpdateActivity_back target = this.target;
    // target is cleared on the first unbind, so a second call fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_motion_load_container = null;
    target.tv_motion_load_title = null;
    target.iv_motion_load_close = null;
    target.rv_motion_data_list = null;

    // Detaching the listener drops its reference to the activity held by the view.
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
  }
}
