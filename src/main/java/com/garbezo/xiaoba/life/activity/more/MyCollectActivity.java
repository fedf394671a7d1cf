/*
 * Shows the user's saved items as two tabs, goods and stores, on a TabPagerActivity. It only
 * supplies the title, back text, tab labels and fragments, and it asks for swiping between tabs to
 * be turned off.
 */
package com.garbezo.xiaoba.life.activity.more;

import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.base.TabPagerActivity;
import com.garbezo.xiaoba.life.fragment.CollectGoodsFragment;
import com.garbezo.xiaoba.life.fragment.CollectStoreFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends TabPagerActivity {

    private static final String TAB_NAME_1 = "商品";
    private static final String TAB_NAME_2 = "店铺";


    @Override
    protected String getTitleText() {
        return "我的收藏";
    }

    @Override
    protected String getBackText() {
        return "我的";
    }

    /**
     * The labels are added in the same order as the fragments in getFragments, goods first and
     * stores second, so keep both lists in the same order.
     */
    @Override
    protected List<String> getTabNames() {
        List<String> tabNames = new ArrayList<>();
        tabNames.add(TAB_NAME_1);
        tabNames.add(TAB_NAME_2);
        return tabNames;
    }

    @Override
    protected List<BaseFragment> getFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        CollectGoodsFragment goodsFragment = new CollectGoodsFragment();
        CollectStoreFragment storeFragment = new CollectStoreFragment();
        fragments.add(goodsFragment);
        fragments.add(storeFragment);
        return fragments;
    }

    /**
     * Returning true requests that swiping between the pages be disabled.
     */
    @Override
    protected boolean disableViewPagerScroll() {
        return true;
    }
}
