/*
 * Shows a read-only list of tickets usable today, built from a JSON array that arrives as the
 * "listString" extra. onCreateViewBefore calls the router autowire, which must fill listString
 * before onCreate reads it. onCreate parses the JSON into orderNearList, and initViewAndListener
 * then shows either the empty state or an adapter over that list. Refresh and load-more are both
 * turned off because the whole list arrives at once.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsticketsTodayCanUseAdapter;
import com.garbezo.xiaoba.life.attractionstickets.beans.OrderNearBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsTodayCanUseActivityBinding;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class AttractionsTicketsTodayCanUseActivity extends BaseActivity {

    private AttractionsticketsTodayCanUseActivityBinding mAttractionsticketsTodayCanUseActivityBinding;
    /**
     * Filled once in onCreate. The adapter receives this same list.
     */
    private List<OrderNearBean.DataBean.ListBean> orderNearList = new ArrayList<>();
    // Filled from the intent extra "listString" by the router's autowire step
    String listString;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.attractionstickets_today_can_use_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        mAttractionsticketsTodayCanUseActivityBinding = DataBindingUtil.setContentView(this, R.layout.attractionstickets_today_can_use_activity);
        // A null or empty extra skips parsing, so orderNearList stays empty and
        // initViewAndListener shows the same empty state again.
        if (TextUtils.isEmpty(listString)) {
            mAttractionsticketsTodayCanUseActivityBinding.multipleState.showFailure(R.mipmap.attractionstickets_empty_view,"暂无可用门票");
        } else {
            orderNearList.addAll(JsonUtils.fromJsons(listString, OrderNearBean.DataBean.ListBean.class));
        }
        initViewAndListener();
    }

    /**
     * 初始化界面和监听
     */
    private void initViewAndListener() {
        mAttractionsticketsTodayCanUseActivityBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mAttractionsticketsTodayCanUseActivityBinding.titleBarLayout.tvTitle.setText("当日可用");
        mAttractionsticketsTodayCanUseActivityBinding.smartRefreshLayout.setEnableRefresh(false);
        mAttractionsticketsTodayCanUseActivityBinding.smartRefreshLayout.setEnableLoadMore(false);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mAttractionsticketsTodayCanUseActivityBinding.recyclerview);
        mAttractionsticketsTodayCanUseActivityBinding.titleBarLayout.ivBack.setOnClickListener(this);
        // The size test covers both a missing extra and a JSON array with no items, such as "[]".
        if (orderNearList.size() == 0) {
            mAttractionsticketsTodayCanUseActivityBinding.multipleState.showFailure(R.mipmap.attractionstickets_empty_view,"暂无可用门票");
        } else {
            mAttractionsticketsTodayCanUseActivityBinding.multipleState.showSuccess();
            AttractionsticketsTodayCanUseAdapter adapter = new AttractionsticketsTodayCanUseAdapter(activity, orderNearList);
            mAttractionsticketsTodayCanUseActivityBinding.recyclerview.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated fast taps return here, so a burst of taps on back calls finish only once.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
