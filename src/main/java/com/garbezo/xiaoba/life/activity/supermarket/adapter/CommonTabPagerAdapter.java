/*
 * Builds tab pages on demand. The pager asks for a fragment by position, and the adapter passes
 * the request on to a listener set from outside. It returns titles from a list given at
 * construction.
 */
package com.garbezo.xiaoba.life.activity.supermarket.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tab pages whose fragments the {@link TabPagerListener} builds when a page is first needed.
 */
public class CommonTabPagerAdapter extends FragmentPagerAdapter {

    private final int count;
    private final List<String> titles;
    /**
     * This must be set before the pager first asks for a page, because getItem calls it without a
     * null check.
     */
    private TabPagerListener listener;

    public CommonTabPagerAdapter(FragmentManager fm, int count, List<String> titles, Context context) {
        super(fm);
        this.count = count;
        this.titles = titles;
    }

    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return listener.getFragment(position);
    }

    @Override
    public int getCount() {
        // The count is fixed at construction and does not follow the size of the titles list.
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must hold at least count entries, or asking for a title past its end
        // throws.
        return titles.get(position);
    }

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }
}
