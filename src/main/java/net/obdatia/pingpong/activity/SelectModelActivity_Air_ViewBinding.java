/*
 * Connects SelectModelActivity_Air's layout views to its @BindView fields and routes back and help
 * clicks to its handlers, with unbind reversing both. The constructor finds each id under a root
 * view and casts it. For the two clickable views it stores the view and attaches a debouncing
 * listener. unbind clears the activity's fields, then removes those two listeners, and can succeed
 * only once.
 */
package net.obdatia.pingpong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class SelectModelActivity_Air_ViewBinding implements Unbinder {
  private SelectModelActivity_Air target;

  private View view7f080176;

  private View view7f08006a;

  public SelectModelActivity_Air_ViewBinding(SelectModelActivity_Air target) {
    // Searches the window's decor view, so the content view must be set first, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelectModelActivity_Air_ViewBinding(final SelectModelActivity_Air target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or its view has another type, so the layout must
    // provide all six views.
    target.ll_vp_container = Utils.findRequiredViewAsType(source, R.id.ll_vp_container, "field 'll_vp_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onBackClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.vp_card_view = Utils.findRequiredViewAsType(source, R.id.vp_card_view, "field 'vp_card_view'", ViewPager.class);
    // iv_back and the logo are bound without listeners; only ll_back and btn_help react to clicks.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_pingpong_logo = Utils.findRequiredViewAsType(source, R.id.iv_pingpong_logo, "field 'iv_pingpong_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btn_help' and method 'OnClickHelp'");
    target.btn_help = Utils.castView(view, R.id.btn_help, "field 'btn_help'", ImageView.class);
    view7f08006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickHelp();
      }
    });
  }

  @Override
  public void unbind() {
    SelectModelActivity_Air target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_vp_container = null;
    target.ll_back = null;
    target.vp_card_view = null;
    target.iv_back = null;
    target.iv_pingpong_logo = null;
    target.btn_help = null;

    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
  }
}
