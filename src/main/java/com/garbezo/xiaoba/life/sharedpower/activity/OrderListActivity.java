/*
 * Shows the signed-in user's orders as a paged list that grows by pull-to-refresh and load-more,
 * fetching each page through the presenter. Results come back in onOrderListSuccess or
 * onOrderListFail, which read the shared fields pageIndex, refreshFlag and listBeanList. Those
 * fields are set by the refresh and load-more handlers, by refreshData and by the event bus.
 * Tapping a row opens the order details by its ordersn. Child views copy the order number or,
 * after a confirm dialog, ask the presenter to delete the order; a successful delete reloads from
 * page one.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonSpTipsDialog;
import com.garbezo.xiaoba.life.mvp.MVPBaseActivity;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.adapter.OrderListAdapter;
import com.garbezo.xiaoba.life.sharedpower.bean.OrderListBean;
import com.garbezo.xiaoba.life.sharedpower.contract.OrderListContract;
import com.garbezo.xiaoba.life.sharedpower.presenter.OrderListPresenter;
import com.garbezo.xiaoba.life.sharedpower.widget.SpMultipleStateLayout;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.sharedpower.annotation.SharedEventType;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * FileName: OrderListActivity
 */
public class OrderListActivity
        extends MVPBaseActivity<OrderListContract.View, OrderListPresenter>
        implements OrderListContract.View, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, EventListener<CommonEvent> {

    private TextView tvTitle;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvOrderList;
    private SpMultipleStateLayout stateLayout;
    private LinearLayout llHeader;

    /**
     * pageIndex is 1-based. Load-more raises it, a failed load-more lowers it again, and
     * refreshData resets it to 1.
     */
    private int pageIndex = 1, pageSize = 10;
    private String lat, lng;
    /**
     * 10 marks a refresh from page one and 20 marks a load-more. It keeps the initial 0 until
     * either path runs, and is handed to SmartRefreshHelper after each successful load.
     */
    private int refreshFlag = 0;
    private int deletePosition = 0;
    /**
     * Passed to the presenter as the loading flag: true for pull-to-refresh, false for load-more
     * and for the reload after a delete.
     */
    private boolean showLoading = true;

    private OrderListAdapter orderListAdapter = new OrderListAdapter();
    /**
     * Holds only the most recent page returned, not every loaded row; the adapter keeps the full
     * list.
     */
    private List<OrderListBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_order_list;
    }

    @Override
    public void initView(Bundle bundle) {
        lat = SPUtils.getInstance().getString("city_latitude");
        lng = SPUtils.getInstance().getString("city_longitude");
        tvTitle = findViewById(R.id.tv_header_title);
        tvTitle.setText("我的订单");

        llHeader = findViewById(R.id.ll_header_all);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Pads the custom header by the status bar height so its content sits below the status
        // bar.
        llHeader.setPadding(0, statusBarHeight, 0, 0);

        stateLayout = findViewById(R.id.multiple_state);
        refreshLayout = findViewById(R.id.mSmartRefreshLayout);
        rvOrderList = findViewById(R.id.rv_order_list);
        rvOrderList.setNestedScrollingEnabled(false);
        rvOrderList.setAdapter(orderListAdapter);
        // Adds a 12dp spacing decoration, converted to pixels, between order cards.
        rvOrderList.addItemDecoration(new SpaceItemDecoration(0, ConvertUtils.dp2px(12)));
    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_back);
        // Paired with the unsubscribe in onDestroy so the bus does not keep calling a destroyed
        // activity.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        orderListAdapter.setOnItemClickListener(this);
        orderListAdapter.setOnItemChildClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the next page without the loading indicator, and tags the
                // result as an append with flag 20.
                showLoading = false;
                pageIndex++;
                refreshFlag = 20;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showLoading = true;
                refreshData();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // The double-click guard runs after super.onClick, so only this class's back handling is
        // throttled.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onEvent(CommonEvent event) {
        if (event != null) {
            // Another screen can close this list, or can ask it to reload from page one, for
            // example after an order changes.
            if (event.getType() == EventType.SHARED_POWER_ORDER_LIST_FINISH) {
                finish();
            } else if (event.getType() == SharedEventType.SHARED_ORDER_LIST_REFRESH) {
                refreshData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void initData() {
        // Requests page pageIndex with pageSize rows, so the first call fetches rows 1 to 10 and
        // page 3 fetches rows 21 to 30.
        mPresenter.getOrderList(pageIndex, pageSize, showLoading);
    }

    private void refreshData() {
        // Starts a fresh list and page 1 with flag 10, so the success handler takes the replace
        // branch.
        listBeanList = new ArrayList<>();
        pageIndex = 1;
        refreshFlag = 10;
        initData();
    }

    @Override
    public void onOrderListSuccess(OrderListBean bean) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        stateLayout.showSuccess();
        // For pages after the first, non-empty results are appended. An empty page only sets
        // no-more-data and leaves pageIndex unchanged.
        if (pageIndex > 1) {
            listBeanList = bean.getList();
            if (listBeanList.size() > 0) {
                orderListAdapter.addData(listBeanList);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        } else {
            // Page one replaces the adapter contents and re-enables load-more, which an earlier
            // empty page may have turned off.
            listBeanList.clear();
            listBeanList = bean.getList();
            if (listBeanList.size() > 0) {
                orderListAdapter.setNewData(listBeanList);
                refreshLayout.setNoMoreData(false);
            } else {
                // An empty first page turns off both gestures and shows an empty state. Its button
                // closes this screen and opens the shared power home route.
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                if (stateLayout != null) {
                    stateLayout.showFailure(R.mipmap.shared_power_order_empty_page, true,
                            "这里还没有订单呢",
                            "去借充电宝",
                            new SpMultipleStateLayout.OnRouterClickListener() {
                        @Override
                        public void onRouterClick() {
                            finish();
                            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/index");
                        }
                    });
                }
            }
        }
        // Receives the flag of the request that just finished, together with only the rows of that
        // page.
        SmartRefreshHelper.setRefreshLoadState(refreshFlag, refreshLayout, listBeanList);
    }

    @Override
    public void onOrderDeleteSuccess(boolean success) {
        if (success) {
            showToast("删除成功");
            showLoading = false;
            // Reloads page one quietly, so the deleted row disappears and paging starts over.
            refreshData();
        } else {
            showToast("删除失败");
        }
    }

    @Override
    public void onOrderListFail(String error) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Undoes the increment from onLoadMore so a retry asks for the same page: a failed load of
        // page 3 leaves pageIndex at 2.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // When rows are already shown they stay and only a toast is shown.
        if (!orderListAdapter.getData().isEmpty()) {
            showToast(error);
            return;
        }
        // A network-type message gets the network error image with fixed text and no toast. Any
        // other error, or a missing state layout, shows a toast and then the generic error page.
        if (error.contains("网络不给力")) {
            if (stateLayout != null) {
                stateLayout.showFailure(R.mipmap.shared_power_main_network_error_page, "网络异常，请检查后重试");
                return;
            }
        }
        showToast(error);
        if (stateLayout != null) {
            stateLayout.showFailure(R.mipmap.shared_power_main_network_error_page, getResources().getString(R.string.shared_power_common_error_pager));
        }
    }

    @Override
    public void onOrderDeleteFail(String error) {
        showToast(error);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // getItem can return null for a position with no row, which is then reported with a toast
        // instead of opening details.
        OrderListBean.ListBean item = orderListAdapter.getItem(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ordersn", item.getOrdersn());
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/order/details", bundle);
        } else {
            showToast("网络或服务器延迟，请稍后再试");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        final OrderListBean.ListBean listBean = orderListAdapter.getItem(position);
        if (listBean == null) {
            return;
        }
        if (view.getId() == R.id.tv_order_copy) {
            if (ClipboardUtils.copyText(this, listBean.getOrdersn())) {
                showToast("复制成功");
            } else {
                showToast("复制失败");
            }
        } else if (view.getId() == R.id.iv_delete) {
            // Orders with order_type 2 are refused with a toast before any dialog opens.
            if (listBean.getOrder_type() == 2) {
                showToast("买宝订单不可删除");
                return;
            }
            CommonSpTipsDialog commonSpTipsDialog = new CommonSpTipsDialog(activity, "取消", "确定", "订单删除后无法恢复，确定要删除订单吗？", Boolean.valueOf(true));
            commonSpTipsDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // The delete request is sent only on confirm; cancel does nothing.
                    deletePosition = position;
                    mPresenter.getOrderDelete(listBean.getOrdersn());
                }
            });
            commonSpTipsDialog.show();
        }
    }
}
