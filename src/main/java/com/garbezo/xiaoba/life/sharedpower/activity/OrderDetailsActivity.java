/*
 * Shows one shared power bank order and drives the payment, appeal, purchase and re-rent actions
 * offered from it. After the router injector fills ordersn and from, each onResume posts
 * pollOrderStatus. That poll fetches the order, stores it in detailsBean and renders either the
 * rental layout (setDataInfo) or, for order_type 2, the purchase layout (setBuyPowerInfo). For
 * statuses 20, 30 and 50, setDataInfo re-arms a 3-second timer whose finish posts the poll again,
 * so the page refreshes itself only while the order is in those states and the activity is
 * resumed. The action button's text is chosen per status, and doOrderFunction later switches on
 * that text, so text and action must stay in step. Payment runs a chain of requests (status check,
 * confirm, optionally submit) that ends by routing to the shared checkout page with the order's
 * amounts.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.api.ConfirmOrderApi;
import com.garbezo.xiaoba.life.component.api.SubmitOrderApi;
import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonSpTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.adapter.AppealImageAdapter;
import com.garbezo.xiaoba.life.sharedpower.api.BuyOrderConfirmApi;
import com.garbezo.xiaoba.life.sharedpower.api.BuyPowerDepositApi;
import com.garbezo.xiaoba.life.sharedpower.api.BuyPowerInfoApi;
import com.garbezo.xiaoba.life.sharedpower.api.NewOrderConfirmApi;
import com.garbezo.xiaoba.life.sharedpower.api.OrderDetailsApi;
import com.garbezo.xiaoba.life.sharedpower.api.OrderStatusApi;
import com.garbezo.xiaoba.life.sharedpower.bean.BuyOrderConfirmBean;
import com.garbezo.xiaoba.life.sharedpower.bean.BuyPowerBean;
import com.garbezo.xiaoba.life.sharedpower.bean.NewOrderConfirmBean;
import com.garbezo.xiaoba.life.sharedpower.bean.OrderConfirmBean;
import com.garbezo.xiaoba.life.sharedpower.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.sharedpower.popup.AppealStatusFunctionPopup;
import com.garbezo.xiaoba.life.sharedpower.popup.AppealStatusInfoPopup;
import com.garbezo.xiaoba.life.sharedpower.popup.BuyPowerPopup;
import com.garbezo.xiaoba.life.sharedpower.toolkit.MySharedCommonUtils;
import com.garbezo.xiaoba.life.sharedpower.widget.SpMultipleStateLayout;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;
import com.garbezo.xiaoba.life.sharedpower.annotation.SharedEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Handler.Callback lets a Handler be built on this activity for posting the poll. The item click
 * listener handles taps on appeal images, and EventListener receives CommonEvent broadcasts while
 * subscribed.
 */
public class OrderDetailsActivity extends AbstractTitleBarActivity implements EventListener<CommonEvent>, Handler.Callback, BaseQuickAdapter.OnItemClickListener {
    /**
     * These four labels double as action keys: setDataInfo writes one of them into tvOrderFunction
     * and doOrderFunction switches on that text, so editing a label changes which branch runs.
     */
    public static final String WAITING_APPEAL = "等待申诉结果";
    public static final String RETURN_APPEAL = "归还申诉";
    public static final String ORDER_NO_PAYMENT = "去支付";
    public static final String AGAIN_LEND = "再次租借";
    /**
     * Created in initView with this activity as callback; used only to post pollOrderStatus, never
     * to send messages.
     */
    private Handler handler;
    private SpMultipleStateLayout stateLayout;
    /**
     * Latest order returned by the poll; null until the first successful response, so the copy
     * buttons do nothing before then.
     */
    private OrderDetailsBean detailsBean;
    private ImageView ivOrderType;
    private TextView tvOrderStatus;
    private TextView tvOrderDesc;
    private TextView tvOrderUseTime;
    private TextView tvOrderUseTimeHint;
    private TextView tvOrderPrice;
    /**
     * Holds the appeal photo URLs; its positions match imageUrls, which onItemClick uses for
     * preview.
     */
    private AppealImageAdapter imageAdapter = new AppealImageAdapter();
    private View includeDetailsContent;
    private View includeBuyPowerContent;
    private LinearLayout llAppealInfo;
    private TextView tvCost;
    private TextView tvLendWay;
    private TextView tvUseTime;
    private TextView tvLendMoney;
    private RelativeLayout rlCoinDeduct;
    private TextView tvDeductTip;
    private TextView tvCoinDeduct;
    private RelativeLayout rlActualMoney;
    private TextView tvActualMoney;
    private TextView tvLendTime;
    private TextView tvLendAddress;
    private TextView tvAppealDesc;
    private TextView tvAppealTime;
    private TextView tvReturnAddress;
    private TextView tvOrderSN;
    private TextView tvOrderFunction;
    private TextView tvPayPowerFunction;
    private TextView tvReturnTimeHint;
    private LinearLayout llRefoundAppeal;
    private RelativeLayout rlOrderFunction;
    /**
     * nowTime, leaveTime and freeTime feed the free-period check before an appeal. leaveTime is
     * the rental start in epoch milliseconds parsed from leave_time, and freeTime is multiplied by
     * 60,000, so it is read as minutes.
     */
    private long nowTime;
    private long leaveTime;
    private int freeTime;
    /**
     * Read from SPUtils when the order is in status 20 and passed to the appeal popup; null until
     * then.
     */
    private String latitude;
    private String longitude;
    private ArrayList<String> imageUrls = new ArrayList<>();
    private RelativeLayout rlOrderType;
    private RelativeLayout rlPayWay;
    private TextView tvOrderType;
    private TextView tvPayWay;
    private TextView tvBuyPayWay;
    private TextView tvBuyOrderMoney;
    private TextView tvBuyLendTime;
    private TextView tvBuyLendAddress;
    private TextView tvBuyPowerTime;
    private TextView tvBuyOrderSn;
    /**
     * Set true when the order is awaiting payment (status 30 or 50). Nothing in this class clears
     * it, so back stays blocked for the page's life while isBackClose is -1.
     */
    private boolean isNoPayment = false;
    /**
     * is_new from the order. A value of 1 selects the newer confirm-and-pay flow in setWaitPaying
     * and toBuyPowerMethod; any other value selects the older confirm-then-submit flow.
     */
    private int iSNewOrder;

    /**
     * Package-private so the generated injector in the same package can set them. from records
     * where the page was opened from and steers navigation after deposit payment and re-rent;
     * ordersn keys every request made here.
     */
    int from;
    String ordersn;


    @Override
    protected void onCreateViewBefore() {
        // Must run before onResume, since the poll and every request read the ordersn filled here.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_order_details;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The shared title bar is hidden and the layout's own header is used instead; top padding
        // equal to the status bar height keeps that header below the status bar.
        hideTitleBar();
        TextView tvTitle = findViewById(R.id.tv_header_title);
        tvTitle.setText("订单详情");
        LinearLayout llAll = findViewById(R.id.ll_header_all);
        llAll.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        stateLayout = findViewById(R.id.multiple_state);
        ivOrderType = findViewById(R.id.iv_order_details_type);
        tvOrderStatus = findViewById(R.id.tv_order_details_status);
        tvOrderDesc = findViewById(R.id.tv_order_details_desc);
        tvOrderPrice = findViewById(R.id.tv_order_price);
        tvOrderUseTime = findViewById(R.id.tv_order_use_time);
        tvOrderUseTimeHint = findViewById(R.id.tv_order_use_time_hint);
        includeDetailsContent = findViewById(R.id.include_details_content);
        includeBuyPowerContent = findViewById(R.id.include_buy_power_content);
        llAppealInfo = findViewById(R.id.ll_order_appeal_info);
        RecyclerView recyclerView = findViewById(R.id.rv_appeal_picture);
        // Nested scrolling is turned off so the image row scrolls with the page instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(imageAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(12), 0));
        tvCost = findViewById(R.id.tv_cost_info);
        tvLendWay = findViewById(R.id.tv_details_lend_way);
        tvUseTime = findViewById(R.id.tv_details_lend_time);
        tvLendMoney = findViewById(R.id.tv_details_lend_money);
        rlCoinDeduct = findViewById(R.id.rel_coin_deduct);
        tvDeductTip = findViewById(R.id.tv_deduct_tip);
        tvCoinDeduct = findViewById(R.id.tv_coin_deduct);
        rlActualMoney = findViewById(R.id.rel_actual_amount);
        rlOrderFunction = findViewById(R.id.rel_order_function);
        tvActualMoney = findViewById(R.id.tv_actual_amount);
        tvLendTime = findViewById(R.id.tv_lend_start_time);
        tvLendAddress = findViewById(R.id.tv_lend_address);
        tvAppealDesc = findViewById(R.id.tv_appeal_desc);
        tvReturnTimeHint = findViewById(R.id.tv_return_time_hint);
        tvAppealTime = findViewById(R.id.tv_return_time);
        tvReturnAddress = findViewById(R.id.tv_return_address);
        tvOrderSN = findViewById(R.id.tv_order_sn);
        tvOrderFunction = findViewById(R.id.tv_order_function);
        tvPayPowerFunction = findViewById(R.id.tv_pay_power);
        llRefoundAppeal = findViewById(R.id.ll_refund_appeal);
        rlOrderType = findViewById(R.id.rl_order_type);
        rlPayWay = findViewById(R.id.rl_pay_way);
        tvOrderType = findViewById(R.id.tv_details_order_type);
        tvPayWay = findViewById(R.id.tv_details_pay_way);
        tvBuyPayWay = findViewById(R.id.tv_buy_pay_way);
        tvBuyOrderMoney = findViewById(R.id.tv_details_buy_money);
        tvBuyLendTime = findViewById(R.id.tv_buy_lend_start_time);
        tvBuyLendAddress = findViewById(R.id.tv_buy_lend_address);
        tvBuyPowerTime = findViewById(R.id.tv_buy_power_time);
        tvBuyOrderSn = findViewById(R.id.tv_buy_order_sn);
        // The purchase button and appeal row start hidden; among the rental statuses, only status
        // 20 in setDataInfo shows them.
        tvPayPowerFunction.setVisibility(View.GONE);
        llRefoundAppeal.setVisibility(View.GONE);
        handler = new Handler(this);
        // The loading view stays until the first poll succeeds (showSuccess) or fails
        // (showFailure).
        stateLayout.showLoading();
    }

    @Override
    protected void initEvent() {
        imageAdapter.setOnItemClickListener(this);
        // This subscription is paired with the unsubscribe in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        addClickListener(R.id.iv_back, R.id.tv_lend_order_copy, R.id.tv_buy_lend_order_copy, R.id.ll_order_service,
                R.id.ll_refund_appeal, R.id.tv_order_function, R.id.tv_pay_power);
    }

    @Override
    public boolean handleMessage(Message message) {
        // No message is ever sent to this handler; returning false only lets Handler fall back to
        // its own handleMessage.
        return false;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Taps that MyCommonUtils judges too quick after the previous one are dropped before any
        // action runs.
        if (MyCommonUtils.isFastDoubleClick(view)) return;
        if (id == R.id.iv_back) {
            // Back is refused only for an unpaid order whose is_closed value was -1; otherwise the
            // page finishes.
            if (isNoPayment && isBackClose == -1) {
                showToast("请完成支付");
            } else {
                finish();
            }
        } else if (id == R.id.tv_lend_order_copy || id == R.id.tv_buy_lend_order_copy) {
            if (detailsBean != null) {
                boolean isCopy = ClipboardUtils.copyText(this, detailsBean.getOrdersn());
                if (isCopy) showToast("复制成功");
                else showToast("复制失败");
            }
        } else if (id == R.id.ll_order_service) {
            // 联系客服
            Bundle bundle = new Bundle();
            // These route values are fixed and do not depend on the current order.
            bundle.putInt("id", 57);
            bundle.putInt("mType", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
        } else if (id == R.id.tv_order_function) {
            doOrderFunction();
        } else if (id == R.id.ll_refund_appeal) {
            setAppealFunction();
        } else if (id == R.id.tv_pay_power) {
            setBuyPower();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before the poll is posted, so the response is allowed to re-arm the
        // timer. Because onResume also follows creation, this post is what fetches the first
        // display as well.
        pollingActive = true;
        handler.post(pollOrderStatus);
    }

    @Override
    protected void onDestroy() {
        EventManager.getInstance().unsubscribe(this);
        if (startTimer != null) {
            // Cancelling keeps a pending re-poll from being posted after the page is destroyed.
            startTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Clearing the flag first means a poll response that arrives while paused will not re-arm
        // the timer, so polling stops until onResume starts it again.
        pollingActive = false;
        if (startTimer != null) {
            startTimer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onEvent(CommonEvent event) {
        if (event != null) {
            // This event type closes the page rather than re-rendering it.
            if (event.getType() == EventType.SHARED_POWER_ORDER_DETAILS_REFRESH) {
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Same rule as the header back button: an unpaid order with is_closed equal to -1 keeps
        // the user here.
        if (isNoPayment && isBackClose == -1) {
            showToast("请完成支付");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes imageUrls, which setDataInfo fills with the same list it gives the
        // adapter.
        if (imageUrls != null && imageUrls.size() > 0) {
            UIRouterUtils.goToPreviewPic(activity, imageUrls, position, "");
        }
    }

    /**
     * 轮询接口
     */
    Runnable pollOrderStatus = new Runnable() {
        @Override
        public void run() {
            // Fetches the order by ordersn and renders it. Repeat runs come only from startTimer's
            // onFinish, which fires only if setDataInfo re-armed the timer.
            Map<String, Object> map = new HashMap<>();
            map.put("ordersn", ordersn);
            OrderDetailsApi api = new OrderDetailsApi(map);
            HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean cb) {
                    detailsBean = cb.getDataAsBean(OrderDetailsBean.class);
                    if (detailsBean != null) {
                        stateLayout.showSuccess();
                        // is_new and is_closed are cached from every response, so the pay flow and
                        // the back-button rule use the latest values.
                        iSNewOrder = detailsBean.getIs_new();
                        isBackClose = detailsBean.getIs_closed();
                        // order_type 2 is a purchased bank and uses the purchase layout, which
                        // never re-arms the timer; every other type goes to setDataInfo.
                        if (detailsBean.getOrder_type() == 2) {
                            setBuyPowerInfo();
                        } else {
                            setDataInfo();
                        }
                    } else {
                        // A success response whose data yields no bean shows the generic error
                        // page, and polling stops.
                        if (stateLayout != null)
                            stateLayout.showFailure(R.mipmap.shared_power_main_network_error_page, getResources().getString(R.string.shared_power_common_error_pager));
                    }
                }

                @Override
                public void onError(ApiException e) {
                    // An error with code 1 whose message contains the weak-network text shows the
                    // network error page with no toast. Any other error shows its message plus the
                    // generic error page. In both cases the timer is not re-armed.
                    if (e.getCode() == 1 && e.getDisplayMessage().contains("网络不给力") && stateLayout != null) {
                        stateLayout.showFailure(R.mipmap.shared_power_main_network_error_page, getResources().getString(R.string.shared_power_common_network_error_pager));
                        return;
                    }
                    showToast(e.getDisplayMessage());
                    if (stateLayout != null)
                        stateLayout.showFailure(R.mipmap.shared_power_main_network_error_page, getResources().getString(R.string.shared_power_common_error_pager));
                }
            });
        }
    };

    /**
     * 轮询三秒
     */
    private CountDownTimer startTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // This is the only place a repeat poll is scheduled; posting runs it from the
            // handler's queue.
            handler.post(pollOrderStatus);
        }
    };

    /**
     * 轮询设置为三秒
     */
    private void startTimerStatus() {
        // Cancelling first resets the shared countdown, so each render schedules a single re-poll
        // 3 seconds later. Example: an order that stays in status 20 is fetched about every 3
        // seconds plus request time.
        if (startTimer != null) {
            startTimer.cancel();
        }
        // The pollingActive check keeps a response that lands after onPause from restarting
        // polling.
        if (startTimer != null && pollingActive) {
            startTimer.start();
        }
    }

    /**
     * is_closed from the latest poll; the back rule blocks only when this equals -1 and
     * isNoPayment is set.
     */
    private int isBackClose;

    /**
     * True between onResume and onPause; the 3 s restart only runs while it is set.
     */
    private boolean pollingActive;

    /**
     * 去支付
     */
    private void setWaitPaying() {
        // The status request's response content is ignored. Any success moves on to the confirm
        // step chosen by iSNewOrder, and any error only shows its message.
        Map<String, Object> map = new HashMap<>();
        map.put("ordersn", ordersn);
        OrderStatusApi api = new OrderStatusApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean cb) {
                if (iSNewOrder == 1) {
                    newConfirmOrder();
                } else {
                    confirmOrder();
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * 确认订单
     */
    private void confirmOrder() {
        // Legacy flow, step one: asks the confirm API to price the order with
        // is_use_deduct_credit2 set to 0. A null body ends the chain without a message.
        Map<String, Object> map = new HashMap<>();
        map.put("order[type]", "shared_power");
        map.put("is_use_deduct_credit2", 0);
        map.put("ordersn", ordersn);
        ConfirmOrderApi api = new ConfirmOrderApi(map, false);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean cb) {
                OrderConfirmBean body = cb.getDataAsBean(OrderConfirmBean.class);
                if (body != null) {
                    submitOrder(body);
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * 创建订单接口
     */
    private void submitOrder(OrderConfirmBean body) {
        // Legacy flow, step two: turns the confirmed amounts into a submit request. Each entry of
        // the confirm list is flattened into indexed form keys; for example, entry 0's store id
        // goes under order[confirm][0][storeid]. A null or empty list submits only the fixed
        // fields, and body.getOrder() must be non-null here.
        Map<String, Object> map = new HashMap<>();
        map.put("order[type]", "shared_power");
        map.put("order[client]", "10");
        map.put("source", 3);
        map.put("ordersn", ordersn);
        map.put("is_use_deduct_credit2", 0);
        List<SubmitOrderBean.Confirm> confirm = body.getOrder().getConfirm();
        if (confirm != null && confirm.size() > 0) {
            for (int i = 0; i < confirm.size(); i++) {
                SubmitOrderBean.Confirm confirmSub = confirm.get(i);
                map.put("order[confirm][" + i + "][storeid]", confirmSub.getStoreid());
                map.put("order[confirm][" + i + "][deduct_coin]", confirmSub.getDeduct_coin());
                map.put("order[confirm][" + i + "][actual_amount]", confirmSub.getActual_amount());
                map.put("order[confirm][" + i + "][order_amount]", confirmSub.getOrder_amount());
                map.put("order[confirm][" + i + "][return_credits]", confirmSub.getReturn_credits());
                map.put("order[confirm][" + i + "][deduct_credits]", confirmSub.getDeduct_credits());
                map.put("order[confirm][" + i + "][deduct_active]", confirmSub.getDeduct_active());
                map.put("order[confirm][" + i + "][total_amount]", confirmSub.getTotal_amount());
                map.put("order[confirm][" + i + "][store_service_rate]", confirmSub.getStore_service_rate());
                map.put("order[confirm][" + i + "][deduct_balance]", confirmSub.getDeduct_balance());

            }
        }
        SubmitOrderApi api = new SubmitOrderApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean cb) {
                OrderResultBean body = cb.getDataAsBean(OrderResultBean.class);
                if (body != null) {
                    // A result without an order number stops here with a toast, before the route
                    // to the pay page that is keyed by that number.
                    if (TextUtils.isEmpty(body.getOrdersn())) {
                        showToast("订单异常");
                        return;
                    }

                    goToPay(body);
                } else {
                    showToast("暂无数据");
                }

            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * 新订单确认
     */
    private void newConfirmOrder() {
        // New flow: a single confirm call yields the payable order directly, so no submit step
        // follows. A missing body or an empty ordersn stops with a toast.
        Map<String, Object> map = new HashMap<>();
        map.put("is_use_deduct_credit2", 0);
        map.put("ordersn", ordersn);
        NewOrderConfirmApi api = new NewOrderConfirmApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean cb) {
                NewOrderConfirmBean body = cb.getDataAsBean(NewOrderConfirmBean.class);
                if (body != null && !TextUtils.isEmpty(body.getOrdersn())) {
                    newToPay(body);
                } else {
                    showToast("数据异常");
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * 免费订单申诉提示
     */
    private void submitAppealFree() {
        // Shown when an appeal is attempted inside the free period. It has a single acknowledge
        // button, and both listener callbacks do nothing.
        CommonSpTipsDialog parentDialog = new CommonSpTipsDialog(activity,
                "我知道了", "", "订单还未开始计费，不可申诉");
        parentDialog.show();
        parentDialog.setTitle("提示").hideRightButton();
        parentDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 设置页面展示数据
     */
    private void setDataInfo() {
        // Renders a rental order. The switch sets the status icon, the texts and which action
        // button shows; texts fall back to built-in strings when the server's statusDes or
        // resonDes is empty. Only statuses 20, 30 and 50 call startTimerStatus, so only they keep
        // polling. Views that a case does not touch keep whatever an earlier render or the layout
        // left.
        tvPayPowerFunction.setVisibility(View.GONE);
        switch (detailsBean.getStatus()) {
            case 20:
                rlOrderFunction.setVisibility(View.VISIBLE);
                llRefoundAppeal.setVisibility(View.VISIBLE);
                tvOrderFunction.setVisibility(View.GONE);
                // While the order is in rental, the main button is hidden and the appeal row and
                // purchase button show instead. Its text is still set to RETURN_APPEAL, which
                // doOrderFunction maps to the appeal branch.
                tvPayPowerFunction.setVisibility(View.VISIBLE);
                //租借中
                ivOrderType.setImageResource(R.mipmap.shared_power_ic_lend_timeing);
                tvOrderStatus.setText(TextUtils.isEmpty(detailsBean.getStatusDes()) ? "租借中" : detailsBean.getStatusDes());
                tvOrderDesc.setText(TextUtils.isEmpty(detailsBean.getResonDes()) ? "每个用户限租借一台，归还可直接插入空位" : detailsBean.getResonDes());
                // The appeal popup's location is read here and nowhere else, so it stays null if
                // the order was never seen in this status.
                latitude = SPUtils.getInstance().getString("city_latitude");
                longitude = SPUtils.getInstance().getString("city_longitude");
                tvOrderFunction.setText(RETURN_APPEAL);
                startTimerStatus();
                break;
            case -30://归还失败
                // The button row is made invisible rather than gone, so it keeps its space; no
                // button text is set in this case.
                rlOrderFunction.setVisibility(View.INVISIBLE);
                ivOrderType.setImageResource(R.mipmap.shared_power_ic_lend_fail);
                tvOrderStatus.setText(TextUtils.isEmpty(detailsBean.getStatusDes()) ? "归还失败" : detailsBean.getStatusDes());
                tvOrderDesc.setText(TextUtils.isEmpty(detailsBean.getResonDes()) ? "如正确归还后仍为此状态，可选择申诉" : detailsBean.getResonDes());
                break;
            case -50:
                ivOrderType.setImageResource(R.mipmap.shared_power_ic_lend_fail);
                tvOrderStatus.setText(TextUtils.isEmpty(detailsBean.getStatusDes()) ? "支付失败" : detailsBean.getStatusDes());
                tvOrderDesc.setText(TextUtils.isEmpty(detailsBean.getResonDes()) ? "订单支付失败，请重新支付。" : detailsBean.getResonDes());
                tvOrderFunction.setText(ORDER_NO_PAYMENT);
                rlOrderFunction.setVisibility(View.VISIBLE);
                llRefoundAppeal.setVisibility(View.GONE);
                tvOrderFunction.setVisibility(View.VISIBLE);
                break;
            case 40: // 申诉中
                ivOrderType.setImageResource(R.mipmap.shared_power_ic_lend_timeing);
                tvOrderStatus.setText(TextUtils.isEmpty(detailsBean.getStatusDes()) ? "申诉中" : detailsBean.getStatusDes());
                tvOrderDesc.setText(TextUtils.isEmpty(detailsBean.getResonDes()) ? "我们会尽快审核您的订单，感谢您的耐心等待" : detailsBean.getResonDes());
                tvOrderFunction.setText(WAITING_APPEAL);
                break;
            case -40:// 申诉失败
                ivOrderType.setImageResource(R.mipmap.shared_power_ic_lend_fail);
                tvOrderStatus.setText(TextUtils.isEmpty(detailsBean.getStatusDes()) ? "申诉失败" : detailsBean.getStatusDes());
                tvOrderDesc.setText(TextUtils.isEmpty(detailsBean.getResonDes()) ? "申诉失败原因" : detailsBean.getResonDes());
                if (TextUtils.isEmpty(detailsBean.getError_prompt())) {
                    tvAppealDesc.setVisibility(View.GONE);
                } else {
                    tvAppealDesc.setVisibility(View.VISIBLE);
                    tvAppealDesc.setText(detailsBean.getError_prompt());
                }
                llRefoundAppeal.setVisibility(View.GONE);
                tvOrderFunction.setVisibility(View.VISIBLE);
                // anniu_status 1 hides the row while keeping its space; any other value shows it
                // with the pay label.
                rlOrderFunction.setVisibility(detailsBean.getAnniu_status() == 1 ? View.INVISIBLE : View.VISIBLE);
                tvOrderFunction.setText(ORDER_NO_PAYMENT);
                break;
            case 45:// 申诉成功
            case 60:// 支付完成
                // Statuses 45 and 60 share a case and then split on status again. Status 60 shows
                // the order type (order_type 3 is labelled free) and the pay method, and offers
                // re-rent. Status 45 offers re-rent only when is_pay is 1, and payment otherwise.
                if (detailsBean.getStatus()==60){
                    ivOrderType.setImageResource(R.mipmap.shared_power_ic_lend_success);
                    tvOrderType.setText((detailsBean.getOrder_type() == 3) ? "免费订单" : "租借订单");
                    tvPayWay.setText(detailsBean.getPay_type_describe());
                    tvOrderStatus.setText(TextUtils.isEmpty(detailsBean.getStatusDes()) ? "支付完成" : detailsBean.getStatusDes());
                    tvOrderDesc.setText(TextUtils.isEmpty(detailsBean.getResonDes()) ? "充电宝已归还，感谢使用" : detailsBean.getResonDes());
                    rlOrderType.setVisibility(View.VISIBLE);
                    rlPayWay.setVisibility(View.VISIBLE);
                    rlOrderFunction.setVisibility(View.VISIBLE);
                    llRefoundAppeal.setVisibility(View.GONE);
                    tvOrderFunction.setVisibility(View.VISIBLE);
                    // This literal equals AGAIN_LEND, so the re-rent branch of doOrderFunction
                    // handles it.
                    tvOrderFunction.setText("再次租借");
                    rlActualMoney.setVisibility(View.VISIBLE);
                }else {
                    ivOrderType.setImageResource(R.mipmap.shared_power_ic_lend_timeing);
                    tvOrderStatus.setText(TextUtils.isEmpty(detailsBean.getStatusDes()) ? "申诉成功" : detailsBean.getStatusDes());
                    tvOrderDesc.setText(TextUtils.isEmpty(detailsBean.getResonDes()) ? "充电宝已归还，感谢使用" : detailsBean.getResonDes());
                    rlOrderFunction.setVisibility(detailsBean.getAnniu_status() == 1 ? View.INVISIBLE : View.VISIBLE);
                    if (detailsBean.getIs_pay() == 1) {
                        tvOrderFunction.setText(AGAIN_LEND);
                    } else {
                        tvOrderFunction.setText(ORDER_NO_PAYMENT);
                    }
                }
                break;
            case 50:
            case 30:
                ivOrderType.setImageResource(R.mipmap.shared_power_ic_lend_timeing);
                tvOrderStatus.setText(TextUtils.isEmpty(detailsBean.getStatusDes()) ? "待支付" : detailsBean.getStatusDes());
                tvOrderDesc.setText(TextUtils.isEmpty(detailsBean.getResonDes()) ? "请尽快完成支付" : detailsBean.getResonDes());
                rlOrderFunction.setVisibility(View.VISIBLE);
                llRefoundAppeal.setVisibility(View.GONE);
                tvOrderFunction.setVisibility(View.VISIBLE);
                tvOrderFunction.setText(ORDER_NO_PAYMENT);
                // Marks the order unpaid for the back-button rule and keeps polling, so a later
                // poll can pick up the paid status.
                isNoPayment = true;
                startTimerStatus();
                break;
            default:
                // Any other status, known or not, is rendered as closed. Its button label matches
                // none of the four constants, so a tap falls to doOrderFunction's default branch
                // and closes the page.
                ivOrderType.setImageResource(R.mipmap.shared_power_ic_lend_fail);
                tvOrderStatus.setText("订单已关闭");
                tvOrderDesc.setText(TextUtils.isEmpty(detailsBean.getResonDes()) ? "当前订单无效" : detailsBean.getResonDes());
                tvOrderFunction.setText("订单关闭");
                rlOrderFunction.setVisibility(View.VISIBLE);
                llRefoundAppeal.setVisibility(View.GONE);
                tvOrderFunction.setVisibility(View.VISIBLE);
                showToast("当前订单无效");
                break;
        }
        // The same using_time fills the header figure and the detail row; the two calls differ
        // only in the boolean flag.
        MySharedCommonUtils.setLendTime(detailsBean.getUsing_time(), tvOrderUseTime, true, 24);
        MySharedCommonUtils.setLendTime(detailsBean.getUsing_time(), tvUseTime, false, 24);
        // Status 40 dims the button text to half-transparent white (alpha 0x80). Every other
        // status resets it to white, which matters because the same view is reused across polls.
        if (detailsBean.getStatus()==40){
            tvOrderFunction.setTextColor(0x80FFFFFF);
        }else {
            tvOrderFunction.setTextColor(getResources().getColor(R.color.white));
        }
        // Both deduction amounts arrive as strings and are parsed as doubles, so a null or
        // non-numeric value throws. The two checks share one row, so when both amounts are
        // positive, the balance deduction, written second, is the one that shows.
        double coin_deduct = Double.parseDouble(detailsBean.getDeduct_coin());
        Double balance_deduct = Double.parseDouble(detailsBean.getDeduct_balance());
        if (coin_deduct > 0) {
            rlCoinDeduct.setVisibility(View.VISIBLE);
            tvDeductTip.setText("红包抵扣");
            tvCoinDeduct.setText(TextSpanBuilder.create(detailsBean.getDeduct_coin()).foregroundColor(0xFFE81919).append("元").build());
        }
        if (balance_deduct > 0) {
            rlCoinDeduct.setVisibility(View.VISIBLE);
            tvDeductTip.setText("个人余额抵扣");
            tvCoinDeduct.setText(TextSpanBuilder.create(detailsBean.getDeduct_balance()).foregroundColor(0xFFE81919).append("元").build());

        }
        // Images are applied only when a complaint exists and has at least one image. Otherwise
        // the earlier images and the row's visibility are left as they were.
        if (detailsBean.getComplaint() != null) {
            if (detailsBean.getComplaint().getImage().size() > 0) {
                List<String> image = detailsBean.getComplaint().getImage();
                llAppealInfo.setVisibility(View.VISIBLE);
                imageAdapter.setNewData(image);
                // Replaced on every poll that carries images. Preview positions index into this
                // list.
                imageUrls.clear();
                imageUrls.addAll(image);
            }
        }
        // Appeal-related statuses (40, 45, -40) put the complaint's creation time in the
        // return-time row; all other statuses put the return time there.
        if (detailsBean.getStatus() == 40 || detailsBean.getStatus() == 45 || detailsBean.getStatus() == -40) {
            tvReturnTimeHint.setText("申诉时间");
            tvAppealTime.setText(StringUtils.isEmptyStr(detailsBean.getComplaint().getCreated_at(), "- -"));
        } else {
            tvReturnTimeHint.setText("归还时间");
            tvAppealTime.setText(StringUtils.isEmptyStr(detailsBean.getReturn_time(), "- -"));
        }
        // When is_deposit_pay is 1, the amount row reads as a deposit deduction instead of a money
        // figure.
        if (detailsBean.getIs_deposit_pay() == 1) {
            tvActualMoney.setText("押金抵扣");
        } else {
            tvActualMoney.setText(String.format("%s元", detailsBean.getActual_amount()));
        }
        tvOrderUseTimeHint.setText("使用时长");
        // leaveTime and freeTime are refreshed on each render, so the appeal check uses the latest
        // server values.
        leaveTime = MyDateUtils.dateToStamp(detailsBean.getLeave_time(), "yyyy-MM-dd HH:mm:ss");
        freeTime = detailsBean.getFree_time();
        tvOrderPrice.setText(detailsBean.getOrder_amount());
        //费用信息设置
        tvCost.setText(detailsBean.getConfig());
        // rent_type 1 is shown as deposit-free; any other value is shown as deposit paid.
        tvLendWay.setText((detailsBean.getRent_type() == 1) ? "免押金" : "交押金");
        tvLendMoney.setText(String.format("%s元", detailsBean.getOrder_amount()));
        tvLendTime.setText(detailsBean.getLeave_time());
        tvLendAddress.setText(detailsBean.getRent_place());
        tvReturnAddress.setText(StringUtils.isEmptyStr(detailsBean.getReturn_place(), "- -"));
        tvOrderSN.setText(detailsBean.getOrdersn());
    }

    /**
     * 设置买宝后订单展示数据
     */
    private void setBuyPowerInfo() {
        // Renders a purchased order: it hides the rental section, shows the purchase section and
        // reuses the header's use-time figure to show the order type at text size 24. It never
        // starts the timer, so polling ends after this render.
        includeDetailsContent.setVisibility(View.GONE);
        includeBuyPowerContent.setVisibility(View.VISIBLE);
        ivOrderType.setImageResource(R.mipmap.shared_power_ic_lend_success);
        tvOrderStatus.setText(TextUtils.isEmpty(detailsBean.getStatusDes()) ? "支付完成" : detailsBean.getStatusDes());
        tvOrderDesc.setText(TextUtils.isEmpty(detailsBean.getResonDes()) ? "您已购买充电宝，无需归还" : detailsBean.getResonDes());
        // tvOrderFunction gets the re-rent label here, but the visibility of its row is not
        // changed.
        tvOrderFunction.setText(AGAIN_LEND);
        tvOrderUseTime.setText("买宝订单");
        tvOrderUseTime.setTextSize(24);
        tvOrderUseTimeHint.setText("订单类型");
        tvBuyPayWay.setText(detailsBean.getPay_type_describe());
        tvOrderPrice.setText(detailsBean.getOrder_amount());
        tvBuyOrderMoney.setText(String.format("%s元", detailsBean.getOrder_amount()));
        tvBuyLendTime.setText(detailsBean.getLeave_time());
        tvBuyLendAddress.setText(detailsBean.getRent_place());
        tvBuyPowerTime.setText(detailsBean.getPay_time());
        tvBuyOrderSn.setText(detailsBean.getOrdersn());
    }

    /**
     * 申诉功能
     */
    private void setAppealFunction() {
        // An appeal opens only after the free period. With freeTime 10 and a start 5 minutes ago,
        // 300,000 ms < 600,000 ms, so the free-order dialog shows; at 12 minutes, 720,000 ms is
        // not less, so the info popup opens. Before any successful poll, leaveTime is 0, so the
        // elapsed time is the whole epoch value and the popup opens.
        nowTime = System.currentTimeMillis();
        // 若此时时间  大于 免租期 则可申诉
        if ((nowTime - leaveTime) < freeTime * 1000 * 60) {
            submitAppealFree();
        } else {
            // The info popup's callback opens the function popup, passing 1 or 2 according to the
            // flag it reports, plus the stored location.
            AppealStatusInfoPopup appealStatusInfoPopup = new AppealStatusInfoPopup(activity,
                    true, isBackHide -> {
                AppealStatusFunctionPopup appealStatusFunctionPopup = new AppealStatusFunctionPopup(activity,
                        true, ordersn, isBackHide ? 1 : 2, 2, latitude, longitude);
                appealStatusFunctionPopup.showAtBottom();
            });
            appealStatusInfoPopup.showAtBottom();
        }
    }

    /**
     * 获取买宝价格
     */
    private void setBuyPower() {
        // Fetches the purchase price and shows it in a popup, whose chosen id goes to
        // toBuyPowerMethod. On failure the page does not stay open: it posts the list-finish and
        // center events and closes.
        Map<String, Object> map = new HashMap<>();
        map.put("ordersn", ordersn);
        BuyPowerInfoApi api = new BuyPowerInfoApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean cb) {
                BuyPowerBean body = cb.getDataAsBean(BuyPowerBean.class);
                if (body != null) {
                    BuyPowerPopup popup = new BuyPowerPopup(activity, true, body, id -> toBuyPowerMethod(id));
                    popup.showAtBottom();
                } else {
                    showToast("数据异常了");
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
                EventManager.getInstance().postEvent(new CommonEvent(EventType.SHARED_POWER_ORDER_LIST_FINISH));
                EventManager.getInstance().postEvent(new CommonEvent(SharedEventType.SHARED_CENTER));
                finish();
            }
        });
    }

    /**
     * 选择支付方式
     */
    private void toBuyPowerMethod(int brand_id) {
        // Id 2 pays from the deposit after a confirm dialog. Other ids use the same new-or-legacy
        // split as unpaid rentals, chosen by iSNewOrder.
        if (brand_id == 2) {
            CommonSpTipsDialog pledgeDialog = new CommonSpTipsDialog(activity,
                    "取消", "去支付", "押金扣除成功后，充电宝购买成功。");
            pledgeDialog.setIDialogClickListener(new CommonSpTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    toBuyPowerDeposit();
                }

                @Override
                public void onCancel() {

                }
            });
            pledgeDialog.show();
            pledgeDialog.setTitle("押金支付");
        } else if (iSNewOrder == 1) {
            toNewBuyPowerConfirm();
        } else {
            toBuyPowerConfirm();
        }
    }

    /**
     * 押金交易
     */
    private void toBuyPowerDeposit() {
        Map<String, Object> map = new HashMap<>();
        map.put("ordersn", ordersn);
        BuyPowerDepositApi api = new BuyPowerDepositApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean cb) {
                // The status field is read straight from the response data; if it is absent,
                // requireNonNull throws. Only 1 counts as success.
                int status = Integer.valueOf(Objects.requireNonNull(JsonUtils.getJsonObject(cb.getData(), "status"))).intValue();
                if (status == 1) {
                    showToast("支付成功");
                    // When from is 2, the order list route opens before the page closes; other
                    // origins get a list refresh event instead.
                    if (from == 2) {
                        UIRouterUtils.openRouterUri(activity, "xblife://shared_power/order/list");
                        finish();
                    } else {
                        EventManager.getInstance().postEvent(new CommonEvent(SharedEventType.SHARED_ORDER_LIST_REFRESH));
                        finish();
                    }
                } else {
                    showToast("押金支付失败，请稍后重试");
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * 新订单生成
     */
    private void toNewBuyPowerConfirm() {
        // Same request as newConfirmOrder, and it likewise leads to newToPay.
        Map<String, Object> map = new HashMap<>();
        map.put("is_use_deduct_credit2", 0);
        map.put("ordersn", ordersn);
        NewOrderConfirmApi api = new NewOrderConfirmApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean cb) {
                NewOrderConfirmBean body = cb.getDataAsBean(NewOrderConfirmBean.class);
                if (body != null && !TextUtils.isEmpty(body.getOrdersn())) {
                    newToPay(body);
                } else {
                    showToast("数据异常");
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * 买宝订单确认
     */
    private void toBuyPowerConfirm() {
        // Legacy purchase flow: confirm, then toBuyPowerCreate, then goToPay. A null confirm body
        // ends the chain silently.
        Map<String, Object> map = new HashMap<>();
        map.put("ordersn", ordersn);
        BuyOrderConfirmApi api = new BuyOrderConfirmApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean cb) {
                BuyOrderConfirmBean body = cb.getDataAsBean(BuyOrderConfirmBean.class);
                if (body != null) {
                    toBuyPowerCreate(body);
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * 买宝创建订单
     */
    private void toBuyPowerCreate(BuyOrderConfirmBean buyOrderConfirmBean) {
        // Builds the same indexed confirm keys as submitOrder but omits is_use_deduct_credit2.
        // Unlike submitOrder, it routes to payment without checking the result's ordersn.
        Map<String, Object> map = new HashMap<>();
        map.put("order[type]", "shared_power");
        map.put("order[client]", "10");
        map.put("source", 3);
        map.put("ordersn", ordersn);
        List<SubmitOrderBean.Confirm> confirm = buyOrderConfirmBean.getOrder().getConfirm();
        if (confirm != null && confirm.size() > 0) {
            for (int i = 0; i < confirm.size(); i++) {
                SubmitOrderBean.Confirm confirmSub = confirm.get(i);
                map.put("order[confirm][" + i + "][storeid]", confirmSub.getStoreid());
                map.put("order[confirm][" + i + "][deduct_coin]", confirmSub.getDeduct_coin());
                map.put("order[confirm][" + i + "][actual_amount]", confirmSub.getActual_amount());
                map.put("order[confirm][" + i + "][order_amount]", confirmSub.getOrder_amount());
                map.put("order[confirm][" + i + "][return_credits]", confirmSub.getReturn_credits());
                map.put("order[confirm][" + i + "][deduct_credits]", confirmSub.getDeduct_credits());
                map.put("order[confirm][" + i + "][deduct_active]", confirmSub.getDeduct_active());
                map.put("order[confirm][" + i + "][total_amount]", confirmSub.getTotal_amount());
                map.put("order[confirm][" + i + "][store_service_rate]", confirmSub.getStore_service_rate());
                map.put("order[confirm][" + i + "][deduct_balance]", confirmSub.getDeduct_balance());
            }
        }
        SubmitOrderApi api = new SubmitOrderApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean cb) {
                OrderResultBean body = cb.getDataAsBean(OrderResultBean.class);
                if (body != null) {
                    goToPay(body);
                } else {
                    showToast("暂无数据");
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * 前往支付页面
     */
    private void goToPay(OrderResultBean body) {
        // Hands the server's amounts to the shared checkout route as strings; integral_number
        // carries the deducted credits from the result.
        Bundle params = new Bundle();
        params.putString("order_sn", body.getOrdersn());
        params.putString("pay_money", String.valueOf(body.getActual_amount()));
        params.putString("orderType", "shared_power");
        params.putString("integral_number", String.valueOf(body.getDeduct_credits()));
        params.putString("order_amount", String.valueOf(body.getOrder_amount()));
        UIRouterUtils.openRouterUri(OrderDetailsActivity.this, "xblife://shopcart/order_confirm_pay", params);
    }

    /**
     * Uses the same checkout route as goToPay, but credits are fixed at "0" and it adds app_id
     * from the confirm result plus a fixed customPayUrl path.
     */
    private void newToPay(NewOrderConfirmBean body) {
        Bundle params = new Bundle();
        params.putString("order_sn", body.getOrdersn());
        params.putString("pay_money", String.valueOf(body.getActual_amount()));
        params.putString("orderType", "shared_power");
        params.putString("integral_number", "0");
        params.putString("order_amount", String.valueOf(body.getOrder_amount()));
        params.putString("app_id", body.getApp_id());
        params.putString("customPayUrl", "shared-power/member/order/paid/pay");
        UIRouterUtils.openRouterUri(OrderDetailsActivity.this, "xblife://shopcart/order_confirm_pay", params);
    }

    /**
     * 订单状态的点击事件
     */
    private void doOrderFunction() {
        // Dispatches on the button's current text, so the action always follows the label last
        // written by setDataInfo or setBuyPowerInfo. An empty or unknown label closes the page.
        String functionText = tvOrderFunction.getText().toString();
        switch (functionText) {
            case ORDER_NO_PAYMENT:// 订单未支付 去支付
                setWaitPaying();
                break;
            case RETURN_APPEAL:
                // Applies the same free-period check as setAppealFunction.
                nowTime = System.currentTimeMillis();
                // 若此时时间  大于 免租期 则可申诉
                if ((nowTime - leaveTime) < freeTime * 1000 * 60) {
                    submitAppealFree();
                } else {
                    AppealStatusInfoPopup appealStatusInfoPopup = new AppealStatusInfoPopup(activity,
                            true, isBackHide -> {
                        AppealStatusFunctionPopup appealStatusFunctionPopup = new AppealStatusFunctionPopup(activity,
                                true, ordersn, isBackHide ? 1 : 2, 2,latitude, longitude);
                        appealStatusFunctionPopup.showAtBottom();
                    });
                    appealStatusInfoPopup.showAtBottom();
                }
                break;
            case AGAIN_LEND:
                // The page finishes first and then posts events. When from is 1 the wallet is
                // notified; any other origin closes the order list. The center event is posted in
                // both cases.
                finish();
                if (from == 1) {
                    EventManager.getInstance().postEvent(new CommonEvent(SharedEventType.SHARED_MY_WALLET));
                } else {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.SHARED_POWER_ORDER_LIST_FINISH));
                }
                EventManager.getInstance().postEvent(new CommonEvent(SharedEventType.SHARED_CENTER));
                break;
            case WAITING_APPEAL:
                showToast("订单正在审核中，请耐心等待");
                break;
            default:
                finish();
                break;

        }
    }
}
