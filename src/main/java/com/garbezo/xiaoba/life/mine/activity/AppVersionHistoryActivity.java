/*
 * Shows the app version history as a paged vertical list inside a SmartRefreshLayout, with a
 * MultipleStateLayout switching between loading, content and an empty/failure placeholder.
 * currentPage and refreshFlag are shared between the refresh/load-more listener and the callbacks
 * of getVersionData. The listener sets both before each request, and the callbacks read them to
 * decide whether to append rows, how to end the refresh indicator, and whether to roll the page
 * back. The first page is requested from initView while refreshFlag is still 0.
 */
package com.garbezo.xiaoba.life.mine.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.AppVersionHistoryAdapter;
import com.garbezo.xiaoba.life.mine.api.AppVersionApi;
import com.garbezo.xiaoba.life.mine.bean.AppVersionHistoryBean;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：  版本更新页面
 */
public class AppVersionHistoryActivity extends AbstractTitleBarActivity {
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private List<AppVersionHistoryBean.DataBean.ListBean> mData;
    private AppVersionHistoryAdapter mAdapter;
    private MultipleStateLayout multiple_state;

    /**
     * One-based page number sent as "page"; it only moves forward on load-more and is reset to 1
     * on refresh.
     */
    private int currentPage = 1;
    /**
     * 0 means the initial load, 10 pull-to-refresh, and 20 load-more; the response callbacks
     * branch on it.
     */
    private int refreshFlag = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_app_version_history;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("版本更新");
        multiple_state = (MultipleStateLayout) findViewById(R.id.multiple_state);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mData = new ArrayList<>();
        multiple_state.showLoading();
        getVersionData();
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request; onError decrements it again so a
                // retry asks for the same page.
                currentPage++;
                refreshFlag = 20; // 加载更多
                getVersionData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                refreshFlag = 10; // 下拉刷新
                // Clears the old rows before the request so page 1 is not appended on top of them.
                if (mData != null) {
                    mData.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                getVersionData();
            }
        });
    }

    private void getVersionData() {
        Map<String, String> map = new HashMap<>();
        map.put("client_type", "android");
        map.put("app_type", "1");
        map.put("page", String.valueOf(currentPage));
        AppVersionApi api = new AppVersionApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                AppVersionHistoryBean.DataBean data = bean.getDataAsBean(AppVersionHistoryBean.DataBean.class);
                if (data != null) {
                    List<AppVersionHistoryBean.DataBean.ListBean> list = data.getList();
                    // Pages past last_page are not appended. For example, with last_page 3, a
                    // load-more from page 3 asks for page 4 and adds nothing.
                    if (list != null && currentPage <= data.getLast_page()) {
                        mData.addAll(list);
                    }
                    if (mData.size() > 0) {
                        multiple_state.showSuccess();
                        if (mAdapter == null) {
                            mAdapter = new AppVersionHistoryAdapter(mData);
                            mRecyclerView.setAdapter(mAdapter);
                        } else {
                            // mData is the same list the adapter was built with, so this just
                            // rebinds the grown list.
                            mAdapter.setNewData(mData);
                        }
                    } else {
                        multiple_state.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "暂无版本更新数据");
                    }
                    // Receives the flag, current page and last page to finish the refresh or
                    // load-more indicator. If data is null, none of the above runs, so the layout
                    // state and indicator are left as they were.
                    SmartRefreshHelper.setRefreshLoadState(refreshFlag, mSmartRefreshLayout, currentPage, data.getLast_page());
                }
            }

            @Override
            public void onError(ApiException error) {
                // Load-more failure rolls currentPage back, e.g. 3 to 2, and ends loading as
                // failed. Refresh failure ends the refresh as failed. For the initial load (flag
                // 0) neither indicator is touched.
                if (refreshFlag == 20) {
                    currentPage--;
                    mSmartRefreshLayout.finishLoadMore(false);
                } else if (refreshFlag == 10) {
                    mSmartRefreshLayout.finishRefresh(false);
                }
                // Rows already loaded stay visible after a failed request; only an empty list
                // shows the 加载失败 placeholder.
                if (mData.size() > 0) {
                    multiple_state.showSuccess();
                } else {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_failure_icon, "加载失败");
                }

            }
        });
    }
}
