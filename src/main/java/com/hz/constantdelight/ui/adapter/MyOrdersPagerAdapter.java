/*
 * Serves a fragment list that the caller has already built to a ViewPager, and never creates
 * fragments itself. The caller passes a titles array with it, and both are read by position.
 */
package com.hz.constantdelight.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager pages from a fixed list of fragments, each titled by the entry at the same index, so a
 * TabLayout set up with the pager shows those titles.
 */
public class MyOrdersPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;
    private final String[] titles;

    /**
     * Pages get setUserVisibleHint as they come and go, which the fragments' immersion bars follow.
     */
    public MyOrdersPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        // The caller's list is stored as given, so getCount and getItem always reflect its current
        // contents.
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least getCount() entries, or the later pages throw
        // ArrayIndexOutOfBoundsException; extra titles are ignored.
        return titles[position];
    }
}
