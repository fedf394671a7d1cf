/*
 * Shows a paged, pull-to-refresh list of orders filtered by one status code, loading pages from
 * OrderOilListApi into an OrderAdapter. Resume, pull-to-refresh, order-received and any
 * OrderUpdateEvent all go through reloadData, which resets to page 1 and clears the no-more-data
 * flag before calling fetchData. Load-more increments pageIndex first, and fetchData rolls it back
 * if the request fails. Payment-result and order-update events are subscribed after the view is
 * built and unsubscribed in onDestroy. A successful payment updates the adapter in place and then
 * sends a pay notice.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.event.PayResultEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.adapter.OrderAdapter;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.OrderOilListApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.OrderPayNoticeApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.OrderItemBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.event.OrderUpdateEvent;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.listener.OrderUpdateEventListener;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.listener.PayResultEventListener;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.util.StateButtonUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class OrderFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        OnRefreshListener,
        OnLoadMoreListener,
        StateButtonUtils.ICallback {

    private SmartRefreshLayout refreshLayout;
    private MultipleStateLayout stateLayout;
    /**
     * Created once and kept across view recreation: initView reuses an existing adapter and only
     * refreshes it.
     */
    private OrderAdapter orderAdapter = null;
    /**
     * One-based page number sent as "page"; it is shared by refresh, load-more and error rollback.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Sent as the "status" filter on each request. A value of 0 makes pay success and cancel
     * update the row in place instead of removing it.
     */
    private int status = 0;

    /**
     * Only a result equal to the literal success string changes anything; other results are only
     * logged. The adapter is told whether this is the status-0 list.
     */
    private PayResultEventListener payResultEventListener = new PayResultEventListener() {
        @Override
        public void onEvent(PayResultEvent event) {
            int orderId = event.getOrderId();
            String result = event.getResult();

            LogUtils.d("收到订单支付结果事件：" + orderId + "," + result);

            if (result.equals("支付成功")) {
                orderAdapter.notifyPaySuccess(status == 0, orderId);
                // 调用支付结果通知api
                payNotice(orderId);
            }
        }
    };

    /**
     * Any OrderUpdateEvent reloads from page 1, whatever its order id.
     */
    private OrderUpdateEventListener orderUpdateEventListener = new OrderUpdateEventListener() {
        @Override
        public void onEvent(OrderUpdateEvent event) {
            LogUtils.d("收到订单更新事件：" + event.getOrderId());
            reloadData();
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_fragment_order;
    }

    /**
     * The arguments bundle stays empty; status is written straight to the field.
     */
    public static OrderFragment newInstance(int status){
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        fragment.setStatus(status);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must come first because initEvent uses refreshLayout and orderAdapter.
        initView();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetches from page 1 on every resume.
        reloadData();
    }

    /**
     * Should be set before the first fetch; each request reads the current value.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    private void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        stateLayout = (MultipleStateLayout) findViewById(R.id.multiple_state);

        RecyclerView rvItems = (RecyclerView) findViewById(R.id.rv_items);
        rvItems.setNestedScrollingEnabled(false);
        // On a recreated view the old adapter and its data are reattached to the new RecyclerView.
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter();
        } else {
            orderAdapter.notifyDataSetChanged();
        }
        rvItems.setAdapter(orderAdapter);
        rvItems.addItemDecoration(new SpaceItemDecoration(0, ConvertUtils.dp2px(20f)));
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnStateButtonCallback(this);

        // 订阅支付结果事件消息
        EventManager.getInstance().subscribe(PayResultEvent.class, payResultEventListener);

        // 订阅更新订单事件消息
        EventManager.getInstance().subscribe(OrderUpdateEvent.class, orderUpdateEventListener);

        // Registered after the fragment itself. It forwards cancel and receive to the fragment's
        // handlers and removes the row directly on delete.
        orderAdapter.setOnStateButtonCallback(new StateButtonUtils.ICallback() {
            @Override
            public BaseActivity getBaseActivity() {
                return obtainBaseActivity();
            }

            @Override
            public void onOrderCanceled(int position) {
                OrderFragment.this.onOrderCanceled(position);
            }

            @Override
            public void onOrderDeleted(int position) {
                orderAdapter.remove(position);
            }

            @Override
            public void onOrderReceived(int position) {
                OrderFragment.this.onOrderReceived(position);
            }
        });
    }

    /**
     * The loading state is shown before the request, and both refresh spinners are finished on
     * either outcome.
     */
    private void fetchData() {
        stateLayout.showLoading();

        Map<String, Object> postMap = new HashMap<>();
        postMap.put("page", pageIndex);
        postMap.put("status", this.status);

        OrderOilListApi orderListApi = new OrderOilListApi(postMap);
        HttpUtils.doHttp(obtainBaseActivity(), orderListApi, new HttpUtils.Callback() {
            @Override
            public void onError(ApiException error) {
                // Undoes the increment made by onLoadMore so that a retry asks for the same page.
                // For example, a failed load of page 3 leaves pageIndex at 2. Page 1 is never
                // decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                stateLayout.showFailure(error.getDisplayMessage());
            }

            @Override
            public void onSuccess(CommonBean result) {
                OrderItemBean orderItemBean = result.getDataAsBean(OrderItemBean.class);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                stateLayout.showSuccess();
                // With no body, the success state is shown but the list is left unchanged.
                if (orderItemBean == null) {
                    return;
                }
                // Later pages are appended, and an empty later page sets no-more-data so further
                // load-more stops.
                if (pageIndex > 1) {
                    if (orderItemBean.getList().size() > 0) {
                        listBeans = orderItemBean.getList();
                        orderAdapter.addData(listBeans);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    // The first page replaces the data. An empty first page is shown through
                    // showFailure with the empty-orders image, without clearing the adapter.
                    if (orderItemBean.getList().size() > 0) {
                        listBeans = orderItemBean.getList();
                        orderAdapter.setNewData(listBeans);
                    } else {
                        stateLayout.showFailure(R.mipmap.rechargecenter_order_empty_page, "暂无相关订单");
                    }
                }
            }
        });
    }

    /**
     * Fire-and-forget: both callbacks are empty, so success and failure of the notice are ignored.
     */
    private void payNotice(int orderId) {
        OrderPayNoticeApi payNoticeApi = new OrderPayNoticeApi(orderId);
        HttpUtils.doHttp(obtainBaseActivity(), payNoticeApi, new HttpUtils.Callback() {
            @Override
            public void onError(ApiException error) {

            }

            @Override
            public void onSuccess(CommonBean result) {

            }
        });
    }

    /**
     * Clears no-more-data so load-more works again after an earlier empty page ended the list.
     */
    private void reloadData() {
        pageIndex = 1;
        refreshLayout.setNoMoreData(false);
        fetchData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks that map to no item are ignored; otherwise the detail route receives the order sn
        // under "ordersn".
        OrderItemBean.ListBean data = orderAdapter.getItem(position);
        if (data == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("ordersn", data.getXb_order_sn());
        UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://recharge_center/oil/order/detail", bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reloadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before fetching; fetchData's onError decrements it again on failure.
        pageIndex++;
        fetchData();
    }

    /** 实现父类接口 */
    @Override
    public BaseActivity getBaseActivity() {
        return obtainBaseActivity();
    }

    @Override
    public void onOrderCanceled(int position) {
        OrderItemBean.ListBean data = orderAdapter.getItem(position);
        if (data == null) {
            return;
        }

        // With a non-zero status filter the cancelled order is removed from the list. In the
        // status-0 list the row stays and its status becomes "-1".
        if (status != 0) {
            orderAdapter.remove(position);
        } else {
            data.setStatus(String.valueOf(-1));
            orderAdapter.setData(position, data);
        }
    }

    @Override
    public void onOrderDeleted(int position) {
        orderAdapter.remove(position);
    }

    @Override
    public void onOrderReceived(int position) {
        // Reloads the whole list from page 1 rather than editing the single row.
        reloadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 取消订阅支付结果事件消息
        EventManager.getInstance().unsubscribe(payResultEventListener);

        // 取消订阅更新订单事件消息
        EventManager.getInstance().unsubscribe(orderUpdateEventListener);
    }

    /**
     * Holds only the most recently fetched page, not the whole list shown.
     */
    List<OrderItemBean.ListBean> listBeans = new ArrayList<>();
}
