package net.obdatia.pingpong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.viewpager.widget.ViewPager;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.adapter.GuideDialogFragmentAdapter;
import net.obdatia.pingpong.util.PrefUtil;
import net.obdatia.pingpong.util.SharedPreferenceManager;

/**
 * A screen's guide pages (type 0-4, the page sets of GuideDialogFragmentAdapter) in a pager. The
 * screens open it by themselves while their check_*_dialog key is empty; ticking "don't show
 * again" stores the key in the preferences SharedPreferenceManager reads, so they stop. Type 4
 * (the single car's firmware check) has no key and opens whenever it is called.
 */
public class GuideDialog extends Dialog {
    // by type: 0 group select, 1 robot select, 2 profile buttons, 3 motion maker, 4 none
    private static final String[] CHECK_KEYS = {"check_main_dialog", "check_robotSelect_dialog",
            "check_buttonDescription_dialog", "check_motionMaker_dialog", null};

    private final Activity mActivity;
    private final int mType;

    public GuideDialog(Activity activity, int type) {
        super(activity);
        mActivity = activity;
        mType = type;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_pager);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ViewPager vp_guide = findViewById(R.id.vp_guide);
        vp_guide.setAdapter(new GuideDialogFragmentAdapter(mActivity, mType));

        CheckBox cb_guide_never = findViewById(R.id.cb_guide_never);
        final String key = CHECK_KEYS[mType];
        if (key == null) {
            cb_guide_never.setVisibility(View.GONE);
        } else {
            cb_guide_never.setChecked(!SharedPreferenceManager.getString(mActivity, key).equals(""));
            cb_guide_never.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Any non-empty value stops the screen opening the guide by itself.
                    new PrefUtil(mActivity).putString(key, isChecked ? "1" : "");
                }
            });
        }

        findViewById(R.id.tv_guide_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
