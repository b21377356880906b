/*
 * Builds the shape chooser in code: for each entry it adds a TextView with the shape's label and
 * image to the list, each with the same layout weight. A tap starts SketchActivity with that label
 * as DRAWING_TYPE and passes on the MODEL_NAME this screen was started with. onResume registers
 * the screen with the devices manager.
 */
package net.obdatia.pingpong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.ble.BleDevicesManager;

/**
 * The shape chooser: each shape SketchActivity and DrawingAction know, with its image. A tap starts
 * SketchActivity with the shape's name as DRAWING_TYPE and the model's MODEL_NAME.
 */
public class DrawingActivity extends BaseActivity {

    /**
     * mShapes and mImages are parallel arrays: index i of one belongs to index i of the other, so
     * both must keep the same length and order.
     */
    private final int[] mShapes = {R.string.round, R.string.rect, R.string.triangle, R.string.heart, R.string.drawing_s};
    private final int[] mImages = {R.drawable.draw_circle, R.drawable.draw_rect, R.drawable.draw_tri, R.drawable.draw_heart, R.drawable.draw_s};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawing);
        LinearLayout ll_drawing_list = findViewById(R.id.ll_drawing_list);
        for (int i = 0; i < mShapes.length; i++) {
            // The localized label itself is sent as DRAWING_TYPE, so the value depends on the
            // device's language.
            final String drawType = getString(mShapes[i]);
            TextView shape = new TextView(this);
            shape.setText(drawType);
            shape.setGravity(Gravity.CENTER);
            // The image goes above the text, at its own size.
            shape.setCompoundDrawablesWithIntrinsicBounds(0, mImages[i], 0, 0);
            shape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DrawingActivity.this, SketchActivity.class);
                    intent.putExtra("DRAWING_TYPE", drawType);
                    // Read when tapped, from the intent that started this screen.
                    intent.putExtra("MODEL_NAME", getIntent().getStringExtra("MODEL_NAME"));
                    startActivity(intent);
                }
            });
            ll_drawing_list.addView(shape, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes this screen the devices manager's current one each time it comes to the front.
        BleDevicesManager.getInstance(null).setmNowActivity(this);
    }
}
