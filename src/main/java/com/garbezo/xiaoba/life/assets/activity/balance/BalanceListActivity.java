/*
 * Shows a paged list of balance records for the account id passed in the intent, requesting 20
 * records at a time. initView shows a loading state and requests the first page. Pull-to-refresh
 * restarts at page 1 and clears the shared mData list, while load-more advances currentPage. Each
 * successful response appends to mData, and the single adapter created on the first non-empty
 * result is then notified. refreshflag records which gesture started a request, so the error path
 * can roll back the page counter and close the matching indicator.
 */
package com.garbezo.xiaoba.life.assets.activity.balance;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.adapter.BalanceListAdapter;
import com.garbezo.xiaoba.life.assets.api.UserBalanceListApi;
import com.garbezo.xiaoba.life.assets.bean.BalanceListBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现，冲值明细
 */
public class BalanceListActivity extends AbstractTitleBarActivity {

    /**
     * Filled from the "account_id" extra by the router and sent as accountId with every page
     * request.
     */
    int mAccountId;

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStateLayout multiple_state;

    private BalanceListAdapter listAdapter;
    private List<BalanceListBean.DataBean.ListBean> mData;

    private int currentPage = 1;
    /**
     * Holds 0 for the first load, 10 after a refresh and 20 after a load-more. onError treats only
     * 20 as a load-more, and the value is also passed to SmartRefreshHelper.
     */
    private int refreshflag = 0;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_recharge_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("明细");

        mData = new ArrayList<>();
        mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mRecyclerView.addItemDecoration(new CustomRecyclerViewDivider(this, LinearLayoutManager.VERTICAL,
                R.drawable.common_shape_recyclerview_divider_f2f2f2, 0));

        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);

        multiple_state = findViewById(R.id.multiple_state);
        multiple_state.showLoading();
        // The first request uses the initial values currentPage 1 and refreshflag 0.
        getBalanceList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. onError decrements it again, so a
                // failed load-more asks for the same page the next time.
                currentPage++;
                refreshflag = 20;
                getBalanceList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                refreshflag = 10;
                // Clearing before the request keeps old rows from being duplicated when page 1 is
                // appended again. Notifying the adapter at once empties the list while the request
                // runs.
                if (mData != null) {
                    mData.clear();
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                }
                getBalanceList();
            }
        });
    }

    /**
     * 余额列表
     */
    private void getBalanceList() {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", String.valueOf(mAccountId));
        map.put("pageNum", String.valueOf(currentPage));
        // Page size is fixed at 20 for every request.
        map.put("pageSize", "20");
        UserBalanceListApi api = new UserBalanceListApi(map);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                BalanceListBean.DataBean bean = data.getDataAsBean(BalanceListBean.DataBean.class);
                if (bean != null) {
                    List<BalanceListBean.DataBean.ListBean> dataList = bean.getList();
                    // An empty or null page adds nothing, but earlier rows stay. The empty state
                    // therefore appears only when no page has returned any rows.
                    if (dataList != null && dataList.size() > 0) {
                        mData.addAll(dataList);
                    }
                    if (mData.size() > 0) {// 展示数据
                        multiple_state.showSuccess();

                        // The adapter is built once around mData itself, so later appends to the
                        // same list need only notifyDataSetChanged.
                        if (listAdapter == null) {
                            listAdapter = new BalanceListAdapter(mData);
                            mRecyclerView.setAdapter(listAdapter);
                        } else {
                            listAdapter.notifyDataSetChanged();
                        }
                    } else {//空状态，
                        multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无余额数据");
                    }
                    // Runs for empty and non-empty results alike. It receives the gesture flag,
                    // the current page and the server's last_page.
                    SmartRefreshHelper.setRefreshLoadState(refreshflag, mSmartRefreshLayout, currentPage, bean.getLast_page());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only a failed load-more rolls back currentPage; for example, page 3 goes back to
                // 2. A failed refresh or first load closes the refresh indicator instead.
                if (refreshflag == 20) {
                    currentPage--;
                    mSmartRefreshLayout.finishLoadMore(false);
                } else {
                    mSmartRefreshLayout.finishRefresh(false);
                }
                // The failure view replaces the list only when nothing has been loaded; otherwise
                // the rows already shown stay visible.
                if (mData.isEmpty()) {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "加载失败");
                }
            }
        });
    }

}
