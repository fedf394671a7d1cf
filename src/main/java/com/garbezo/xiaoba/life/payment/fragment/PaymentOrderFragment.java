/*
 * Shows one order status's payment orders as a paged list with pull-to-refresh and load-more.
 * onViewCreated sets up the view, then the listeners, then loads page 1. getOrderList posts the
 * status, a page size of 10 and mCurrentPage. On success it either replaces or appends rows in
 * both mData and the adapter. Empty, unparsable or failed responses switch multipleState to a
 * placeholder. mCurrentPage is shared state: load-more raises it before the request, and onError
 * lowers it again so a failed page is asked for again next time.
 */
package com.garbezo.xiaoba.life.payment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.adapter.PaymentOrderAdapter;
import com.garbezo.xiaoba.life.payment.api.BalanceQueryApi;
import com.garbezo.xiaoba.life.payment.beans.PaymentOrderBean;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentFragmentPayOrderBinding;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 订单列表 fragment
 */
public class PaymentOrderFragment extends BaseFragment {

    /**
     * Rows received so far, in page order. The adapter is built on this same list in initView, and
     * page 1 clears it before refilling.
     */
    private List<PaymentOrderBean.DataBean.ListBean> mData = new ArrayList<>();
    private PaymentOrderAdapter mPaymentOrderAdapter;
    /**
     * 1-based page sent as "page". A value of 1 makes onSuccess replace the list; any higher value
     * makes it append.
     */
    private int mCurrentPage = 1;
    private LivingPaymentFragmentPayOrderBinding mLivingPaymentFragmentPayOrderBinding;
    /**
     * Read from the arguments in initView and sent unchanged as the "status" request field.
     */
    private String mOrderStatus;

    /**
     * The status is stored under "orderStatus", the key initView reads back with getArguments().
     */
    public static PaymentOrderFragment getInstance(String status, BaseActivity activity) {

        PaymentOrderFragment fragment = new PaymentOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        // The view is not built from this id; onCreateView inflates it with data binding and
        // returns the binding's root.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // The binding is kept in a field because later steps reach recyclerview,
        // smartRefreshLayout and multipleState through it.
        mLivingPaymentFragmentPayOrderBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.living_payment_fragment_pay_order, null, false);

        return mLivingPaymentFragmentPayOrderBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: initView reads mOrderStatus and installs the adapter, and both are
        // needed before initData sends the first request.
        initView(view);
        initListener();
        initData();
    }

    private void initView(View view) {

        // getArguments() is only set by getInstance; a fragment created another way has no
        // arguments and fails here.
        mOrderStatus = getArguments().getString("orderStatus");

        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mLivingPaymentFragmentPayOrderBinding.recyclerview);

        mPaymentOrderAdapter = new PaymentOrderAdapter(activity, mData);
        mLivingPaymentFragmentPayOrderBinding.recyclerview.setAdapter(mPaymentOrderAdapter);
    }

    private void initListener() {

        // Both gestures are on. A page-1 request sent from either path later calls finishRefresh
        // and finishLoadMore.
        mLivingPaymentFragmentPayOrderBinding.smartRefreshLayout.setEnableRefresh(true);
        mLivingPaymentFragmentPayOrderBinding.smartRefreshLayout.setEnableLoadMore(true);

        mLivingPaymentFragmentPayOrderBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());

        mLivingPaymentFragmentPayOrderBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If it fails, onError moves it back, so
                // page 2 failing leaves 1 and the next load-more asks for 2 again.
                mCurrentPage++;
                getOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    //下拉刷新数据
    private void refreshData() {

        // resetNoMoreData re-enables load-more after an empty later page has ended it with
        // finishLoadMoreWithNoMoreData.
        mCurrentPage = 1;
        mData.clear();
        mLivingPaymentFragmentPayOrderBinding.smartRefreshLayout.resetNoMoreData();

        getOrderList();
    }

    /**
     * 请求获取 对应状态的订单列表
     */
    public void getOrderList() {

        Map<String, String> postParams = new HashMap<>();
        postParams.put("status", mOrderStatus);
        // The page size is fixed at 10; an empty list, not a short one, is what marks the end.
        postParams.put("pageSize", "10");
        postParams.put("page", String.valueOf(mCurrentPage));

        BalanceQueryApi mBalanceQueryApi = new BalanceQueryApi(postParams);

        mBalanceQueryApi.setUseProgressWrapStyle(true);
        mBalanceQueryApi.setShowProgress(true);
        // The fragment's activity must be a BaseActivity, or this cast throws before any request
        // is made.
        HttpUtils.doHttp((BaseActivity) activity, mBalanceQueryApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {

                // Both spinners are stopped, because the response does not record whether a
                // refresh or a load-more started it.
                mLivingPaymentFragmentPayOrderBinding.smartRefreshLayout.finishRefresh();
                mLivingPaymentFragmentPayOrderBinding.smartRefreshLayout.finishLoadMore();

                PaymentOrderBean paymentOrderBean = JsonUtils.fromJson(commonBean.getJson(), PaymentOrderBean.class);
                if (paymentOrderBean != null) {
                    // getData() and getList() are assumed non-null once the bean parsed; a missing
                    // "data" or "list" would throw here.
                    if (paymentOrderBean.getData().getList().size() > 0) {
                        mLivingPaymentFragmentPayOrderBinding.multipleState.showSuccess();
                        // Page 1 replaces the rows in both mData and the adapter. Later pages
                        // append the same list to both, then redraw.
                        if (mCurrentPage == 1) {
                            mData.clear();
                            mData.addAll(paymentOrderBean.getData().getList());
                            mPaymentOrderAdapter.setNewData(paymentOrderBean.getData().getList());
                        } else {
                            mData.addAll(paymentOrderBean.getData().getList());
                            mPaymentOrderAdapter.addData(paymentOrderBean.getData().getList());
                            mPaymentOrderAdapter.notifyDataSetChanged();
                        }
                    } else {

                        // An empty first page shows the "no data" placeholder. An empty later page
                        // only ends load-more, and mCurrentPage stays at that page until a refresh
                        // resets it.
                        if (mCurrentPage == 1) {
                            mLivingPaymentFragmentPayOrderBinding.multipleState.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此项数据");
                        } else {
                            mLivingPaymentFragmentPayOrderBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // JsonUtils returned null, meaning the body did not parse into
                    // PaymentOrderBean.
                    mLivingPaymentFragmentPayOrderBinding.multipleState.showFailure(R.mipmap.common_placeholder_empty_default, "数据格式错误");
                }
            }

            @Override
            public void onError(ApiException e) {
                // The rollback never goes below 1, so a failed first-page request still leaves
                // page 1.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                mLivingPaymentFragmentPayOrderBinding.smartRefreshLayout.finishRefresh();
                mLivingPaymentFragmentPayOrderBinding.smartRefreshLayout.finishLoadMore();
                mLivingPaymentFragmentPayOrderBinding.multipleState.showFailure("数据加载失败");

            }
        });
    }

    /**
     * Same reset as refreshData except that the no-more-data flag is not cleared. It runs once at
     * start-up and again for a refresh routed through the first listener.
     */
    private void initData() {

        mCurrentPage = 1;
        if (mData != null) {
            mData.clear();
        }
        getOrderList();
    }
}
