/*
 * Shows today's increased-points page as a vertical list of four placeholder rows rendered by
 * `PointsIncreaseAdapter`, separated by 5dp dividers. Clicks are registered for the back icon and
 * the detail view. Only the back icon has handling here: it closes the screen after the base class
 * processes the click.
 */
package com.garbezo.xiaoba.life.earning.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.adapter.PointsIncreaseAdapter;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class TodayIncreasePointsActivity extends BaseActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.earning_activity_today_increase_points;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        // The 5dp gap is converted to pixels for the divider; at 3x density this gives 15px.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(1, ConvertUtils.dp2px(5)));
        List<String> integerList = new ArrayList<>();
        // Four placeholder strings "0" to "3" give the adapter four rows.
        for (int i = 0; i < 4; i++) {
            integerList.add(String.valueOf(i));
        }
        PointsIncreaseAdapter adapter = new PointsIncreaseAdapter(this, integerList);
        mRecyclerView.setAdapter(adapter);
        addClickListener(R.id.iv_back, R.id.tv_detail);
    }


    @Override
    public void onClick(View v) {
        // The base handler runs first for every registered view, including `tv_detail`, which has
        // no branch here.
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
