package net.obdatia.pingpong.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of size pixels after every item: to its right for HORIZONTAL (0), below it for VERTICAL
 * (1). The gap is left empty, so the list's background shows through.
 */
public class DivideItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mSize;

    public DivideItemDecoration(Context context, int orientation, int size) {
        mOrientation = orientation;
        mSize = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, mSize, 0);
        } else {
            outRect.set(0, 0, 0, mSize);
        }
    }
}
