/*
 * Shows the after-sales order list. The base refresh-list screen fetches order/refund/refund-list
 * and passes each JSON reply here. The data.dataList array is parsed with Gson into beans and
 * pushed into one adapter that is kept for the life of the screen. Every failure path (plain
 * failure, server, syntax or network error) falls back to the same empty view with its own icon
 * and tip. On each resume, a stored preference flag decides whether the list reloads.
 */
package com.garbezo.xiaoba.life.activity.refund;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.order.AftermarketAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.RefreshListActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.response.order.AftermarketListBean;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后订单列表页
 */

public class AftermarketListActivity extends RefreshListActivity {
    /**
     * Created on the first successful reply and reused afterwards, so later pages and refreshes
     * change its data instead of replacing the adapter on the RecyclerView.
     */
    private AftermarketAdapter adapter;

    @Override
    protected String getTitleText() {
        return "售后订单";
    }

    @Override
    protected String getApiUrl() {
        return "order/refund/refund-list";
    }

    @Override
    protected void handleJsonData(final LoadingPager pager, RecyclerView recyclerView, JSONObject json, boolean isLoadMore) throws JSONException {
        // The pager switches to success before parsing, so a reply without a data object or
        // dataList array throws JSONException out of this method after the state has already
        // changed.
        pager.refreshViewByState(EnumValue.LoadingState_Success);
        String dataString = json.getJSONObject("data").getJSONArray("dataList").toString();

        Gson gson = new Gson();
        ArrayList<AftermarketListBean> list = gson.fromJson(dataString, new TypeToken<ArrayList<AftermarketListBean>>() {
        }.getType());

        // The first reply creates the adapter from its list whatever isLoadMore says. After that,
        // a load-more appends and a refresh replaces. For example, page 1 sets 10 items, page 2
        // adds 10 more to make 20, and a pull-to-refresh sets them back to the new 10.
        if(adapter == null) {
            adapter = new AftermarketAdapter(list);
            recyclerView.setAdapter(adapter);
        } else {
            if(isLoadMore) {
                adapter.addData(list);
            } else {
                adapter.setData(list);
            }
        }
    }

    @Override
    protected void handleFailure(LoadingPager pager, RecyclerView recyclerView, String msg) {
        handleEmptyData(pager,recyclerView);
    }

    @Override
    protected void handleServerError(LoadingPager pager, RecyclerView recyclerView) {
        handleEmptyData(pager,recyclerView);
    }

    @Override
    protected void handleJsonSyntaxError(LoadingPager pager, RecyclerView recyclerView,Throwable throwable) {
        handleEmptyData(pager,recyclerView);
    }

    @Override
    protected void handleNetworkError(LoadingPager pager, RecyclerView recyclerView) {
        handleEmptyData(pager,recyclerView);
    }

    @Override
    protected void handleEmptyData(LoadingPager pager, RecyclerView recyclerView) {
        pager.refreshViewByState(EnumValue.LoadingState_Empty);
        pager.setEmptyIcon(R.drawable.xb_empty_default);
        pager.setEmptyText(getString(R.string.tips_no_aftermarket));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从其他页面返回时，若有标记则更新列表
        boolean mIsNeedUpdate = PrefUtils.getBoolean(activity, "pref_key_need_update_aftermarket_list", false);
        LogUtils.d("从其他页面返回，是否需要更新列表: " + mIsNeedUpdate);
        if(mIsNeedUpdate){
            PrefUtils.putBoolean(activity, "pref_key_need_update_aftermarket_list", false);
            onReload();
        }
    }
}
