/*
 * Lets a view holder ask its host to begin a drag on that holder.
 */
package net.obdatia.pingpong.adapter.onitemmove;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView Item DragDrop Listener
 */

public interface OnStartDragListener {

    public void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
