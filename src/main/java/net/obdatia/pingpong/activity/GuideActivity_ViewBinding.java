/*
 * Connects GuideActivity's three view fields to its layout and sends clicks on the iv_back view to
 * onBackClick through a debouncing listener. The field named iv_back is filled from the ll_back
 * layout, while the listener is on the separate iv_back view. That view is kept in ivBackView so
 * unbind can detach it. unbind works only once: it throws on a second call, and otherwise clears
 * the fields and the listener.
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

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'iv_back'", LinearLayout.class);
    target.tv_no_device = Utils.findRequiredViewAsType(source, R.id.tv_no_device, "field 'tv_no_device'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_guide = null;
    target.iv_back = null;
    target.tv_no_device = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
