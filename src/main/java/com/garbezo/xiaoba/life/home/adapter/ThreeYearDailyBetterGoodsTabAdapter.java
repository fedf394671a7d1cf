/*
 * Drives a fragment pager of category tabs. The constructor fixes how many pages there are and
 * which titles they show. Each page's fragment is produced by the TabPagerListener installed
 * afterwards, and each tab shows the label of the matching entry in the title list.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garbezo.xiaoba.life.home.bean.ThreeYearDailyBetterGoodsTitleBean;

import java.util.List;

/**
 * 三年期每日好货的分类标签页: one page per title; the host supplies each page through {@link TabPagerListener}.
 */
public class ThreeYearDailyBetterGoodsTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Set separately from the title list. getPageTitle looks titles up by position, so count
     * larger than titleData's size makes the trailing tabs throw.
     */
    private final int count;
    private final List<ThreeYearDailyBetterGoodsTitleBean.DataBean> titleData;
    private TabPagerListener listener;

    public ThreeYearDailyBetterGoodsTabAdapter(FragmentManager fm, int count, List<ThreeYearDailyBetterGoodsTitleBean.DataBean> titleData, Context context) {
        super(fm);
        this.count = count;
        this.titleData = titleData;
    }

    /**
     * The listener has to be in place before the pager requests pages, because getItem calls it
     * without checking for null.
     */
    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // The state-saving pager adapter may request a position more than once after dropping its
        // fragment, so the callback should create a new one every time.
        return listener.getFragment(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleData.get(position).getLabel();
    }

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }
}
