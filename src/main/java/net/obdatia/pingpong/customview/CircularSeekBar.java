package net.obdatia.pingpong.customview;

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

/**
 * Circular slider: progress runs clockwise from the top, 0 to max (app:csb_max, 100 if not set),
 * drawn as an arc with a thumb the user drags round the ring. Every change of progress, from a drag
 * or from setProgress, is reported to the listener.
 */
public class CircularSeekBar extends View {

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar seekBar);

        void onStopTrackingTouch(CircularSeekBar seekBar);
    }

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();
    private final float mThumbRadius;
    private final float mMax;
    private float mProgress;
    private OnCircularSeekBarChangeListener mListener;

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularSeekBar);
        mMax = a.getFloat(R.styleable.CircularSeekBar_csb_max, 100);
        a.recycle();

        float stroke = getResources().getDimension(R.dimen.seekbar_stroke_width);
        mThumbRadius = getResources().getDimension(R.dimen.seekbar_thumb_radius);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.seekbar_track));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.seekbar_progress));
        mThumbPaint.setColor(ContextCompat.getColor(context, R.color.seekbar_thumb));
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        mListener = listener;
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * Sets the progress, kept within 0..max, and reports it as not from the user.
     */
    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    private void setProgress(float progress, boolean fromUser) {
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
        if (mListener != null) mListener.onProgressChanged(this, mProgress, fromUser);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - mThumbRadius;
        mArc.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360 * mProgress / mMax;
        canvas.drawOval(mArc, mTrackPaint);
        canvas.drawArc(mArc, -90, sweep, false, mProgressPaint);
        double thumb = Math.toRadians(sweep - 90);
        canvas.drawCircle(cx + radius * (float) Math.cos(thumb), cy + radius * (float) Math.sin(thumb), mThumbRadius, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTrackingTouch(this);
                // fall through: the touch point sets the progress too
            case MotionEvent.ACTION_MOVE:
                // Clockwise angle from the top, 0..360.
                double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
                float progress = (float) ((angle + 360) % 360 * mMax / 360);
                // The thumb does not wrap across the top: a jump of more than half the range keeps
                // the end it was nearer to.
                if (Math.abs(progress - mProgress) > mMax / 2) progress = mProgress < mMax / 2 ? 0 : mMax;
                setProgress(progress, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) mListener.onStopTrackingTouch(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
