/*
 * Shows one category's daily goods as a paged list with pull-to-refresh and load-more.
 * onViewCreated reads the category id, shows the loading state and requests page 1. The refresh
 * listener resets to page 1 and the load-more listener advances the page, and both go through
 * httpGoodsData. Each reply is appended to mData, which feeds the adapter, and the state layout
 * shows either the list or an empty placeholder depending on whether mData holds any rows. A
 * custom no-more text is set when the view is created and reset in onDestroy.
 */
package com.garbezo.xiaoba.life.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.DailyBetterGoodsAdapter;
import com.garbezo.xiaoba.life.home.api.DailyBetterGoodsApi;
import com.garbezo.xiaoba.life.home.bean.DailyBetterGoodsBean;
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

public class DailyBetterGoodsFragment extends BaseFragment {
    private MultipleStateLayout multiple_state;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private int currentPage = 1;
    /**
     * 0 for the first load, 10 after a refresh, 20 after a load-more; only 20 makes a failed
     * request step the page back.
     */
    private int refreshFlagValue = 0;
    private int mPage;
    private List<DailyBetterGoodsBean.DataBean.ListBean> mData;
    private DailyBetterGoodsAdapter goodsAdapter;
    private String categoryId;
    /**
     * Argument keys shared by newInstance and onViewCreated.
     */
    public static final String DAILY_GOODS_KEY = "daily_goods_key";
    public static final String DAILY_GOODS_CATEGORY_ID = "daily_goods_category_id";

    public static DailyBetterGoodsFragment newInstance(int page, String categoryId) {
        Bundle args = new Bundle();
        args.putInt(DAILY_GOODS_KEY, page);
        // onViewCreated reads these arguments without a null check, so instances need to be
        // created here.
        args.putString(DAILY_GOODS_CATEGORY_ID, StringUtils.notNullStr(categoryId));
        DailyBetterGoodsFragment fragment = new DailyBetterGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_frament_daily_better_goods;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set through a static helper call, so it is undone in onDestroy.
        SmartRefreshHelper.setLoadNoMoreTips("-------- 好货正在路上 --------");
        this.mPage = this.getArguments().getInt(DAILY_GOODS_KEY);
        this.categoryId = this.getArguments().getString(DAILY_GOODS_CATEGORY_ID);
        this.mSmartRefreshLayout = this.findViewById(R.id.mSmartRefreshLayout);
        this.multiple_state = this.findViewById(R.id.multiple_state);
        this.mRecyclerView = this.findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(requireContext(), RecyclerViewHelper.VERTICAL, mRecyclerView);
        this.mData = new ArrayList<>();
        // Cleared so that a recreated view gets a new adapter, attached to its own RecyclerView,
        // on the first result.
        this.goodsAdapter = null;
        this.multiple_state.showLoading();
        //填充页面数据
        this.currentPage  = 1;
        this.httpGoodsData();
        this.registerListener();
    }

    private void registerListener() {
        this.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page 2 becomes 3, for example; onError steps it back to 2 if the request fails.
                currentPage++;
                refreshFlagValue = 20;
                httpGoodsData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                refreshFlagValue = 10;
                // Rows are cleared before page 1 is requested so refreshed results are not
                // appended to old ones.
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

    /***
     * 获取列表数据
     */
    private void httpGoodsData() {
        Map<String, String> paramsMap = new HashMap<>();
        // page and per_page 20 select the slice, and list_id carries the category id.
        paramsMap.put("page", String.valueOf(currentPage));
        paramsMap.put("list_id", StringUtils.notNullStr(this.categoryId));
        paramsMap.put("per_page", "20");
        DailyBetterGoodsApi goodsApi = new DailyBetterGoodsApi(paramsMap);
        HttpUtils.doHttp(obtainBaseActivity(), goodsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                DailyBetterGoodsBean.DataBean dataBean = result.getDataAsBean(DailyBetterGoodsBean.DataBean.class);
                if (dataBean != null) {
                    List<DailyBetterGoodsBean.DataBean.ListBean> listBeanList = dataBean.getList();
                    mData.addAll(listBeanList);
                    // The returned page itself, not the accumulated mData, goes to the helper
                    // together with the flag.
                    SmartRefreshHelper.setRefreshLoadState(refreshFlagValue, mSmartRefreshLayout, listBeanList);
                } else {
                    // Without a data object both indicators are stopped, since the flag is not
                    // consulted on this path.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                }
                if (mData.size() > 0) {
                    multiple_state.showSuccess();
                    // The adapter is built with mData on the first non-empty result; later results
                    // only notify it.
                    if (goodsAdapter == null) {
                        goodsAdapter = new DailyBetterGoodsAdapter(obtainBaseActivity(), mData);
                        mRecyclerView.setAdapter(goodsAdapter);
                    } else {
                        goodsAdapter.notifyDataSetChanged();
                    }
                } else {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }

            @Override
            public void onError(ApiException error) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Only a failed load-more rolls the page back, so the next pull retries it. Rows
                // already loaded stay visible, and the placeholder appears only when nothing has
                // been loaded.
                if (refreshFlagValue == 20) {
                    currentPage--;
                }
                if (mData.size() > 0) {
                    multiple_state.showSuccess();
                } else {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SmartRefreshHelper.resetNoMoreTips();
    }
}
