/*
 * Shows a paged, pull-to-refresh list of car models that match a brand keyword passed in the
 * fragment arguments. initData reads the keyword, sets up the RecyclerView and adapter, registers
 * the swipe listeners and asks for page 1. Refresh and load-more both go through httpData, which
 * sets currentPage and posts to "car/car/search-car". FetchNewGoodsCallback parses the reply with
 * Gson, switches between the list and the empty view, and hands the rows to the adapter; on errors
 * it moves the page counter back. Views are bound in initView and unbound in onDestroyView, so the
 * callbacks check views for null before using them.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter.CarPkSearchResultAdapter;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.CarSearchResultBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.view.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc:选择车型 fragment
 */
public class SelectCarFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * These are filled by the generated binder and are null before initView and after
     * onDestroyView.
     */
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.iv_close_drawlayout)
    ImageView ivCloseDrawlayout;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.tv_brand)
    TextView tvBrand;
    @Bind(R.id.view_02)
    View view02;
    @Bind(R.id.mProgressBar)
    ProgressBar mProgressBar;
    /**
     * Holds only the rows of the latest reply; each successful reply replaces it rather than
     * appending to it.
     */
    private List<CarSearchResultBean.DataBean.CarBean> carData;
    /**
     * Rows asked for per request, sent as the "pageSize" parameter.
     */
    private int pageSize = 20;
    private CarPkSearchResultAdapter adapter;
    /**
     * The 1-based page last requested; the callbacks read it and move it back when a load-more
     * fails.
     */
    private int currentPage;
    /**
     * Brand keyword taken from the "brand" argument; it stays null when the fragment has no
     * arguments.
     */
    private String checkedBrand;

    public SelectCarFragment() {
    }

    @Override
    public View initView() {
        // initData uses the bound fields, so it only works once this binding has run.
        View view = View.inflate(activity, R.layout.fragment_select_car, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            checkedBrand = bundle.getString("brand");
        }

        // The adapter starts with no rows; it gets its rows only in
        // FetchNewGoodsCallback.onSuccess.
        adapter = new CarPkSearchResultAdapter(getActivity(), new ArrayList<CarSearchResultBean.DataBean.CarBean>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.addItemDecoration(new CustomRecyclerViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_bg, 0));
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(adapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // The first load is not a refresh, so httpData shows the centred progress bar.
        getFirstPageData(false, checkedBrand);
    }

    /**
     * 获取首页数据
     *
     * @param isRefresh 是否为下拉刷新
     * @param bName     品牌关键字
     */
    private void getFirstPageData(boolean isRefresh, String bName) {
        // A null layout makes httpData use the plain VolleyUtils.post path.
        httpData(null, false, isRefresh, bName);

    }

    /**
     * 获取更多新品
     */
    public void getNewGoodsMore(SwipeToLoadLayout swipeToLoadLayout, String bName) {
        // Passing the swipe layout makes httpData use postShowLoading bound to that layout.
        httpData(swipeToLoadLayout, true, false, bName);
    }

    /**
     * 请求数据公共方法
     */
    private void httpData(SwipeToLoadLayout swipeToLoadLayout, boolean isLoadMore, boolean isRefresh, String brandStr) {
        // The progress bar is shown only for the first load; refresh and load-more rely on the
        // swipe layout's own indicator.
        if (!isLoadMore && !isRefresh) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> mMap = new HashMap<>();
        mMap.clear();
        // Pages start at 1: any request that is not load-more resets to page 1, and each load-more
        // adds one, e.g. pages 1, 2, 3 of 20 rows each. The counter moves before the reply arrives,
        // is moved back when a load-more fails, and is not moved back on an empty page.
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        mMap.put("keyword", brandStr);
        mMap.put("pageSize", String.valueOf(pageSize));
        mMap.put("page", String.valueOf(currentPage));
        mMap.put("sortName", "");
        mMap.put("sortMethod", "");
        // For example, the first load sends page 1, pageSize 20 and the brand keyword, with empty
        // sort fields.
        if (swipeToLoadLayout == null) {
            VolleyUtils.post("car/car/search-car", mMap, new FetchNewGoodsCallback(getActivity(), adapter, isLoadMore, isRefresh));
        } else {
            VolleyUtils
                    .with(swipeToLoadLayout)
                    .postShowLoading("car/car/search-car", mMap, new FetchNewGoodsCallback(getActivity(), adapter, isLoadMore, isRefresh));
        }
    }

    @Override
    public void onRefresh() {
        // Clears the rows of the last reply before page 1 is asked for again.
        if (carData != null) {
            carData.clear();
        }
        getFirstPageData(true, checkedBrand);
    }

    @Override
    public void onLoadMore() {
        // Load-more uses the same brand keyword as the first load.
        getNewGoodsMore(mSwipeToLoadLayout, checkedBrand);
    }

    @OnClick(R.id.iv_close_drawlayout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_drawlayout:
                // The fragment does nothing itself on close; it only sends the "only_close"
                // broadcast.
                getActivity().sendBroadcast(new Intent("only_close"));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which makes a late reply return early in the
        // callback.
        ButterKnife.unbind(this);
    }

    /**
     * 获取最新商品
     */
    public class FetchNewGoodsCallback extends VolleyUtils.Callback {

        /**
         * Both the mode flags and the adapter are captured when the request is made, so each reply
         * is handled in the mode of the request that caused it.
         */
        Context context;
        CarPkSearchResultAdapter adapter;
        boolean isLoadMore;
        boolean isRefresh;

        FetchNewGoodsCallback(Context context, CarPkSearchResultAdapter adapter, boolean isLoadMore, boolean isRefresh) {
            this.context = context;
            this.adapter = adapter;
            this.isLoadMore = isLoadMore;
            this.isRefresh = isRefresh;
        }

        private int totalPage;

        @Override
        public void onSuccess(JSONObject jsonObject) throws JSONException {
            // A null tvBrand means the view is already unbound, so the reply is dropped before any
            // view is touched.
            if (tvBrand == null) {
                return;
            }

            String searchResultData = jsonObject.toString();
            Gson gson = new Gson();
            CarSearchResultBean carSearchResultBean = gson.fromJson(searchResultData, CarSearchResultBean.class);
            CarSearchResultBean.DataBean data = carSearchResultBean.getData();

            if (carData == null) {
                carData = new ArrayList<>();
            }
            // The shared row list is replaced by the rows of this reply.
            carData = data.getCar();//全局商品数据集初始化
            // The brand label comes from the reply, so it is set even when the page is empty.
            tvBrand.setText(data.getBrandName());

            if (carData.isEmpty()) {
                // An empty load-more keeps the rows already shown and returns before the adapter
                // is called.
                if (isLoadMore) {
                    // 加载更多没有数据
                    ToastUtils.showToast(context, getString(R.string.tips_pull_to_load_no_more));
                    mSwipeToLoadLayout.setRefreshing(false);
                    return;
                } else {
                    // On an empty first page or refresh, the list and view02 are hidden and the
                    // no-data view is shown; the empty list still goes to the adapter below.
                    view02.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                }
            } else {
                // The list must be made visible again, because an earlier empty reply may have
                // hidden it.
                view02.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                mSwipeToLoadLayout.setVisibility(View.VISIBLE);
            }

            /**
             *  加载数据
             */
            if (isLoadMore) {
                // The two-argument form gets the load-more flag; page 1 uses the one-argument
                // form.
                adapter.setDatas(carData, isLoadMore);
            } else {
                adapter.setDatas(carData);
            }

            // Both indicators are stopped so that neither keeps spinning after the reply.
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onNetworkError(boolean isNoConnection) {
            super.onNetworkError(isNoConnection);
            if (isLoadMore) {
                // The increment made in httpData is undone, so the next load-more asks for the
                // same page again. For example, if page 3 fails the counter goes back to 2 and the
                // retry requests page 3.
                currentPage--;
            }
            // The counter is restored before this check, so it is right even when the view is
            // already gone.
            if (mSwipeToLoadLayout == null) {
                return;
            }
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onOtherError(Throwable error) {
            if (isLoadMore) {
                // Same rollback as on network errors.
                currentPage--;
            }
            if (mSwipeToLoadLayout == null) {
                return;
            }
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(JSONObject jsonObject) {
            super.onFailure(jsonObject);
            if (isLoadMore) {
                // Same rollback when the server reports a failure.
                currentPage--;
            }
            if (mSwipeToLoadLayout == null) {
                return;
            }
            mSwipeToLoadLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
