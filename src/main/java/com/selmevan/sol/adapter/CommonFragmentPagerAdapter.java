/*
 * Serves a caller-owned list of fragments to a pager by position, and the page count is the list
 * size. Only the list reference is stored, so later changes the caller makes to the list show
 * through here.
 */
package com.selmevan.sol.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment页面适配器，页面可见性通过setUserVisibleHint通知（LazyLoadFragment依赖）
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    @SuppressWarnings("deprecation")
    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Uses the one-argument FragmentPagerAdapter constructor, which is deprecated, hence the
        // suppression above.
        super(fm);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
