/*
 * Stand-in for io.feeeei.circleseekbar.CircleSeekBar (the CircleSeekBar library), which no registry
 * here serves: a round seek bar with the members this project calls. Progress 0..max runs clockwise
 * from the top as a reached arc over an unreached ring, with a pointer at its end; dragging moves
 * it and reports onChanged (not with wheel_can_touch false). The look comes from the setters or the
 * library's wheel_* attributes (res/values/attrs.xml).
 */
package io.feeeei.circleseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import net.obdatia.pingpong.R;

public class CircleSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onChanged(CircleSeekBar seekbar, int curValue);
    }

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();
    private int mMaxProcess;
    private int mCurProcess;
    private int mPointerRadius;
    private boolean mCanTouch;
    private OnSeekBarChangeListener mListener;

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int width = getResources().getDimensionPixelSize(R.dimen.seekbar_stroke_width);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleSeekBar);
        mMaxProcess = a.getInt(R.styleable.CircleSeekBar_wheel_max_process, 100);
        mCurProcess = a.getInt(R.styleable.CircleSeekBar_wheel_cur_process, 0);
        mReachedPaint.setColor(a.getColor(R.styleable.CircleSeekBar_wheel_reached_color, ContextCompat.getColor(context, R.color.seekbar_progress)));
        mReachedPaint.setStrokeWidth(a.getDimension(R.styleable.CircleSeekBar_wheel_reached_width, width));
        mUnreachedPaint.setColor(a.getColor(R.styleable.CircleSeekBar_wheel_unreached_color, ContextCompat.getColor(context, R.color.seekbar_track)));
        mUnreachedPaint.setStrokeWidth(a.getDimension(R.styleable.CircleSeekBar_wheel_unreached_width, width));
        mPointerPaint.setColor(a.getColor(R.styleable.CircleSeekBar_wheel_pointer_color, ContextCompat.getColor(context, R.color.seekbar_thumb)));
        mPointerRadius = a.getDimensionPixelSize(R.styleable.CircleSeekBar_wheel_pointer_radius,
                getResources().getDimensionPixelSize(R.dimen.seekbar_thumb_radius));
        mCanTouch = a.getBoolean(R.styleable.CircleSeekBar_wheel_can_touch, true);
        a.recycle();
        mReachedPaint.setStyle(Paint.Style.STROKE);
        mUnreachedPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    public void setMaxProcess(int maxProcess) {
        mMaxProcess = maxProcess;
        mCurProcess = Math.min(mCurProcess, maxProcess);
        invalidate();
    }

    public void setCurProcess(int curProcess) {
        mCurProcess = Math.max(0, Math.min(mMaxProcess, curProcess));
        invalidate();
    }

    public void setPointerRadius(int radius) {
        mPointerRadius = radius;
        invalidate();
    }

    public void setPointerColor(int color) {
        mPointerPaint.setColor(color);
        invalidate();
    }

    public void setReachedColor(int color) {
        mReachedPaint.setColor(color);
        invalidate();
    }

    public void setReachedWidth(int width) {
        mReachedPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setUnreachedColor(int color) {
        mUnreachedPaint.setColor(color);
        invalidate();
    }

    public void setUnreachedWidth(int width) {
        mUnreachedPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + h / 2;
        float edge = Math.max(mPointerRadius, Math.max(mReachedPaint.getStrokeWidth(), mUnreachedPaint.getStrokeWidth()) / 2);
        float radius = Math.min(w, h) / 2 - edge;
        mArc.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f * mCurProcess / mMaxProcess;
        canvas.drawOval(mArc, mUnreachedPaint);
        canvas.drawArc(mArc, -90, sweep, false, mReachedPaint);
        double pointer = Math.toRadians(sweep - 90);
        canvas.drawCircle(cx + radius * (float) Math.cos(pointer), cy + radius * (float) Math.sin(pointer), mPointerRadius, mPointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // wheel_can_touch false: a bar that only shows its value; touches go on to its parent.
        if (!mCanTouch) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
            float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            // Clockwise angle from the top, 0..360.
            double angle = (Math.toDegrees(Math.atan2(event.getX() - cx, cy - event.getY())) + 360) % 360;
            int process = (int) Math.round(angle * mMaxProcess / 360);
            // Only one turn: a jump of more than half the range keeps the end it was nearer to.
            if (Math.abs(process - mCurProcess) > mMaxProcess / 2) process = mCurProcess < mMaxProcess / 2 ? 0 : mMaxProcess;
            setCurProcess(process);
            if (mListener != null) mListener.onChanged(this, mCurProcess);
            return true;
        }
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || super.onTouchEvent(event);
    }
}
