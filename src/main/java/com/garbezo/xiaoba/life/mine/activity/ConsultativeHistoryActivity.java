/*
 * Shows the negotiation history of one after-sales order as a paged list with pull-to-refresh and
 * load-more. onCreateViewBefore fills mSaleId from the Intent, and initData fetches page 1.
 * Refresh resets currentPage to 1 and clears mData, while load-more increments currentPage. Both
 * set mRefreshFlag (10 for refresh, 20 for load-more) and call getHttpData. Each response appends
 * its items to mData and hands that list to one adapter, created on the first non-empty page. The
 * flag, the page and last_page then set the refresh layout's state, and a failed load-more rolls
 * the page back.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.ConsultativeHistoryAdapter;
import com.garbezo.xiaoba.life.mine.api.NegotiateHistoryApi;
import com.garbezo.xiaoba.life.mine.bean.NegotiateHistoryBean;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 协商历史
 */
public class ConsultativeHistoryActivity extends AbstractTitleBarActivity {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    String mSaleId;//售后单id
    /**
     * Holds the 1-based page of the latest request. It is changed before the request is sent, so
     * callbacks read the page that was asked for.
     */
    private int currentPage = 1;
    private int PAGE_SIZE = 20;
    /**
     * Holds every row loaded so far across pages. The adapter is built from and refreshed with
     * this same list.
     */
    private List<NegotiateHistoryBean.ListBean> mData = new ArrayList<>();
    private ConsultativeHistoryAdapter mConsultativeHistoryAdapter;
    /**
     * 10 marks the current request as a refresh and 20 as a load-more. onError and
     * SmartRefreshHelper read it to finish the right gesture.
     */
    private int mRefreshFlag = 10;
    private MultipleStateLayout mMultipleStateLayout;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_consultative_history;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("协商历史");
        mRecyclerView = findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mMultipleStateLayout = findViewById(R.id.multipleStateLayout);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.ll_back);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                mRefreshFlag = 20;
                getHttpData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                mRefreshFlag = 10;
                // The list is cleared and the adapter notified before fetching, so old rows are
                // neither shown nor duplicated when page 1 is appended again.
                mData.clear();
                if (mConsultativeHistoryAdapter != null) {
                    mConsultativeHistoryAdapter.notifyDataSetChanged();
                }
                getHttpData();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        getHttpData();
    }

    private void getHttpData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        map.put("per_page", String.valueOf(PAGE_SIZE));
        map.put("sale_id", mSaleId);
        NegotiateHistoryApi api = new NegotiateHistoryApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                final NegotiateHistoryBean mDatas = bean.getDataAsBean(NegotiateHistoryBean.class);
                if (mDatas != null) {
                    List<NegotiateHistoryBean.ListBean> items = mDatas.getList();
                    if (null != items && items.size() > 0) {
                        // A page beyond last_page is ignored, so currentPage 4 with last_page 3
                        // adds nothing. The refresh state below is still updated.
                        if (currentPage <= mDatas.getLast_page()) {
                            mData.addAll(items);
                            if (mData.size() > 0) {
                                mMultipleStateLayout.showSuccess();
                                // The adapter is created once. Later pages go through setNewData
                                // with the same accumulated list.
                                if (mConsultativeHistoryAdapter == null) {
                                    mConsultativeHistoryAdapter = new ConsultativeHistoryAdapter(activity, mData);
                                    mRecyclerView.setAdapter(mConsultativeHistoryAdapter);
                                    mConsultativeHistoryAdapter.notifyDataSetChanged();
                                } else {
                                    mConsultativeHistoryAdapter.setNewData(mData);
                                }
                            } else {
                                mMultipleStateLayout.showFailure("暂无数据");
                            }
                        }
                    } else {
                        // An empty page shows the no-data state only when nothing was loaded
                        // before, so an empty load-more keeps the existing rows visible.
                        if (mData == null || mData.size() == 0) {
                            mMultipleStateLayout.showFailure("暂无数据");
                        }
                    }
                    // Runs for every non-null response, including empty pages. It passes the flag,
                    // currentPage and last_page to SmartRefreshHelper to set the refresh and
                    // load-more state.
                    SmartRefreshHelper.setRefreshLoadState(mRefreshFlag, mSmartRefreshLayout, currentPage, mDatas.getLast_page());
                }
            }

            @Override
            public void onError(ApiException error) {
                // A failed load-more undoes its increment. If page 3 fails, currentPage returns to
                // 2, so the next load-more asks for page 3 again.
                if (mRefreshFlag == 20) {
                    currentPage--;
                    mSmartRefreshLayout.finishLoadMore(false);
                } else {
                    mSmartRefreshLayout.finishRefresh(false);
                }
                mMultipleStateLayout.showFailure("数据加载失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // ll_back is registered in initEvent; tapping it closes the screen.
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }
}
