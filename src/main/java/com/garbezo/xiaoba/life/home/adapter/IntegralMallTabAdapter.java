/*
 * Backs a fragment pager whose pages are chosen by the host. The count and the title list are
 * given to the constructor. A TabPagerListener set later builds the fragment for each position,
 * and a tab's title is the name of the title entry at that position.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garbezo.xiaoba.life.home.bean.IntegralMallTitleBean;

import java.util.List;

/**
 * 积分商城的分类标签页: one page per title; the host supplies each page through {@link TabPagerListener}.
 */
public class IntegralMallTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Nothing ties this to titleData. Since getPageTitle reads titleData.get(position), a count
     * above the list size throws at the first title past the end.
     */
    private final int count;
    private final List<IntegralMallTitleBean.DataBean.ListBean> titleData;
    private TabPagerListener listener;

    public IntegralMallTabAdapter(FragmentManager fm, int count, List<IntegralMallTitleBean.DataBean.ListBean> titleData, Context context) {
        super(fm);
        this.count = count;
        this.titleData = titleData;
    }

    /**
     * Call this before the adapter is attached: getItem dereferences the listener directly and
     * fails if it is still null.
     */
    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // After state is saved and fragments are destroyed, the pager can call this again for the
        // same position, so it should hand back a fresh fragment each time.
        return listener.getFragment(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleData.get(position).getName();
    }

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }
}
