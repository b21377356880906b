/*
 * Binds a card row's image, its overlay badge and its container to an icon view holder, and sends
 * taps on the container to the holder's onClickIcon. All three lookups are required and typed, so
 * a layout that lacks one fails when bound. unbind nulls the fields, detaches the listener, and
 * throws if run a second time.
 */
package net.obdatia.pingpong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class FourButtonIconAdapter$IconViewHolder_ViewBinding implements Unbinder {
  private FourButtonIconAdapter.IconViewHolder target;

  /**
   * Held only so that unbind can clear the container's click listener.
   */
  private View view7f080221;

  public FourButtonIconAdapter$IconViewHolder_ViewBinding(
      final FourButtonIconAdapter.IconViewHolder target, View source) {
    this.target = target;

    View view;
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.iv_motion_delete = Utils.findRequiredViewAsType(source, R.id.iv_motion_delete, "field 'iv_motion_delete'", ImageView.class);
    // One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.rv_card_container, "field 'rv_card_container' and method 'onClickIcon'");
    target.rv_card_container = Utils.castView(view, R.id.rv_card_container, "field 'rv_card_container'", RelativeLayout.class);
    view7f080221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickIcon();
      }
    });
  }

  @Override
  public void unbind() {
    FourButtonIconAdapter.IconViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_card = null;
    target.iv_motion_delete = null;
    target.rv_card_container = null;

    view7f080221.setOnClickListener(null);
    view7f080221 = null;
  }
}
