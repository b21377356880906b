/*
 * Binds SelectModelActivity's back layout and card pager into its fields and sends back clicks to
 * onClickBack through a debouncing listener. unbind, which can succeed only once, nulls both
 * fields and removes that listener.
 */
package net.obdatia.pingpong.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class SelectModelActivity_ViewBinding implements Unbinder {
  private SelectModelActivity target;

  /**
   * Held only so unbind can detach the back click listener.
   */
  private View view7f080176;

  public SelectModelActivity_ViewBinding(SelectModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectModelActivity_ViewBinding(final SelectModelActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ll_back is missing from the layout or is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickBack'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.vp_card_view = Utils.findRequiredViewAsType(source, R.id.vp_card_view, "field 'vp_card_view'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SelectModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.vp_card_view = null;

    view7f080176.setOnClickListener(null);
    view7f080176 = null;
  }
}
