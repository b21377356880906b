/*
 * Serves as the app's main screen. Tapping one of the group images, or the G6 button, opens a
 * model-selection screen with a "GROUP_NUM" extra; which screen opens depends on the connection
 * mode stored in preferences. A side drawer holds two color buttons that together make a two-digit
 * group ID, an on/off switch for grouping that is saved as "IS_GROUPING", and menu items for group
 * settings, the guide and a firmware update. Every screen launch first passes checkPermission(),
 * which asks for any missing runtime permissions under request code 852 and blocks the launch
 * until none are missing. BleService is started in onCreate and stopped in onDestroy, and one
 * shared timestamp debounces taps across all the handlers.
 */
package net.obdatia.pingpong.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.io.InputStream;

import net.obdatia.pingpong.MyPermission;
import net.obdatia.pingpong.R;
import net.obdatia.pingpong.ble.BleService;
import net.obdatia.pingpong.dfu.FirmwareUpdateActivity;
import net.obdatia.pingpong.dialog.GuideDialog;
import net.obdatia.pingpong.util.DisplaySize;
import net.obdatia.pingpong.util.NetworkCheck;
import net.obdatia.pingpong.util.PrefUtil;
import net.obdatia.pingpong.util.SharedPreferenceManager;

public class SelectGroupActivity extends BaseActivity {
    /**
     * Built from the runtime class's simple name and used as the tag for every Log.e call here.
     */
    final String TAG = this.getClass().getSimpleName();
    /**
     * Holds the stored "check_main_dialog" value; onCreate shows the guide dialog when it is
     * empty.
     */
    String check_preference;
    @BindView(R.id.btn_g6)
    ImageView btn_g6;
    @BindView(R.id.iv_pingpong_logo)
    ImageView iv_pingpong_logo;
    /**
     * Bound in the order one to four; these are the same ids that ivOnclick maps to GROUP_NUM 1 to
     * 4.
     */
    @BindViews({R.id.iv_pingpong_one, R.id.iv_pingpong_two, R.id.iv_pingpong_three, R.id.iv_pingpong_four})
    ImageView iv_group[];

    @BindView(R.id.btn_help)
    ImageView btn_help;
    @BindView(R.id.tv_version)
    TextView tv_vesion;

    @BindView(R.id.drawer_nav)
    DrawerLayout drawer_nav;
    @BindView(R.id.iv_nav_bar)
    ImageView iv_nav_bar;
    @BindView(R.id.nav_main)
    NavigationView nav_main;
    @BindView(R.id.ll_nav_bar)
    LinearLayout ll_nav_bar;

    private ActionBarDrawerToggle drawerToggle;

    /**
     * Stays 0 until onCreate loads it from "CONNECTED_MODE"; chooseIntent opens
     * SelectModelActivity for 1 and SelectModelActivity_Air for any other value.
     */
    private int mConnectedMode = 0;
    /**
     * One timestamp shared by the menu and image handlers, which wait 1000 ms, and the color
     * buttons, which wait 200 ms, so a tap on any of them restarts the wait for all the others.
     */
    private long mLastClickTime = 0;
    /**
     * Set by the slide callback once the drawer passes half open and toggled by the nav bar
     * button; onBackPressed reads it.
     */
    private boolean mIsDrawerOpen = false;
    private NetworkCheck mNetworkCheck;

    //Group ID
    private PrefUtil mPrefUtil;

    private Button btn_fir_color;
    private Button btn_sec_color;
    private TextView tv_fir_color;
    private TextView tv_sec_color;
    private TextView tv_group_id;
    private RadioGroup rg_is_grouping;

    /**
     * Color indices from 0 to 7 for the first and second group ID digits; getGroupingButtonColor
     * keeps the two from being equal.
     */
    private int[] mColorIndex = new int[]{0, 1};
    private View mLastClickView;
    /**
     * Holds the intent built by the most recent launch attempt, and is set even when the
     * permission check stops the launch.
     */
    private Intent mIntent;
    /**
     * The same intent is passed to startService in onCreate and to stopService in onDestroy.
     */
    private Intent service;

    int activity_num = 0;
    GuideDialog mGuidedialog;

    /**
     * Static, so a new DisplaySize replaces it each time onCreate runs.
     */
    public static DisplaySize mDisplaySize;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String[] permissionList_old = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
        String[] permissionList_new = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        // For request 852, the first denied grant shows the MyPermission dialog and returns, so
        // the dialog appears at most once per result. The two branches run the same check and
        // together cover API 23 and above; below 23 nothing happens. Example: grantResults of
        // [GRANTED, DENIED] shows the dialog once, at index 1.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= 23){
            switch (requestCode) {
                case 852:
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            new MyPermission().sendDialog(SelectGroupActivity.this).show();
                            return;
                        }
                    }
            }
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            switch (requestCode) {
                case 852:
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            new MyPermission().sendDialog(SelectGroupActivity.this).show();
                            return;
                        }
                    }
            }
        }
    }

    /**
     * Counts the permissions not yet granted for this API level. If any are missing it requests
     * the whole list, not just the missing ones, and returns the count, so callers start a screen
     * only when it returns 0. Below API 23 it checks nothing and returns 0. Example: on API 31
     * with only BLUETOOTH_SCAN missing, counter becomes 1, all four permissions are requested, and
     * the launch is skipped.
     */
    private int checkPermission() {
        int counter = 0;
        String[] permissionList_old = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
        String[] permissionList_new = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= 23) {
            for (int i = 0; i < permissionList_old.length; i++) {
                if (checkSelfPermission(permissionList_old[i]) != PackageManager.PERMISSION_GRANTED) {
                    counter++;
                }
            }
            if (counter > 0) {
                requestPermissions(permissionList_old, 852);
            }
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            for (int i = 0; i < permissionList_new.length; i++) {
                if (checkSelfPermission(permissionList_new[i]) != PackageManager.PERMISSION_GRANTED) {
                    counter++;
                }
            }
            if (counter > 0) {
                requestPermissions(permissionList_new, 852);
            }
        }
        return counter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group);
        // Binding must run before anything else here touches nav_main or the other annotated
        // views.
        ButterKnife.bind(this);

        mPrefUtil = new PrefUtil(this);
        String groupId = mPrefUtil.getValue("GROUPING_ID", "");

        // These controls sit in the drawer's first header view, so they are looked up there by
        // hand instead of being bound by annotations.
        tv_group_id = (TextView) nav_main.getHeaderView(0).findViewById(R.id.tv_group_id);
        rg_is_grouping = (RadioGroup) nav_main.getHeaderView(0).findViewById(R.id.rg_is_grouping);
        btn_fir_color = (Button) nav_main.getHeaderView(0).findViewById(R.id.btn_fir_color);
        btn_sec_color = (Button) nav_main.getHeaderView(0).findViewById(R.id.btn_sec_color);
        tv_fir_color = (TextView) nav_main.getHeaderView(0).findViewById(R.id.tv_fir_color);
        tv_sec_color = (TextView) nav_main.getHeaderView(0).findViewById(R.id.tv_sec_color);

        TextViewCompat.setAutoSizeTextTypeWithDefaults(tv_fir_color, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(tv_sec_color, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        // With nothing stored, "01" is saved, so the first color index is 0 and the second is 1.
        if (groupId.equals("")) {
            groupId = "01";
            mPrefUtil.putString("GROUPING_ID", groupId);
        }
        // Each character is read as one digit. substring throws if the stored value has fewer than
        // two characters, and parseInt throws NumberFormatException on a non-digit.
        mColorIndex[0] = Integer.parseInt(groupId.substring(0, 1));
        mColorIndex[1] = Integer.parseInt(groupId.substring(1, 2));

        // Both slots are already loaded, so the first call can compare slot 0 against slot 1. Each
        // call also saves GROUPING_ID again and refreshes the labels.
        getGroupingButtonColor(btn_fir_color, mColorIndex[0], 0);
        getGroupingButtonColor(btn_sec_color, mColorIndex[1], 1);
        setButtonColorOnClickListener();

        // The radio button is checked before setGroupingOnOff attaches its listener, so this
        // initial check does not write IS_GROUPING back.
        if (mPrefUtil.getValue("IS_GROUPING", false)) {
            rg_is_grouping.check(R.id.rb_on);
        } else {
            rg_is_grouping.check(R.id.rb_off);
        }
        setGroupingOnOff();

        //开始获取连接模式（第一次默认为无线模式）
        if (mPrefUtil.getValue("CONNECTED_MODE", 0) == 0) {
            mPrefUtil.putInt("CONNECTED_MODE", 2);
            mConnectedMode = 2;
        } else {
            mConnectedMode = mPrefUtil.getValue("CONNECTED_MODE", 0);
        }

        service = new Intent(this, BleService.class);
        startService(service);

        mDisplaySize = new DisplaySize(this);
        mNetworkCheck = new NetworkCheck();

        //DrawerLayout
        drawerToggle = new ActionBarDrawerToggle(this, drawer_nav, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Log.e(TAG, "drawerViewsize:" + drawerView.getWidth());
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The icon and mIsDrawerOpen switch at half open, so both stay in step with the
                // drawer when the user drags it instead of tapping the nav bar.
                if (slideOffset > 0.5) {
                    mIsDrawerOpen = true;
                    iv_nav_bar.setImageResource(R.drawable.btn_nav_back);
                } else {
                    mIsDrawerOpen = false;
                    iv_nav_bar.setImageResource(R.drawable.btn_nav);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawer_nav.addDrawerListener(drawerToggle);

        nav_main.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Taps within 1000 ms of the last tap are ignored. Returning false here and below
                // leaves the menu item unselected.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return false;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = null;
                switch (item.getItemId()) {
                    case R.id.menu_group_settings:
                        intent = new Intent(SelectGroupActivity.this, SetGroupNameActivity.class);
                        break;
                    case R.id.menu_guide:
                        intent = new Intent(SelectGroupActivity.this, GuideDialogActivity.class);
                        break;
                    // With no network, intent stays null and only a toast appears.
                    case R.id.menu_update:
                        boolean isNetworkConnected = mNetworkCheck.isNetworkConnected(SelectGroupActivity.this);
                        if (isNetworkConnected) {
                            intent = new Intent(SelectGroupActivity.this, FirmwareUpdateActivity.class);
                        } else {
                            Toast.makeText(SelectGroupActivity.this, getString(R.string.network_unreachable),
                                    Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                mIntent = intent;
                // The permission check runs even when intent is null. If anything is missing, the
                // request is shown and nothing is started in this call.
                if (checkPermission() == 0) {
                    if (intent != null) {
                        onStartActivity(intent);
                    }
                }

                return false;
            }
        });
        check_preference = SharedPreferenceManager.getString(this,"check_main_dialog");

        // The guide dialog opens only when the stored "check_main_dialog" value is empty.
        if (check_preference.equals(""))
        {
            beginDialog();
        }

        //Set the Version Number on Main Page
        tv_vesion.setText(getVersion());
    }

    /**
     * Returns "v " plus versionName, or an empty string if the package lookup fails.
     */
    private String getVersion(){
        String version="";
        try {
            version = "v " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Builds a new GuideDialog on every call, replacing the one held in mGuidedialog.
     */
    public void beginDialog(){
        mGuidedialog = new GuideDialog(this,activity_num);
        mGuidedialog.show();
    }

    @OnClick(R.id.btn_help)
    void onClickHelp(){
        beginDialog();
    }

    private void onStartActivity(Intent intent) {
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // While the drawer is open, back closes it; otherwise the default back handling runs.
        if (mIsDrawerOpen) {
            drawer_nav.closeDrawer(Gravity.LEFT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after state restore so the toggle's indicator matches whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_nav_bar)
    void onClickNavBar() {
        // Updates the flag and the icon at once instead of waiting for the slide callback.
        if (mIsDrawerOpen) {
            mIsDrawerOpen = false;
            drawer_nav.closeDrawer(Gravity.START);
            iv_nav_bar.setImageResource(R.drawable.btn_nav);
        } else {
            mIsDrawerOpen = true;
            drawer_nav.openDrawer(Gravity.START);
            iv_nav_bar.setImageResource(R.drawable.btn_nav_back);
        }
    }

    @OnClick({R.id.iv_pingpong_one, R.id.iv_pingpong_two, R.id.iv_pingpong_three, R.id.iv_pingpong_four})
    void ivOnclick(View v) {
        Log.e(TAG, "here");
        // The intent is built before the debounce check, so a tap that gets ignored still creates
        // and then drops one.
        Intent intent = chooseIntent(mConnectedMode);
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // The case ids match the @OnClick list exactly, so every tap that gets past the debounce
        // puts a GROUP_NUM from 1 to 4.
        switch (v.getId()) {
            case R.id.iv_pingpong_one:
                intent.putExtra("GROUP_NUM", 1);
                break;
            case R.id.iv_pingpong_two:
                intent.putExtra("GROUP_NUM", 2);
                break;
            case R.id.iv_pingpong_three:
                intent.putExtra("GROUP_NUM", 3);
                break;
            case R.id.iv_pingpong_four:
                intent.putExtra("GROUP_NUM", 4);
                break;
        }
        mIntent = intent;
        if (checkPermission() == 0) {
            onStartActivity(intent);
        }
        mLastClickView = v;
    }

    @OnClick(R.id.btn_g6)
    void ivG6Onclick(View v) {
        Log.e(TAG, "here");
        Intent intent = chooseIntent(mConnectedMode);

        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // The G6 button always sends GROUP_NUM 6 to whichever screen chooseIntent picks.
        intent.putExtra("GROUP_NUM", 6);

        mIntent = intent;
        if (checkPermission() == 0) {
            onStartActivity(intent);
        }
        mLastClickView = v;
    }

    /**
     * Only mode 1 picks SelectModelActivity; 0, 2 and any other value pick the Air variant.
     */
    private Intent chooseIntent(int mode) {
        Intent intent;
        if (mode == 1) {
            intent = new Intent(SelectGroupActivity.this, SelectModelActivity.class);
        } else {
            intent = new Intent(SelectGroupActivity.this, SelectModelActivity_Air.class);
        }
        return intent;
    }

    /**
     * Shows images from the assets folder "quickstart_guide", one page per file name. photoView
     * holds the page created most recently, and getFromImgAssets writes to that field, so it has
     * to run right after the page is created.
     */
    class SamplePagerAdapter extends PagerAdapter {
        PhotoView photoView;
        String mImages[];

        SamplePagerAdapter(String[] images) {
            this.mImages = images;
        }

        @Override
        public int getCount() {
            return mImages.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            photoView = new PhotoView(container.getContext());
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            // Loads the image file for this position into the new page.
            getFromImgAssets("quickstart_guide/" + mImages[position]);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void getFromImgAssets(String path) {
            InputStream is = null;
            try {
                is = getResources().getAssets().open(path);
                Drawable mDrawable = Drawable.createFromStream(is, null);
                photoView.setImageDrawable(mDrawable);
                photoView.setScaleType(ImageView.ScaleType.FIT_XY);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Unlike getVersion, returns the bare versionName without the "v " prefix, and an empty string
     * if the lookup fails.
     */
    public String getAppVersionName() {
        PackageInfo pi;
        try {
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        return pi.versionName;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the BleService started in onCreate, using the same intent.
        stopService(service);
    }

    /**
     * 给按键选择颜色
     *
     * @param b
     */
    private void getGroupingButtonColor(Button b, int index, int next) {
        // pre is the other slot. If the candidate index equals the other slot, both the slot and
        // index move up by one. A slot above 7 wraps to 0, or to 1 when the other slot is already
        // 0, so the two never match. Example: [3,4] with the first slot tapped becomes 4, clashes,
        // and ends at [5,4]. Example: [0,7] with the second slot tapped becomes 8 and wraps to 1,
        // giving [0,1]. Example: [3,7] with the second slot tapped wraps to [3,0].
        int pre;
        if (next == 0) {
            pre = 1;
        } else {
            pre = 0;
        }
        if (mColorIndex[pre] == index) {
            mColorIndex[next]++;
            index++;
        }
        if (mColorIndex[next] > 7) {
            mColorIndex[next] = 0;
            if (mColorIndex[pre] == 0) {
                mColorIndex[next]++;
                index = 1;
            } else {
                index = 0;
            }
        }
        // Eight color ids kept in the same order as the eight names below, so an index from 0 to 7
        // picks a matching color and name.
        int[] colorIds = new int[]{
                R.color.r,
                R.color.g,
                R.color.b,
                R.color.c,
                R.color.m,
                R.color.y,
                R.color.v,
                R.color.o
        };
        // The color comes from the local index, but the labels below read mColorIndex; callers
        // pass mColorIndex[next], so the two agree after the clash and wrap steps.
        b.setBackgroundColor(ContextCompat.getColor(this, colorIds[index]));

        String[] colorInstances = new String[]{
                getString(R.string.red_do),
                getString(R.string.green_re),
                getString(R.string.blue_mi),
                getString(R.string.cyan_fa),
                getString(R.string.magenta_sol),
                getString(R.string.yellow_ra),
                getString(R.string.violet_si),
                getString(R.string.orange_do)
        };
        tv_group_id.setText("Group ID: " + colorInstances[mColorIndex[0]] + "-" + colorInstances[mColorIndex[1]]);
        tv_fir_color.setText(colorInstances[mColorIndex[0]]);
        tv_sec_color.setText(colorInstances[mColorIndex[1]]);
        // Saves the two digits joined together; for example [2,5] becomes "25", which onCreate
        // parses back.
        mPrefUtil.putString("GROUPING_ID", mColorIndex[0] + "" + mColorIndex[1]);
    }

    private void setButtonColorOnClickListener() {
        btn_fir_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A 200 ms debounce on the same shared timestamp, so quick taps can still step
                // through colors.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // The slot is bumped first, and getGroupingButtonColor then settles any clash or
                // wrap past 7.
                mColorIndex[0]++;
                getGroupingButtonColor((Button) v, mColorIndex[0], 0);
            }
        });
        btn_sec_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                mColorIndex[1]++;
                // Same flow as the first button, with slot 1 checked against slot 0.
                getGroupingButtonColor((Button) v, mColorIndex[1], 1);
            }
        });
    }

    private void setGroupingOnOff() {
        rg_is_grouping.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Only rb_on saves true; rb_off or any other id saves false.
                boolean mIsGrouping = false;
                switch (id) {
                    case R.id.rb_on:
                        mIsGrouping = true;
                        break;
                    case R.id.rb_off:
                        mIsGrouping = false;
                        break;
                }
                mPrefUtil.putBoolen("IS_GROUPING", mIsGrouping);
            }
        });
    }

}
