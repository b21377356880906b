/*
 * Turns horizontal drags into a stepped slider. Child 2 is the button image that moves, and child
 * 1 supplies a ClipDrawable background whose level shows the filled part. setButtonDistance must
 * run before any touch, because it sets the step count that the touch math divides by. A listener
 * must be set before the first release, which reports the chosen 1-based distance.
 */
package net.obdatia.pingpong.customview;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SeekbarCustomView extends ConstraintLayout {
    private final String TAG = this.getClass().getSimpleName();
    private int mDistance = 0;
    private int mMaxDistance;
    private OnSeekBarMovedListener mOnSeekBarMovedListener;

    public SeekbarCustomView(Context context) {
        super(context);
    }

    public SeekbarCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekbarCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //touch 이벤트 캐치해서 커스텀뷰(ConstraintLayout) 버튼이 좌우로 움직이도록
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ImageView seekbarButton = (ImageView) getChildAt(2);
        ClipDrawable seekbarBackground = (ClipDrawable) getChildAt(1).getBackground();
        float swipeX = 0;
        // The button's usable width is its width divided by 1.1. The track is the parent width
        // minus that usable width, split into mMaxDistance steps of percentage pixels each.
        int seekbarButtonWidth = (int) (seekbarButton.getWidth()/1.1);
        int parentWidth = getWidth();
        int curentPercentage = 0;
        float percentage = (float)(parentWidth - seekbarButtonWidth)/mMaxDistance;

        switch (event.getAction()){
            case (MotionEvent.ACTION_DOWN):
                break;

            case (MotionEvent.ACTION_MOVE):
                // An X left of the button width keeps swipeX at 0.
                if(seekbarButtonWidth <= event.getX() && parentWidth >= event.getX()){
                    swipeX = event.getX() - seekbarButtonWidth;
                }else if(parentWidth <= event.getX()){
                    swipeX = parentWidth - seekbarButtonWidth;
                }else if(event.getX() <= 0){
                    swipeX = 0;
                }

                // Snap to the nearest step. For example, swipeX 260 at 100 px per step gives step
                // 3, button x 300 and distance 4.
                curentPercentage = Math.round(swipeX /percentage);
                seekbarButton.setX(curentPercentage * percentage);
                mDistance = curentPercentage + 1;
                // ClipDrawable levels run from 0 to 10000, and the integer division truncates:
                // with 3 steps, step 2 gives 3333 * 2 = 6666.
                int curentLevel = 10000/mMaxDistance * curentPercentage;
                seekbarBackground.setLevel(curentLevel);
                break;

            case (MotionEvent.ACTION_UP):
                // Dragging to the right end makes swipeX the full track, so the step equals
                // mMaxDistance and mDistance is one more; this line clamps it back. If no move
                // happened, the value set by setButtonDistance is reported.
                if(mDistance > mMaxDistance) mDistance = mMaxDistance;
                mOnSeekBarMovedListener.onSeekbarMoved(mDistance);
                break;
        }
        // Returning true for every action keeps the move and up events coming to this view.
        return true;
    }

    //버튼의 현재 위치와 최대 위치를 받아서 버튼과 배경을 세팅
    public void setButtonDistance(int nowPosition, int maxPosition){
        mDistance = nowPosition;
        mMaxDistance = maxPosition;
        ImageView seekbarButton = (ImageView) getChildAt(2);
        ClipDrawable seekbarBackground = (ClipDrawable) getChildAt(1).getBackground();
        int seekbarButtonWidth = (int) (seekbarButton.getWidth()/1.1);
        float percentage = (float)(this.getWidth() - seekbarButtonWidth)/mMaxDistance;

        // nowPosition is 1-based: position 1 puts the button at x 0 with level 0.
        seekbarButton.setX((nowPosition - 1)* percentage);
        int curentLevel = 10000/mMaxDistance * (nowPosition - 1);
        seekbarBackground.setLevel(curentLevel);
    }

    /*
    * 터치를 뗐을 때 선택된 distance를 전달받기 위한 리스너
    * */
    public interface OnSeekBarMovedListener{
        void onSeekbarMoved(int count);
    }

    public void setmOnSeekBarMovedListener(OnSeekBarMovedListener mOnSeekBarMovedListener) {
        this.mOnSeekBarMovedListener = mOnSeekBarMovedListener;
    }
}
