/*
 * Shows saved motions from a Realm result as rows with a name and a yyMMdd date, and lets the user
 * load or delete one. A row click hands the selected MotionMakerSaveData to the listener
 * registered through getMotionDataListListener. A delete click opens a MotionDeleteDialog whose
 * confirm handler deletes the matching record by PID in a Realm transaction and dismisses the
 * dialog. The listener must be registered before any row is clicked, since getMotionData calls it
 * directly.
 */
package net.obdatia.pingpong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.db.MotionMakerSaveData;
import net.obdatia.pingpong.dialog.MotionDeleteDialog;
import net.obdatia.pingpong.util.DisplaySize;

public class MotionDataListAdapter extends RealmRecyclerViewAdapter<MotionMakerSaveData, MotionDataListAdapter.MyViewHolder> {
    private final String TAG = this.getClass().getSimpleName();
    private RealmResults<MotionMakerSaveData> mLoadDataList;
    private Context mContext;
    private Realm mRealm;
    private DisplaySize mDisplaySize;


    /**
     * autoUpdate is passed on to RealmRecyclerViewAdapter, which then follows changes to dataList.
     * The adapter opens its own default Realm instance for deletes.
     */
    public MotionDataListAdapter(Context context, DisplaySize displaySize, RealmResults<MotionMakerSaveData> dataList, boolean autoUpdate) {
        super(dataList, autoUpdate);

        // Stable ids come from getItemId, which hashes each row's REGDATE.
        setHasStableIds(true);
        mLoadDataList = dataList;
        mContext = context;
        mRealm = Realm.getDefaultInstance();
        mDisplaySize = displaySize;

    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_data_row_title) TextView tv_data_row_title;
        @BindView(R.id.tv_data_row_date) TextView tv_data_row_date;
        @BindView(R.id.ly_row_devider) LinearLayout ly_row_devider;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.ly_datalist_container)
        void getMotionData() {
            // The position is read at click time. If it is NO_POSITION (-1), get receives -1.
            mGetMotionDataList.getMotionDataList(mLoadDataList.get(getAdapterPosition()));
        }

        @OnClick(R.id.cl_delete_motion)
        void deleteMotionData() {

            MotionDeleteDialog mDialog = new MotionDeleteDialog();
            mDialog.deleteMotion(mContext, false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mRealm.beginTransaction();

                    // The record is looked up again by PID inside the transaction. findFirst
                    // returns null when no record has that PID.
                    MotionMakerSaveData removeDataList = mRealm.where(MotionMakerSaveData.class).equalTo("PID", mLoadDataList.get(getAdapterPosition()).getPID()).findFirst();
                    removeDataList.deleteFromRealm();

                    mRealm.commitTransaction();

                    // Rebinding every row also moves the hidden divider onto the new last row.
                    notifyDataSetChanged();

                    mDialog.mDialog.dismiss();
                }
            });
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_load_data, parent, false);

        // Each row is 15 percent of the list's current height, so an 800 px list gives 120 px
        // rows. A list not yet laid out has height 0, which gives 0-height rows.
        int height = (int) (parent.getHeight() * 0.15f);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));


        return new MyViewHolder(view);
    }

    @Override
    public long getItemId(int index) {
        // Rows with equal REGDATE values, or with hash collisions, share an id.
        return getData().get(index).getREGDATE().hashCode();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.tv_data_row_title.setText(mLoadDataList.get(position).getMOTION_NAME());

        Date date = mLoadDataList.get(position).getREGDATE();
        // The pattern gives a two-digit year, month and day with no separators, six digits in all.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");

        holder.tv_data_row_date.setText(sdf.format(date) + "");

        // The divider is hidden only under the last row.
        if (position == mLoadDataList.size() - 1) {
            holder.ly_row_devider.setVisibility(View.GONE);
        } else {
            holder.ly_row_devider.setVisibility(View.VISIBLE);
        }
    }

    public interface GetMotionDataList {
        void getMotionDataList(MotionMakerSaveData selectedData);
    }

    private GetMotionDataList mGetMotionDataList;

    /**
     * Stores the listener and returns the same object to the caller.
     */
    public GetMotionDataList getMotionDataListListener(GetMotionDataList listener) {
        this.mGetMotionDataList = listener;
        return listener;
    }
}
