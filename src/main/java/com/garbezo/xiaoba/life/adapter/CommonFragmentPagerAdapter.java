/*
 * Pager adapter over a private copy of a fragment list. setAdapterData swaps the whole list and
 * notifies the pager. Because every item reports POSITION_NONE, the pager then rebuilds all pages
 * from the new list.
 */
package com.garbezo.xiaoba.life.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments that can be replaced as a whole ({@link #setAdapterData}).
 */
public class CommonFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The adapter's own list. Later changes to the caller's list do not reach it.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, Context context) {
        // With this behavior, only the fragment on screen reaches the resumed state. Pages next to
        // it stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null list gives an adapter with no pages.
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
    }

    /** Shows these fragments instead. */
    public void setAdapterData(List<Fragment> fragments) {
        this.fragments.clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Reporting every page as gone makes notifyDataSetChanged remove even unchanged fragments and
     * add them again, at the cost of recreating their views.
     */
    @Override
    public int getItemPosition(Object object) {
        // pages are rebuilt after setAdapterData
        return POSITION_NONE;
    }
}
