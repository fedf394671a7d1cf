/*
 * Serves the group-buy order list tabs. getCount gives the page count, titles supplies each tab
 * label, and the host builds each page on demand through TabPagerListener.
 */
package com.garbezo.xiaoba.life.pintuan.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tabs of the group-buy order list: one page per title; the host supplies each page through
 * {@link TabPagerListener}.
 */
public class PinTuanTabAdapter extends FragmentPagerAdapter {

    private final int count;
    private final List<String> titles;
    private TabPagerListener listener;

    public PinTuanTabAdapter(FragmentManager fm, int count, List<String> titles, Context context) {
        // count is kept separately from titles. If titles has fewer than count entries,
        // getPageTitle throws IndexOutOfBoundsException for the missing positions.
        super(fm);
        this.count = count;
        this.titles = titles;
    }

    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // setListener must be called before the pager asks for a page. Otherwise this throws
        // NullPointerException.
        return listener.getFragment(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }
}
