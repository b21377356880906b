/*
 * Connects EightButtonFragment to its inflated layout. The constructor finds the right-side
 * controller layout and nine image buttons in the source view, sends a click on each of the nine
 * to the fragment's single onClick handler, and fills the fragment's iv_eight_btn array with the
 * same nine views. The views that carry listeners are kept in fields so that unbind can later
 * detach each listener and drop its references to the fragment and the views. Each binding is
 * unbound once, and a second unbind throws.
 */
package net.obdatia.pingpong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class EightButtonFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private EightButtonFragment target;

  /**
   * Each of the nine view fields below keeps a button whose listener was set in the constructor,
   * so that unbind can clear that listener; their order here has no effect.
   */
  private View view7f0900d8;

  private View view7f0900d6;

  private View view7f0900d7;

  private View view7f0900d2;

  private View view7f0900d3;

  private View view7f0900d4;

  private View view7f0900d9;

  private View view7f0900da;

  private View view7f0900db;

  public EightButtonFragment_ViewBinding(final EightButtonFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired lookups throw an IllegalStateException naming the quoted field
    // or method when the id is absent. A layout that lacks any of these ids therefore fails at
    // binding time rather than later.
    target.ly_right_controller = Utils.findRequiredViewAsType(source, R.id.ly_right_controller, "field 'ly_right_controller'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_top_left, "method 'onClick'");
    view7f0900d8 = view;
    // Every button forwards to the same onClick and passes the clicked view, so the fragment must
    // tell the buttons apart by id. The debouncing base class drops a click that arrives while
    // another is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_top, "method 'onClick'");
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_top_right, "method 'onClick'");
    view7f0900d7 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_btn_center, "method 'onClick'");
    view7f0900d3 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_btn_bottom_left, "method 'onClick'");
    view7f0900d9 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_btn_bottom_right, "method 'onClick'");
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The array is filled bottom row first, left to right, then the middle row, then the top row.
    // So index 0 is bottom-left, 4 is center and 8 is top-right, and any code that indexes
    // iv_eight_btn depends on this order. The same views are looked up again here, this time typed
    // as ImageView.
    target.iv_eight_btn = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_btn_bottom_left, "field 'iv_eight_btn'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_btn_bottom, "field 'iv_eight_btn'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_btn_bottom_right, "field 'iv_eight_btn'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_btn_left, "field 'iv_eight_btn'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_btn_center, "field 'iv_eight_btn'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_btn_right, "field 'iv_eight_btn'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_btn_top_left, "field 'iv_eight_btn'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_btn_top, "field 'iv_eight_btn'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_btn_top_right, "field 'iv_eight_btn'", ImageView.class));
  }

  @Override
  public void unbind() {
    EightButtonFragment target = this.target;
    // Clearing target first makes a second call fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_right_controller = null;
    target.iv_eight_btn = null;

    // Removing each listener breaks the link from the view back to the fragment, since the
    // anonymous listeners call the fragment's onClick.
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
  }
}
