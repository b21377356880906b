/*
 * Connects SetGroupNameActivity's fields and click methods to its layout by resource id. The
 * constructor finds each view, casts it to the field's type and assigns it into the activity's
 * package-visible fields. For clickable views it also attaches a DebouncingOnClickListener that
 * forwards to onSetButtonClick, onBtnScan, onCancelClick or onClickColor. ButterKnife.bind(this)
 * in onCreate runs this constructor after setContentView, so the layout's views already exist
 * under the decor view. unbind reverses all of this: it nulls the activity's fields and detaches
 * every listener, and it may run only once.
 */
package net.obdatia.pingpong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import net.obdatia.pingpong.R;

public class SetGroupNameActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a second unbind then throws.
   */
  private SetGroupNameActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners; the colour views have no
   * field of their own.
   */
  private View btnSetGroupView;

  private View btnScanView;

  private View llCancelView;

  private View ivColorRView;

  private View ivColorGView;

  private View ivColorBView;

  private View ivColorCView;

  private View ivColorMView;

  private View ivColorYView;

  private View ivColorVView;

  private View ivColorOView;

  private View btnFirColorView;

  private View btnSecColorView;

  public SetGroupNameActivity_ViewBinding(SetGroupNameActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SetGroupNameActivity_ViewBinding(final SetGroupNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_set_group, "field 'btn_set_group' and method 'onSetButtonClick'");
    target.btn_set_group = Utils.castView(view, R.id.btn_set_group, "field 'btn_set_group'", Button.class);
    btnSetGroupView = view;
    // The debouncing listener suppresses an immediate repeat click before forwarding, so a quick
    // double tap on btn_set_group does not write twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onSetButtonClick switches on its id and is shared
        // with btn_fir_color and btn_sec_color.
        target.onSetButtonClick(p0);
      }
    });
    target.ll_fir_color = Utils.findRequiredViewAsType(source, R.id.ll_fir_color, "field 'll_fir_color'", LinearLayout.class);
    target.ll_sec_color = Utils.findRequiredViewAsType(source, R.id.ll_sec_color, "field 'll_sec_color'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btn_scan' and method 'onBtnScan'");
    target.btn_scan = Utils.castView(view, R.id.btn_scan, "field 'btn_scan'", Button.class);
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBtnScan takes no argument, so the clicked view is dropped.
        target.onBtnScan();
      }
    });
    target.tv_device_info = Utils.findRequiredViewAsType(source, R.id.tv_device_info, "field 'tv_device_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'll_cancel' and method 'onCancelClick'");
    target.ll_cancel = Utils.castView(view, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // Each colour view first gets only its click listener; the same views are bound again as
    // TextViews into tv_colors below.
    view = Utils.findRequiredView(source, R.id.iv_color_r, "method 'onClickColor'");
    ivColorRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_g, "method 'onClickColor'");
    ivColorGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_b, "method 'onClickColor'");
    ivColorBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_c, "method 'onClickColor'");
    ivColorCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_m, "method 'onClickColor'");
    ivColorMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_y, "method 'onClickColor'");
    ivColorYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_v, "method 'onClickColor'");
    ivColorVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_o, "method 'onClickColor'");
    ivColorOView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor(p0);
      }
    });
    // The two slot buttons are only wired for clicks here; they become btn_color at the end of the
    // constructor.
    view = Utils.findRequiredView(source, R.id.btn_fir_color, "method 'onSetButtonClick'");
    btnFirColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sec_color, "method 'onSetButtonClick'");
    btnSecColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetButtonClick(p0);
      }
    });
    // Array order r, g, b, c, m, y, v, o fixes the indices 0..7 that onClickColor passes to
    // setGroupColor. It must stay aligned with lottie and colorArr. Required lookups fail instead
    // of returning null, so all eight entries stay.
    target.tv_colors = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_color_r, "field 'tv_colors'", TextView.class), Utils.findRequiredViewAsType(source, R.id.iv_color_g, "field 'tv_colors'", TextView.class), Utils.findRequiredViewAsType(source, R.id.iv_color_b, "field 'tv_colors'", TextView.class), Utils.findRequiredViewAsType(source, R.id.iv_color_c, "field 'tv_colors'", TextView.class), Utils.findRequiredViewAsType(source, R.id.iv_color_m, "field 'tv_colors'", TextView.class), Utils.findRequiredViewAsType(source, R.id.iv_color_y, "field 'tv_colors'", TextView.class), Utils.findRequiredViewAsType(source, R.id.iv_color_v, "field 'tv_colors'", TextView.class), Utils.findRequiredViewAsType(source, R.id.iv_color_o, "field 'tv_colors'", TextView.class));
    // Index 0 is the first slot and index 1 the second, matching mColorIndex.
    target.btn_color = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.btn_fir_color, "field 'btn_color'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_sec_color, "field 'btn_color'", Button.class));
    // Same r..o order as tv_colors, so lottie[i] and tv_colors[i] swap visibility for the same
    // colour.
    target.lottie = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.lottie_r, "field 'lottie'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.lottie_g, "field 'lottie'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.lottie_b, "field 'lottie'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.lottie_c, "field 'lottie'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.lottie_m, "field 'lottie'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.lottie_y, "field 'lottie'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.lottie_v, "field 'lottie'", LottieAnimationView.class), Utils.findRequiredViewAsType(source, R.id.lottie_o, "field 'lottie'", LottieAnimationView.class));
  }

  @Override
  public void unbind() {
    SetGroupNameActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail here before touching already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.btn_set_group = null;
    target.ll_fir_color = null;
    target.ll_sec_color = null;
    target.btn_scan = null;
    target.tv_device_info = null;
    target.ll_cancel = null;
    target.tv_colors = null;
    target.btn_color = null;
    target.lottie = null;

    // Detaching each listener stops the views from holding the activity through the anonymous
    // listener classes.
    btnSetGroupView.setOnClickListener(null);
    btnSetGroupView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    ivColorRView.setOnClickListener(null);
    ivColorRView = null;
    ivColorGView.setOnClickListener(null);
    ivColorGView = null;
    ivColorBView.setOnClickListener(null);
    ivColorBView = null;
    ivColorCView.setOnClickListener(null);
    ivColorCView = null;
    ivColorMView.setOnClickListener(null);
    ivColorMView = null;
    ivColorYView.setOnClickListener(null);
    ivColorYView = null;
    ivColorVView.setOnClickListener(null);
    ivColorVView = null;
    ivColorOView.setOnClickListener(null);
    ivColorOView = null;
    btnFirColorView.setOnClickListener(null);
    btnFirColorView = null;
    btnSecColorView.setOnClickListener(null);
    btnSecColorView = null;
  }
}
