/*
 * Supplies the login screen's pages: position 0 is a new FragmentSignIn and every other position
 * is a new FragmentSignUp, with page titles taken from the given array and lower-cased.
 */
package com.seltaria.app.locals.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.seltaria.app.locals.FragmentSignIn;
import com.seltaria.app.locals.FragmentSignUp;

public class LogInViewPagerAdapter extends FragmentStatePagerAdapter {

    String titles[];
    int count;

    public LogInViewPagerAdapter(FragmentManager fm, String[] totalTabTitles, int tabCount) {
        super(fm);
        this.titles = totalTabTitles;
        this.count = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) return new FragmentSignIn();
        else return new FragmentSignUp();
    }

    @Override
    public String getPageTitle(int position) {
        return titles[position].toLowerCase();
    }

    @Override
    public int getCount() {
        // The page count comes from tabCount, not from the titles array, so titles must have at
        // least that many entries.
        return count;
    }
}
