/*
 * Supplies a fragment-state pager with a fixed tab count and per-position titles taken from the
 * given array, keeping the three label strings as fields alongside them.
 */
package com.seltaria.app.locals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    CharSequence[] titles;
    int count;
    String firstLabel, secondLabel,thirdLabel;

    public ViewPagerAdapter(FragmentManager fm, CharSequence[] mTitles, int NoofTabs, String firstLabel, String
            secondLabel, String thirdLabel) {
        super(fm);
        this.titles = mTitles;
        this.count = NoofTabs;
        this.firstLabel=firstLabel;
        this.secondLabel=secondLabel;
        this.thirdLabel=thirdLabel;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes the titles array directly, so the array needs at least count
        // entries or this throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }


}
