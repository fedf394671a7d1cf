package com.garbezo.xiaoba.life.component.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of a screen's tab fragments, in the order they were added.
 */
public class HomeTabAdapter extends FragmentPagerAdapter {

    private final List<Fragment> list = new ArrayList<>();

    public HomeTabAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Adds the fragments as tabs after the present ones.
     */
    public void addHomeTab(List<? extends Fragment> fragments) {
        list.addAll(fragments);
        notifyDataSetChanged();
    }

    public List<Fragment> getList() {
        return list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
