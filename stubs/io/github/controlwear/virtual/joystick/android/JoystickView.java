/*
 * Stand-in for io.github.controlwear.virtual.joystick.android.JoystickView (the
 * virtual-joystick-android library), which no registry here serves: a joystick with the members
 * this project calls. While the button is held onMove(angle, strength) is called at once and then
 * every 50 ms; angle is in degrees counter-clockwise from the right (0 right, 90 up, 180 left,
 * 270 down), strength 0..100 from the centre to the border. On release the button returns to the
 * centre and onMove(0, 0) is called. The library's attribute JV_buttonDirection (horizontal or
 * vertical, res/values/attrs.xml) keeps the button on one axis, so the angle is only 0/180 or
 * 90/270; JV_buttonImage draws an image as the button.
 */
package io.github.controlwear.virtual.joystick.android;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import net.obdatia.pingpong.R;

public class JoystickView extends View {

    public interface OnMoveListener {
        void onMove(int angle, int strength);
    }

    private static final int LOOP_INTERVAL = 50;

    private final Paint mBasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mButtonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // < 0 horizontal only, > 0 vertical only, 0 both.
    private final int mButtonDirection;
    private Drawable mButtonDrawable;
    // The button's offset from the centre, in pixels.
    private float mPosX, mPosY;
    private OnMoveListener mListener;

    private final Runnable mMoveLoop = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) mListener.onMove(getAngle(), getStrength());
            postDelayed(this, LOOP_INTERVAL);
        }
    };

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JoystickView);
        mButtonDirection = a.getInt(R.styleable.JoystickView_JV_buttonDirection, 0);
        mButtonDrawable = a.getDrawable(R.styleable.JoystickView_JV_buttonImage);
        a.recycle();
        mBasePaint.setColor(ContextCompat.getColor(context, R.color.joystick_base));
        mButtonPaint.setColor(ContextCompat.getColor(context, R.color.joystick_button));
    }

    public void setOnMoveListener(OnMoveListener listener) {
        mListener = listener;
    }

    public void setButtonDrawable(Drawable drawable) {
        mButtonDrawable = drawable;
        invalidate();
    }

    private float borderRadius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.75f;
    }

    private int getAngle() {
        int angle = (int) Math.toDegrees(Math.atan2(-mPosY, mPosX));
        return angle < 0 ? angle + 360 : angle;
    }

    private int getStrength() {
        return (int) (100 * Math.hypot(mPosX, mPosY) / borderRadius());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int buttonRadius = (int) (Math.min(getWidth(), getHeight()) / 2f * 0.25f);
        canvas.drawCircle(cx, cy, borderRadius(), mBasePaint);
        int x = (int) (cx + mPosX);
        int y = (int) (cy + mPosY);
        if (mButtonDrawable != null) {
            mButtonDrawable.setBounds(x - buttonRadius, y - buttonRadius, x + buttonRadius, y + buttonRadius);
            mButtonDrawable.draw(canvas);
        } else {
            canvas.drawCircle(x, y, buttonRadius, mButtonPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mPosX = mButtonDirection > 0 ? 0 : event.getX() - getWidth() / 2f;
                mPosY = mButtonDirection < 0 ? 0 : event.getY() - getHeight() / 2f;
                // The button stays inside the border.
                double distance = Math.hypot(mPosX, mPosY);
                if (distance > borderRadius()) {
                    mPosX *= borderRadius() / distance;
                    mPosY *= borderRadius() / distance;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    removeCallbacks(mMoveLoop);
                    mMoveLoop.run();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mMoveLoop);
                mPosX = 0;
                mPosY = 0;
                invalidate();
                if (mListener != null) mListener.onMove(getAngle(), getStrength());
                return true;
        }
        return super.onTouchEvent(event);
    }
}
