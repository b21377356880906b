/*
 * Looks up a progress bar, a text view and a linear layout by id in the splash screen's view tree
 * and stores them in the activity's fields. unbind clears those fields again. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the activity's
 * content view is set.
 */
package net.obdatia.pingpong.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.pb_fw_download = Utils.findRequiredViewAsType(source, R.id.pb_fw_download, "field 'pb_fw_download'", ProgressBar.class);
    target.tv_fw_download = Utils.findRequiredViewAsType(source, R.id.tv_fw_download, "field 'tv_fw_download'", TextView.class);
    target.ll_pb_container = Utils.findRequiredViewAsType(source, R.id.ll_pb_container, "field 'll_pb_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_fw_download = null;
    target.tv_fw_download = null;
    target.ll_pb_container = null;
  }
}
