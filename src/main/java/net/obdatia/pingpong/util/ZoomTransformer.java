package net.obdatia.pingpong.util;

import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.obdatia.pingpong.adapter.GetModelCard;
import net.obdatia.pingpong.adapter.ModelesFragmentPagerAdapter;

/**
 * Card pager transformer: the card of the centred page is shown at full size and the cards beside
 * it smaller, scaling smoothly while swiping. The pager's side padding (where the neighbours peek
 * in) is taken out of the page position, so position 0 is the centred page.
 */
public class ZoomTransformer implements ViewPager.PageTransformer {
    // a side card is this much smaller than the centred one
    private static final float SIDE_SHRINK = 0.15f;

    private final ViewPager mViewPager;
    private final GetModelCard mCards;
    private boolean mScaling;

    public ZoomTransformer(ViewPager viewPager, ModelesFragmentPagerAdapter adapter) {
        mViewPager = viewPager;
        mCards = adapter;
    }

    public void enableScaling(boolean enable) {
        mScaling = enable;
    }

    @Override
    public void transformPage(View page, float position) {
        int width = mViewPager.getMeasuredWidth() - mViewPager.getPaddingLeft() - mViewPager.getPaddingRight();
        float scale = 1f;
        if (mScaling && width > 0) {
            float fromCentre = Math.abs(position - (float) mViewPager.getPaddingLeft() / width);
            scale = 1f - SIDE_SHRINK * Math.min(1f, fromCentre);
        }
        // The page is the card fragment's view; its card is the one found inside it.
        for (int i = 0; i < mCards.getCount(); i++) {
            LinearLayout card = mCards.getCardViewAt(i);
            if (card != null && isInside(card, page)) {
                card.setScaleX(scale);
                card.setScaleY(scale);
            }
        }
    }

    private boolean isInside(View view, View page) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == page)
                return true;
        }
        return false;
    }
}
