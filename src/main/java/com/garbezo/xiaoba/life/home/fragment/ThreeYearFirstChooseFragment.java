/*
 * Shows a paged list of first-choice goods for one category. It uses the same layout,
 * DailyBetterGoodsApi request and refresh flow as the daily goods page, but with its own bean and
 * adapter types. newInstance stores a page index and category id. onViewCreated reads them back,
 * shows the loading state, requests page 1, and then registers pull-to-refresh and load-more
 * handlers. Results for 20 items per page are appended to mData, and the adapter is created on the
 * first non-empty result. On failure, refreshFlagValue decides whether to roll back the page and
 * finish load-more or finish the refresh.
 */
package com.garbezo.xiaoba.life.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.ThreeYearFirstChooseAdapter;
import com.garbezo.xiaoba.life.home.api.DailyBetterGoodsApi;
import com.garbezo.xiaoba.life.home.bean.ThreeYearFirstChooseBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreeYearFirstChooseFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and onViewCreated.
     */
    public static final String DAILY_GOODS_KEY = "daily_goods_key";
    public static final String DAILY_GOODS_CATEGORY_ID = "daily_goods_category_id";
    private RecyclerView mRecyclerView;
    private int mPage;
    private MultipleStateLayout multiple_state;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 1-based page number: load-more increments it, refresh resets it to 1, and a failed load-more
     * decrements it.
     */
    private int currentPage = 1;
    private ThreeYearFirstChooseAdapter goodsAdapter;
    private List<ThreeYearFirstChooseBean.DataBean.ListBean> mData;
    /**
     * 0 for the first load, 10 for refresh, 20 for load-more. onError checks for 20, and
     * setRefreshLoadState receives the value.
     */
    private int refreshFlagValue = 0;
    private String categoryId;

    public static ThreeYearFirstChooseFragment newInstance(int index, String categoryId) {
        Bundle args = new Bundle();
        args.putInt(DAILY_GOODS_KEY, index);
        args.putString(DAILY_GOODS_CATEGORY_ID, StringUtils.notNullStr(categoryId));
        ThreeYearFirstChooseFragment fragment = new ThreeYearFirstChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_frament_three_year_daily_better_goods;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The no-more-data text is set through a static helper and restored in onDestroy.
        SmartRefreshHelper.setLoadNoMoreTips("-------- 好货正在路上 --------");
        mPage = getArguments().getInt(DAILY_GOODS_KEY);
        categoryId = getArguments().getString(DAILY_GOODS_CATEGORY_ID);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        multiple_state = (MultipleStateLayout) findViewById(R.id.multiple_state);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(requireContext(), RecyclerViewHelper.VERTICAL, mRecyclerView);
        mData = new ArrayList<>();
        // With the adapter cleared, the first non-empty response builds a new adapter over this
        // fresh mData.
        goodsAdapter = null;
        multiple_state.showLoading();
        currentPage = 1;
        httpGoodsData();
        registerListener();
    }

    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 3 loads, load-more asks for page 4; if it fails, onError
                // drops currentPage back to 3.
                currentPage += 1;
                refreshFlagValue = 20;
                httpGoodsData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                refreshFlagValue = 10;
                // Emptying mData before fetching page 1 keeps refreshed results from being
                // appended after the old rows.
                if (mData != null) {
                    mData.clear();
                    if (goodsAdapter != null) {
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
                httpGoodsData();
            }
        });
    }

    private void httpGoodsData() {
        Map<String, String> whereMap = new HashMap<>();
        whereMap.put("page", String.valueOf(currentPage));
        whereMap.put("list_id", StringUtils.notNullStr(categoryId));
        // Fixed page size of 20 items.
        whereMap.put("per_page", "20");
        DailyBetterGoodsApi api = new DailyBetterGoodsApi(whereMap);

        HttpUtils.doHttp(obtainBaseActivity(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                ThreeYearFirstChooseBean.DataBean bean = result.getDataAsBean(ThreeYearFirstChooseBean.DataBean.class);
                // Only a parsed bean updates mData and the refresh/load state.
                if (bean != null) {
                    List<ThreeYearFirstChooseBean.DataBean.ListBean> dataList = bean.getList();
                    mData.addAll(dataList);
                    SmartRefreshHelper.setRefreshLoadState(refreshFlagValue, mSmartRefreshLayout, dataList);
                }
                // The state follows the accumulated list, so an empty later page does not hide
                // rows that are already loaded.
                if (mData.size() > 0) {
                    multiple_state.showSuccess();
                    if (goodsAdapter == null) {
                        goodsAdapter = new ThreeYearFirstChooseAdapter(obtainBaseActivity(), mData);
                        mRecyclerView.setAdapter(goodsAdapter);
                    } else {
                        goodsAdapter.notifyDataSetChanged();
                    }
                } else {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }

            @Override
            public void onError(ApiException e) {
                // 20 means the failed request was a load-more. Every other value, including the
                // initial 0, finishes the refresh instead.
                if (refreshFlagValue == 20) {
                    currentPage -= 1;
                    mSmartRefreshLayout.finishLoadMore(false);
                } else {
                    mSmartRefreshLayout.finishRefresh(false);
                }
                // When rows already exist, the state layout is left as it was; only an empty list
                // shows the fixed failure text.
                if (mData.isEmpty()) {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "加载失败");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the global no-more-data text set in onViewCreated.
        SmartRefreshHelper.resetNoMoreTips();
    }
}
