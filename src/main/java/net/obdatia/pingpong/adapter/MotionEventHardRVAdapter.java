/*
 * Drives a row of numbered page buttons plus a trailing add button, for up to mMaxMotion (20)
 * pages. mListSize is the page count, and mMotionSelected maps each position to whether it is the
 * current page, which is drawn in a highlight color. The owner keeps the count in step through
 * refreshBtn, addBtn and deleteBtn, and moves the highlight with movePage. addBtn sets isAdd so
 * that the next movePage scrolls one position further. Clicking the trailing slot calls
 * MotionBtnAction.addMotion, so setmMotionBtnAction must be called before that click.
 */
package net.obdatia.pingpong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.util.DisplaySize;

public class MotionEventHardRVAdapter extends RecyclerView.Adapter<MotionEventHardRVAdapter.MHBtnViewHolder> {

    final String TAG = this.getClass().getSimpleName();
    /**
     * Values are unboxed in onBindViewHolder, so every position below mListSize needs an entry
     * before it is bound.
     */
    HashMap<Integer, Boolean> mMotionSelected = new HashMap<>();
    int mListSize;
    DisplaySize mDisplaySize;
    RecyclerView mRecyclerView;
    MotionBtnAction mMotionBtnAction;
    int mMaxMotion = 20;

    public MotionEventHardRVAdapter(DisplaySize displaySize, int listSize, RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mDisplaySize = displaySize;
        mListSize = listSize;

        // At first only the last page, mListSize - 1, is selected, and other positions have no
        // entry until refreshBtn or movePage adds one.
        mMotionSelected.put(mListSize - 1, true);
        notifyItemChanged(mListSize - 1);

        setHasStableIds(true);
    }

    boolean isAdd;

    @NonNull
    @Override
    public MHBtnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_motion_hard_btn, null, false);

        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MHBtnViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot rather than any particular page.
        return position;
    }

    @Override
    public void onBindViewHolder(MHBtnViewHolder holder, int position) {

        // Positions below mListSize are page buttons with 1-based labels, so position 0 shows "1".
        // The selected page uses orange text and the rest grey, on the same background.
        if (position < mListSize) {
            if (mMotionSelected.get(position)) {
                holder.btnAddMotion.setText(position + 1 + "");
                holder.btnAddMotion.setTextColor(0xffffb404);
                holder.btnAddMotion.setBackgroundResource(R.drawable.btn_motion_hard_bg);
            } else {
                holder.btnAddMotion.setText(position + 1 + "");
                holder.btnAddMotion.setTextColor(0xffbfbfbf);
                holder.btnAddMotion.setBackgroundResource(R.drawable.btn_motion_hard_bg);
            }
        } else if (position == mListSize) {
            // 마지막 칸은 최대 개수에 도달하지 않았을 때만 추가 버튼으로 표시
            if (mMaxMotion > mListSize) {
                // The add slot shows no text, only the add drawable.
                holder.btnAddMotion.setText("");
                holder.btnAddMotion.setBackgroundResource(R.drawable.btn_motion_hard_add);
            }
        }

    }

    @Override
    public int getItemCount() {
        // One extra item is added for the add slot unless the count equals the limit: 5 pages give
        // 6 items, and 20 pages give 20.
        return (mMaxMotion != mListSize) ? mListSize + 1 : mListSize;
    }

    public void refreshBtn(int size) {
        mListSize = size;
        mMotionSelected = new HashMap<>();
        // Entries cover positions 0 through mListSize, the add slot included, with only page 0
        // selected.
        for (int i = 0; i < mListSize + 1; i++) {
            if (i == 0) {
                mMotionSelected.put(i, true);
            } else {
                mMotionSelected.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public void addBtn() {
        // Nothing is notified here. isAdd tells the next movePage to scroll one position further,
        // bringing the add slot after the new page into view.
        mListSize = mListSize + 1;
        isAdd = true;
    }

    public void deleteBtn(int removeSelectedPos) {
        // The removal is reported at the old last index before the count drops. From the limit,
        // the add button comes back in its place.
        notifyItemRemoved(mListSize - 1);

        // Example: with 20 pages there is no add slot. After one deletion, 19 + 1 equals 20, so an
        // item is inserted at 19 for the returning add slot.
        mListSize = mListSize - 1;
        if (mListSize + 1 == mMaxMotion) {
            notifyItemInserted(mListSize);
        }
    }

    public void movePage(int oldSelectedPos, int newSelectedPos) {
        // Other entries are left as they are, and only the two changed positions are rebound.
        mMotionSelected.put(oldSelectedPos, false);
        mMotionSelected.put(newSelectedPos, true);
        notifyItemChanged(oldSelectedPos);
        notifyItemChanged(newSelectedPos);
        if (isAdd) {
            isAdd = false;
            mRecyclerView.smoothScrollToPosition(newSelectedPos + 1);
        } else {
            mRecyclerView.smoothScrollToPosition(newSelectedPos);
        }
    }

    class MHBtnViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_motion_hard_row) Button btnAddMotion;

        public MHBtnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each button is fixed at 21 dp square with a 5 dp bottom margin, converted to pixels
            // through DisplaySize.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) mDisplaySize.dpToPixels(21),(int) mDisplaySize.dpToPixels(21));
            params.setMargins(0, 0, 0, (int) mDisplaySize.dpToPixels(5));

            btnAddMotion.setLayoutParams(params);
        }

        @OnClick(R.id.btn_motion_hard_row)
        void btnClick(View view) {
            // Only the trailing add slot reacts; a click on a page button does nothing here.
            if (getAdapterPosition() == mListSize) {
                mMotionBtnAction.addMotion();
            }
        }
    }

    public interface MotionBtnAction {
        void addMotion();
    }

    public void setmMotionBtnAction(MotionBtnAction action) {
        mMotionBtnAction = action;
    }

    public int getmListSize() {
        return mListSize;
    }

}
