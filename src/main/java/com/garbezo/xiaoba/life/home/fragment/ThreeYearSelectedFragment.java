/*
 * Shows one category's goods as a paged vertical list that can be pulled to refresh or scrolled to
 * load more. Each fetch sends the current page, the category id and a page size of 20 through
 * HttpUtils. It appends the returned items to mData, then either builds the adapter over that list
 * or notifies it. The refresh listener sets currentPage and refreshFlagValue before each request,
 * and the response handlers read them when it completes.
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
import com.garbezo.xiaoba.life.home.adapter.ThreeYearSelectedAdapter;
import com.garbezo.xiaoba.life.home.api.DailyBetterGoodsApi;
import com.garbezo.xiaoba.life.home.bean.ThreeYearSelectedBean;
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

/**
 * 每日好物三年精选
 */

public class ThreeYearSelectedFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    public static final String DAILY_GOODS_KEY = "daily_goods_key";
    public static final String DAILY_GOODS_CATEGORY_ID = "daily_goods_category_id";

    private int mPage;
    /**
     * The page to request; it starts at 1, goes up by one per load-more, and goes back down by one
     * when a load-more fails.
     */
    private int currentPage = 1;
    /**
     * Holds 0 for the first load, 10 after a refresh and 20 after a load-more; each successful
     * response passes it to SmartRefreshHelper.setRefreshLoadState along with that page's items.
     */
    private int refreshFlagValue = 0;// 下拉刷新/加载更多状态
    private String categoryId;
    private MultipleStateLayout multiple_state;
    /**
     * Handed to the adapter when the adapter is built; afterwards it is only cleared or appended
     * to in place, followed by notifyDataSetChanged.
     */
    private List<ThreeYearSelectedBean.DataBean.ListBean> mData;
    /**
     * Created only by the first response that leaves mData non-empty.
     */
    private ThreeYearSelectedAdapter goodsAdapter;

    /**
     * onViewCreated reads both arguments back through getArguments(), so instances need to come
     * from here rather than the bare constructor; a null list_id is stored via
     * StringUtils.notNullStr.
     */
    public static ThreeYearSelectedFragment newInstance(int page, String list_id) {
        Bundle args = new Bundle();
        args.putInt(DAILY_GOODS_KEY, page);
        args.putString(DAILY_GOODS_CATEGORY_ID, StringUtils.notNullStr(list_id));
        ThreeYearSelectedFragment fragment = new ThreeYearSelectedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_frament_three_year_selected;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Sets the footer text shown once no more pages remain; onDestroy resets it.
        SmartRefreshHelper.setLoadNoMoreTips("-------- 好货正在路上 --------");
        mPage = getArguments().getInt(DAILY_GOODS_KEY);
        categoryId = getArguments().getString(DAILY_GOODS_CATEGORY_ID);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.mSmartRefreshLayout);
        multiple_state = (MultipleStateLayout) findViewById(R.id.multiple_state);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        RecyclerViewHelper.getInstance().initLinerLayout(requireContext(), RecyclerViewHelper.VERTICAL, mRecyclerView);
        mData = new ArrayList<>();
        // Dropping any adapter from an earlier view makes the next non-empty response build a new
        // one and attach it to this view's RecyclerView.
        goodsAdapter = null;
        // The loading state stays until the first response switches to the list or to the empty
        // placeholder.
        multiple_state.showLoading();
        currentPage = 1;
        httpGoodsData();
        registerListener();
    }

    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request and onError steps it back, so if page 3
                // fails the value returns to 2 and the next scroll asks for 3 again.
                currentPage++;
                refreshFlagValue = 20;
                httpGoodsData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                refreshFlagValue = 10;
                // Old rows are cleared and the adapter told before the request goes out, so the
                // new page 1 replaces them instead of following them.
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

    /**
     * 每日好物
     */
    private void httpGoodsData() {
        // Page and list_id are read from the fields at send time, so callers set currentPage
        // before calling.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        map.put("list_id", StringUtils.notNullStr(categoryId));
        map.put("per_page", "20");
        DailyBetterGoodsApi dailyBetterGoodsApi = new DailyBetterGoodsApi(map);
        HttpUtils.doHttp(obtainBaseActivity(), dailyBetterGoodsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ThreeYearSelectedBean.DataBean dataBean = bean.getDataAsBean(ThreeYearSelectedBean.DataBean.class);
                if (dataBean != null) {
                    List<ThreeYearSelectedBean.DataBean.ListBean> dailyGoods = dataBean.getList();
                    // Added after whatever mData already holds: nothing after a refresh, or the
                    // earlier pages after a load-more.
                    mData.addAll(dailyGoods);
                    SmartRefreshHelper.setRefreshLoadState(refreshFlagValue, mSmartRefreshLayout, dailyGoods);
                }
                // This tests the whole list rather than this page, so an empty later page keeps
                // the list shown; the empty placeholder appears only when nothing has loaded at
                // all.
                if (mData.size() > 0) {
                    multiple_state.showSuccess();
                    if (goodsAdapter == null) {
                        goodsAdapter = new ThreeYearSelectedAdapter(obtainBaseActivity(), mData);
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
                // Undoes the load-more increment; page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                // Both are finished because the failed request may have come from either gesture.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Rows already loaded stay visible after a failure; with none, the same
                // placeholder as for an empty result is shown.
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
        // Undoes the setLoadNoMoreTips call made in onViewCreated.
        SmartRefreshHelper.resetNoMoreTips();
    }

}
