/*
 * Shows the models of one group as swipeable cards and opens a model's profile when its centered
 * card is tapped. onCreate binds the views, reads the group number from the starting intent and
 * calls setCardView. setCardView opens a Realm, queries ModelList rows for that group and hands
 * them to a pager adapter whose fragments report taps back through a callback. A page change
 * listener records the current page so onResume can return to it, and onDestroy closes the Realm
 * opened in setCardView. A guide dialog opens on creation when its preference value is empty, and
 * again whenever the help button is clicked.
 */
package net.obdatia.pingpong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.adapter.ModelesFragmentPagerAdapter;
import net.obdatia.pingpong.db.ModelList;
import net.obdatia.pingpong.dialog.GuideDialog;
import net.obdatia.pingpong.fragment.ModelCardFragment;
import net.obdatia.pingpong.util.DisplaySize;
import net.obdatia.pingpong.util.PrefUtil;
import net.obdatia.pingpong.util.SharedPreferenceManager;
import net.obdatia.pingpong.util.ZoomTransformer;

public class SelectModelActivity_Air extends BaseActivity {
    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.ll_vp_container)
    LinearLayout ll_vp_container;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.vp_card_view)
    ViewPager vp_card_view;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_pingpong_logo)
    ImageView iv_pingpong_logo;

    @BindView(R.id.btn_help)
    ImageView btn_help;

    private ModelesFragmentPagerAdapter mCardViewPageAdapter;

    /**
     * Comes from the GROUP_NUM extra, 0 when absent, and is forwarded to the profile screen.
     */
    private int mGroupNum;
    /**
     * Model picked on the centered card; overwritten on each selection and read only when building
     * the profile intent.
     */
    private String mModelNm;
    private int mModelNo;
    private String mModelNumTxt;
    private PrefUtil mPrefUtil;
    // Open while the cards show the models read from it.
    private Realm mRealm;
    private DisplaySize mDisplaySize;

    /**
     * Page last selected in the pager, starting at 0; onPageSelected updates it and onResume
     * restores it.
     */
    private int mLastPos;

    private String check_preference;

    /**
     * Passed to GuideDialog as its second argument; stays 1 because nothing reassigns it.
     */
    private int activity_num = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound ids in it.
        setContentView(R.layout.activity_select_model);
        ButterKnife.bind(this);
        // Copies a static field of SelectGroupActivity, so it holds whatever that activity last
        // stored there.
        mDisplaySize = SelectGroupActivity.mDisplaySize;
        mPrefUtil = new PrefUtil(SelectModelActivity_Air.this);
        mGroupNum = getIntent().getIntExtra("GROUP_NUM", 0);
        setCardView();

        check_preference = SharedPreferenceManager.getString(SelectModelActivity_Air.this, "check_robotSelect_dialog");
        // An empty stored value for this key opens the guide on creation; the help button opens it
        // regardless.
        if(check_preference.equals("")){
            beginDialog();
        }

    }

    public void beginDialog(){
        GuideDialog dialog = new GuideDialog(SelectModelActivity_Air.this, activity_num);
        dialog.show();
    }

    @OnClick(R.id.btn_help)
    void OnClickHelp(){
        beginDialog();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Returns the pager to the last selected page, for example after coming back from the
        // profile screen started below.
        vp_card_view.setCurrentItem(mLastPos);
    }

    @OnClick(R.id.ll_back)
    void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in setCardView; onCreate has always run by this point, so mRealm
        // is set.
        mRealm.close();
    }

    private void setCardView() {
        mRealm = Realm.getDefaultInstance();
        RealmQuery<ModelList> query = mRealm.where(ModelList.class);
        // Reads GROUP_NUM from the intent again instead of using mGroupNum; both use default 0, so
        // the query gets the same group.
        RealmResults<ModelList> results = query.equalTo("GROUP_NO", getIntent().getIntExtra("GROUP_NUM", 0)).findAll();
        // The list given to the adapter holds the Realm-managed rows themselves, which is why the
        // Realm stays open until onDestroy.
        ArrayList<ModelList> modelLists = new ArrayList<ModelList>();
        for (int i = 0; i < results.size(); i++) {
            modelLists.add(results.get(i));
        }

        mCardViewPageAdapter = new ModelesFragmentPagerAdapter(getSupportFragmentManager(), modelLists);

        ZoomTransformer zoomTransformer = new ZoomTransformer(vp_card_view, mCardViewPageAdapter);

        zoomTransformer.enableScaling(true);

        // false keeps the pages in their normal drawing order.
        vp_card_view.setPageTransformer(false, zoomTransformer);

        vp_card_view.setAdapter(mCardViewPageAdapter);
        // Keeps up to three pages on each side of the current one alive instead of rebuilding them
        // on swipe.
        vp_card_view.setOffscreenPageLimit(3);
        vp_card_view.setCurrentItem(0);
        // Registers a selection callback on each card fragment; the position it reports is that
        // card's index in the pager.
        for (int i = 0; i < mCardViewPageAdapter.fragments.size(); i++) {
            mCardViewPageAdapter.fragments.get(i).getModelSelect(new ModelCardFragment.ModelSelect() {
                @Override
                public void modelSelect(String modelNm, String modelNumTxt, int modelNo, int position) {
                    // A tap on the centered card opens its profile, while a tap on a side card
                    // only scrolls to it; for example, with card 2 centered, tapping card 3
                    // centers it and a second tap opens it.
                    if (position == vp_card_view.getCurrentItem()) {
                        // Taps on these two models, compared without regard to case, do nothing.
                        if (modelNm.equalsIgnoreCase("Snake Bot") ||
                                modelNm.equalsIgnoreCase("Scara Bot")) {
                            return;
                        }
                        mModelNm = modelNm;
                        mModelNo = modelNo;
                        mModelNumTxt = modelNumTxt;
                        Intent intent = new Intent(SelectModelActivity_Air.this, ModelProfileActivity_Air.class);
                        intent.putExtra("MODEL_NO", mModelNo);
                        intent.putExtra("MODEL_NAME", mModelNm);
                        intent.putExtra("MODEL_NO_TXT", mModelNumTxt);
                        intent.putExtra("GROUP_NUM", mGroupNum);
                        // Request code 1003; onActivityResult here only passes the result on to
                        // the superclass.
                        startActivityForResult(intent, 1003);
                        Log.d("test 2021-08-27", "SelectModelActivity_Air 144 | " + mModelNo+" | "+mModelNm+" | "+mModelNumTxt );

                    } else {
                        vp_card_view.setCurrentItem(position);
                    }
                }
            });
        }
        vp_card_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mLastPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
