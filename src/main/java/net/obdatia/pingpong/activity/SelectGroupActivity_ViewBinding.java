/*
 * Wires SelectGroupActivity's layout views into its fields and sends their clicks to its handler
 * methods, then undoes both in unbind. The constructor looks up each id under a root view and
 * casts it to the field's type. For each clickable view it keeps the view in a private field and
 * attaches a debouncing listener that calls the activity. unbind can succeed only once: it nulls
 * the activity's fields, then detaches every listener the constructor attached.
 */
package net.obdatia.pingpong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import net.obdatia.pingpong.R;

public class SelectGroupActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private SelectGroupActivity target;

  /**
   * Views like this one are kept only so unbind can remove the click listener the constructor
   * attached to each of them.
   */
  private View view7f080197;

  private View view7f080069;

  private View view7f08006a;

  private View view7f080153;

  private View view7f080155;

  private View view7f080154;

  private View view7f080151;

  public SelectGroupActivity_ViewBinding(SelectGroupActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window and
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGroupActivity_ViewBinding(final SelectGroupActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails here rather than later inside the activity.
    target.iv_pingpong_logo = Utils.findRequiredViewAsType(source, R.id.iv_pingpong_logo, "field 'iv_pingpong_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nav_bar, "field 'll_nav_bar' and method 'onClickNavBar'");
    target.ll_nav_bar = Utils.castView(view, R.id.ll_nav_bar, "field 'll_nav_bar'", LinearLayout.class);
    view7f080197 = view;
    // The debouncing listener ignores a click that arrives before clicking is re-enabled after the
    // previous one, a flag shared by all such listeners, so a fast double tap reaches
    // onClickNavBar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavBar();
      }
    });
    target.iv_nav_bar = Utils.findRequiredViewAsType(source, R.id.iv_nav_bar, "field 'iv_nav_bar'", ImageView.class);
    target.nav_main = Utils.findRequiredViewAsType(source, R.id.nav_main, "field 'nav_main'", NavigationView.class);
    target.drawer_nav = Utils.findRequiredViewAsType(source, R.id.drawer_nav, "field 'drawer_nav'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_g6, "field 'btn_g6' and method 'ivG6Onclick'");
    target.btn_g6 = Utils.castView(view, R.id.btn_g6, "field 'btn_g6'", ImageView.class);
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, unlike the nav bar and help handlers, which take no
        // argument.
        target.ivG6Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btn_help' and method 'onClickHelp'");
    target.btn_help = Utils.castView(view, R.id.btn_help, "field 'btn_help'", ImageView.class);
    view7f08006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelp();
      }
    });
    // The layout id is tv_version while the activity field is tv_vesion; the quoted text only
    // names the field in the error message.
    target.tv_vesion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_vesion'", TextView.class);
    // All four pingpong images share ivOnclick, which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.iv_pingpong_one, "method 'ivOnclick'");
    view7f080153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pingpong_two, "method 'ivOnclick'");
    view7f080155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pingpong_three, "method 'ivOnclick'");
    view7f080154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pingpong_four, "method 'ivOnclick'");
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivOnclick(p0);
      }
    });
    // The same four views are looked up again to fill iv_group in the order one, two, three, four;
    // the required lookups throw instead of returning null, so the null filter leaves all four
    // entries.
    target.iv_group = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_pingpong_one, "field 'iv_group'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_pingpong_two, "field 'iv_group'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_pingpong_three, "field 'iv_group'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_pingpong_four, "field 'iv_group'", ImageView.class));
  }

  @Override
  public void unbind() {
    SelectGroupActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first, then each listener is detached so the views no
    // longer hold handlers that call into the activity.
    target.iv_pingpong_logo = null;
    target.ll_nav_bar = null;
    target.iv_nav_bar = null;
    target.nav_main = null;
    target.drawer_nav = null;
    target.btn_g6 = null;
    target.btn_help = null;
    target.tv_vesion = null;
    target.iv_group = null;

    view7f080197.setOnClickListener(null);
    view7f080197 = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    view7f080155.setOnClickListener(null);
    view7f080155 = null;
    view7f080154.setOnClickListener(null);
    view7f080154 = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
  }
}
