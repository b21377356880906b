/*
 * Supplies a ViewPager with the pages of one guide, chosen by a type number fixed at construction.
 * Each type maps to an array of layout ids. Type 0 is an eight-page sequence, types 1 to 4 each
 * have a single page, and any other type reports zero pages. Pages are inflated on demand and
 * added to the container. They are removed again when the pager releases them, and the inflated
 * view itself serves as the page key.
 */
package net.obdatia.pingpong.adapter;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import net.obdatia.pingpong.R;

public class GuideDialogFragmentAdapter extends PagerAdapter {
    Context mContext;
    /**
     * Holds the layout id of the page last inflated; it is a field, so it persists across calls.
     */
    int resId = 0;
    int mType = 0;

    /**
     * instantiateItem also uses indexes 4, 6 and 7 of this array to find pages whose description
     * text needs scrolling.
     */
    private final int[] inflate_select_group = {R.layout.inf_select_guide, R.layout.inf_firmware_update_first,
            R.layout.inf_firmware_update_second, R.layout.inf_firmware_update_third, R.layout.inf_firmware_update_last,
            R.layout.inf_pair_cube_first, R.layout.inf_pair_cube_second, R.layout.inf_pair_cube_third};

    private int[] inflate_pair_cube = {R.layout.inf_pair_cube_first, R.layout.inf_pair_cube_second, R.layout.inf_pair_cube_third};
    private int[] inflate_robot_select = {R.layout.inf_guide_robot_select};
    private int[] inflate_button_description = {R.layout.inf_guide_button_description};
    private int[] inflate_motion_maker = {R.layout.inf_guide_motion_maker};
    private int[] inflate_singlecar_firmwarecheck = {R.layout.inf_singlecar_firmwarecheck};

    public GuideDialogFragmentAdapter(Context context, int type) {
        mContext = context;
        mType = type;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (mType) {
            case 0:
                resId = inflate_select_group[position];
                break;
            case 1:
                resId = inflate_robot_select[position];
                break;
            case 2:
                resId = inflate_button_description[position];
                break;
            case 3:
                resId = inflate_motion_maker[position];
                break;
            case 4:
                resId = inflate_singlecar_firmwarecheck[position];
                break;
        }
        ViewGroup layout = (ViewGroup) inflater.inflate(resId, container, false);
        // Layout ids are compared, not positions. In type 0 these three checks hit pages 4, 6 and
        // 7, and each makes that page's long description scroll inside its own TextView.
        if (resId == inflate_select_group[4]) {
            TextView tv_firmware_update_last_description2 = layout.findViewById(R.id.firmware_update_last_description2);
            tv_firmware_update_last_description2.setMovementMethod(new ScrollingMovementMethod());
        }
        if (resId == inflate_select_group[6]) {
            TextView tv_pair_cube_first_cube_description = layout.findViewById(R.id.pair_cube_first_cube_description);
            tv_pair_cube_first_cube_description.setMovementMethod(new ScrollingMovementMethod());
        }
        if (resId == inflate_select_group[7]) {
            TextView tv_pair_cube_others_description = layout.findViewById(R.id.pair_cube_others_description);
            tv_pair_cube_others_description.setMovementMethod(new ScrollingMovementMethod());
        }
        // The pager expects instantiateItem to add the page itself. The returned view is the key
        // that isViewFromObject and destroyItem later receive.
        container.addView(layout);
        return layout;
    }

    @Override
    public int getCount() {
        // Counts come from the same arrays that instantiateItem indexes: 8 for type 0 and 1 for
        // type 3, for example.
        int count = 0;
        switch (mType) {
            case 0:
                count = inflate_select_group.length;
                break;
            case 1:
                count = inflate_robot_select.length;
                break;
            case 2:
                count = inflate_button_description.length;
                break;
            case 3:
                count = inflate_motion_maker.length;
                break;
            case 4:
                count = inflate_singlecar_firmwarecheck.length;
                break;
        }
        return count;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
