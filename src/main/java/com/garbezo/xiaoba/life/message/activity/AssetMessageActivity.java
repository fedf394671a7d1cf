/*
 * Shows the asset messages as a paged list with pull-to-refresh and load-more. Each refresh resets
 * to page 1 and clears the list. Each load-more moves the page up by one, and a failed load-more
 * moves it back. One request routine serves the first load, refreshes and load-more. Its HTTP
 * callback appends each page to a list that the adapter shares, switches the state layout between
 * the list and an empty-state view, and ends the refresh and load-more indicators.
 */
package com.garbezo.xiaoba.life.message.activity;

import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.PropertyListBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.message.R;
import com.garbezo.xiaoba.life.message.adapter.AssetMessageAdapter;
import com.garbezo.xiaoba.life.message.api.PropertyListApi;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资产消息
 */

public class AssetMessageActivity extends AbstractTitleBarActivity {

    // 当前页码
    private int mCurrentPage = 1;
    // 每页条数
    private final int PER_PAGE = 20;

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private AssetMessageAdapter mAdapter;

    /**
     * The adapter is built on this same list, so the list is changed in place and followed by
     * notifyDataSetChanged. Assigning a new list would leave the adapter showing the old one.
     */
    private List<PropertyListBean.PropertyBean> mData = new ArrayList<>(); //资产总列表

    private MultipleStateLayout mMultipleStateLayout;

    @Override
    protected int getLayoutRes() {
        return R.layout.message_activity_asset_message;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("资产消息");
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff5f6f7));
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mMultipleStateLayout = findViewById(R.id.multiple_state);

        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);

        mAdapter = new AssetMessageAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The first load is a refresh, so it starts at page 1 with load-more enabled.
        getPropertyList(true);
    }

    @Override
    protected void initEvent() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPropertyList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPropertyList(true);
            }
        });
    }

    // 刷新列表
    private void getPropertyList(Boolean isRefresh) {
        //赋值当前页码
        if (isRefresh) {
            // The reset also undoes the setNoMoreData and setEnableLoadMore(false) set by earlier
            // responses. Without it, load-more would stay off after the list once ran out or came
            // back empty.
            mCurrentPage = 1;
            mSmartRefreshLayout.setNoMoreData(false);
            mSmartRefreshLayout.setEnableLoadMore(true);
            if (mData != null) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }

        } else {
            // The page moves up before the request is sent. If the request fails, onError moves it
            // back so the same page is asked for again.
            mCurrentPage++;
        }
        //参数
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("per_page", String.valueOf(PER_PAGE));
        PropertyListApi api = new PropertyListApi(map);
        // The progress indicator shows only for page-1 requests. Later pages rely on the load-more
        // footer.
        if (mCurrentPage == 1) {
            api.setShowProgress(true);
        } else {
            api.setShowProgress(false);
        }

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Both indicators are ended because this callback cannot tell whether a refresh or
                // a load-more started the request.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();

                PropertyListBean propertyListBean = commonBean.getDataAsBean(PropertyListBean.class);
                // A page past the last one ends paging without adding items. For example, with
                // last_page 3, page 4 shows "no more data". Page 3 itself is still appended with
                // load-more left on, so one extra request is needed to reach this branch.
                if (propertyListBean.getLast_page() < mCurrentPage) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                    mData.addAll(propertyListBean.getList());
                    mAdapter.notifyDataSetChanged();
                }

                //添加没有数据的时候
                if (mData.size() > 0) {
                    mMultipleStateLayout.showSuccess();
                } else {
                    mMultipleStateLayout.showFailure(R.mipmap.common_no_message, "暂无资产消息", "去其他地方逛逛吧~", "上一级", new MultipleStateLayout.OnRouterClickListener() {
                        @Override
                        public void onRouterClick() {
                            AssetMessageActivity.this.finish();
                        }
                    });
                    // Load-more stays disabled after an empty result until the next refresh turns
                    // it back on.
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(ApiException error) {
                // A failed refresh keeps page 1. Only a failed load-more is stepped back.
                if (!isRefresh) {
                    mCurrentPage--;
                }
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                // Any error replaces the view with the empty-state screen, even when earlier pages
                // are already in the list.
                mMultipleStateLayout.showFailure(R.mipmap.common_no_message, "暂无资产消息", "去其他地方逛逛吧~", "上一级", new MultipleStateLayout.OnRouterClickListener() {
                    @Override
                    public void onRouterClick() {
                        AssetMessageActivity.this.finish();
                    }
                });
            }
        });
    }
}
