/*
 * Shows orders in five tabs: all, awaiting payment, awaiting shipment, awaiting receipt and
 * awaiting review. Each tab is a MyOrderFragment filtered by a status string. launch packs the tab
 * index, order type and store id into an intent. handleIntent reads them back, and onCreate
 * switches to the chosen tab. The order type decides the back label, and the store id passes
 * through to every fragment.
 */
package com.garbezo.xiaoba.life.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.base.TabPagerActivity;
import com.garbezo.xiaoba.life.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class OrderListActivity extends TabPagerActivity {

    private static final String TAB_NAME_1 = "全部";
    private static final String TAB_NAME_2 = "待付款";
    private static final String TAB_NAME_3 = "待发货";
    private static final String TAB_NAME_4 = "待收货";
    private static final String TAB_NAME_5 = "待评价";

    private int index = 0;
    /**
     * handleIntent replaces this with the "orderType" extra, or 0 when the extra is absent.
     */
    private int orderType = MyOrderFragment.ORDER_PERSON;
    //店铺Id
    private String storeid = "";

    public static void launch(Context context, int index, int orderType, String storeid) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("orderType", orderType);
        intent.putExtra("storeid", storeid);
        // NEW_TASK lets callers start this screen from a non-activity context. setFlags replaces
        // any flags already on the intent.
        intent.setFlags((Intent.FLAG_ACTIVITY_NEW_TASK));
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        index = intent.getIntExtra("index", 0);
        orderType = intent.getIntExtra("orderType", 0);
        // getStringExtra returns null if the extra is missing, and that null is passed on to the
        // fragments.
        storeid = intent.getStringExtra("storeid");
    }

    @Override
    protected String getTitleText() {
        return "我的订单";
    }

    @Override
    protected String getBackText() {
        // Store orders read "返回" (back); every other type reads "我的" (mine).
        return orderType == MyOrderFragment.ORDER_STORE ? "返回" : "我的";
    }

    @Override
    protected List<String> getTabNames() {
        List<String> tabNames = new ArrayList<String>();
        tabNames.add(TAB_NAME_1);
        tabNames.add(TAB_NAME_2);
        tabNames.add(TAB_NAME_3);
        tabNames.add(TAB_NAME_4);
        tabNames.add(TAB_NAME_5);
        return tabNames;
    }

    @Override
    protected List<BaseFragment> getFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        // Status strings are "" for all orders, then "0" to "3". The order must match getTabNames
        // so that tab i shows fragment i; for example, index 4 gets "3", the awaiting-review tab.
        fragments.add(MyOrderFragment.createInstance("",orderType,storeid));
        fragments.add(MyOrderFragment.createInstance("0",orderType,storeid));
        fragments.add(MyOrderFragment.createInstance("1",orderType,storeid));
        fragments.add(MyOrderFragment.createInstance("2",orderType,storeid));
        fragments.add(MyOrderFragment.createInstance("3",orderType,storeid));
        return fragments;
    }

    @Override
    protected int getIndicatorMargin() {
        return 5;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Selects the tab given by index, 0 (全部, all) by default. Index must be 0 to 4 to match
        // the five tabs.
        switchTabPager(index);
    }
}
