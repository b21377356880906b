/*
 * Supplies MotionEventHardFragment pages to a ViewPager from the list in mFragments. The
 * list-based constructor keeps the caller's list object, so deletePage and addPage change that
 * same list. deletePage removes a page without notifying and returns the list. addPage appends the
 * mFragment field and notifies. getItem returns the stored instances rather than creating
 * fragments.
 */
package net.obdatia.pingpong.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import net.obdatia.pingpong.fragment.MotionEventHardFragment;

public class MotionEventHardVPAdapter extends FragmentStatePagerAdapter {
    final String TAG = this.getClass().getSimpleName();

    ArrayList<MotionEventHardFragment> mFragments = new ArrayList<>();
    MotionEventHardFragment mFragment;
    int mModelNo, mGroupNum;

    /**
     * Stores the model and group numbers and starts the list with the current value of the
     * mFragment field.
     */
    public MotionEventHardVPAdapter(FragmentManager fm, int modelNo, int groupNum) {
        super(fm);

        mModelNo = modelNo;
        mGroupNum = groupNum;
        mFragments.add(mFragment);
    }

    public MotionEventHardVPAdapter(FragmentManager fm, ArrayList<MotionEventHardFragment> fragments) {
        super(fm);

        mFragments = fragments;
    }


    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /**
     * Pages after selectedPos shift down by one, and the pager learns of the change only when it
     * is next notified.
     */
    public ArrayList<MotionEventHardFragment> deletePage(int selectedPos) {
        mFragments.remove(selectedPos);
        return mFragments;
    }

    public void addPage(int newModelNumber) {
        mFragments.add(mFragment);

        notifyDataSetChanged();
    }

    public int getPageSize(){ return mFragments.size();}

    public ArrayList<MotionEventHardFragment> getmFragments() { return mFragments;}
}
