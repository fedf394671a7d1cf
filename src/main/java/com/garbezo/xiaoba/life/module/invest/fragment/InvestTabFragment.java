/*
 * Builds a three-tab pager of investment order lists titled 我的投资. getTabNames and getFragments
 * return parallel lists: the name at index i labels InvestListFragment.launch(i). Reordering one
 * list without the other puts a label on the wrong status filter. initView opens the 全部 tab, index
 * 0, after the base class builds the view.
 */
package com.garbezo.xiaoba.life.module.invest.fragment;

import android.view.View;

import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.base.TabPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class InvestTabFragment extends TabPagerFragment {

    @Override
    protected List<String> getTabNames() {
        ArrayList<String> tabNames = new ArrayList<>();
        tabNames.add("全部");
        tabNames.add("正参与");
        tabNames.add("待参与");
        return tabNames;
    }

    @Override
    protected List<BaseFragment> getFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(InvestListFragment.launch(0));
        fragments.add(InvestListFragment.launch(1));
        fragments.add(InvestListFragment.launch(2));
        return fragments;
    }

    @Override
    protected String getTitleText() {
        return "我的投资";
    }

    @Override
    public View initView() {
        View view = super.initView();
        switchTabPager(0);
        return view;
    }
}
