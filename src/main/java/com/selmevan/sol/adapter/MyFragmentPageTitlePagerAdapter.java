/*
 * Adds tab titles to the fragment pager, looking each one up by the same position as its fragment.
 * If titles is shorter than the fragment list, getPageTitle throws IndexOutOfBoundsException.
 */
package com.selmevan.sol.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 带标题的Fragment页面适配器，配合TabLayout使用
 */
public class MyFragmentPageTitlePagerAdapter extends CommonFragmentPagerAdapter {
    private final List<String> mTitles;

    public MyFragmentPageTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
