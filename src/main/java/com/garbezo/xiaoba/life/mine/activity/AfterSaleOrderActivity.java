/*
 * Shows the user's after-sale orders as a list paged twenty rows at a time, with pull-to-refresh
 * and load-more. initView subscribes to the event bus, sets up the list and requests page 1.
 * initEvent's listener moves currentPage and refreshflag, and httpData reads both when its
 * response arrives. Each successful page is appended to mData, which the adapter is built over; an
 * empty result, or a failure with no rows, shows a placeholder instead. A result code 101 that
 * carries data, or an AFTERSALE_LIST_REFRESH event, reloads the list from page 1.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.AfterSaleOrderAdapter;
import com.garbezo.xiaoba.life.mine.api.AfterSaleOrderListApi;
import com.garbezo.xiaoba.life.mine.bean.AfterSaleBean;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * @description 售后订单列表
 */
public class AfterSaleOrderActivity extends AbstractTitleBarActivity {
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private AfterSaleOrderAdapter mAdapter;
    /**
     * Rows from every page loaded so far; created once in initView, then only cleared and appended
     * to, never replaced.
     */
    private List<AfterSaleBean.DataBean.ListBean> mData;
    /**
     * Rows of the latest response alone, before they are appended to mData.
     */
    private List<AfterSaleBean.DataBean.ListBean> singlePageData;
    private int currentPage = 1;//默认第一页
    /**
     * 0 until the first gesture, 10 after a pull refresh and 20 after a load-more; handed to
     * SmartRefreshHelper together with the page numbers.
     */
    private int refreshflag = 0;
    private MultipleStateLayout multiple_state;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_after_sale_order;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("售后订单");
        // refreshListener is set by a field initializer, so it already exists when the
        // subscription is made here; onDestroy removes it.
        EventManager.getInstance().subscribe(CommonEvent.class, refreshListener);
        mData = new ArrayList<>();
        mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(LinearLayoutManager.VERTICAL, ConvertUtils.dp2px(8f)));
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        multiple_state = findViewById(R.id.multiple_state);
        // onSuccess or onError replaces this loading state, with either the list or the
        // placeholder.
        multiple_state.showLoading();
        httpData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError lowers it again if the request
                // fails.
                currentPage++;
                refreshflag = 20;
                httpData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                refreshflag = 10;
                // Clearing first means the page 1 response fills an empty list instead of being
                // added after old rows.
                if (mData != null) {
                    mData.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                httpData();
            }
        });

    }

    private void httpData() {
        // A fresh map is built on each call, so the page sent is the value of currentPage at the
        // moment of the call.
        Map<String, String> queryMap = new HashMap<>();//售后订单列表status 0
        queryMap.put("status", "0");
        queryMap.put("page", String.valueOf(currentPage));
        queryMap.put("per_page", "20");//默认每页20
        AfterSaleOrderListApi api = new AfterSaleOrderListApi(queryMap);

        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                AfterSaleBean.DataBean data = commonBean.getDataAsBean(AfterSaleBean.DataBean.class);
                if (data != null) {
                    singlePageData = data.getList();
                    // Pages past the last are not appended: with last_page 3, a load-more that
                    // asks for page 4 leaves mData unchanged, and the list keeps showing its
                    // earlier rows.
                    if (singlePageData != null && currentPage <= data.getLast_page()) {
                        mData.addAll(singlePageData);
                    }
                    if (mData.size() > 0) {
                        multiple_state.showSuccess();
                        // The adapter is built once over the accumulated list and notified on
                        // later pages.
                        if (mAdapter == null) {
                            mAdapter = new AfterSaleOrderAdapter(activity, mData);
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, " 暂无售后数据");
                    }
                    // Reached only when the response decoded to data; the helper receives the
                    // gesture flag, the current page and the last page.
                    SmartRefreshHelper.setRefreshLoadState(refreshflag, mSmartRefreshLayout, currentPage, data.getLast_page());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only load-more raises the page above 1, so a failed page is rolled back.
                if (currentPage > 1) {
                    currentPage--;
                }
                // The callback can't tell which gesture started the request, so both indicators
                // are finished as failed.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                // Rows already shown stay visible after a failed load; the failure placeholder
                // appears only when nothing has loaded.
                if (mData.size() > 0) {
                    multiple_state.showSuccess();
                } else {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, " 加载失败");
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only a result that carries an Intent and has result code 101 triggers a reload.
        if (101 == resultCode) {
            refreshData();
        }
    }

    /**
     * 从第一页重新加载列表
     */
    private void refreshData() {
        // refreshflag is left at whatever the last gesture set, or 0 if there was none.
        currentPage = 1;
        if (mData != null) {
            mData.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        httpData();
    }

    private EventListener<CommonEvent> refreshListener = new EventListener<CommonEvent>() {
        @Override
        public void onEvent(CommonEvent event) {
            if (EventType.AFTERSALE_LIST_REFRESH == event.getType()) {
                refreshData();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is an anonymous class holding this activity, so it has to leave the
        // singleton EventManager when the screen closes.
        EventManager.getInstance().unsubscribe(refreshListener);
    }
}
