/*
 * Feeds a ViewPager a fixed list of fragments with optional tab titles, building on
 * FragmentStatePagerAdapter, which may destroy off-screen pages and keep only their saved state.
 * The activity constructors attach pages to the activity's support fragment manager, while the
 * deprecated one nests them under a fragment's child manager. Page count and page lookup come
 * straight from the fragments list, and titles are matched to it by index.
 */
package com.garbezo.xiaoba.life.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<CharSequence> titles;
    private List<Fragment> fragments;

    public FragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Titles default to an empty list, so every page title comes back empty.
     */
    public FragmentPagerAdapter(FragmentActivity activity, List<Fragment> fragments) {
        this(activity, new ArrayList<>(), fragments);
    }

    public FragmentPagerAdapter(FragmentActivity activity, List<CharSequence> titleList, List<Fragment> fragments) {
        super(activity.getSupportFragmentManager());
        this.titles = titleList;
        this.fragments = fragments;
    }

    @Deprecated
    public FragmentPagerAdapter(Fragment fragment, List<CharSequence> titles, List<Fragment> fragments) {
        super(fragment.getChildFragmentManager());
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public List<CharSequence> getTitleList() {
        return titles;
    }

    public CharSequence[] getTitles() {
        CharSequence[] toArray = new CharSequence[titles.size()];
        return titles.toArray(toArray);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or shorter title list yields an empty title instead of an index error.
        if (titles != null && titles.size() > position) {
            return titles.get(position);
        }
        return "";
    }
}
