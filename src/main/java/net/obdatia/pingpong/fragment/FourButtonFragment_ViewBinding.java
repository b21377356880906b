/*
 * Wires FourButtonFragment to its layout. The constructor finds the icon RecyclerView, the
 * microphone button and five image buttons, sends clicks on the top, left, right and bottom
 * buttons to the fragment's onClick, and fills iv_four_btn. unbind reverses this by clearing the
 * fragment's fields and the four listeners, and it throws if called a second time.
 */
package net.obdatia.pingpong.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class FourButtonFragment_ViewBinding implements Unbinder {
  private FourButtonFragment target;

  private View view7f0900d6;

  private View view7f0900d2;

  private View view7f0900d4;

  private View view7f0900da;

  public FourButtonFragment_ViewBinding(final FourButtonFragment target, View source) {
    this.target = target;

    View view;
    // If any id is missing from the layout, these lookups throw at binding time, with the quoted
    // name in the message.
    target.rv_add_icon = Utils.findRequiredViewAsType(source, R.id.rv_add_icon, "field 'rv_add_icon'", RecyclerView.class);
    target.ib_mic = Utils.findRequiredViewAsType(source, R.id.ib_mic, "field 'ib_mic'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_top, "method 'onClick'");
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_left, "method 'onClick'");
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_right, "method 'onClick'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_bottom, "method 'onClick'");
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order top, bottom, left, right, center matches mBtnOnResource and mBtnOffResource in the
    // fragment and the indices 0 to 3 that onClick passes to setButtonImage. The center view is in
    // the array but gets no click listener above.
    target.iv_four_btn = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_btn_top, "field 'iv_four_btn'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_btn_bottom, "field 'iv_four_btn'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_btn_left, "field 'iv_four_btn'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_btn_right, "field 'iv_four_btn'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_btn_center, "field 'iv_four_btn'", ImageView.class));
  }

  @Override
  public void unbind() {
    FourButtonFragment target = this.target;
    // target doubles as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_add_icon = null;
    target.ib_mic = null;
    target.iv_four_btn = null;

    // Only the four views that were given listeners are kept and cleared here, because the center
    // view had no listener.
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
  }
}
