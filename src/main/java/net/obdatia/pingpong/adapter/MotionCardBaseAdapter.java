/*
 * Base for RecyclerView adapters whose item views accept dragged motion cards. A DragListener is
 * attached per view holder. On a drop it reads the dragged view from the event's local state and
 * takes that view's tag as the source index. It reaches the source and destination lists through
 * the parent RecyclerViews' MotionCardAapter adapters, then copies the source card into the
 * destination list at or after the target position. The outer fields place and maxcard are shared
 * by all listeners of one adapter instance: each constructor may raise maxcard, and each drop may
 * overwrite place.
 */
package net.obdatia.pingpong.adapter;

import android.content.Context;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.obdatia.pingpong.db.MotionData;

public abstract class MotionCardBaseAdapter extends RecyclerView.Adapter {
    private final String TAG = getClass().getName();
    public boolean type = false;

    /**
     * Insertion side chosen by the last drop: 0 puts the card before the target card, 1 puts it
     * after. It starts at -1 and keeps its old value when a drop lands outside x 1..300.
     */
    public int place = -1;
    /**
     * Card limit for destination lists. It is 20 by default and is raised to 50 or 40 by a
     * DragListener built with drag mode C or W; nothing here lowers it again.
     */
    public int maxcard = 20;
    public int mode = 0;
    public Context mContext;
    public class DragListener implements View.OnDragListener {

        boolean isDropped = false;        //드랍되었을 때, true
        RecyclerView.ViewHolder holder;

        /**
         * drag_mode is compared case-insensitively, so "c" also sets 50. Because maxcard belongs
         * to the enclosing adapter, the change affects every listener of that adapter.
         */
        public DragListener(final RecyclerView.ViewHolder holder, String drag_mode) {
            Log.d("test 2021-08-27", "MotionCardBaseAdapter 29 | "+drag_mode);
            this.holder = holder;

            if (drag_mode.equalsIgnoreCase("C")) {
                maxcard = 50;
            }
            if (drag_mode.equalsIgnoreCase("W")) {
                maxcard = 40;
            }
        }

        @Override
        public boolean onDrag(final View view, DragEvent dragEvent) {

            int action = dragEvent.getAction();
            int index = holder.getAdapterPosition();
            float motion_x_point = dragEvent.getX();

            switch (action) {
                case DragEvent.ACTION_DRAG_ENDED:
                    break;
                case DragEvent.ACTION_DROP:
                    Log.d("test 2021-08-27", "MotionCardBaseAdapter 50");
                    isDropped = true;    //Drop되었을 경우

                    // 드롭 위치의 x 좌표로 카드 앞(0) 또는 뒤(1)에 넣을지 결정
                    if (motion_x_point >= 1 && motion_x_point <= 150) {
                        // The bounds are inclusive: x 120 gives 0 and x 200 gives 1. Values such
                        // as 0.5, 150.5 or 320 match neither branch and leave place unchanged.
                        place = 0;
                    } else if (motion_x_point >= 151 && motion_x_point <= 300) {
                        place = 1;
                    }

                    View targetView = (View) dragEvent.getLocalState();                 // 드래그한 매개체
                    // The dragged view's tag must be an Integer holding its position in the source
                    // list; the cast unboxes it.
                    int sourceId = (int) targetView.getTag(); //드래그한 아이템의 position
                    // Both parents are cast to RecyclerView and their adapters to
                    // MotionCardAapter, so other parent or adapter types throw ClassCastException
                    // here.
                    RecyclerView sender = (RecyclerView) targetView.getParent();        //매개체를 담고있던 부모
                    RecyclerView receiver = (RecyclerView) view.getParent();            //드래그가 끝났을 부모

                    MotionCardAapter sourceAdapter = (MotionCardAapter) sender.getAdapter();
                    ArrayList<MotionData> sourceList = sourceAdapter.getMotionList();
                    MotionCardAapter destAdapter = (MotionCardAapter) receiver.getAdapter();
                    ArrayList<MotionData> destList = destAdapter.getMotionList();

                    // A destination already holding exactly maxcard cards takes nothing, but the
                    // drop still counts as handled. One card short of maxcard, the card takes the
                    // add slot's place, so the slot's removal is reported first.
                    if (maxcard != destList.size()){

                        // Example with maxcard 20: a destination holding 19 cards reports removal
                        // at position 19, then grows to 20. The outer check then blocks any
                        // further drop.
                        if (destList.size() + 1 == maxcard) {
                            destAdapter.notifyItemRemoved(destList.size());
                        }

                        // The destination gets a new MotionData built from the source card's
                        // values rather than the source instance, and the source list is not
                        // modified.
                        MotionData motionData = new MotionData();
                        motionData.setData(
                                sourceList.get(sourceId).getAction(),
                                sourceList.get(sourceId).getValue(),
                                sourceList.get(sourceId).getUnit(),
                                sourceList.get(sourceId).getResId(),
                                sourceList.get(sourceId).isSelected());

                        // Dropping on the position equal to the list size, the slot after the last
                        // card, appends the card whatever place holds, then scrolls one past it.
                        if (index == destList.size()) {
                            destList.add(index, motionData);
                            destAdapter.updateMotionList(destList);
                            destAdapter.notifyItemInserted(index);
                            receiver.smoothScrollToPosition(index + 1);
                        } else {
                            // Dropping on a card, place 0 inserts at index and place 1 at index +
                            // 1; dropping on the right half of card 3 puts the copy at 4. With
                            // place still -1, nothing is inserted.
                            if (place == 0) {
                                destList.add(index, motionData);
                                destAdapter.updateMotionList(destList);
                                destAdapter.notifyItemInserted(index);
                                receiver.smoothScrollToPosition(index);
                            } else if (place == 1) {
                                // 새로 저장하고 기존에 있던 data들은 그대로 남겨둠
                                destList.add(place + (index), motionData);
                                destAdapter.updateMotionList(destList);
                                destAdapter.notifyItemInserted(place + (index));
                                receiver.smoothScrollToPosition(index + 1);
                            }
                        }
                    }
                    break;
            }

            return true;
        }
    }
}
