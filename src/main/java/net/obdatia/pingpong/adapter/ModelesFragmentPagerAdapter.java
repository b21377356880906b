/*
 * Turns a list of ModelList rows into one ModelCardFragment per row and serves them to a
 * ViewPager. Each fragment gets its index, name, model number and group number as arguments.
 * instantiateItem swaps each stored fragment for the instance the FragmentManager actually
 * returns, so getCardViewAt reads the card frame of the live fragment rather than a discarded one.
 */
package net.obdatia.pingpong.adapter;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import net.obdatia.pingpong.db.ModelList;
import net.obdatia.pingpong.fragment.ModelCardFragment;

public class ModelesFragmentPagerAdapter extends FragmentStatePagerAdapter implements GetModelCard {
    private final String TAG = getClass().getName();

    /**
     * Index in this list equals pager position; entries start as the fragments built in the
     * constructor and are replaced once the pager instantiates them.
     */
    public ArrayList<ModelCardFragment> fragments = new ArrayList<>();

    public ModelesFragmentPagerAdapter(FragmentManager fm, ArrayList<ModelList> mList) {
        super(fm);
        for (int i = 0; i < mList.size(); i++) {
            ModelCardFragment fragment = new ModelCardFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("MODEL_POSITION", i);
            bundle.putString("MODEL_NAME", mList.get(i).getMODEL_NM());
            bundle.putInt("MODEL_NO", mList.get(i).getMODEL_NO());
            bundle.putInt("GROUP_NUM", mList.get(i).getGROUP_NO());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public ModelCardFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object ret = super.instantiateItem(container, position);
        fragments.set(position, (ModelCardFragment) ret);
        return ret;
    }

    @Override
    public LinearLayout getCardViewAt(int position) {
        return fragments.get(position).getLl_cardview_frame();
    }

}
