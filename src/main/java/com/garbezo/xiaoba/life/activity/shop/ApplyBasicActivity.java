/*
 * Shows a two-tab pager for a merchant application, each tab backed by its own ApplyStoreFragment
 * that differs only in its "bool" argument. The base TabPagerActivity takes the title texts, tab
 * names and fragments from the overrides here, and onCreate then picks the starting tab from the
 * saved AccountBasic.
 */
package com.garbezo.xiaoba.life.activity.shop;

import android.os.Bundle;

import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.base.TabPagerActivity;
import com.garbezo.xiaoba.life.fragment.ApplyStoreFragment;
import com.garbezo.xiaoba.life.response.store.AccountBasic;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请商家基础类，包含线上和线下两个Fragment，通过Tab切换
 */

public class ApplyBasicActivity extends TabPagerActivity {
    private static final String TAB_NAME_1 = "线上店铺";
    private static final String TAB_NAME_2 = "线下店铺";

    @Override
    protected String getTitleText() {
        return "申请商家";
    }

    @Override
    protected String getBackText() {
        return "我的";
    }

    @Override
    protected List<String> getTabNames() {
        // Names pair with getFragments by position, so index 0 is the online tab and index 1 the
        // offline tab.
        List<String> names = new ArrayList<>();
        names.add(TAB_NAME_1);
        names.add(TAB_NAME_2);
        return names;
    }

    @Override
    protected List<BaseFragment> getFragments() {
        List<BaseFragment> fragments = new ArrayList<>();

        ApplyStoreFragment fragment1 = new ApplyStoreFragment();
        Bundle bundle1 = new Bundle();
        // The first tab's fragment gets false and the second gets true under the same key.
        bundle1.putBoolean("bool", false);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        ApplyStoreFragment fragment2 = new ApplyStoreFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("bool", true);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        return fragments;
    }

    @Override
    protected boolean disableViewPagerScroll() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no saved AccountBasic, index 1 opens; a saved type of 0 selects index 0 and any
        // other type selects index 1, e.g. type 2 gives 1.
        int defaultIndex = 1;
        AccountBasic basic = new AccountBasic();
        basic = (AccountBasic) basic.deserialize(this);
        if (basic != null) {
            defaultIndex = basic.getType() == 0 ? 0 : 1;
        }
        switchTabPager(defaultIndex);
    }
}
