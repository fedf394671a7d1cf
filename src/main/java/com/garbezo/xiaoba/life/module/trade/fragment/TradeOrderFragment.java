/*
 * Lists the member's rebate orders on top of RefreshListFragment. The subclass gives the title and
 * API path, turns an empty result into an empty-state message, and maps each page of JSON with
 * Gson into TradeOrderResponse rows for one TradeOrderAdapter.
 */
package com.garbezo.xiaoba.life.module.trade.fragment;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.RefreshListFragment;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.module.trade.adapter.TradeOrderAdapter;
import com.garbezo.xiaoba.life.module.trade.bean.TradeOrderResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc : 淘宝、京东返利订单列表
 */
public class TradeOrderFragment extends RefreshListFragment {

    /**
     * A single adapter lives as long as the fragment and collects every page loaded.
     */
    private TradeOrderAdapter adapter = new TradeOrderAdapter();

    @Override
    protected String getTitleText() {
        return "返利订单";
    }

    @Override
    protected String getApiUrl() {
        return "taobao/index/order-list";
    }

    @Override
    protected void handleEmptyData(LoadingPager pager, RecyclerView recyclerView) {
        // Puts the pager in its empty state with a message and a blank second line.
        pager.refreshViewByState(EnumValue.LoadingState_Empty);
        pager.setEmptyText("您还没有返利订单", "");
    }

    @Override
    protected void handleJsonData(LoadingPager pager, RecyclerView recyclerView,
                                  JSONObject jsonObject, boolean isLoadMore) throws JSONException {
        // The pager leaves its loading state before the rows are bound.
        pager.refreshViewByState(EnumValue.LoadingState_Success);
        // The JSONObject is turned back into a string so Gson can map it onto TradeOrderResponse.
        TradeOrderResponse response = new Gson().fromJson(jsonObject.toString(), TradeOrderResponse.class);
        // The adapter is attached while it holds no items, so the first page attaches it. Once
        // rows exist it is not set again.
        if (adapter.getItemCount() == 0) {
            recyclerView.setAdapter(adapter);
        }
        // Page 1 replaces the list, later pages append.
        if (isLoadMore) {
            adapter.addData(response.getData().getDataList());
        } else {
            adapter.setData(response.getData().getDataList());
        }
    }

    @Override
    public void initData() {
        // title_root is moved under the translucent status bar whether or not the user is logged
        // in.
        StatusBar.setTranslucentForImageViewInFragment(activity, rootView.findViewById(R.id.title_root));
        // Logged-out users get the unlogged view and no list request.
        if (!MyApplication.isLogin()) {
            handleUnlogin(pager, recyclerView);
        } else {
            super.initData();
        }
    }
}
