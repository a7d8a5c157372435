/*
 * Serves a caller-supplied list of fragments to a ViewPager2, with one constructor for each
 * FragmentStateAdapter base constructor. createFragment hands back the list's instance at that
 * position rather than building a new one.
 */
package com.hz.constantdelight.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class SportsViewpagerAdapter extends FragmentStateAdapter {
    private List<Fragment> mFragments;

    public SportsViewpagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public SportsViewpagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public SportsViewpagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Only stores the list; nothing here refreshes the pager after a new list is set.
     */
    public void setDatas(List<Fragment> mFragments) {
        this.mFragments = mFragments;
    }

    public List<Fragment> getDatas() {
        return mFragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the pager asks for no fragments before setDatas.
        return mFragments != null ? mFragments.size() : 0;
    }
}
