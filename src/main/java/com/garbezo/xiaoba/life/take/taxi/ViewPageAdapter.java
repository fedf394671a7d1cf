/*
 * Serves pages from a fragment list held by reference, so later changes to that list show through.
 * getCount treats a null list as zero pages, while getItem expects a non-null list and an index
 * below its size.
 */
package com.garbezo.xiaoba.life.take.taxi;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class ViewPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mViews;


    public ViewPageAdapter(FragmentManager fm, List<Fragment> views) {
        super(fm);
        mViews = views;

    }

    @Override
    public Fragment getItem(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }
}
