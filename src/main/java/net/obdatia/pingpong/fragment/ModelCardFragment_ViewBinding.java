/*
 * Connects ModelCardFragment's view fields to the matching views in its inflated layout and sends
 * taps on ll_cardview to onClickCardView. The constructor looks up each id in the source view and
 * assigns it to the target's field. unbind reverses this by clearing the fields and removing the
 * click listener, and it can run only once per binder.
 */
package net.obdatia.pingpong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class ModelCardFragment_ViewBinding implements Unbinder {
  private ModelCardFragment target;

  private View llCardviewClickView;

  public ModelCardFragment_ViewBinding(final ModelCardFragment target, View source) {
    this.target = target;

    View view;
    // This view needs both a field and a click listener, so it is looked up once and kept in
    // llCardviewClickView so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.ll_cardview, "field 'll_cardview' and method 'onClickCardView'");
    target.ll_cardview = Utils.castView(view, R.id.ll_cardview, "field 'll_cardview'", LinearLayout.class);
    llCardviewClickView = view;
    // This listener debounces on its own, in addition to the fragment's one-second check in
    // onClickCardView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCardView();
      }
    });
    target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tv_model_name'", TextView.class);
    target.tv_model_num = Utils.findRequiredViewAsType(source, R.id.tv_model_num, "field 'tv_model_num'", TextView.class);
    target.ll_cardview_frame = Utils.findRequiredViewAsType(source, R.id.ll_cardview_frame, "field 'll_cardview_frame'", LinearLayout.class);
    target.iv_model_card = Utils.findRequiredViewAsType(source, R.id.iv_model_card, "field 'iv_model_card'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModelCardFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_cardview = null;
    target.tv_model_name = null;
    target.tv_model_num = null;
    target.ll_cardview_frame = null;
    target.iv_model_card = null;

    // Removing the listener drops its reference to the fragment, so the view cannot call into a
    // fragment whose view has been destroyed.
    llCardviewClickView.setOnClickListener(null);
    llCardviewClickView = null;
  }
}
