/*
 * Shows a paged list of orders, filtered by the status passed in the fragment's arguments, with
 * pull-to-refresh and load-more. Every request goes through getOrderList, which sends the current
 * page number. Its success callback replaces the rows on page 1 and appends them on later pages.
 * An empty later page marks the end of the list, and an empty first page shows an empty state.
 * mCurrentPage and mData are shared by the listeners and the callbacks, and initData and
 * refreshData both reset the page to 1 before fetching.
 */
package com.garbezo.xiaoba.life.takeout.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.adapter.BuyVegetablesOrderListAdapter;
import com.garbezo.xiaoba.life.takeout.api.MyOrderListApi;
import com.garbezo.xiaoba.life.takeout.beans.TakeOutOrderBean;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutFragmentBuyVegetablesBinding;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyVegeTablesFragment extends BaseFragment {

    private String mOrderStatus;
    private BuyVegetablesOrderListAdapter mBuyVegetablesOrderListAdapter;
    private TakeoutFragmentBuyVegetablesBinding mTakeoutFragmentBuyVegetablesBinding;
    /**
     * Pages start at 1. Load-more increments this before its request, and a failed request for a
     * later page steps it back.
     */
    private int mCurrentPage = 1;
    /**
     * Holds the orders collected so far. It is given to the adapter at construction, cleared when
     * page 1 loads and extended when a later page loads.
     */
    private List<TakeOutOrderBean.TakeOutOrderInfo> mData = new ArrayList<>();

    //获取实例
    public static BuyVegeTablesFragment getInstance(String orderStatus, BaseActivity context) {
        BuyVegeTablesFragment fragment = new BuyVegeTablesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mTakeoutFragmentBuyVegetablesBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.takeout_fragment_buy_vegetables, null, false);
        return mTakeoutFragmentBuyVegetablesBinding.getRoot();
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run before initData, because getOrderList reads mOrderStatus and the
        // adapter, and initView sets both.
        initView(view);

        initListener();

        initData();
    }

    private void initView(View view) {

        //得到传值的orderStatus
        mOrderStatus = getArguments().getString("orderStatus");
        //初始化recyclerview
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mTakeoutFragmentBuyVegetablesBinding.recyclerview);

        mBuyVegetablesOrderListAdapter = new BuyVegetablesOrderListAdapter(activity, mData);
        mTakeoutFragmentBuyVegetablesBinding.recyclerview.setAdapter(mBuyVegetablesOrderListAdapter);
    }

    private void initListener() {

        mTakeoutFragmentBuyVegetablesBinding.smartRefreshLayout.setEnableRefresh(true);
        mTakeoutFragmentBuyVegetablesBinding.smartRefreshLayout.setEnableLoadMore(true);

        //设置刷新监听
        mTakeoutFragmentBuyVegetablesBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {

            //刷新
            initData();
        });

        //设置加载和刷新数据的监听
        mTakeoutFragmentBuyVegetablesBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request. For example, after pages 1 and 2 have
                // loaded this asks for page 3, and if that request fails onError returns the
                // counter to 2.
                ++mCurrentPage;
                //接口
                getOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the page and the collected orders, and also clears any earlier
                // no-more-data state before fetching.
                refreshData();

            }
        });
    }

    //刷新数据
    private void refreshData() {
        mCurrentPage = 1;
        mData.clear();
        // Clears the state set by finishLoadMoreWithNoMoreData, so load-more works again after a
        // refresh has reached the end once.
        mTakeoutFragmentBuyVegetablesBinding.smartRefreshLayout.resetNoMoreData();
        //重新获取数据
        getOrderList();
    }

    //获取订单的列表数据
    public void getOrderList() {
        //访问网络获取数据
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("page_size", "10");
        map.put("third_platform_id", "22");
        map.put("short_name", "MeiTuan");
        // A status of "-1" leaves the status key out of the request entirely, so orders of every
        // status are returned.
        if (!"-1".equals(mOrderStatus)) {
            map.put("status", mOrderStatus);
        }

        MyOrderListApi api = new MyOrderListApi(map);
        // The progress indicator is shown for every request from this fragment, including refresh
        // and load-more.
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                //关闭刷新状态
                mTakeoutFragmentBuyVegetablesBinding.smartRefreshLayout.finishRefresh();
                //关闭加载状态
                mTakeoutFragmentBuyVegetablesBinding.smartRefreshLayout.finishLoadMore();
                // A null bean shows a format-error state. A bean whose list is null or empty is
                // treated as having no data.
                TakeOutOrderBean orderBean = data.getDataAsBean(TakeOutOrderBean.class);
                if (orderBean != null) {
                    List<TakeOutOrderBean.TakeOutOrderInfo> list = orderBean.getList();
                    if (list != null && list.size() > 0) {
                        //有数据
                        mTakeoutFragmentBuyVegetablesBinding.multipleState.showSuccess();
                        // Page 1 is only requested from initData or refreshData, so the collected
                        // rows are replaced rather than appended.
                        if (mCurrentPage == 1) {
                            //首次获取，或者刷新数据
                            mData.clear();//清空原有数据
                            mData.addAll(list);//设置数据

                            //设置数据
                            mBuyVegetablesOrderListAdapter.setNewData(list);

                        } else {
                            mData.addAll(list);
                            //加载更多的数据
                            mBuyVegetablesOrderListAdapter.addData(list);
                            mBuyVegetablesOrderListAdapter.notifyDataSetChanged();
                        }
                    } else {

                        //没有数据
                        if (mCurrentPage == 1) {
                            //显示没有订单
                            mTakeoutFragmentBuyVegetablesBinding.multipleState.showFailure(R.mipmap.takeout_no_order, "暂时没有订单");
                        } else {
                            //没有更多的数据
                            mTakeoutFragmentBuyVegetablesBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    mTakeoutFragmentBuyVegetablesBinding.multipleState.showFailure(R.mipmap.takeout_no_order, "数据格式错误");

                }


            }

            @Override
            public void onError(ApiException e) {
                //关闭刷新状态
                mTakeoutFragmentBuyVegetablesBinding.smartRefreshLayout.finishRefresh();
                //关闭加载状态
                mTakeoutFragmentBuyVegetablesBinding.smartRefreshLayout.finishLoadMore();
                // Only a later page is rolled back, so the next load-more asks for the same page
                // again. Page 1 stays at 1.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                //加载失败
                mTakeoutFragmentBuyVegetablesBinding.multipleState.showFailure("数据加载失败");
            }
        });

    }

    //首次加载数据
    private void initData() {
        // Performs the same reset as refreshData, except that the no-more-data state of the
        // refresh layout is left as it is.
        mCurrentPage = 1;
        if (mData != null) {
            mData.clear();
        }
        getOrderList();
    }

}
