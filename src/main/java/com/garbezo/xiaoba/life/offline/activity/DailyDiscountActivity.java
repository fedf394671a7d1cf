/*
 * Shows a "daily discount" page with a horizontal strip of eight title items and a vertical list
 * of eight goods rows. initView looks up both lists and fills the strip. initData sets the bar
 * title and gives the goods list its layout manager and adapter. Both lists are filled with the
 * strings "0" to "7".
 */
package com.garbezo.xiaoba.life.offline.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offline.adapter.DailyDiscountTitlteAdapter;
import com.garbezo.xiaoba.life.offline.adapter.UnderlineCategoryGoodsAdapter;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class DailyDiscountActivity extends AbstractTitleBarActivity {

    private RecyclerView sort_recyclerview;
    private RecyclerView daily_discount_recyclerview;

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_daily_discount;
    }

    @Override
    protected void initView() {
        super.initView();
        sort_recyclerview = (RecyclerView) findViewById(R.id.sort_recyclerview);
        // Horizontal, so the eight titles scroll sideways as a strip.
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.HORIZONTAL, sort_recyclerview);
        initTitleAdapter();
        // Only looked up here; initAdapter, called from initData, sets its layout manager and
        // adapter.
        daily_discount_recyclerview = (RecyclerView) findViewById(R.id.daily_discount_recyclerview);
    }

    @Override
    protected void initData() {
        showTitleBar("每日折扣");
        initAdapter();
    }

    private void initTitleAdapter() {
        List<String> mData = new ArrayList<>();
        for(int i=0; i<8; i++) {
            mData.add(String.valueOf(i));
        }
        DailyDiscountTitlteAdapter adapter = new DailyDiscountTitlteAdapter(this, mData);
        sort_recyclerview.setAdapter(adapter);
    }

    private void initAdapter() {
        // Uses the view found in initView, so initView must have run first or this is null.
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, daily_discount_recyclerview);
        List<String> mData = new ArrayList<>();
        for(int i=0; i<8; i++) {
            mData.add(String.valueOf(i));
        }
        // Passes true as the third argument, where OfflineCategoryActivity passes false to the
        // same adapter.
        UnderlineCategoryGoodsAdapter adapter = new UnderlineCategoryGoodsAdapter(this, mData, true);
        daily_discount_recyclerview.setAdapter(adapter);
    }
}
