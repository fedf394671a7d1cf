/*
 * Shows the detail screen for one shop order. The order is fetched by ordersn on every resume, and
 * the response fills the store name, address, goods list, price breakdown and time rows;
 * setStatusData then picks the status header, the visible time rows, the bottom buttons and any
 * countdown. dataBean holds the last order that loaded and is read later by every click handler,
 * dialog and follow-up request, while orderId and orderType are injected from intent extras before
 * the views are built. Cancel and confirm-receipt call an API and then refetch, delete calls an
 * API and closes the screen, and the other actions open further screens through router URIs.
 * MALL_ORDER events trigger a refetch; the screen posts REFRESH_MALL_ORDER_LIST when an order
 * changes or a countdown ends, and onDestroy stops the timer and unsubscribes.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.RcloudStoreGoodsBean;
import com.garbezo.xiaoba.life.bean.RyMessageBodyBean;
import com.garbezo.xiaoba.life.bean.SupplierInfosBean;
import com.garbezo.xiaoba.life.component.api.GetSupplierInfosApi;
import com.garbezo.xiaoba.life.component.api.OrderDetailsApi;
import com.garbezo.xiaoba.life.component.bean.MallOrderDetailBean;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.IMIntegrateUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.MallOrderDetailAdapter;
import com.garbezo.xiaoba.life.mine.api.CancelOrderApi;
import com.garbezo.xiaoba.life.mine.api.ConfirmDeliveryApi;
import com.garbezo.xiaoba.life.mine.api.DeleteOrderApi;
import com.garbezo.xiaoba.life.mine.api.PTMallOrderListApi;
import com.garbezo.xiaoba.life.mine.bean.PTMallGoodsBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringStateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 商城订单详情
 */
public class MallOrderDetailActivity extends AbstractTitleBarActivity implements EventListener<CommonEvent> {
    private RecyclerView mRecyclerView;
    /**
     * A new adapter is created on each successful load, and the expand/collapse toggle swaps its
     * data between the full list and the first-three list.
     */
    private MallOrderDetailAdapter orderDetailAdapter;
    private TextView tv_store_name;
    /**
     * Shared by the status subtitle and by every countdown's tick text, so a running timer
     * overwrites it every second.
     */
    private TextView tv_order_info_or_countdown;
    private TextView tv_user_name;
    private TextView tv_user_phone;
    private TextView tv_address;
    private ImageView iv_top_bg;
    private TextView tv_goods_total_price;
    private TextView tv_fare_price;
    private TextView tv_shop_reduce_money;
    private TextView tv_micro_coin_replace_money;
    private TextView tv_order_total_price;
    private TextView tv_real_pay_price;
    private TextView tv_xiaofeijin;
    private TextView tv_jifeng_text;
    private TextView tv_money_unit;
    private TextView tv_order_unit;
    private TextView tv_real_unit;

    /**
     * Rows for the three-year instalment and the points info. setStatusData sets their visibility
     * first, and the goods-flag checks at the end of the detail callback may then override it.
     */
    private LinearLayout ll_three_year, ll_shop_reduce;
    private LinearLayout ll_points_info;
    private RelativeLayout rl_order_number;
    private LinearLayout ll_order_create_time;
    private LinearLayout ll_micro_coin_replace;
    private TextView tv_get_points;
    private TextView tv_order_status;
    private LinearLayout ll_order_pay_time;
    private LinearLayout ll_delivery_time;
    private LinearLayout ll_receive_goods_time;
    private LinearLayout ll_evaluate_time;
    private LinearLayout ll_order_close_time;
    private TextView tv_three_year_look;
    /**
     * These are package-private so the generated injector can assign them. orderId is sent as
     * ordersn to every order API here, and orderType chooses whether the group-buying follow-up
     * request runs.
     */
    String orderId;
    String orderType;
    private TextView tv_order_la;
    private LinearLayout ll_bottom_button;
    private TextView tv_btn_one;
    private TextView tv_btn_two;
    private TextView tv_btn_three;
    private TextView tv_order_number;
    private TextView tv_order_create_time;
    private TextView tv_order_pay_time;
    private TextView tv_delivery_time;
    private TextView tv_receive_goods_time;
    private TextView tv_evaluate_time;
    private TextView tv_order_buyer_remark;
    private TextView tv_close_time;
    private LinearLayout ll_order_buyer_remark;
    private MultipleStateLayout multiple_state;
    /**
     * The goods list currently handed to the adapter: either the full server list, or the
     * three-item list when the order has three or more items.
     */
    private List<OrderGoodsBean> order_goods;
    /**
     * The last successfully parsed order detail. It is null until the first success, and the click
     * handlers, dialogs and countdowns read it afterwards.
     */
    private MallOrderDetailBean.DataBean dataBean;
    /**
     * The full goods list, refilled on each load. It backs the expanded view, the is_typ_goods and
     * is_equipment_goods checks, and the goodsData sent to the review screens.
     */
    private List<OrderGoodsBean> order_goods_la = new ArrayList<>();
    /**
     * The first three goods, filled only when the order has three or more items; this list is
     * shown while the goods are collapsed.
     */
    private List<OrderGoodsBean> order_goods_shuo = new ArrayList<>();
    private TextView tv_bond;
    /**
     * At most one countdown drives the subtitle, because httpOrderDetail cancels this timer before
     * each fetch and onDestroy cancels it on exit.
     */
    private MyCountDownTimer myCountDownTimer;
    private TextView deduct_balance;
    /**
     * True while the collapsed list is shown, so the next tap on the toggle expands it.
     */
    private boolean ifOpen = true;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_mall_order_detail;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills orderId and orderType from the intent extras before any view or request uses them;
        // the first request in onResume sends orderId.
        UIRouterUtils.autowire(this);
        // Paired with the unsubscribe in onDestroy. While subscribed, onEvent refetches this order
        // on MALL_ORDER events.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("订单详情");
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff5f6f7));
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        tv_order_status = (TextView) findViewById(R.id.tv_order_status);
        tv_order_info_or_countdown = (TextView) findViewById(R.id.tv_order_info_or_countdown);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_user_phone = (TextView) findViewById(R.id.tv_user_phone);
        tv_address = (TextView) findViewById(R.id.tv_address);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        iv_top_bg = (ImageView) findViewById(R.id.iv_top_bg);

        ll_three_year = (LinearLayout) findViewById(R.id.ll_three_year);
        tv_bond = (TextView) findViewById(R.id.tv_bond);
        // Stops the goods list from taking focus in touch mode inside the scrolling detail layout.
        mRecyclerView.setFocusableInTouchMode(false);
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, mRecyclerView);
        TextView tv_copy_order_number = (TextView) findViewById(R.id.tv_copy_order_number);
        tv_goods_total_price = (TextView) findViewById(R.id.tv_goods_total_price);
        tv_fare_price = (TextView) findViewById(R.id.tv_fare_price);

        tv_micro_coin_replace_money = (TextView) findViewById(R.id.tv_micro_coin_replace_money);
        tv_shop_reduce_money = (TextView) findViewById(R.id.tv_shop_reduce_money);
        tv_order_total_price = (TextView) findViewById(R.id.tv_order_total_price);
        tv_real_pay_price = (TextView) findViewById(R.id.tv_real_pay_price);
        tv_jifeng_text = (TextView) findViewById(R.id.tv_jifeng_text);
        tv_money_unit = (TextView) findViewById(R.id.tv_money_unit);
        tv_order_unit = (TextView) findViewById(R.id.tv_order_unit);
        tv_real_unit = (TextView) findViewById(R.id.tv_real_unit);
        ll_points_info = (LinearLayout) findViewById(R.id.ll_points_info);
        rl_order_number = (RelativeLayout) findViewById(R.id.rl_order_number);
        ll_order_create_time = (LinearLayout) findViewById(R.id.ll_order_create_time);
        ll_order_pay_time = (LinearLayout) findViewById(R.id.ll_order_pay_time);
        ll_delivery_time = (LinearLayout) findViewById(R.id.ll_delivery_time);
        ll_receive_goods_time = (LinearLayout) findViewById(R.id.ll_receive_goods_time);
        ll_evaluate_time = (LinearLayout) findViewById(R.id.ll_evalute_time);
        ll_order_close_time = (LinearLayout) findViewById(R.id.ll_order_close_time);
        ll_micro_coin_replace = (LinearLayout) findViewById(R.id.ll_micro_coin_replace);
        tv_get_points = (TextView) findViewById(R.id.tv_get_points);
        tv_order_number = (TextView) findViewById(R.id.tv_order_number);
        tv_order_create_time = (TextView) findViewById(R.id.tv_order_create_time);
        tv_order_pay_time = (TextView) findViewById(R.id.tv_order_pay_time);
        tv_delivery_time = (TextView) findViewById(R.id.tv_delivery_time);
        tv_receive_goods_time = (TextView) findViewById(R.id.tv_receive_goods_time);
        tv_evaluate_time = (TextView) findViewById(R.id.tv_evalute_time);
        tv_close_time = (TextView) findViewById(R.id.tv_close_time);
        tv_order_buyer_remark = (TextView) findViewById(R.id.tv_order_buyer_remark);
        ll_order_buyer_remark = (LinearLayout) findViewById(R.id.ll_order_buyer_remark);
        deduct_balance = (TextView) findViewById(R.id.deduct_balance);

        ll_bottom_button = (LinearLayout) findViewById(R.id.ll_bottom_button);
        tv_btn_one = (TextView) findViewById(R.id.tv_btn_one);
        tv_btn_two = (TextView) findViewById(R.id.tv_btn_two);
        tv_btn_three = (TextView) findViewById(R.id.tv_btn_three);
        multiple_state = (MultipleStateLayout) findViewById(R.id.multiple_state);
        tv_order_la = (TextView) findViewById(R.id.tv_order_la);
        tv_three_year_look = (TextView) findViewById(R.id.tv_three_year_look);
        ll_shop_reduce = (LinearLayout) findViewById(R.id.ll_shop_reduce);
        tv_xiaofeijin = (TextView) findViewById(R.id.tv_xiaofeijin);
        // The loading state stays until a response with a non-empty goods list calls showSuccess,
        // or until a failure with no loaded order shows the error placeholder.
        multiple_state.showLoading();

        // Clicks on these views reach onClick below, which drops fast repeated taps before
        // dispatching by view id.
        addClickListener(R.id.ll_order_quick, R.id.tv_copy_order_number, R.id.rl_contact_business, R.id.rl_call_phone, R.id.tv_store_name, R.id.tv_order_la, R.id.tv_three_year_look);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from payment, review, logistics or chat screens
        // shows the order's current status.
        httpOrderDetail();
    }

    /**
     * 获取线上订单信息
     */
    private void getOnlineOrderDetail() {
        // Reads dataBean, so this must only run after a detail load has succeeded. The request
        // sends that order's ordersn, and the response is parsed as a single group-buying order.
        Map<String, String> params = new HashMap<>();
        params.put("ordersn", StringUtils.notNullStr(dataBean.getOrdersn()));
        PTMallOrderListApi myApi = new PTMallOrderListApi(params);
        HttpUtils.doHttp(activity, myApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                PTMallGoodsBean.PTDataBean data = commonBean.getDataAsBean(PTMallGoodsBean.PTDataBean.class);
                // Matches goods by comparing each item's string order_id with the response's order
                // id turned into text, so "1024" matches 1024. Each match receives the group-buy
                // apply flag, the retry status and the group-buying order type. Only the list held
                // in order_goods is searched, and that is the three-item list when the order
                // started collapsed.
                if (order_goods != null && order_goods.size() > 0) {
                    for (int i = 0; i < order_goods.size(); i++) {
                        OrderGoodsBean orderGoodsBean = order_goods.get(i);
                        if (orderGoodsBean.getOrder_id().equals(String.valueOf(data.getOrder_id()))) {
                            orderGoodsBean.setIs_groupby_apply(data.getIs_groupby_apply());
                            orderGoodsBean.setRetry_status(String.valueOf(data.getStatus()));
                            orderGoodsBean.setMain_order_type("group-buying");
                            // The adapter must already exist. It is created in the detail callback
                            // before this follow-up request is sent.
                            orderDetailAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            // Failures are ignored, so the goods rows keep no group-buy fields.
            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * 获取订单详情请求数据
     */
    private void httpOrderDetail() {
        //取消计时器
        if (myCountDownTimer != null) {
            // Stops the previous countdown before fetching, so a new status never shares the
            // subtitle with a timer left over from an old status.
            myCountDownTimer.cancel();
        }
        Map<String, Object> params = new HashMap<>();
        // The type sent is always "onorder", whatever the injected orderType holds.
        params.put("ordersn", StringUtils.notNullStr(orderId));
        params.put("order[type]", "onorder");
        OrderDetailsApi myApi = new OrderDetailsApi(params);
        HttpUtils.doHttp(this, myApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // If parsing yields null, nothing below runs and dataBean stays null, so a later
                // failed fetch shows the error placeholder.
                dataBean = commonBean.getDataAsBean(MallOrderDetailBean.DataBean.class);
                if (dataBean != null) {
                    // A panic-shop flag of 1 hides the store name, and that name is also the link
                    // to the shop's home page.
                    if (dataBean.getIs_panic_shop() == 1) {
                        tv_store_name.setVisibility(View.GONE);
                    } else {
                        tv_store_name.setVisibility(View.VISIBLE);
                    }
                    StringUtils.setNotNullText(tv_store_name, dataBean.getShop_name());
                    order_goods = dataBean.getOrder_goods();
                    // Both derived lists are cleared before they are refilled, because this
                    // callback runs again on every resume and after each action.
                    order_goods_la.clear();
                    order_goods_shuo.clear();
                    if (order_goods != null) {
                        order_goods_la.addAll(order_goods);
                    }
                    if (order_goods != null) {
                        if (order_goods.size() > 0) {
                            multiple_state.showSuccess();
                            // Three or more items start collapsed. For example, 5 items put items
                            // 0 to 2 into order_goods_shuo, label the toggle "Expand (5 items in
                            // total)" and hand the three-item list to the adapter. Exactly 3 items
                            // still show the toggle.
                            if (order_goods.size() >= 3) {
                                for (int k = 0; k < 3; k++) {
                                    order_goods_shuo.add(order_goods.get(k));
                                }
                                tv_order_la.setVisibility(View.VISIBLE);
                                tv_order_la.setText("展开(共" + order_goods.size() + "件)");
                                AppUiUtils.setRightDrawable(tv_order_la, R.mipmap.mine_order_la);
                                // A reload always starts collapsed, even if the user had expanded
                                // the list before, so the toggle state is reset to match.
                                ifOpen = true;
                                order_goods = order_goods_shuo;
                            } else {
                                tv_order_la.setVisibility(View.GONE);
                            }
                            // Builds a fresh adapter for this load from the order's is_self flag,
                            // goods type and status plus the injected orderType, replacing any
                            // earlier adapter.
                            orderDetailAdapter = new MallOrderDetailAdapter(order_goods, dataBean.getIs_self(), dataBean.getGoods_type(), dataBean.getStatus(), orderType);
                            mRecyclerView.setAdapter(orderDetailAdapter);
                        } else {
                            // An order whose goods list is empty is shown as bad data. A null
                            // goods list leaves the current state layout as it was.
                            multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "订单数据异常");
                        }
                    }
                    /**需要去拉取线上订单信息*/
                    if ("group-buying".equals(orderType)) {
                        // Runs after the adapter is set, because the follow-up response updates
                        // rows inside it.
                        getOnlineOrderDetail();
                    }

                    MallOrderDetailBean.DataBean.DeliveryAddressBean deliveryAddress = dataBean.getDelivery_address();
                    if (deliveryAddress != null) {
                        StringUtils.setNotNullText(tv_user_name, deliveryAddress.getConsignee());
                        StringUtils.setNotNullText(tv_user_phone, deliveryAddress.getConsignee_mobile());
                        String address_name = deliveryAddress.getAddress_name();
                        String address = deliveryAddress.getAddress();
                        // The address line is the area name followed directly by the street
                        // address, with no separator.
                        StringUtils.setNotNullText(tv_address, address_name + address);
                    }
                    String status = dataBean.getStatus();
                    // setStatusData runs before the amount and instalment blocks below, and those
                    // blocks may hide or show rows it has already set.
                    setStatusData(status);
                    // Goods type "2" hides the deduction row and the currency unit labels. The
                    // deduction check further down can still hide the row for other types.
                    ll_micro_coin_replace.setVisibility("2".equals(dataBean.getGoods_type()) ? View.GONE : View.VISIBLE);
                    tv_money_unit.setVisibility("2".equals(dataBean.getGoods_type()) ? View.GONE : View.VISIBLE);
                    tv_order_unit.setVisibility("2".equals(dataBean.getGoods_type()) ? View.GONE : View.VISIBLE);
                    tv_real_unit.setVisibility("2".equals(dataBean.getGoods_type()) ? View.GONE : View.VISIBLE);
                    // Goods types "1" and "6" show cash amounts; every other type is shown in
                    // points.
                    if ("1".equals(dataBean.getGoods_type()) || "6".equals(dataBean.getGoods_type())) {
                        StringUtils.setNotNullText(tv_goods_total_price, dataBean.getGoods_amount());
                        StringUtils.setNotNullText(tv_order_total_price, dataBean.getOrder_amount());
                        StringUtils.setNotNullText(tv_real_pay_price, dataBean.getActual_amount());
                        // This first postage text is replaced straight away by either the
                        // free-shipping label or the amount with a ￥ prefix.
                        StringUtils.setNotNullText(tv_fare_price, dataBean.getPostage());
                        // Postage of "0.00", "0" or "0.0" displays as free shipping; any other
                        // value, such as "8.00", displays as "￥8.00".
                        if (dataBean.getPostage().equals("0.00") || dataBean.getPostage().equals("0") || dataBean.getPostage().equals("0.0")) {
                            tv_fare_price.setText("包邮");
                        } else {
                            tv_fare_price.setText(String.format("￥%s", dataBean.getPostage()));
                        }
                    } else {
                        // Points orders add a points suffix, so goods_amount "300" shows as
                        // "300积分". The paid amount is the order amount with no suffix, and the
                        // points label beside it is made visible.
                        StringUtils.setNotNullText(tv_goods_total_price, String.format("%s积分", dataBean.getGoods_amount()));

                        StringUtils.setNotNullText(tv_order_total_price, String.format("%s积分", dataBean.getOrder_amount()));
                        StringUtils.setNotNullText(tv_real_pay_price, String.format("%s", dataBean.getOrder_amount()));
                        tv_jifeng_text.setVisibility(View.VISIBLE);
                        tv_fare_price.setText(String.format("%s积分", dataBean.getPostage()));

                    }
                    // Balance deduction takes priority over the red-packet credit. If neither is
                    // non-zero, the deduction row is hidden, overriding the goods-type visibility
                    // set above.
                    if (dataBean.getDeduct_balance() != null && dataBean.getDeduct_balance() > 0) {
                        deduct_balance.setText("个人余额抵扣");
                        StringUtils.setNotNullText(tv_micro_coin_replace_money, "￥ " + dataBean.getDeduct_balance());
                    } else if (!(dataBean.getDeduct_credit2().equals("0.00")) && !(dataBean.getDeduct_credit2().equals("0")) && !(dataBean.getDeduct_credit2().equals("0.0"))) {
                        deduct_balance.setText("红包抵扣");
                        StringUtils.setNotNullText(tv_micro_coin_replace_money, "￥ " + dataBean.getDeduct_credit2());
                    } else {
                        ll_micro_coin_replace.setVisibility(View.GONE);
                    }
                    // The store discount row shows only when the amount string is non-zero, so
                    // "5.00" shows as "￥ 5.00".
                    if (!(dataBean.getStore_all_discount_amount().equals("0.00")) && !(dataBean.getStore_all_discount_amount().equals("0")) && !(dataBean.getStore_all_discount_amount().equals("0.0"))) {
                        StringUtils.setNotNullText(tv_shop_reduce_money, "￥ " + dataBean.getStore_all_discount_amount());
                    } else {
                        ll_shop_reduce.setVisibility(View.GONE);
                    }

                    // The earned-points text comes only from main_order; without it, the label
                    // keeps whatever text it already had.
                    MallOrderDetailBean.DataBean.MainOrder mainOrderBean = dataBean.getMain_order();
                    if (mainOrderBean != null) {
                        StringUtils.setNotNullText(tv_get_points, String.format("获得%s点积分", mainOrderBean.getReturn_credits()));
                    }
                    // The time fields are filled for every status, but setStatusData has already
                    // chosen which of their rows are visible.
                    StringUtils.setNotNullText(tv_order_number, dataBean.getOrdersn());
                    StringUtils.setNotNullText(tv_order_create_time, dataBean.getCreated_at());
                    StringUtils.setNotNullText(tv_order_pay_time, dataBean.getPay_time());
                    StringUtils.setNotNullText(tv_delivery_time, dataBean.getDelivery_time());
                    StringUtils.setNotNullText(tv_receive_goods_time, dataBean.getConfirm_time());
                    StringUtils.setNotNullText(tv_evaluate_time, dataBean.getEvaluate_time());
                    StringUtils.setNotNullText(tv_close_time, dataBean.getClose_time());
                    // The buyer remark row appears only when the remark is non-empty, and is
                    // hidden again on reloads where it is empty.
                    if (!TextUtils.isEmpty(dataBean.getBuyer_remark())) {
                        ll_order_buyer_remark.setVisibility(View.VISIBLE);
                        StringUtils.setNotNullText(tv_order_buyer_remark, dataBean.getBuyer_remark());
                    } else {
                        ll_order_buyer_remark.setVisibility(View.GONE);
                    }
                    // Checks only the first item of the full list. A three-year item shows the
                    // instalment row and hides the points info; for example, each_amount "50.00"
                    // shows as "50.00×36期", meaning 36 instalments.
                    if (!order_goods_la.isEmpty() && order_goods_la.get(0).getIs_typ_goods() == 1) {
                        ll_three_year.setVisibility(View.VISIBLE);
                        ll_points_info.setVisibility(View.GONE);
                        tv_bond.setText(dataBean.getEach_amount() + "×36期");
                    }
                    // Equipment goods relabel the line as the refund of the claim deposit and
                    // choose rows by settle_type: -1 hides both rows, 1 shows only points, 2 shows
                    // only the instalment, and any other value shows both.
                    if (!order_goods_la.isEmpty() && order_goods_la.get(0).getIs_equipment_goods() == 1) {
                        tv_xiaofeijin.setText("退还认领金：");
                        if (dataBean.getSettle_type() == -1) {//未获取到type
                            ll_three_year.setVisibility(View.GONE);
                            ll_points_info.setVisibility(View.GONE);
                        } else if (dataBean.getSettle_type() == 1) {//积分
                            ll_three_year.setVisibility(View.GONE);
                            ll_points_info.setVisibility(View.VISIBLE);
                        } else if (dataBean.getSettle_type() == 2) {//三年
                            ll_three_year.setVisibility(View.VISIBLE);
                            ll_points_info.setVisibility(View.GONE);
                            tv_bond.setText(dataBean.getEach_amount() + "×36期");
                        } else {//积分+三年
                            ll_three_year.setVisibility(View.VISIBLE);
                            ll_points_info.setVisibility(View.VISIBLE);
                            tv_bond.setText(dataBean.getEach_amount() + "×36期");
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // A failed refresh after an earlier success keeps the old data on screen; only a
                // failure with no order loaded shows the error placeholder.
                if (dataBean == null) {
                    multiple_state.showFailure(R.mipmap.common_placeholder_empty_default, "订单数据异常");
                }
            }
        });
    }

    /**
     * 转换状态
     */
    private void setStatusData(String status) {
        // Each known status code sets the header text and image, which time rows and bottom
        // buttons are visible, and the button listeners; an unknown status leaves all these views
        // as they were. The views keep their state across reloads, and setOnClickListener replaces
        // any listener set on an earlier load.
        if ("10".equals(status)) {//10 等待买家付款
            StringUtils.setNotNullText(tv_order_status, "等待买家付款");
            iv_top_bg.setImageResource(R.mipmap.mine_order_detail_top_bg_pay);
            // In every status branch, the points info is hidden for goods type "2".
            ll_points_info.setVisibility("2".equals(dataBean.getGoods_type()) ? View.GONE : View.VISIBLE);
            rl_order_number.setVisibility(View.VISIBLE);
            ll_order_create_time.setVisibility(View.VISIBLE);
            ll_order_pay_time.setVisibility(View.GONE);
            ll_delivery_time.setVisibility(View.GONE);
            ll_receive_goods_time.setVisibility(View.GONE);
            ll_evaluate_time.setVisibility(View.GONE);
            ll_order_close_time.setVisibility(View.GONE);
            ll_bottom_button.setVisibility(View.VISIBLE);
            tv_btn_one.setVisibility(View.VISIBLE);
            tv_btn_two.setVisibility(View.VISIBLE);
            tv_btn_three.setVisibility(View.GONE);
            tv_btn_one.setText("取消订单");
            tv_btn_two.setText("立即付款");
            // Cancelling asks for confirmation first, and cancelOrder refetches on success so the
            // screen moves to the closed status.
            tv_btn_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonTipsDialog.show(activity).setLeftButtonText("暂不取消").setRightButtonText("确认").
                            setDialogContent("是否确认取消当前订单?").setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            cancelOrder(orderId);
                        }
                    });
                }
            });
            tv_btn_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens payment confirmation with the injected orderId, the fixed type
                    // "onorder", the goods type, a literal 0, the actual amount, deduct_credit1,
                    // ordersn and the order amount.
                    if (dataBean != null) {
                        MyRouterUtils.goToConfirmPay(MallOrderDetailActivity.this.activity, orderId, "onorder", dataBean.getGoods_type()
                                , 0, dataBean.getActual_amount(), dataBean.getDeduct_credit1(), dataBean.getOrdersn(),dataBean.getOrder_amount());
                    }
                }
            });

            // A countdown starts only when the expiry time lies in the future; otherwise the
            // subtitle keeps the text it already had.
            if (!TextUtils.isEmpty(dataBean.getCountdown_expiry_time())) {
                long diff = MyDateUtils.getTimeMills(dataBean.getCountdown_expiry_time()) - System.currentTimeMillis();
                if (diff > 0) {
                    // Ticks every 1000 ms for diff milliseconds in total.
                    myCountDownTimer = new MyCountDownTimer(diff, 1000, new MyCountDownTimer.Callback() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (millisUntilFinished > 0) {
                                // Hours are counted within the current day and days are not shown.
                                // For example, 7,384,000 ms gives 2 h (7,200,000 ms), then 3 min
                                // from the remaining 184,000 ms, and 4 s.
                                long hours = (millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                                long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                                long seconds = (millisUntilFinished % (1000 * 60)) / 1000;
                                StringUtils.setNotNullText(tv_order_info_or_countdown, String.format("剩%s小时%s分%s秒自动关闭", hours, minutes, seconds));
                            }
                        }

                        @Override
                        public void onFinish() {
                            // On expiry the order is refetched, which cancels this timer and
                            // redraws the new status, and order list screens are told to refresh.
                            httpOrderDetail();
                            EventManager.getInstance().postEvent(new CommonEvent(EventType.REFRESH_MALL_ORDER_LIST));
                        }
                    });
                    myCountDownTimer.start();
                }
            }

        } else if ("15".equals(status) || "20".equals(status)) {
            // Statuses 15 and 20 show the paid header, hide the bottom bar, and offer no actions.
            StringUtils.setNotNullText(tv_order_status, "买家已付款");
            iv_top_bg.setImageResource(R.mipmap.mine_order_detail_top_bg_deliver);
            StringUtils.setNotNullText(tv_order_info_or_countdown, "等待卖家发货中...");
            ll_points_info.setVisibility("2".equals(dataBean.getGoods_type()) ? View.GONE : View.VISIBLE);
            rl_order_number.setVisibility(View.VISIBLE);
            ll_order_create_time.setVisibility(View.VISIBLE);
            ll_order_pay_time.setVisibility(View.VISIBLE);
            ll_delivery_time.setVisibility(View.GONE);
            ll_receive_goods_time.setVisibility(View.GONE);
            ll_evaluate_time.setVisibility(View.GONE);
            ll_order_close_time.setVisibility(View.GONE);
            ll_bottom_button.setVisibility(View.GONE);
            tv_btn_one.setVisibility(View.GONE);
            tv_btn_two.setVisibility(View.GONE);
            tv_btn_three.setVisibility(View.GONE);
        } else if ("25".equals(status)) {
            // Status 25 shows the same paid header as 15 and 20, but offers only the logistics
            // button.
            StringUtils.setNotNullText(tv_order_status, "买家已付款");
            iv_top_bg.setImageResource(R.mipmap.mine_order_detail_top_bg_deliver);
            StringUtils.setNotNullText(tv_order_info_or_countdown, "等待卖家发货中...");
            ll_points_info.setVisibility("2".equals(dataBean.getGoods_type()) ? View.GONE : View.VISIBLE);
            rl_order_number.setVisibility(View.VISIBLE);
            ll_order_create_time.setVisibility(View.VISIBLE);
            ll_order_pay_time.setVisibility(View.VISIBLE);
            ll_delivery_time.setVisibility(View.GONE);
            ll_receive_goods_time.setVisibility(View.GONE);
            ll_evaluate_time.setVisibility(View.GONE);
            ll_order_close_time.setVisibility(View.GONE);
            ll_bottom_button.setVisibility(View.VISIBLE);
            tv_btn_one.setVisibility(View.VISIBLE);
            tv_btn_two.setVisibility(View.GONE);
            tv_btn_three.setVisibility(View.GONE);
            tv_btn_one.setText("查看物流");
            tv_btn_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lookWuliu();
                }
            });
        } else if ("30".equals(status)) {// 卖家已发货
            // Status 30 adds the delivery time row and offers logistics and confirm receipt.
            StringUtils.setNotNullText(tv_order_status, "卖家已发货");
            iv_top_bg.setImageResource(R.mipmap.mine_order_detail_top_bg_receive);
            ll_points_info.setVisibility("2".equals(dataBean.getGoods_type()) ? View.GONE : View.VISIBLE);
            rl_order_number.setVisibility(View.VISIBLE);
            ll_order_create_time.setVisibility(View.VISIBLE);
            ll_order_pay_time.setVisibility(View.VISIBLE);
            ll_delivery_time.setVisibility(View.VISIBLE);
            ll_receive_goods_time.setVisibility(View.GONE);
            ll_evaluate_time.setVisibility(View.GONE);
            ll_order_close_time.setVisibility(View.GONE);
            ll_bottom_button.setVisibility(View.VISIBLE);
            tv_btn_one.setVisibility(View.VISIBLE);
            tv_btn_two.setVisibility(View.VISIBLE);
            tv_btn_three.setVisibility(View.GONE);
            tv_btn_one.setText("查看物流");
            tv_btn_two.setText("确认收货");
            tv_btn_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inline logistics navigation. It works like lookWuliu, except that the
                    // single-record standard route also passes the first record's created_at as
                    // delivery_time and passes no real_goods_type.
                    Bundle mBundle = new Bundle();
                    if (dataBean != null) {
                        List<MallOrderDetailBean.DataBean.OrderLogistics> data = dataBean.getOrder_logistics();
                        if (data != null && data.size() > 0) {
                            mBundle.putString("orderData", JsonUtils.toJson(dataBean));
                            // Assumes the order has a delivery address whenever logistics records
                            // exist.
                            mBundle.putString("phone", dataBean.getDelivery_address().getConsignee_mobile());
                            // More than one logistics record opens the multi-parcel list; exactly
                            // one record opens a tracking screen directly.
                            if (data.size() > 1) {
                                UIRouterUtils.openRouterUri(activity, "xblife://mine/multi/logistics", mBundle);
                            } else {
                                MallOrderDetailBean.DataBean.OrderLogistics orderLogisticsBean = data.get(0);
                                // For real_goods_type 4, the logistics record's order id is sent
                                // as post_no to a separate tracking route instead of the carrier
                                // fields.
                                if (dataBean.getReal_goods_type() == 4) {
                                    mBundle.putString("post_no", orderLogisticsBean.getOrder_id());
                                    UIRouterUtils.openRouterUri(activity, "xblife://mine/logistics_yuncan_info", mBundle);
                                } else {
                                    mBundle.putString("post_name", orderLogisticsBean.getPost_name());
                                    mBundle.putString("post_no", orderLogisticsBean.getPost_no());
                                    mBundle.putString("post_code", orderLogisticsBean.getPost_code());
                                    mBundle.putString("delivery_time", dataBean.getOrder_logistics().get(0).getCreated_at());
                                    UIRouterUtils.openRouterUri(activity, "xblife://mine/logistics_info", mBundle);
                                }
                            }
                        } else {
                            if (data != null && data.size() > 0) {
                                mBundle.putString("delivery_time", dataBean.getOrder_logistics().get(0).getCreated_at());
                            }
                            // With no logistics records, the standard tracking screen still opens
                            // and receives the consignee phone.
                            mBundle.putString("phone", dataBean.getDelivery_address().getConsignee_mobile());
                            UIRouterUtils.openRouterUri(activity, "xblife://mine/logistics_info", mBundle);
                        }

                    }
                }
            });
            tv_btn_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = "";
                    // Reads the first goods item, so the order must have at least one. Three-year
                    // items get the warning without the note that points are credited at once.
                    if (dataBean.getOrder_goods().get(0).getIs_typ_goods() == 1) {
                        content = "亲，您已确认收到完好无损的商品吗？\n确认收货后，您无法再开启订单售后！";
                    } else {
                        content = "亲，您已确认收到完好无损的商品吗？\n确认收货后，积分将实时到账，且您无法再开启订单售后！";
                    }
                    CommonTipsDialog.show(activity).setLeftButtonText("取消").setRightButtonText("确认").
                            setDialogContent(content).setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            // confirmDelivery refetches this order and also opens the pay-success
                            // screen.
                            confirmDelivery(orderId);
                        }
                    });

                }
            });

            // Same countdown pattern, here for automatic receipt, and days are included. For
            // example, 93,784,000 ms shows 1 day, then 2 h, 3 min and 4 s from the remaining
            // 7,384,000 ms.
            if (!TextUtils.isEmpty(dataBean.getCountdown_delivery_time())) {
                long diff = MyDateUtils.getTimeMills(dataBean.getCountdown_delivery_time()) - System.currentTimeMillis();
                if (diff > 0) {
                    myCountDownTimer = new MyCountDownTimer(diff, 1000, new MyCountDownTimer.Callback() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (millisUntilFinished > 0) {
                                //计算出剩余天数
                                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                                //计算出剩余小时
                                long hours = (millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                                //计算剩余分钟
                                long minute = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                                //计算剩余秒
                                long second = (millisUntilFinished % (1000 * 60)) / 1000;
                                StringUtils.setNotNullText(tv_order_info_or_countdown, String.format("剩%s天%s小时%s分%s秒自动收货", days, hours, minute, second));
                            }
                        }

                        @Override
                        public void onFinish() {
                            httpOrderDetail();
                            EventManager.getInstance().postEvent(new CommonEvent(EventType.REFRESH_MALL_ORDER_LIST));
                        }
                    });
                    myCountDownTimer.start();
                }
            }
        } else if ("40".equals(status)) {//40 等待买家评价
            // Status 40 also shows the link to the three-year refund bill details.
            tv_three_year_look.setVisibility(View.VISIBLE);
            StringUtils.setNotNullText(tv_order_status, "等待买家评价");
            iv_top_bg.setImageResource(R.mipmap.mine_order_detail_top_bg_evaluate);
            ll_points_info.setVisibility("2".equals(dataBean.getGoods_type()) ? View.GONE : View.VISIBLE);
            rl_order_number.setVisibility(View.VISIBLE);
            ll_order_create_time.setVisibility(View.VISIBLE);
            ll_order_pay_time.setVisibility(View.VISIBLE);
            ll_delivery_time.setVisibility(View.VISIBLE);
            ll_receive_goods_time.setVisibility(View.VISIBLE);
            ll_evaluate_time.setVisibility(View.GONE);
            ll_order_close_time.setVisibility(View.GONE);
            ll_bottom_button.setVisibility(View.VISIBLE);
            tv_btn_one.setVisibility(View.GONE);
            // Button two opens the first review, and button three opens logistics through
            // lookWuliu.
            tv_btn_two.setVisibility(View.VISIBLE);
            tv_btn_two.setText("立即评价");
            tv_btn_three.setVisibility(View.VISIBLE);

            tv_btn_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonTipsDialog.show(activity).setLeftButtonText("暂不删除").setRightButtonText("确认").
                            setDialogContent("亲，你确定要删除该订单吗?").setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            deleteOrder(orderId);
                        }
                    });
                }
            });
            tv_btn_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    // goodsData comes from the full goods list, even when the list was collapsed
                    // on load.
                    if (dataBean.getOrder_goods() != null && dataBean.getOrder_goods().size() > 0) {
                        // The review screen receives the first goods item's order_id under the key
                        // "orderId" and is started with request code 209.
                        mBundle.putString("orderId", dataBean.getOrder_goods().get(0).getOrder_id());
                        if (order_goods != null) {
                            mBundle.putString("goodsData", JsonUtils.toJson(order_goods_la));
                        }
                        UIRouterUtils.openRouterUri(activity, "xblife://mine/comment/submit", mBundle, 209);
                    }
                }
            });
            // Same day, hour, minute and second arithmetic as the receipt countdown, here counting
            // down to an automatic review.
            if (!TextUtils.isEmpty(dataBean.getCountdown_evaluation())) {
                long diff = MyDateUtils.getTimeMills(dataBean.getCountdown_evaluation()) - System.currentTimeMillis();
                if (diff > 0) {
                    myCountDownTimer = new MyCountDownTimer(diff, 1000, new MyCountDownTimer.Callback() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (millisUntilFinished > 0) {
                                //计算出剩余天数
                                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                                //计算出剩余小时
                                long hours = (millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                                //计算剩余分钟
                                long minute = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                                //计算剩余秒
                                long second = (millisUntilFinished % (1000 * 60)) / 1000;
                                StringUtils.setNotNullText(tv_order_info_or_countdown, String.format("剩%s天%s小时%s分%s秒自动评价", days, hours, minute, second));
                            }
                        }

                        @Override
                        public void onFinish() {
                            httpOrderDetail();
                            EventManager.getInstance().postEvent(new CommonEvent(EventType.REFRESH_MALL_ORDER_LIST));
                        }
                    });
                    myCountDownTimer.start();
                }
            }
            tv_btn_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lookWuliu();
                }
            });

        } else if ("50".equals(status)) {//50 交易成功
            // Status 50 shows every time row except the close time, plus the three-year bill link.
            tv_three_year_look.setVisibility(View.VISIBLE);
            StringUtils.setNotNullText(tv_order_status, "交易成功");
            StringUtils.setNotNullText(tv_order_info_or_countdown, "感谢您对销巴的支持");
            iv_top_bg.setImageResource(R.mipmap.mine_order_detail_top_bg_complete);
            ll_points_info.setVisibility(("2".equals(dataBean.getGoods_type()) ? View.GONE : View.VISIBLE));
            rl_order_number.setVisibility(View.VISIBLE);
            ll_order_create_time.setVisibility(View.VISIBLE);
            ll_order_pay_time.setVisibility(View.VISIBLE);
            ll_delivery_time.setVisibility(View.VISIBLE);
            ll_receive_goods_time.setVisibility(View.VISIBLE);
            ll_evaluate_time.setVisibility(View.VISIBLE);
            ll_order_close_time.setVisibility(View.GONE);
            ll_bottom_button.setVisibility(View.VISIBLE);
            tv_btn_one.setVisibility(View.VISIBLE);
            tv_btn_two.setVisibility(View.VISIBLE);
            tv_btn_three.setVisibility(View.VISIBLE);
            tv_btn_one.setText("删除订单");
            // The first item's is_review decides the follow-up review button: 1 hides it, any
            // other value shows it. The order therefore needs at least one goods item here.
            if (dataBean.getOrder_goods().get(0).getIs_review() == 1) {
                tv_btn_two.setVisibility(View.GONE);
            } else {
                tv_btn_two.setVisibility(View.VISIBLE);
                tv_btn_two.setText("追加评价");
            }
            tv_btn_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonTipsDialog.show(activity).setLeftButtonText("暂不删除").setRightButtonText("确认").
                            setDialogContent("亲，你确定要删除该订单吗?").setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            deleteOrder(orderId);
                        }
                    });
                }
            });
            tv_btn_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    if (dataBean.getOrder_goods() != null && dataBean.getOrder_goods().size() > 0) {
                        // The follow-up review uses the key "order_id" rather than the first
                        // review's "orderId", and is started with request code 105.
                        mBundle.putString("order_id", dataBean.getOrder_goods().get(0).getOrder_id());
                        // As with the first review, goodsData is the full goods list.
                        if (order_goods != null) {
                            mBundle.putString("goodsData", JsonUtils.toJson(order_goods_la));
                        }
                        UIRouterUtils.openRouterUri(activity, "xblife://mine/addto/more_evaluate", mBundle, 105);
                    }
                }
            });
            tv_btn_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lookWuliu();
                }
            });
        } else if ("-20".equals(status) || "-10".equals(status)) {//-20 交易关闭   -10 订单取消
            // Statuses -20 and -10 both show the closed header and the close time row, with delete
            // as the only action offered.
            StringUtils.setNotNullText(tv_order_status, "交易已关闭");
            StringUtils.setNotNullText(tv_order_info_or_countdown, "感谢您对销巴的支持");
            iv_top_bg.setImageResource(R.mipmap.mine_order_detail_top_bg_close);
            ll_points_info.setVisibility(("2".equals(dataBean.getGoods_type()) ? View.GONE : View.VISIBLE));
            rl_order_number.setVisibility(View.VISIBLE);
            ll_order_create_time.setVisibility(View.VISIBLE);
            ll_order_pay_time.setVisibility(View.GONE);
            ll_delivery_time.setVisibility(View.GONE);
            ll_receive_goods_time.setVisibility(View.GONE);
            ll_evaluate_time.setVisibility(View.GONE);
            ll_order_close_time.setVisibility(View.VISIBLE);
            ll_bottom_button.setVisibility(View.VISIBLE);
            tv_btn_one.setVisibility(View.VISIBLE);
            tv_btn_two.setVisibility(View.GONE);
            tv_btn_one.setText("删除订单");
            tv_btn_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonTipsDialog.show(activity).setLeftButtonText("暂不删除").setRightButtonText("确认").
                            setDialogContent("亲，你确定要删除该订单吗?").setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            deleteOrder(orderId);
                        }
                    });
                }
            });
        }
    }

    /**
     * 查看物流
     */
    private void lookWuliu() {
        // Chooses a tracking screen from the order's logistics records, and does nothing until an
        // order has loaded.
        Bundle mBundle = new Bundle();
        if (dataBean != null) {
            List<MallOrderDetailBean.DataBean.OrderLogistics> data = dataBean.getOrder_logistics();
            if (data != null && data.size() > 0) {
                mBundle.putString("orderData", JsonUtils.toJson(dataBean));
                mBundle.putString("phone", dataBean.getDelivery_address().getConsignee_mobile());
                // More than one record opens the multi-parcel list with the whole order as JSON.
                if (data.size() > 1) {
                    UIRouterUtils.openRouterUri(activity, "xblife://mine/multi/logistics", mBundle);
                } else {
                    MallOrderDetailBean.DataBean.OrderLogistics orderLogisticsBean = data.get(0);
                    if (dataBean.getReal_goods_type() == 4) {
                        // For real_goods_type 4, the record's order id goes to the separate
                        // tracking route in place of a carrier number.
                        mBundle.putString("post_no", orderLogisticsBean.getOrder_id());
                        UIRouterUtils.openRouterUri(activity, "xblife://mine/logistics_yuncan_info", mBundle);
                    } else {
                        mBundle.putString("post_no", orderLogisticsBean.getPost_no());
                        mBundle.putString("post_name", orderLogisticsBean.getPost_name());
                        mBundle.putString("post_code", orderLogisticsBean.getPost_code());
                        // Unlike the status-30 inline handler, this passes real_goods_type as text
                        // and passes no delivery_time.
                        mBundle.putString("real_goods_type", String.valueOf(dataBean.getReal_goods_type()));
                        UIRouterUtils.openRouterUri(activity, "xblife://mine/logistics_info", mBundle);
                    }
                }
            } else {
                if (data != null && data.size() > 0) {
                    mBundle.putString("delivery_time", dataBean.getOrder_logistics().get(0).getCreated_at());
                    mBundle.putString("phone", dataBean.getDelivery_address().getConsignee_mobile());
                }

                // Without logistics records, the standard tracking screen still opens.
                UIRouterUtils.openRouterUri(activity, "xblife://mine/logistics_info", mBundle);
            }
        }
    }

    /**
     * 删除订单
     */
    private void deleteOrder(String ordersn) {
        // Deletes by ordersn. On success the list screens are told to refresh and this screen
        // closes, because the order no longer exists; errors show nothing here.
        Map<String, String> params = new HashMap<>();
        params.put("ordersn", StringUtils.notNullStr(ordersn));
        DeleteOrderApi myApi = new DeleteOrderApi(params);
        HttpUtils.doHttp(activity, myApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                activity.showToast("删除订单成功");
                EventManager.getInstance().postEvent(new CommonEvent(EventType.REFRESH_MALL_ORDER_LIST));
                finish();
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String ordersn) {
        // On success the detail is refetched, which cancels the payment countdown and redraws the
        // screen for the new status.
        Map<String, String> params = new HashMap<>();
        params.put("ordersn", StringUtils.notNullStr(ordersn));
        CancelOrderApi myApi = new CancelOrderApi(params);
        HttpUtils.doHttp(this, myApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                activity.showToast("取消成功");
                httpOrderDetail();
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmDelivery(final String orderId) {
        // On success this refetches the order and opens the pay-success screen with goods_type 1
        // and the order id, so the detail is already current when the user comes back.
        Map<String, String> params = new HashMap<>();
        params.put("ordersn", StringUtils.notNullStr(orderId));
        ConfirmDeliveryApi myApi = new ConfirmDeliveryApi(params);
        HttpUtils.doHttp(activity, myApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                activity.showToast("确认收货成功");
                httpOrderDetail();
                Bundle mBundle = new Bundle();
                mBundle.putInt("goods_type", 1);
                mBundle.putString("orderId", orderId);
                UIRouterUtils.openRouterUri(MallOrderDetailActivity.this, "xblife://pay/pay_success", mBundle);
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; after that, repeated taps inside the double-click window are
        // dropped.
        super.onClick(v);
        int vId = v.getId();
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (vId == R.id.tv_copy_order_number) {
            // Copies the order number from the displayed text rather than from dataBean.
            StringUtils.copySth(this, "商城订单编号", tv_order_number.getText().toString().trim());
        } else if (vId == R.id.rl_contact_business) {
            showContactMer();
        } else if (vId == R.id.rl_call_phone) {
            // Needs a loaded order with a shop phone. A dialog shows the shop name and number
            // before dialing.
            if (dataBean != null && !TextUtils.isEmpty(dataBean.getShop_tel())) {
                CommonTipsDialog.show(activity).setLeftButtonText("暂时取消").setRightButtonText("确定拨打").setTitle(dataBean.getShop_name()).setDialogContent(dataBean.getShop_tel()).setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        MyCommonUtils.callPhone(activity, dataBean.getShop_tel());
                    }
                });
            } else {
                showToast("电话号码无效");
            }
        } else if (vId == R.id.tv_store_name) {
            // Opens the shop home only for orders that are loaded and whose goods type is neither
            // "2" nor empty.
            if (dataBean != null && !dataBean.getGoods_type().equals("2") && !TextUtils.isEmpty(dataBean.getGoods_type())) {
                /**商城店铺首页*/
                MyRouterUtils.goToShopHome(this, dataBean.getShop_id(), dataBean.getShop_name(), dataBean.getIs_self());
            }
        } else if (vId == R.id.tv_order_la) {

            // Expanding swaps the adapter to the full list and collapsing swaps it back to the
            // first three; only the toggle icon changes, not its label.
            if (ifOpen) {
                orderDetailAdapter.setNewData(order_goods_la);
                AppUiUtils.setRightDrawable(tv_order_la, R.mipmap.mine_order_shuo);
                ifOpen = false;
            } else {
                orderDetailAdapter.setNewData(order_goods_shuo);
                AppUiUtils.setRightDrawable(tv_order_la, R.mipmap.mine_order_la);
                ifOpen = true;
            }
        } else if (vId == R.id.tv_three_year_look) {
            Bundle mBundle = new Bundle();
            // This link becomes visible only after a load sets status 40 or 50, so dataBean is set
            // by the time it is tapped.
            mBundle.putString("ordersn", dataBean.getOrdersn());
            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/refund/bills/second/details", mBundle);
        } else if (vId == R.id.ll_order_quick) {
            Bundle mBundle = new Bundle();
            // Sends the order's id field rather than its ordersn, together with the goods type.
            mBundle.putString("orderId", dataBean.getId());//订单ID
            mBundle.putString("goods_type", dataBean.getGoods_type());
            UIRouterUtils.openRouterUri(activity, "xblife://mine/order_detail/quick", mBundle);
        }
    }

    private void showContactMer() {
        // Builds a goods card and a message body from the first goods item and the order, then
        // opens a chat. With no order or no goods loaded, it shows a failure toast instead.
        if (dataBean == null) {
            showToast("联系客服失败");
            return;
        }

        if (dataBean.getOrder_goods() == null || dataBean.getOrder_goods().size() == 0) {
            showToast("联系客服失败");
            return;
        }
        OrderGoodsBean orderGoodsBean = dataBean.getOrder_goods().get(0);
        RcloudStoreGoodsBean rcloudStoreGoodsBean = new RcloudStoreGoodsBean();
        rcloudStoreGoodsBean.setGoods_id(StringUtils.notNullStr(orderGoodsBean.getGoods_id()));
        rcloudStoreGoodsBean.setTitle(StringUtils.notNullStr(orderGoodsBean.getGoods_name()));
        rcloudStoreGoodsBean.setAvatar(StringUtils.notNullStr(orderGoodsBean.getSku_image()));
        rcloudStoreGoodsBean.setPrice(StringUtils.notNullStr(dataBean.getOrder_amount()));
        rcloudStoreGoodsBean.setShop_id(String.valueOf(dataBean.getShop_id()));
        rcloudStoreGoodsBean.setShop_name(StringUtils.notNullStr(dataBean.getShop_name()));
        rcloudStoreGoodsBean.setShop_logo(StringUtils.notNullStr(orderGoodsBean.getSku_image()));

        RyMessageBodyBean rcloudBean = new RyMessageBodyBean();
        // Sums the quantities of all goods, so items with "2" and "3" give "5".
        int goodsCount = 0;
        for (OrderGoodsBean goodsBean : dataBean.getOrder_goods()) {
            goodsCount += StringUtils.strToInt(goodsBean.getQuantity());
        }
        rcloudBean.setGoodsCount(String.valueOf(goodsCount));
        rcloudBean.setFlagValue("2");
        rcloudBean.setProductId("");
        rcloudBean.setStoreId(StringUtils.notNullStr(dataBean.getShop_id()));
        rcloudBean.setOrderNum(StringUtils.notNullStr(dataBean.getOrdersn()));
        rcloudBean.setGoodsImageUrl(StringUtils.notNullStr(orderGoodsBean.getSku_image()));
        rcloudBean.setTime(StringUtils.notNullStr(dataBean.getPay_time()));
        // An empty status shows as unknown; otherwise the numeric status code is mapped to a
        // label.
        rcloudBean.setStatusStr(TextUtils.isEmpty(dataBean.getStatus()) ? "未知" : StringStateUtils.getOrderStatus(Integer.valueOf(dataBean.getStatus())));
        rcloudBean.setMsgType(0);
        rcloudBean.setOrderIdStr(StringUtils.notNullStr(orderGoodsBean.getOrder_id()));
        rcloudBean.setOrderType(StringUtils.notNullStr(orderType));
        rcloudBean.setGoodsType(orderGoodsBean.getOrder_goods_type());

        //是否是项目商品（三年商品的标识符） 1是，否为非项目商品
        if (orderGoodsBean.getIs_typ_goods() == 1) {
            // Project goods need the supplier's member id first, so their chat opens from the
            // supplier lookup callback; other goods open the online chat directly.
            rcloudStoreGoodsBean.setIs_typ_goods(1);
            getSupplierInfos(dataBean.getShop_id(), orderGoodsBean.getSupplier_number(), rcloudStoreGoodsBean, rcloudBean);
        } else {
            IMIntegrateUtils.routeOnlineM2bAfterConversation(activity, dataBean.getShop_id(), rcloudStoreGoodsBean, rcloudBean, false);
        }
    }

    // 获取供应商的memberId
    private void getSupplierInfos(final String storeId, String supplierNumber, final RcloudStoreGoodsBean rcloudStoreGoodsBean, final RyMessageBodyBean rcloudBean) {
        // Looks up the supplier by number and, when data comes back, opens the three-year chat
        // with the supplier's member id. A null result or an error opens nothing.
        Map<String, String> map = new HashMap<>();
        map.put("supplier_number", supplierNumber);
        HttpUtils.doHttp(this, new GetSupplierInfosApi(map), new HttpUtils.Callback() {  // 获取供应商信息
            @Override
            public void onSuccess(CommonBean commonBean) {
                SupplierInfosBean.DataBean supplierInfos = commonBean.getDataAsBean(SupplierInfosBean.DataBean.class);
                if (supplierInfos != null) {
                    IMIntegrateUtils.routeThreeYearM2bAfterConversation(MallOrderDetailActivity.this.activity, storeId, null,
                            String.valueOf(supplierInfos.getMember_id()), rcloudStoreGoodsBean, rcloudBean, false);
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }
    @Override
    public void onEvent(CommonEvent event) {
        // Only MALL_ORDER events refetch; other CommonEvent types are ignored.
        if (event.getType() == EventType.MALL_ORDER) {
            httpOrderDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer refetch or post events after the screen
        // is gone, then drops the event subscription.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        EventManager.getInstance().unsubscribe(this);
    }
}
