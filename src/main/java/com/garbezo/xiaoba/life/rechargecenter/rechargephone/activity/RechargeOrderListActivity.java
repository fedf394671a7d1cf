/*
 * Lists the user's phone recharge orders, with pull-to-refresh, paged loading and status filter
 * tabs. reloadData resets to page 1, and fetchData posts page, page size, order type and status to
 * the order list API. Its callback replaces the adapter data for page 1 or appends it for later
 * pages. Two event listeners are subscribed in initEvent and removed in onDestroy: a payment
 * success updates a single row, and a refresh event reloads the list. State-button callbacks from
 * the adapter cancel or remove single rows without a refetch. pageIndex and status are state
 * shared by all these paths.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.api.OrderListApi;
import com.garbezo.xiaoba.life.component.bean.ThreeOrderListBean;
import com.garbezo.xiaoba.life.component.event.PayResultEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.adapter.RechargeOrderAdapter;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.event.OrderListRefreshEvent;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.util.StateButtonUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class RechargeOrderListActivity extends AbstractTitleBarActivity
        implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener, StateButtonUtils.ICallback {
    private SmartRefreshLayout refreshLayout;
    private MultipleStateLayout stateLayout;
    private RechargeOrderAdapter orderAdapter = new RechargeOrderAdapter();

    /**
     * Page numbers are 1-based. onLoadMore increments the page, reloadData resets it to 1, and a
     * failed later-page request decrements it, so the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * The flag is passed into every OrderListApi request, and nothing in this file changes it from
     * false.
     */
    private boolean showLoading = false; // 是否需要显示loading
    private int status = 0;//订单状态筛选：0全部 10待付款 15充值中 50已完成
    /**
     * The row for the event's order id is updated only when the result text exactly equals "支付成功".
     * Every other result is ignored, and the list is not refetched.
     */
    EventListener<PayResultEvent> payResultEventListener = new EventListener<PayResultEvent>() {
        @Override
        public void onEvent(PayResultEvent event) {
            LogUtils.d("收到支付结果事件：" + event.getResult());
            if (event.getResult().equals("支付成功")) { // 支付完成
                RechargeOrderListActivity.this.orderAdapter.notifyPaySuccess(event.getOrderId());
            }
        }
    };

    /**
     * Any refresh event drops the loaded pages and reloads page 1 with the current status filter.
     */
    EventListener<OrderListRefreshEvent> refreshEventListener = new EventListener<OrderListRefreshEvent>() {
        @Override
        public void onEvent(OrderListRefreshEvent event) {
            LogUtils.d("收到订单订单刷新事件");
            // 当前接收事件刷新
            reloadData();
        }
    };

    /**
     * After a page-1 load this list holds that page's orders. A later page replaces the reference
     * with only that page's list before it is appended to the adapter.
     */
    private List<ThreeOrderListBean.ListBean> beanList = new ArrayList<>();

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_phone_order_list;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Page and filter are saved so the fetch in onResume after recreation uses the same filter.
        outState.putInt("pageIndex", pageIndex);
        outState.putInt("status", status);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The defaults 1 and 0 match the field initializers, so missing keys leave the state as it
        // was on first launch.
        pageIndex = savedInstanceState.getInt("pageIndex", 1);
        status = savedInstanceState.getInt("status", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        stateLayout = (MultipleStateLayout) findViewById(R.id.multiple_state);

        RecyclerView rvItems = (RecyclerView) findViewById(R.id.rv_items);
        rvItems.setNestedScrollingEnabled(false);

        rvItems.setAdapter(orderAdapter);
        rvItems.addItemDecoration(new SpaceItemDecoration(0, ConvertUtils.dp2px(2)));

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.tv_state_all, R.id.tv_state_wait_pay, R.id.tv_state_recharging, R.id.tv_state_finish);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnStateButtonCallback(this);

        // Each subscription here is paired with an unsubscribe in onDestroy. Both listeners are
        // inner classes that reference this activity, so they must not stay registered after it is
        // destroyed.
        EventManager.getInstance().subscribe(PayResultEvent.class, payResultEventListener);
        EventManager.getInstance().subscribe(OrderListRefreshEvent.class, refreshEventListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(payResultEventListener);
        EventManager.getInstance().unsubscribe(refreshEventListener);
    }

    @Override
    protected void initData() {
        showTitleBar("充值订单");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded from the first page on every resume with the current status, so it
        // updates after returning from detail or payment screens.
        reloadData();
    }

    private void fetchData() {
        // The full-page loading view is shown only when the refresh header or load-more footer is
        // not already busy. For example, a filter tab click or onResume shows it, but a pull-down
        // gesture does not.
        if ((refreshLayout.getState() != RefreshState.Refreshing) && (refreshLayout.getState() != RefreshState.Loading)) {
            stateLayout.showLoading();
        }
        Map<String, Object> param = new HashMap<>();
        param.put("page", pageIndex);
        param.put("per_page", pageSize);
        param.put("type", "rechargemobile");
        param.put("status", status);
        HttpUtils.doHttp(RechargeOrderListActivity.this, new OrderListApi(param, showLoading), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean dataBean) {
                // The callback does not track whether a refresh or a load-more started the
                // request, so it finishes both.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                stateLayout.showSuccess();
                ThreeOrderListBean orderListBean = dataBean.getDataAsBean(ThreeOrderListBean.class);
                // With page 2 and 10 returned orders, the orders are appended. With page 2 and an
                // empty list, the no-more-data footer is shown and nothing is added. With page 1
                // and an empty list, the empty-state image and message replace the list.
                if (pageIndex > 1) {
                    if (orderListBean.getList().size() > 0) {
                        beanList = orderListBean.getList();
                        orderAdapter.addData(beanList);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    beanList.clear();
                    beanList.addAll(orderListBean.getList());
                    if (beanList.size() > 0) {

                        orderAdapter.setNewData(beanList);
                    } else {
                        stateLayout.showFailure(R.mipmap.rechargecenter_order_empty_page, "暂无相关订单");
                    }
                }

            }

            @Override
            public void onError(ApiException exception) {
                // Rolling the page back keeps pageIndex on the last page that loaded. Page 1 is
                // never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                stateLayout.showFailure(exception.getDisplayMessage());
            }
        });
    }

    //刷新数据
    private void reloadData() {
        pageIndex = 1;
        refreshLayout.setNoMoreData(false);// 复位数据，避免总是显示暂无更多数据
        fetchData();
    }

    @Override
    public void onMorePressed() {
        // The title bar's more button only shows a toast.
        showToast("订单搜索");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        if (id == R.id.tv_state_all) { // 全部
            status = 0;
            reloadData();
        } else if (id == R.id.tv_state_wait_pay) { // 待付款
            status = 10;
            reloadData();
        } else if (id == R.id.tv_state_recharging) { // 充值中
            status = 15;
            reloadData();
        } else if (id == R.id.tv_state_finish) { // 已完成
            status = 50;
            reloadData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter returns null for a position outside its data, and the guard skips such
        // clicks.
        ThreeOrderListBean.ListBean item = orderAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // 进入到订单详情页面
        Bundle bundle = new Bundle();
        // The detail screen is opened through its router URI, keyed by the order number rather
        // than the list position.
        bundle.putString("ordersn", item.getOrdersn());
        UIRouterUtils.openRouterUri(this, "xblife://recharge_center/phone/order/detail", bundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reloadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request. onError undoes the increment if the request
        // fails.
        ++pageIndex;
        fetchData();
    }

    @Override
    public void onOrderCanceled(final int position) {
        ThreeOrderListBean.ListBean item = orderAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // A cancelled order is marked locally with status -1 and only that row is rebound, without
        // reloading from the server.
        item.getList_extend().setStatus(-1);
        orderAdapter.setData(position, item);
    }

    @Override
    public void onOrderDeleted(int position) {
        orderAdapter.remove(position);
    }

    @Override
    public BaseActivity getBaseActivity() {
        // StateButtonUtils gets the hosting activity through this method.
        return this;
    }
}
