/*
 * Shows one status-filtered list of ticket orders, loaded page by page into a pull-to-refresh
 * recycler view. The status arrives through the fragment arguments set by getInstance. The page
 * and totalPage fields track the paging position shared by the refresh and load-more handlers.
 * getOrderList fetches one page and appends it to mData, the same list the adapter holds. A full
 * reload resets to page 1 and clears mData. It runs on first view creation, on pull-to-refresh,
 * and when a refresh-order-list event arrives over the event bus, to which the fragment subscribes
 * while it exists.
 */
package com.garbezo.xiaoba.life.attractionstickets.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.adapter.AttractionsTicketsOrderListAdapter;
import com.garbezo.xiaoba.life.attractionstickets.api.OrderListApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.OrderListBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFragmentOrderListBinding;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class AttractionsTicketsOrderListFragment extends BaseFragment implements EventListener<CommonEvent> {
    
    /**
     * Accumulates orders from every page fetched since the last reload; the adapter is built on
     * this same list and is given it again after each append.
     */
    private List<OrderListBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private AttractionsticketsFragmentOrderListBinding mAttractionsticketsFragmentOrderListBinding;
    
    
    private String mOrderStatus;
    private AttractionsTicketsOrderListAdapter mAttractionsTicketsOrderListAdapter;
    /**
     * Number of the last page requested; it starts at 1 and goes back to 1 on each reload.
     */
    private int page = 1;
    /**
     * Last page number reported by the most recent non-empty response. It stays 0 until then, so a
     * load-more before any data arrives stops with no more data.
     */
    private int totalPage;

    /**
     * Fragments are created here so that initView can find the status under the orderStatus
     * argument key.
     */
    public static AttractionsTicketsOrderListFragment getInstance(String orderStatus, BaseActivity activity) {
        AttractionsTicketsOrderListFragment fragment = new AttractionsTicketsOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        // Reload the list when an event of type 118 arrives
        if (commonEvent != null && commonEvent.getType() == EventType.ATTRACTIONS_TICKETS_REFRESH_ORDER_LIST){
            initData();
        }
    }

    @Override
    protected int getLayoutRes() {
        // Returns 0 because onCreateView inflates the layout itself through data binding.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Subscribing here pairs with the unsubscribe in onDestroy, so events reach this instance
        // only between those two calls.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mAttractionsticketsFragmentOrderListBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.attractionstickets_fragment_order_list, null, false);
        return mAttractionsticketsFragmentOrderListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, because it reads the order status sent with the
        // request and creates the adapter that the response handler updates.
        initView(view);
        initListener();
        initData();
    }
    
    
    @Override
    public void onResume() {
        super.onResume();
       
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    private void initView(View view) {
        mOrderStatus = getArguments().getString("orderStatus");

        // The recycler view gets its vertical linear layout before the adapter is attached.
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mAttractionsticketsFragmentOrderListBinding.recyclerview);
        mAttractionsTicketsOrderListAdapter = new AttractionsTicketsOrderListAdapter((BaseActivity) activity, mData);
        mAttractionsticketsFragmentOrderListBinding.recyclerview.setAdapter(mAttractionsTicketsOrderListAdapter);
    }

    private void initListener() {
        mAttractionsticketsFragmentOrderListBinding.smartRefreshLayout.setEnableRefresh(true);
        mAttractionsticketsFragmentOrderListBinding.smartRefreshLayout.setEnableLoadMore(true);
        mAttractionsticketsFragmentOrderListBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances first and is then checked against the bound. With totalPage 3
                // and page 3, the next pull makes page 4, which exceeds 3, so no request is made
                // and the footer shows no more data.
                page += 1;
                if (page > totalPage){
                    mAttractionsticketsFragmentOrderListBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    getOrderList();
                    // The footer is closed right after the request is issued, without waiting for
                    // the response.
                    mAttractionsticketsFragmentOrderListBinding.smartRefreshLayout.finishLoadMore();

                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads from page 1 and closes the header right away while the request
                // completes in the background.
                initData();
                mAttractionsticketsFragmentOrderListBinding.smartRefreshLayout.finishRefresh();

            }
        });
    }

    private void initData() {
        // Resetting the page and clearing mData before the request means the first page of the
        // response replaces the old list instead of extending it.
        page = 1;
        if (mData != null){
            mData.clear();
        }
        getOrderList();
    }
    
    public void getOrderList(){
        Map<String, String> map = new HashMap<>();
        map.put("status", mOrderStatus);
        // Both parameters are sent as strings, and the page number is converted by string
        // concatenation.
        map.put("page", page + "");

        OrderListApi orderListApi = new OrderListApi(map);
        orderListApi.setShowProgress(true);
        orderListApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp((BaseActivity) activity, orderListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                OrderListBean orderListBean = JsonUtils.fromJson(bean.getJson(), OrderListBean.class);
                if (orderListBean != null && orderListBean.getData() != null && orderListBean.getData().getData() != null){
                    // A non-empty page shows the list, updates totalPage and appends the orders.
                    // An empty or missing page shows the empty view with its message, whatever the
                    // page number.
                    if (orderListBean.getData().getData().size() > 0){
                        mAttractionsticketsFragmentOrderListBinding.multipleState.showSuccess();
                        totalPage = orderListBean.getData().getLast_page();
                        mData.addAll(orderListBean.getData().getData());
                        mAttractionsTicketsOrderListAdapter.setList(mData);
                    }else {
                        mAttractionsticketsFragmentOrderListBinding.multipleState.showFailure(R.mipmap.attractionstickets_empty_view,"您还没有相关订单");
                    }
                }else {
                    mAttractionsticketsFragmentOrderListBinding.multipleState.showFailure(R.mipmap.attractionstickets_empty_view,"您还没有相关订单");
                }
            }

            @Override
            public void onError(ApiException error) {
                // Rolling the page back by one lets the next load-more request the same page
                // again. If page 2 fails, page returns to 1 and the next pull asks for page 2
                // again; page 1 is never lowered.
                if (page > 1) {
                    page -= 1;
                }
                mAttractionsticketsFragmentOrderListBinding.smartRefreshLayout.finishLoadMore();
                mAttractionsticketsFragmentOrderListBinding.multipleState.showFailure("数据加载失败");
            }
        });
    }
    
    
}
