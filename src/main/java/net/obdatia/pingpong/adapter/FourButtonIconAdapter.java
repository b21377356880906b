/*
 * Shows a list of robot icons named by strings. Each icon is drawn from a drawable looked up by
 * name, and entries whose selected flag is true get a badge. Outside control mode, a tap passes
 * the icon name and position to a listener. While the control flag is on, a tap only shows a
 * toast, at most once every two seconds. The selected flags live in a parallel list that callers
 * can read or replace, so its indexes must stay aligned with the icon list.
 */
package net.obdatia.pingpong.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.util.DisplaySize;
import net.obdatia.pingpong.view.RobotIconList;

public class FourButtonIconAdapter extends RecyclerView.Adapter<FourButtonIconAdapter.IconViewHolder> {

    private final String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private DisplaySize mDisplaySize;
    private ArrayList<String> mIconList;
    private IconClickListener mIconClickListener;
    private RobotIconList mRobotIconList;
    /**
     * Parallel to mIconList by index; onBindViewHolder reads it at each position.
     */
    private ArrayList<Boolean> mIsSelected;
    private boolean mIsControll = false;

    /**
     * Public, and shared by all rows. Holds the elapsed-realtime time at which the toast was last
     * shown.
     */
    public long mLastClickTime = 0;

    public FourButtonIconAdapter(Context context, DisplaySize displaySize, ArrayList<String> icons) {
        mContext = context;
        mIconList = icons;
        mRobotIconList = new RobotIconList(context);
        mIsSelected = new ArrayList<>();
        for (int i = 0; i < mIconList.size(); i++) {
            mIsSelected.add(false);
        }
        // Removes only the first "icon_default" entry. It is removed from the caller's own list,
        // because the list is held, not copied.
        mIconList.remove("icon_default");
        mDisplaySize = displaySize;
    }


    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's own layout params are dropped. The next line
        // gives each item a square size from the icon_size_for_btn dimension.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_card_list, null, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.icon_size_for_btn),
                mContext.getResources().getDimensionPixelOffset(R.dimen.icon_size_for_btn)));
        return new IconViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, final int position) {
        holder.iv_card.setImageResource(mRobotIconList.getDrawbleId(mIconList.get(position)));
        // A selected entry shows the badge with the selected-motion background; other entries hide
        // it completely.
        if (mIsSelected.get(position) == true) {
            holder.iv_motion_delete.setVisibility(View.VISIBLE);
            holder.iv_motion_delete.setBackgroundResource(R.drawable.icon_select_motion);
        } else
            holder.iv_motion_delete.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mIconList.size();
    }

    public ArrayList<Boolean> getmIsSelected() {
        return mIsSelected;
    }

    public void setmIsSelected(ArrayList<Boolean> mIsSelected) {
        this.mIsSelected = mIsSelected;
    }

    public interface IconClickListener {
        void iconOnClick(String iconId, int position);
    }

    class IconViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_card_container)
        RelativeLayout rv_card_container;
        @BindView(R.id.iv_card)
        ImageView iv_card;
        @BindView(R.id.iv_motion_delete)
        ImageView iv_motion_delete;

        public IconViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.rv_card_container)
        void onClickIcon() {
            // Outside control mode, every tap is forwarded with no time guard. In control mode,
            // nothing is forwarded.
            if (!mIsControll) {
                mIconClickListener.iconOnClick(mIconList.get(getAdapterPosition()), getAdapterPosition());
            } else {
                // If the toast was last shown at 10000 ms, a tap at 11500 ms is ignored and a tap
                // at 12000 ms shows it again.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Toast.makeText(mContext, "Now Controlling Bot", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stores the listener that both taps and setAsrPlayAction report to. It must be set before the
     * first tap outside control mode.
     */
    public void getmIconClickListener(IconClickListener iconClickListener) {
        mIconClickListener = iconClickListener;
    }

    public boolean ismIsControll() {
        return mIsControll;
    }

    public void setmIsControll(boolean mIsControll) {
        this.mIsControll = mIsControll;
    }

    /**
     * Reports a name and position straight to the listener, skipping the control-mode check that a
     * tap goes through.
     */
    public void setAsrPlayAction(String asrStr, int position) {
        mIconClickListener.iconOnClick(asrStr, position);
    }


}
