/*
 * Pages over the fragments it is given, with the page count taken from that list and titles from
 * two fixed labels by position.
 */
package com.belrevik.weblibrary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrevik.weblibrary.fragment.MapConditionsFragment;

import java.util.ArrayList;
import java.util.List;

public class MapConditionPagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles are indexed by position, in step with the order of the fragment list.
     */
    private List<String> titleList = new ArrayList<>();
    private final List<MapConditionsFragment> mList;

    public MapConditionPagerAdapter(FragmentManager fm, List<MapConditionsFragment> list2) {
        super(fm);
        mList = list2;
        titleList.add("梯内屏");
        titleList.add("梯外屏");
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the caller's fragment instance for that page.
        return mList.get(i);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titleList.get(position);
    }
}
