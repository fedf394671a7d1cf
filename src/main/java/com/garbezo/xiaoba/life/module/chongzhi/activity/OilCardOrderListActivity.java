/*
 * Shows oil-card orders in five tabs, each an OilCardOrderFragment filtered by one status value,
 * and supplies the title, a "more" action and the indicator margin to TabPagerActivity.
 * getTabNames and getFragments are matched by index, so the label at position i belongs to the
 * fragment at position i.
 */
package com.garbezo.xiaoba.life.module.chongzhi.activity;

import android.content.Intent;
import android.view.View;

import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.base.TabPagerActivity;
import com.garbezo.xiaoba.life.module.chongzhi.fragment.OilCardOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OilCardOrderListActivity extends TabPagerActivity {

    @Override
    protected String getTitleText() {
        return "油卡订单";
    }

    @Override
    protected String getMoreText() {
        return "说明";
    }

    @Override
    protected List<String> getTabNames() {
        List<String> strings = new ArrayList<>();

        strings.add("全部");
        strings.add("待付款");
        strings.add("待收货");
        strings.add("待充值");
        strings.add("正充值");

        return strings;
    }

    @Override
    protected List<BaseFragment> getFragments() {
        // The status filters are "all" for the first tab, then 0, 2, 4 and 5. Adding or reordering
        // a tab means changing both lists together.
        List<BaseFragment> fragments = new ArrayList<>();

        fragments.add(OilCardOrderFragment.createInstance("all"));
        fragments.add(OilCardOrderFragment.createInstance("0"));
        fragments.add(OilCardOrderFragment.createInstance("2"));
        fragments.add(OilCardOrderFragment.createInstance("4"));
        fragments.add(OilCardOrderFragment.createInstance("5"));

        return fragments;
    }

    @Override
    protected int getIndicatorMargin() {
        return 10;
    }

    @Override
    protected void onMore(View view) {
        // Opens the explanation screen from the top bar's more text, passing false under the
        // "bool" extra.
        Intent intent = new Intent(activity, OilCardExplainActivity.class);
        intent.putExtra("bool", false);
        startActivity(intent);
    }
}
