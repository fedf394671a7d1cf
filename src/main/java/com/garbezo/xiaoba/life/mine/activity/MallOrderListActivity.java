/*
 * Shows a paged list of mall orders filtered by a status tab. The status comes first from the
 * order_status_flag extra, which initData maps to a server code, and later from tab clicks in
 * onClick. Every load goes through httpOrderList, which appends one page to mOrderData. The
 * adapter holds that same list, so clearData and addAll change what it shows in place. A
 * listGeneration counter drops responses that were requested before the list was last cleared.
 * Each group-buying order gets a second request in gotoSearch that adds its group status. Activity
 * results and REFRESH_MALL_ORDER_LIST events also start a full reload through refreshData.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.MyAllOrderListAdapter;
import com.garbezo.xiaoba.life.mine.api.MallOrderListApi;
import com.garbezo.xiaoba.life.mine.api.PTMallOrderListApi;
import com.garbezo.xiaoba.life.mine.bean.MallGoodsListBean;
import com.garbezo.xiaoba.life.mine.bean.PTMallGoodsBean;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * des:全部订单
 */
public class MallOrderListActivity extends AbstractTitleBarActivity implements
        MyAllOrderListAdapter.IRefreshListData, EventListener<CommonEvent> {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStateLayout multiple_state;

    /**
     * Tab labels; setTextStyle bolds the one that matches statusStr.
     */
    private TextView tv_after_sale,tv_wait_pay,tv_wait_send,tv_wait_received,tv_wait_evaluate;
    private MyAllOrderListAdapter orderListAdapter;

    /**
     * Server status code sent as the "status" parameter: "0" for all orders, then "10", "20", "30"
     * and "40" for the four tabs.
     */
    private String statusStr = "0";
    /**
     * One-based page index. Load-more raises it, a refresh resets it to 1, and a failed load-more
     * lowers it again.
     */
    private int currentPage = 1;
    /**
     * The same list instance is given to the adapter, so it is only cleared and appended to, never
     * replaced.
     */
    private List<MallGoodsListBean.DataBean.ListBean> mOrderData;
    /**
     * Kind of the last request: 0 is the first load, 10 is pull-to-refresh and 20 is load-more.
     * onError and SmartRefreshHelper read it.
     */
    private int refreshflag = 0;
    /**
     * Goes up each time the list is cleared; responses requested before that are ignored.
     */
    private int listGeneration = 0;

    String order_status_flag;//订单状态

    /**
     * When non-empty it is sent as the "order_type" request parameter and the group-buying entry
     * row stays hidden.
     */
    String order_type;

    private LinearLayout ll_pintuan_order;

    @Override
    protected void onCreateViewBefore() {
        // Fills order_status_flag and order_type from the Intent; initView and initData read both
        // fields.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_order_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unsubscribe in onDestroy, so onEvent only receives events while the
        // activity exists.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        showTitleBar("全部订单");
        // Created before any request, so httpOrderList and clearData can use it without a null
        // check.
        mOrderData = new ArrayList<>();
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        multiple_state = findViewById(R.id.multiple_state);

        tv_after_sale = findViewById(R.id.tv_after_sale);
        tv_wait_pay = findViewById(R.id.tv_wait_pay);
        tv_wait_send = findViewById(R.id.tv_wait_send);
        tv_wait_received = findViewById(R.id.tv_wait_received);
        tv_wait_evaluate = findViewById(R.id.tv_wait_evaluate);
        ll_pintuan_order = findViewById(R.id.ll_pintuan_order);
        if (!TextUtils.isEmpty(order_type)){
            ll_pintuan_order.setVisibility(View.GONE);
        }

        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        // Spacing of 8 dp between items, converted to pixels for the divider.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(RecyclerView.VERTICAL, ConvertUtils.dp2px(8)));//分割线

        // The loading state stays visible until the first response calls showSuccess or
        // showFailure.
        multiple_state.showLoading();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Each of these views is handled by onClick.
        addClickListener(R.id.ll_pintuan_order,R.id.rl_wait_pay, R.id.rl_wait_send, R.id.rl_wait_received, R.id.rl_wait_evaluate, R.id.rl_all_order);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //上拉加载
                currentPage++;
                // If this page fails, onError sees 20 and takes the page number back, so the next
                // pull asks for the same page again.
                refreshflag = 20;
                httpOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                currentPage = 1;
                refreshflag = 10;
                // Clearing before the request raises listGeneration, so any load still in flight
                // is ignored, and page 1 is appended to an empty list.
                clearData();
                httpOrderList();
            }
        });
    }

    @Override
    protected void initData() {
        // Maps the flag to a status code, for example "2" gives "20". A null or unknown flag
        // leaves statusStr at its default "0".
        if ("0".equals(order_status_flag)) {//全部订单
            statusStr = "0";
        } else if ("1".equals(order_status_flag)) {
            statusStr = "10";
        } else if ("2".equals(order_status_flag)) {
            statusStr = "20";
        } else if ("3".equals(order_status_flag)) {
            statusStr = "30";
        } else if ("4".equals(order_status_flag)) {
            statusStr = "40";
        }
        setTextStyle(statusStr);
        httpOrderList();
    }

    /**
     * Resets all five labels to 13 sp in normal style, then enlarges and bolds only the label that
     * matches. An unknown code leaves every label in normal style.
     */
    private void setTextStyle(String statusStr) {
        tv_after_sale.setTextSize(13f);
        tv_wait_pay.setTextSize(13f);
        tv_wait_send.setTextSize(13f);
        tv_wait_received.setTextSize(13f);
        tv_wait_evaluate.setTextSize(13f);

        tv_after_sale.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_wait_pay.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_wait_send.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_wait_received.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_wait_evaluate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        if (statusStr.equals("0")) {
            tv_after_sale.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_after_sale.setTextSize(14f);
        } else if (statusStr.equals("10")) {
            tv_wait_pay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_wait_pay.setTextSize(14f);
        } else if (statusStr.equals("20")) {
            tv_wait_send.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_wait_send.setTextSize(14f);
        } else if (statusStr.equals("30")) {
            tv_wait_received.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_wait_received.setTextSize(14f);
        } else if (statusStr.equals("40")) {
            tv_wait_evaluate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_wait_evaluate.setTextSize(14f);
        }
    }

    /**
     * For each group-buying order, requests its group details by ordersn and writes the status and
     * collage-success flag into that same bean. mOrderData holds the same objects, so
     * notifyDataSetChanged shows the new values. A failed or empty response leaves the order
     * unchanged.
     */
    private void gotoSearch(List<MallGoodsListBean.DataBean.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            MallGoodsListBean.DataBean.ListBean listBean = list.get(i);
            if (listBean.getType().equals("group-buying")){
                Map<String, String> map = new HashMap<>();
                map.put("ordersn", StringUtils.notNullStr(listBean.getOrdersn()));
                PTMallOrderListApi api = new PTMallOrderListApi(map);
                // Copies the loop index into a final variable so the callback can capture it.
                int finalI = i;
                HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        PTMallGoodsBean.PTDataBean ptDataBean = bean.getDataAsBean(PTMallGoodsBean.PTDataBean.class);
                        if (ptDataBean == null) {
                            return;
                        }
                        listBean.setPtStatus(ptDataBean.getStatus());
                        listBean.setIs_collage_success(ptDataBean.getIs_collage_success());

                        MallGoodsListBean.DataBean.ListBean bean1 = listBean;
                        // Taking out and putting back the same object at finalI keeps it at the
                        // same place in this page's list.
                        list.remove(finalI);
                        list.add(finalI,bean1);

                        orderListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ApiException error) {
                    }

                });
            }
        }
    }

    /**
     * Http订单数据
     */
    private void httpOrderList() {
        // Requests one page of 20 orders with the current status, and adds the order type only
        // when one was given.
        Map<String, String> params = new HashMap<>();
        params.put("status", StringUtils.notNullStr(statusStr));
        params.put("page", String.valueOf(currentPage));// 页码
        params.put("per_page", 20 + "");// 每页个数
        params.put("type", "onorder");
        if (!TextUtils.isEmpty(order_type)){
            params.put("order_type",order_type);
        }

        MallOrderListApi api = new MallOrderListApi(params);
        // Captures the generation at request time; the callbacks compare it with the current value
        // to detect a clear that happened in between.
        final int generation = listGeneration;
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            // Stays null when the response has no data, and is passed to SmartRefreshHelper that
            // way.
            private List<MallGoodsListBean.DataBean.ListBean> singlePageData;

            @Override
            public void onSuccess(CommonBean bean) {
                if (generation != listGeneration) {
                    return;
                }
                MallGoodsListBean.DataBean dataBean = bean.getDataAsBean(MallGoodsListBean.DataBean.class);
                if (dataBean != null) {
                    singlePageData = dataBean.getList();
                    // Appends this page to the earlier ones. For example, after pages 1 and 2 of
                    // 20 items each, mOrderData holds 40 entries.
                    mOrderData.addAll(singlePageData);
                    if (singlePageData.size()>0){
                        // Only this page's items are passed on, so orders from earlier pages are
                        // not requested again.
                        gotoSearch(singlePageData);
                    }
                }

                // Checks the whole list, not just this page, so an empty later page still shows
                // the orders already loaded.
                if (mOrderData.size() > 0) {
                    multiple_state.showSuccess();
                    if (orderListAdapter == null) {
                        // Built once around mOrderData; later responses only notify it.
                        orderListAdapter = new MyAllOrderListAdapter(activity, mOrderData);
                        orderListAdapter.setIRefreshListData(MallOrderListActivity.this);
                        mRecyclerView.setAdapter(orderListAdapter);
                    } else {
                        orderListAdapter.notifyDataSetChanged();
                    }

                    // Set again after each successful load. It looks up the tapped order in
                    // mOrderData by its position.
                    orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            MallGoodsListBean.DataBean.ListBean bean = mOrderData.get(position);
                            String type = bean.getType();
                            int status = bean.getStatus();
                            // A car order opens the car detail screen with the order_id of its
                            // first goods entry, and the title depends on the status: 10 gives the
                            // pending-payment title. It does nothing when there is no extend data
                            // or no goods.
                            if (type.equals("car")) {
                                //车类订单，跳转车订单详情
                                MallGoodsListBean.ListExtend carOrder = bean.getList_extend();
                                if (carOrder == null) {
                                    return;
                                }
                                List<OrderGoodsBean> order_goods = carOrder.getOrder_goods();
                                if (order_goods == null || order_goods.size() == 0) {
                                    return;
                                }
                                OrderGoodsBean orderGoodsBean = order_goods.get(0);//只取第一个
                                Bundle bundle = new Bundle();
                                bundle.putString("car_order_id", orderGoodsBean.getOrder_id());
                                if (status == 10) {
                                    bundle.putString("show_title", "待支付订单");
                                } else {
                                    bundle.putString("show_title", "订单详情");
                                }
                                UIRouterUtils.openRouterUri(activity, "xblife://car/apply_buy_detail", bundle);
                                return;
                            }

                            // Any other order opens the mall order detail screen, keyed by ordersn
                            // and type.
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", mOrderData.get(position).getOrdersn());
                            bundle.putString("orderType", mOrderData.get(position).getType());
                            UIRouterUtils.openRouterUri(activity, "xblife://mine/mall/order_detail", bundle);
                        }
                    });

                } else {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此订单数据");
                }
                // Passes the request kind and this page's items to SmartRefreshHelper to finish
                // the refresh or load-more state.
                SmartRefreshHelper.setRefreshLoadState(refreshflag, mSmartRefreshLayout, singlePageData);
            }

            @Override
            public void onError(ApiException error) {
                if (generation != listGeneration) {
                    return;
                }
                // Takes back the increment from a failed load-more, for example from 3 to 2. After
                // a tab click, currentPage is 1, so it stays 1 even though refreshflag may still
                // hold 20.
                if (refreshflag == 20 && currentPage > 1) {
                    currentPage--;
                }
                // Both are finished because either kind of request may be the one that failed.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                //发生网络错误，显示空页面
                multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "暂无此订单数据");
            }
        });
    }
    
    /**
     * A status tab sets its code and shows the group-buying row only on the all-orders tab, and
     * only when no order_type was given. The group-buying row opens a separate screen and returns
     * without reloading. Every other click restyles the tabs and reloads from page 1.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.rl_wait_pay) {//待付款
            statusStr = "10";
            ll_pintuan_order.setVisibility(View.GONE);
        } else if (vId == R.id.rl_wait_send) {//待发货
            statusStr = "20";
            ll_pintuan_order.setVisibility(View.GONE);
        } else if (vId == R.id.rl_wait_received) {//待收货
            statusStr = "30";
            ll_pintuan_order.setVisibility(View.GONE);
        }else if (vId == R.id.rl_wait_evaluate) {//待评价
            statusStr = "40";
            ll_pintuan_order.setVisibility(View.GONE);
        } else if (vId == R.id.rl_all_order) {//全部订单
            statusStr = "0";
            if (!TextUtils.isEmpty(order_type)){
                ll_pintuan_order.setVisibility(View.GONE);
            }else {
                ll_pintuan_order.setVisibility(View.VISIBLE);
            }
        } else if (vId == R.id.ll_pintuan_order) {//拼团订单

            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            UIRouterUtils.openRouterUri(activity, "xblife://pintuan/my/order", bundle);
            return;
        }

        setTextStyle(statusStr);
        refreshData();
    }

    /**
     * Raises the generation before clearing, so stale responses are dropped. The list is cleared
     * in place, so the adapter sees it empty at once.
     */
    private void clearData() {
        listGeneration++;
        if (mOrderData != null) {
            mOrderData.clear();
            if (orderListAdapter != null)
                orderListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent never triggers a reload, whatever its result code.
        if (data == null) {
            return;
        }
        // Only these three result codes reload the list.
        if (resultCode == 200 || 103 == resultCode || 300 == resultCode) {
            refreshData();
        }
    }

    /**
     * 更新数据
     */
    @Override
    public void refreshData() {
        // Resets the page, shows loading and allows load-more again, so a list that had reached
        // its end can page again after the reload.
        currentPage = 1;
        multiple_state.showLoading();
        mSmartRefreshLayout.setNoMoreData(false);

        clearData();
        httpOrderList();

        // Posted after the reload starts, so other subscribers hear that the mall orders were
        // refreshed.
        EventManager.getInstance().postEvent(new CommonEvent(EventType.MALL_ORDER));
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        // Any other event type is ignored.
        if (EventType.REFRESH_MALL_ORDER_LIST == commonEvent.getType()) {
            refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }
}
