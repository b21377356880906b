/*
 * Lists saved motion records from Realm in a vertical RecyclerView, showing only those whose
 * MODEL_NAME and MODE match the values given to the constructor. The record the user picks is
 * forwarded to a listener registered through getMotionDataListListener. The Realm instance is
 * opened in onCreate, feeds its query results to the adapter, and is closed in dismiss, so the
 * list's data is live only while the dialog is shown. The views exist only after onCreate has
 * bound them, so setMotitonTitle must be called after the dialog is shown.
 */
package net.obdatia.pingpong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;
import io.realm.RealmResults;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.activity.SelectGroupActivity;
import net.obdatia.pingpong.adapter.MotionDataListAdapter;
import net.obdatia.pingpong.db.MotionMakerSaveData;
import net.obdatia.pingpong.util.DivideItemDecoration;

public class MotionLoadDialog extends Dialog {
    private final String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private MotionDataListAdapter mMotionDataListAdapter;
    private int icon_devider = 10;
    private Realm mRealm;
    /**
     * Together with mModelName, this decides which records the query in onCreate returns.
     */
    private int mMode = 0;
    private String mModelName;
    private MotionDataListAdapter.GetMotionDataList mGetMotionDataList;

    @BindView(R.id.rv_motion_data_list)
    RecyclerView rv_motion_data_list;

    @BindView(R.id.tv_motion_load_title)
    TextView tv_motion_load_title;

    public MotionLoadDialog(Context context, int themeResId, String modelName, int mode) {
        super(context, themeResId);

        mContext = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        mModelName = modelName;
        mMode = mode;
    }

    /**
     * Writes straight to the bound view, which stays null until onCreate has run ButterKnife.bind.
     */
    public void setMotitonTitle(String mTitle) {
        tv_motion_load_title.setText(mTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_motion_load);
        ButterKnife.bind(this);

        mRealm = Realm.getDefaultInstance();
        // findAll returns every match. If nothing matches it returns an empty result, which leaves
        // the list empty instead of failing.
        RealmResults<MotionMakerSaveData> mMotionMakerSaveData = mRealm.where(MotionMakerSaveData.class).equalTo("MODEL_NAME", mModelName).equalTo("MODE", mMode).findAll();
        mMotionDataListAdapter = new MotionDataListAdapter(mContext, SelectGroupActivity.mDisplaySize, mMotionMakerSaveData, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rv_motion_data_list.addItemDecoration(new DivideItemDecoration(mContext, LinearLayoutManager.HORIZONTAL, icon_devider));
        rv_motion_data_list.setLayoutManager(linearLayoutManager);
        rv_motion_data_list.setAdapter(mMotionDataListAdapter);

        // The adapter's callback reads mGetMotionDataList when an item is picked, not now. So the
        // dialog's listener may be set after onCreate, as long as it is set before the first pick.
        // Picking an item does not close the dialog.
        mMotionDataListAdapter.getMotionDataListListener(new MotionDataListAdapter.GetMotionDataList() {
            @Override
            public void getMotionDataList(MotionMakerSaveData mMotionMakerSaveData) {
                mGetMotionDataList.getMotionDataList(mMotionMakerSaveData);
            }
        });
    }

    /**
     * A click on the cancel area closes the dialog through dismiss, which also closes Realm.
     */
    @OnClick(R.id.cl_dialog_cancel)
    void onCancel() {
        dismiss();
    }

    /**
     * Realm is closed after the window is dismissed. This releases the instance that onCreate
     * opened and that backs the adapter's results.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mRealm.close();
    }

    public MotionDataListAdapter.GetMotionDataList getMotionDataListListener(MotionDataListAdapter.GetMotionDataList getMotionDataListListener) {
        this.mGetMotionDataList = getMotionDataListListener;
        return this.mGetMotionDataList;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if(hasFocus){
            enableImmersiveMode();
        }
    }

    protected void enableImmersiveMode(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    public interface GetMotionDataList {
        public void getMotionDataList(MotionMakerSaveData data);
    }
}
