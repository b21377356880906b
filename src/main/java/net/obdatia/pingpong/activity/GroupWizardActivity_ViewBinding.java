/*
 * Connects the group wizard screen's views to a GroupWizardActivity and sends their clicks back to
 * it, using ButterKnife's helper calls. The constructor searches a root view, fills the activity's
 * single view fields and its view arrays, and keeps each clickable view in a field of its own.
 * unbind later clears both the activity's fields and those listeners. Every click goes through a
 * DebouncingOnClickListener into one of five activity methods, and several views share a method,
 * so it must tell them apart by the View it receives. Every lookup is required, so a layout
 * without one of the listed ids fails while the binding is being built.
 */
package net.obdatia.pingpong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class GroupWizardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null to tell that the bindings
   * are already gone.
   */
  private GroupWizardActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners; where the activity also has a
   * field for the id, it holds the same view.
   */
  private View ivBackView;

  private View ivSetView;

  private View clearView;

  private View tvTitleView;

  private View rlCubeRView;

  private View rlCubeGView;

  private View rlCubeBView;

  private View rlCubeCView;

  private View rlCubeMView;

  private View rlCubeYView;

  private View rlCubeVView;

  private View rlCubeOView;

  private View rlFirGroupIdView;

  private View rlSecGroupIdView;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set when this runs.
   */
  public GroupWizardActivity_ViewBinding(GroupWizardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if its id is not found under source; the quoted field and
   * method names are used only in that error message.
   */
  public GroupWizardActivity_ViewBinding(final GroupWizardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures the final target, which is why unbind has to take it off the
    // view again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // iv_set and iv_clear both call onClickSetGroupId with the clicked view, so that method has to
    // branch on the view, for example its id, to know which one was pressed.
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'iv_set' and method 'onClickSetGroupId'");
    target.iv_set = Utils.castView(view, R.id.iv_set, "field 'iv_set'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetGroupId(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'clear' and method 'onClickSetGroupId'");
    target.clear = Utils.castView(view, R.id.iv_clear, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetGroupId(p0);
      }
    });
    // The title is clickable too and calls onFindCube, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onFindCube'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindCube();
      }
    });
    // The eight cube rows r, g, b, c, m, y, v and o all share onClickCubes and pass the clicked
    // row; the same rows are bound again below into rl_cubes in that order.
    view = Utils.findRequiredView(source, R.id.rl_cube_r, "method 'onClickCubes'");
    rlCubeRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCubes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cube_g, "method 'onClickCubes'");
    rlCubeGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCubes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cube_b, "method 'onClickCubes'");
    rlCubeBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCubes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cube_c, "method 'onClickCubes'");
    rlCubeCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCubes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cube_m, "method 'onClickCubes'");
    rlCubeMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCubes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cube_y, "method 'onClickCubes'");
    rlCubeYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCubes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cube_v, "method 'onClickCubes'");
    rlCubeVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCubes(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cube_o, "method 'onClickCubes'");
    rlCubeOView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCubes(p0);
      }
    });
    // Both group rows share onClickGruops, which gets the clicked row and must use it to tell the
    // fir row from the sec row.
    view = Utils.findRequiredView(source, R.id.rl_fir_group_id, "method 'onClickGruops'");
    rlFirGroupIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGruops(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sec_group_id, "method 'onClickGruops'");
    rlSecGroupIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGruops(p0);
      }
    });
    // The cube arrays are filled in the fixed order r, g, b, c, m, y, v, o, so index i names the
    // same cube in iv_cubes, rl_cubes and tv_cubes; for example index 3 is the c cube in all
    // three. Each lookup is required and throws rather than returning null, so arrayFilteringNull
    // has nothing to drop and each array keeps all eight entries.
    target.iv_cubes = Utils.arrayFilteringNull(Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_cube_r, "field 'iv_cubes'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_cube_g, "field 'iv_cubes'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_cube_b, "field 'iv_cubes'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_cube_c, "field 'iv_cubes'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_cube_m, "field 'iv_cubes'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_cube_y, "field 'iv_cubes'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_cube_v, "field 'iv_cubes'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_cube_o, "field 'iv_cubes'", ImageView.class));
    target.rl_cubes = Utils.arrayFilteringNull(Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_cube_r, "field 'rl_cubes'", RelativeLayout.class), Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_cube_g, "field 'rl_cubes'", RelativeLayout.class), Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_cube_b, "field 'rl_cubes'", RelativeLayout.class), Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_cube_c, "field 'rl_cubes'", RelativeLayout.class), Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_cube_m, "field 'rl_cubes'", RelativeLayout.class), Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_cube_y, "field 'rl_cubes'", RelativeLayout.class), Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_cube_v, "field 'rl_cubes'", RelativeLayout.class), Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_cube_o, "field 'rl_cubes'", RelativeLayout.class));
    target.tv_cubes = Utils.arrayFilteringNull(Utils.<TextView>findRequiredViewAsType(source, R.id.tv_cube_r, "field 'tv_cubes'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_cube_g, "field 'tv_cubes'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_cube_b, "field 'tv_cubes'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_cube_c, "field 'tv_cubes'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_cube_m, "field 'tv_cubes'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_cube_y, "field 'tv_cubes'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_cube_v, "field 'tv_cubes'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_cube_o, "field 'tv_cubes'", TextView.class));
    // The group arrays hold two entries each, the fir view at index 0 and the sec view at index 1,
    // in the same order as rlFirGroupIdView and rlSecGroupIdView.
    target.iv_groups = Utils.arrayFilteringNull(Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_fir_group_id, "field 'iv_groups'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_sec_group_id, "field 'iv_groups'", ImageView.class));
    target.tv_groups = Utils.arrayFilteringNull(Utils.<TextView>findRequiredViewAsType(source, R.id.tv_fir_group_id, "field 'tv_groups'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_sec_group_id, "field 'tv_groups'", TextView.class));
    target.iv_group_lines = Utils.arrayFilteringNull(Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_fir_group_line, "field 'iv_group_lines'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_sec_group_line, "field 'iv_group_lines'", ImageView.class));
  }

  /**
   * Releases the bindings exactly once: a second call throws IllegalStateException because target
   * is already null. It first nulls the activity's view fields, then removes each click listener,
   * which also drops that listener's reference to the activity.
   */
  @Override
  public void unbind() {
    GroupWizardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_set = null;
    target.clear = null;
    target.tv_title = null;
    target.iv_cubes = null;
    target.rl_cubes = null;
    target.tv_cubes = null;
    target.iv_groups = null;
    target.tv_groups = null;
    target.iv_group_lines = null;

    // Each listener is removed before its field is nulled, because the field is the only handle
    // this object still has on the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    rlCubeRView.setOnClickListener(null);
    rlCubeRView = null;
    rlCubeGView.setOnClickListener(null);
    rlCubeGView = null;
    rlCubeBView.setOnClickListener(null);
    rlCubeBView = null;
    rlCubeCView.setOnClickListener(null);
    rlCubeCView = null;
    rlCubeMView.setOnClickListener(null);
    rlCubeMView = null;
    rlCubeYView.setOnClickListener(null);
    rlCubeYView = null;
    rlCubeVView.setOnClickListener(null);
    rlCubeVView = null;
    rlCubeOView.setOnClickListener(null);
    rlCubeOView = null;
    rlFirGroupIdView.setOnClickListener(null);
    rlFirGroupIdView = null;
    rlSecGroupIdView.setOnClickListener(null);
    rlSecGroupIdView = null;
  }
}
