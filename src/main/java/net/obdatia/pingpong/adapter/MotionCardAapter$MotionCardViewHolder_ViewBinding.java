/*
 * Wires the views of a MotionCardViewHolder from a row layout into its fields and routes their
 * events to its methods. A click on the card frame calls setValue, a long press calls onLongClick,
 * every touch goes to getCard, and a click on the delete icon calls deleteCard. The two views
 * holding listeners are kept so unbind can detach them later; unbind must run at most once.
 */
package net.obdatia.pingpong.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class MotionCardAapter$MotionCardViewHolder_ViewBinding implements Unbinder {
  private MotionCardAapter.MotionCardViewHolder target;

  private View cvMotionItemView;

  private View ivMotionDeleteView;

  @UiThread
  public MotionCardAapter$MotionCardViewHolder_ViewBinding(final MotionCardAapter.MotionCardViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception if source has no view with this id; the text names the bindings that
    // need it for that message.
    view = Utils.findRequiredView(source, R.id.cv_motion_item, "field 'cv_motion_item', method 'setValue', method 'onLongClick', and method 'getCard'");
    target.cv_motion_item = Utils.castView(view, R.id.cv_motion_item, "field 'cv_motion_item'", ConstraintLayout.class);
    cvMotionItemView = view;
    // Click handlers here are debounced, so a repeat click that arrives before the previous one
    // has settled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setValue();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick();
        // Returning true consumes the long press whether or not onLongClick started a drag.
        return true;
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // When getCard returns true the event is consumed and the view's own click and long-click
        // detection never sees it, which is how playing and trash modes block the two handlers
        // above.
        return target.getCard(p0, p1);
      }
    });
    target.rv_card_container = Utils.findRequiredViewAsType(source, R.id.rv_card_container, "field 'rv_card_container'", RelativeLayout.class);
    target.rv_addview_container = Utils.findRequiredViewAsType(source, R.id.rv_addview_container, "field 'rv_addview_container'", RelativeLayout.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.tv_card_value = Utils.findRequiredViewAsType(source, R.id.tv_card_value, "field 'tv_card_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_motion_delete, "field 'iv_motion_delete' and method 'deleteCard'");
    target.iv_motion_delete = Utils.castView(view, R.id.iv_motion_delete, "field 'iv_motion_delete'", ImageView.class);
    ivMotionDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MotionCardAapter.MotionCardViewHolder target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_motion_item = null;
    target.rv_card_container = null;
    target.rv_addview_container = null;
    target.iv_card = null;
    target.tv_card_value = null;
    target.iv_motion_delete = null;

    cvMotionItemView.setOnClickListener(null);
    cvMotionItemView.setOnLongClickListener(null);
    cvMotionItemView.setOnTouchListener(null);
    cvMotionItemView = null;
    ivMotionDeleteView.setOnClickListener(null);
    ivMotionDeleteView = null;
  }
}
