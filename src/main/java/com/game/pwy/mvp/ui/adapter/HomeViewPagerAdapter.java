/*
 * Serves a fixed list of fragments to a ViewPager by position, with the page count equal to the
 * list size.
 */
package com.game.pwy.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 页面适配器：按顺序逐页显示传入的 Fragment，只有当前页处于 resumed。
 */
public class HomeViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;

    public HomeViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        // Only the shown page is moved to resumed; the other pages stay at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null list becomes an empty one, which gives zero pages.
        mFragmentList = fragmentList == null ? new ArrayList<>() : fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
