/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter and pairs each page
 * with the title at the same index. Its FragmentManager comes from either an activity or a parent
 * fragment.
 */
package com.garbezo.xiaoba.life.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a tabbed screen: one fragment per tab title.
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<? extends Fragment> fragments;

    /** Pages of an activity. */
    public TabLayoutAdapter(FragmentActivity activity, List<String> titles, List<? extends Fragment> fragments) {
        // The activity's support manager hosts pages that sit directly in the activity.
        this(activity.getSupportFragmentManager(), titles, fragments);
    }

    /** Pages nested in a fragment. */
    public TabLayoutAdapter(Fragment fragment, List<String> titles, List<? extends Fragment> fragments) {
        // The child manager ties nested pages to the parent fragment.
        this(fragment.getChildFragmentManager(), titles, fragments);
    }

    private TabLayoutAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments, not the titles, so the two lists may differ in
        // length.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page with no title at its index gets an empty title instead of an index error.
        return position < titles.size() ? titles.get(position) : "";
    }
}
