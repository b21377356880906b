/*
 * Connects SketchActivity's annotated view fields to the layout's views by id and routes clicks on
 * the start, erase and exit buttons to its btnClick, and unbind later reverses this. The three
 * clickable views are kept in fields so their listeners can be removed again.
 */
package net.obdatia.pingpong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.obdatia.pingpong.R;

public class SketchActivity_ViewBinding implements Unbinder {
	private SketchActivity target;

	/**
	 * Held only so unbind can detach the click listeners.
	 */
	private View llDrawingStartView;
	private View llDrawingEraseView;
	private View llDrawingExitView;

	public SketchActivity_ViewBinding(SketchActivity target) {
		// With only the activity given, the window's decor view is the root searched for ids.
		this(target, target.getWindow().getDecorView());
	}

	public SketchActivity_ViewBinding(final SketchActivity target, View source) {
		this.target = target;

		View view;
		target.ly_drawing_sketch = Utils.findRequiredViewAsType(source, R.id.ly_drawing_sketch, "field 'ly_drawing_sketch'", LinearLayout.class);
		// The findRequired calls throw with a message naming the field when an id is not found, so
		// every bound field is non-null afterwards.
		view = Utils.findRequiredView(source, R.id.ll_drawing_start, "field 'll_drawing_start' and method 'btnClick'");
		target.ll_drawing_start = Utils.castView(view, R.id.ll_drawing_start, "field 'll_drawing_start'", LinearLayout.class);
		llDrawingStartView = view;
		// DebouncingOnClickListener filters rapid repeated clicks before btnClick runs, on top of
		// btnClick's own 500 ms check.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.btnClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_drawing_erase, "field 'll_drawing_erase' and method 'btnClick'");
		target.ll_drawing_erase = Utils.castView(view, R.id.ll_drawing_erase, "field 'll_drawing_erase'", LinearLayout.class);
		llDrawingEraseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.btnClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_drawing_exit, "field 'll_drawing_exit' and method 'btnClick'");
		target.ll_drawing_exit = Utils.castView(view, R.id.ll_drawing_exit, "field 'll_drawing_exit'", LinearLayout.class);
		llDrawingExitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.btnClick(clickedView);
			}
		});
		target.iv_sketch_draw = Utils.findRequiredViewAsType(source, R.id.iv_sketch_draw, "field 'iv_sketch_draw'", ImageView.class);
		target.iv_drawing_start = Utils.findRequiredViewAsType(source, R.id.iv_drawing_start, "field 'iv_drawing_start'", ImageView.class);
		target.iv_drawing_stop = Utils.findRequiredViewAsType(source, R.id.iv_drawing_stop, "field 'iv_drawing_stop'", ImageView.class);
		target.iv_drawing_exit = Utils.findRequiredViewAsType(source, R.id.iv_drawing_exit, "field 'iv_drawing_exit'", ImageView.class);
		target.pb_drawing = Utils.findRequiredViewAsType(source, R.id.pb_drawing, "field 'pb_drawing'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		SketchActivity target = this.target;
		// A second unbind throws, because target is cleared on the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields and listeners drops the references between the views and the
		// activity.
		target.ly_drawing_sketch = null;
		target.ll_drawing_start = null;
		target.ll_drawing_erase = null;
		target.ll_drawing_exit = null;
		target.iv_sketch_draw = null;
		target.iv_drawing_start = null;
		target.iv_drawing_stop = null;
		target.iv_drawing_exit = null;
		target.pb_drawing = null;

		llDrawingStartView.setOnClickListener(null);
		llDrawingStartView = null;
		llDrawingEraseView.setOnClickListener(null);
		llDrawingEraseView = null;
		llDrawingExitView.setOnClickListener(null);
		llDrawingExitView = null;
	}
}
