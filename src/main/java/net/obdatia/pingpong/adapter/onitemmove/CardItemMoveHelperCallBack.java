/*
 * Lets the user reorder RecyclerView items by dragging them left or right. Long-press start is
 * turned off, so a drag begins only when ItemTouchHelper.startDrag is called. Each step of a drag
 * passes the source and target adapter positions to the listener, which does the reordering
 * itself.
 */
package net.obdatia.pingpong.adapter.onitemmove;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView Item DragDrop Callback
 */

public class CardItemMoveHelperCallBack extends ItemTouchHelper.Callback {

    private final OnItemMoveListener mItemMoveListener;

    public CardItemMoveHelperCallBack(OnItemMoveListener listener) {
        mItemMoveListener = listener;
    }

    /**
     * RecyclerView Item 롱프레스 DragDrop 비활성화
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * RecyclerView Item 좌우 Drag 허용, Swipe 없음
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only horizontal drag directions are allowed, and a zero swipe mask keeps ItemTouchHelper
        // from starting swipes.
        final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
            RecyclerView.ViewHolder target) {
        mItemMoveListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move happened, whatever the listener returns.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    public interface OnItemMoveListener {

        public boolean onItemMove(int fromPosition, int toPosition);

    }
}
