/*
 * Shows a fuel-card recharge order loaded by its order number, along with the actions that suit
 * its current status. initView binds the views, initEvent registers clicks and subscribes to
 * payment results, and initData sets the title and calls fetchData. fetchData stores the response
 * in dataAsBean, and handleStatus, the countdown and every action handler then read that field.
 * handleStatus gives the bottom buttons their labels, and onClick chooses an action by comparing a
 * button's current label with the string constants, so the two must stay in step. Payment events,
 * countdown expiry and the cancel and receive callbacks call fetchData again, while a confirmed
 * cancel or receipt patches the views and the status field locally.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.LogisticsListBean;
import com.garbezo.xiaoba.life.component.api.CancelOrderApi;
import com.garbezo.xiaoba.life.component.api.DeleteOrderApi;
import com.garbezo.xiaoba.life.component.api.OrderDetailsApi;
import com.garbezo.xiaoba.life.component.event.PayResultEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.activity.BaseRcActivity;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.adapter.RecordAdapter;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.annotation.CardType;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.annotation.OrderState;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.OrderDetailApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.OrderReceiveGoodsApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.OrderDetailBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.event.OrderUpdateEvent;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.util.StateButtonUtils;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * '充值中心-加油订单详情'页面
 */
public class OrderDetailActivity extends BaseRcActivity implements EventListener<PayResultEvent>, StateButtonUtils.ICallback {
    /**
     * Package-private so the generated injector can assign it from the intent extra; if it is null
     * or empty, no data is ever fetched.
     */
    String order_sn;

    private TextView tvStatusDesc;
    private TextView tvStatusDescHint;
    private ImageView ivStatusDecorate;

    private View vLogisticsContainer;
    private TextView tvLogisticsStatus;
    private TextView tvLogisticsDate;

    private TextView tvPlanType;   //套餐类型
    private TextView tvRechargeAmount;   //充值金额(元)
    private TextView tvCardType;   //石油卡种
    private LinearLayout llOilCardCost;   //加油卡成本布局
    private TextView tvCardFee;   //加油卡成本(元)
    private LinearLayout llOilNumber;   //加油卡卡号布局
    private TextView tvCardNumber;   //卡号
    private TextView tvPricePay;   //实付款
    private TextView tvFreight;   //运费
    private LinearLayout llFreight;   //运费布局
    private TextView tvRebate;   //返利
    private LinearLayout llCommodityPrice;   //商品金额布局
    private TextView tvcommodityPrice;   //商品金额
    private TextView tvPriceOrder;   //订单金额
    private TextView tvPaymentStatusHint;   //实付款提示
    private View vStatusHint;   //应付/实付

    private View vAddressContainer;   //收货地址容器
    private TextView tvAddressPerson;   //收货人
    private TextView tvAddressPhone;   //联系方式
    private TextView tvAddressDetail;   //收货地址
    private ImageView ivAddressGo;

    private TextView tvCreateTime;   //下单时间
    private View llPayTime;   //支付时间布局
    private TextView tvPayTime;   //支付时间
    private View llCancelTime;   //取消时间布局
    private TextView tvCancelTime;   //取消时间
    private LinearLayout llShipTime;   //发货时间布局
    private TextView tvShipTime;   //发货时间
    private LinearLayout llReceiptTime;   //收货时间布局
    private TextView tvReceiptTime;   //收货时间
    private LinearLayout llRechargeTime;   //充值时间布局
    private TextView tvRechargeTime;   //充值时间
    private TextView tvOrderNumber;   //订单编号
    private TextView tvAfterSale;   //售后服务

    private RelativeLayout ll_bottom_bar;   //底部栏
    /**
     * Leftmost bottom button; onClick deletes the order when its text is 删除订单 and contacts
     * customer service for any other text.
     */
    private TextView btnZero;

    private TextView btnFirst, btnSecond;
    private View viewBottom;

    /**
     * Set on each successful fetchData. goToPay, viewLogistics and onCallOfficial return early
     * while it is null; the other readers assume a response has already arrived.
     */
    private OrderDetailBean dataAsBean;

    /**
     * At most one timer is live, because showCountdown cancels the previous one before creating
     * another and onDestroy cancels the last one.
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * Created up front so initView can attach it before any records exist; fetchData later fills
     * it with setNewData.
     */
    private RecordAdapter recordAdapter = new RecordAdapter();
    private View vRecordContainer;
    private View vRoot;

    // 删除订单
    private static final String DELETE_ORDER = "删除订单";
    // 取消订单
    private static final String CANCEL_ORDER = "取消订单";
    // 联系客服
    private static final String CALL_OFFICIAL = "联系客服";
    // 确认收货
    private static final String CONFIRM_RECEIVE = "确认收货";
    // 查看物流
    private static final String SHOW_EXPRESS = "查看物流";
    // 立即付款
    private static final String PAY_AT_MOMENT = "立即付款";

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_oil_order_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        vRoot = findViewById(R.id.scrollview);
        // The whole page stays hidden until the first successful response, so the empty layout is
        // never shown.
        vRoot.setVisibility(View.GONE);
        tvStatusDesc = (TextView) findViewById(R.id.tv_status_desc);
        tvStatusDescHint = (TextView) findViewById(R.id.tv_status_desc_hint);
        ivStatusDecorate = (ImageView) findViewById(R.id.iv_status_decorate);

        vLogisticsContainer = findViewById(R.id.rl_logistics_container);
        // Hidden by default; only viewLogisticsInformation shows it, and only for orders that
        // include a card purchase.
        vLogisticsContainer.setVisibility(View.GONE);

        llOilCardCost = (LinearLayout) findViewById(R.id.ll_fuel_card_cost);
        tvCardFee = (TextView) findViewById(R.id.tv_card_fee);
        tvCardType = (TextView) findViewById(R.id.tv_card_type);
        tvCardNumber = (TextView) findViewById(R.id.tv_card_number);
        tvPlanType = (TextView) findViewById(R.id.tv_plan_type);
        tvPricePay = (TextView) findViewById(R.id.tv_price_pay);
        tvPriceOrder = (TextView) findViewById(R.id.tv_price_order);
        tvRebate = (TextView) findViewById(R.id.tv_rebate);
        tvPaymentStatusHint = (TextView) findViewById(R.id.tv_price_total_hint);
        vStatusHint = findViewById(R.id.ll_payment_status_hint);

        vAddressContainer = findViewById(R.id.rl_address_has_container);
        tvAddressPerson = (TextView) findViewById(R.id.tv_address_person);
        tvAddressPhone = (TextView) findViewById(R.id.tv_address_phone);
        tvAddressDetail = (TextView) findViewById(R.id.tv_address_detail);
        ivAddressGo = (ImageView) findViewById(R.id.iv_address_location);

        tvCreateTime = (TextView) findViewById(R.id.tv_order_create_time);
        llPayTime = findViewById(R.id.ll_order_pay_time);
        tvPayTime = (TextView) findViewById(R.id.tv_order_pay_time);
        llCancelTime = findViewById(R.id.ll_order_cancel_time);
        tvCancelTime = (TextView) findViewById(R.id.tv_order_cancel_time);
        llShipTime = (LinearLayout) findViewById(R.id.ll_order_ship_time);
        tvShipTime = (TextView) findViewById(R.id.tv_order_ship_time);
        llReceiptTime = (LinearLayout) findViewById(R.id.ll_order_receipt_time);
        tvReceiptTime = (TextView) findViewById(R.id.tv_order_receipt_time);
        llRechargeTime = (LinearLayout) findViewById(R.id.ll_order_recharge_time);
        tvRechargeTime = (TextView) findViewById(R.id.tv_order_recharge_time);

        tvLogisticsStatus = (TextView) findViewById(R.id.tv_logistics_status);
        tvLogisticsDate = (TextView) findViewById(R.id.tv_logistics_date);
        llCommodityPrice = (LinearLayout) findViewById(R.id.ll_commodity_price);
        tvOrderNumber = (TextView) findViewById(R.id.tv_order_number);
        tvAfterSale = (TextView) findViewById(R.id.tv_after_sale);

        tvcommodityPrice = (TextView) findViewById(R.id.tv_price_count);
        tvFreight = (TextView) findViewById(R.id.tv_postage);
        llFreight = (LinearLayout) findViewById(R.id.ll_postage);
        tvRechargeAmount = (TextView) findViewById(R.id.tv_recharge_amount);

        //底部栏
        ll_bottom_bar = (RelativeLayout) findViewById(R.id.ll_bottom_bar);
        btnZero = (TextView) findViewById(R.id.tv_zero_button);
        btnFirst = (TextView) findViewById(R.id.tv_first_button);
        btnSecond = (TextView) findViewById(R.id.tv_second_button);

        // The bar is shown, but each of its buttons starts hidden below, and handleStatus decides
        // which ones appear.
        ll_bottom_bar.setVisibility(View.VISIBLE);

        llOilNumber = (LinearLayout) findViewById(R.id.ll_oil_number);
        viewBottom = findViewById(R.id.view_bottom_show);
        viewBottom.setVisibility(View.VISIBLE);

        btnZero.setVisibility(View.GONE);
        btnFirst.setVisibility(View.GONE);
        btnSecond.setVisibility(View.GONE);

        vRecordContainer = findViewById(R.id.ll_record_container);
        RecyclerView rvRecord = (RecyclerView) findViewById(R.id.rv_recharge_items);
        // Focus is turned off so the list does not pull the outer scroll view to itself. With
        // nested scrolling off, it scrolls as part of the page rather than on its own.
        rvRecord.setFocusable(false);
        rvRecord.setNestedScrollingEnabled(false);
        rvRecord.setAdapter(recordAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Every one of these ids goes to onClick; the address container has no branch there, so a
        // tap on it only reaches super.onClick.
        addClickListener(R.id.rl_address_has_container, R.id.rl_logistics_container, R.id.tv_after_sale,
                R.id.tv_order_sn_copy, R.id.tv_zero_button, R.id.tv_first_button, R.id.tv_second_button);
        // Paired with the unsubscribe in onDestroy, so payment results stop reaching a destroyed
        // page.
        EventManager.getInstance().subscribe(PayResultEvent.class, this);
    }

    @Override
    protected void initData() {
        super.initData();
        showTitleBar("订单详情");
        // order_sn must already have been injected from the intent; otherwise fetchData sends
        // nothing and the page stays hidden.
        fetchData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The guard comes after super.onClick, so the base class sees every tap and only this
        // method's own actions are throttled.
        if (MyCommonUtils.isFastDoubleClick()) {
            return;
        }
        //查看物流
        if (id == R.id.rl_logistics_container) {
            viewLogistics();
        } else if (id == R.id.tv_after_sale) {
            Bundle zBundle = new Bundle();
            UIRouterUtils.openRouterUri(this, "xblife://recharge_center/oil/refund/apply/choose", zBundle);
        } else if (id == R.id.tv_order_sn_copy) {
            // Copies the text currently shown, which is xb_order_sn from the last load, or empty
            // before any load.
            if (ClipboardUtils.copyText(this, tvOrderNumber.getText())) {
                showToast("复制成功");
            } else {
                showToast("复制失败");
            }
        } else if (id == R.id.tv_zero_button) {
            // Before any status sets a label, handleStatus leaves CALL_OFFICIAL here, so that
            // default also leads to contactSeller.
            if (DELETE_ORDER.equals(btnZero.getText().toString())) {
                doDeleteOrder();
            } else {
                contactSeller();
            }
        } else if (id == R.id.tv_first_button) {
            // Only these four labels trigger an action; any other text, such as the empty label
            // before a load, does nothing.
            if(CANCEL_ORDER.equals(btnFirst.getText().toString())){
                doCancelOrder();
            }else if(CALL_OFFICIAL.equals(btnFirst.getText().toString())){
                contactSeller();
            }else if(DELETE_ORDER.equals(btnFirst.getText().toString())){
                doDeleteOrder();
            }else if(SHOW_EXPRESS.equals(btnFirst.getText().toString())){
                viewLogistics();
            }
        } else if (id == R.id.tv_second_button) {
            // Any label other than 立即付款 confirms receipt; besides that label, handleStatus only
            // ever sets CONFIRM_RECEIVE on this button.
            if (PAY_AT_MOMENT.equals(btnSecond.getText().toString())) {
                goToPay();
            } else {
                doOrderReceive();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its onFinish cannot call fetchData on a destroyed activity.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(PayResultEvent payResultEvent) {
        LogUtils.d("收到订单支付成功事件：" + payResultEvent.getOrderId());
        // The page is reloaded to show the paid state, then payNotice sends its own request for
        // the same order.
        fetchData();
        payNotice();
    }

    private void fetchData() {
        // No order number means no request, so vRoot stays hidden.
        if (TextUtils.isEmpty(order_sn)) {
            return;
        }
        OrderDetailApi api = new OrderDetailApi(order_sn);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // Replaces the previous bean entirely; handleStatus and every later step read this
                // field rather than a local copy.
                dataAsBean = result.getDataAsBean(OrderDetailBean.class);
                vRoot.setVisibility(View.VISIBLE);
                // The record section is only ever made visible here, never hidden; only
                // showCountdown's expired branch and a successful cancel hide it.
                if (dataAsBean.getRecharge_record_list() != null && dataAsBean.getRecharge_record_list().size() > 0) {
                    recordAdapter.setNewData(dataAsBean.getRecharge_record_list());
                    vRecordContainer.setVisibility(View.VISIBLE);
                }
                // Runs before the line below, so the after-sale link ends up hidden after every
                // load, even in statuses where handleStatus shows it.
                handleStatus(dataAsBean);
                tvAfterSale.setVisibility(View.GONE);

                // Any card type other than PETROLEUM is labelled 中石化.
                tvCardType.setText(String.format("%s", dataAsBean.getCard_type() == CardType.PETROLEUM ? "中石油" : "中石化"));

                // The commodity price row appears only when new_purchase_card is exactly 1, the
                // purchase-plus-recharge case.
                if (dataAsBean.getNew_purchase_card() == 1) {
                    llCommodityPrice.setVisibility(View.VISIBLE);
                } else {
                    llCommodityPrice.setVisibility(View.GONE);
                }

                //判断为空,赋值
                if (dataAsBean.getCombo() != null) {
                    // A missing combo falls back to the name 未知 while still showing the
                    // per-recharge amount in the same 元/月 format.
                    tvPlanType.setText(String.format("%s%s元/月", StringUtils.notNullStr(dataAsBean.getCombo().getName()),
                            StringUtils.strToTwoPointsDouble(dataAsBean.getSingle_recharge_amount())));
                } else {
                    tvPlanType.setText(String.format("%s%s元/月", StringUtils.notNullStr("未知"),
                            StringUtils.strToTwoPointsDouble(dataAsBean.getSingle_recharge_amount())));
                }

                //实付款
                tvPricePay.setText(String.format("%s元", StringUtils.strToTwoPointsDouble(dataAsBean.getPay_money())));
                // Recharge amount and bonus credits share one label, for example 元 | 赠 积分, with
                // both numbers passed through strToTwoPointsDouble.
                tvRechargeAmount.setText(String.format("%s元 | 赠%s积分", StringUtils.strToTwoPointsDouble(dataAsBean.getRecharge_amount()),
                        StringUtils.strToTwoPointsDouble(dataAsBean.getGiving_credits())));

                //商品金额
                tvcommodityPrice.setText(String.format("%s元", StringUtils.strToTwoPointsDouble(dataAsBean.getPay_money())));

                tvPriceOrder.setText(String.format("%s元", StringUtils.strToTwoPointsDouble(dataAsBean.getPay_money())));

                tvRebate.setText(String.format("%s积分", StringUtils.strToTwoPointsDouble(dataAsBean.getGiving_credits())));

                OrderDetailBean.AddressBean address = dataAsBean.getAddress();
                //加油卡号
               String rechargeCard = StringUtils.notNullStr(dataAsBean.getRecharge_card());
               //1==购卡+充值，2==直接充值
               switch (dataAsBean.getNew_purchase_card()){
                   // Case 1 and the default branch have identical bodies, so only 2 gets the
                   // direct-recharge layout with a card number and no address.
                   case 1:
                       llOilNumber.setVisibility(View.GONE);
                       vAddressContainer.setVisibility(View.VISIBLE);
                       llOilCardCost.setVisibility(View.VISIBLE);
                       llFreight.setVisibility(View.VISIBLE);
                       //加油卡成本
                       tvCardFee.setText(String.format("%s元", StringUtils.strToTwoPointsDouble(dataAsBean.getCard_fee())));

                       tvFreight.setText(String.format("%s元", StringUtils.strToTwoPointsDouble(dataAsBean.getFreight())));
                       // The address arrow is hidden, which matches onClick having no action for
                       // the address container.
                       ivAddressGo.setVisibility(View.GONE);
                       //地址
                       if (address != null) {
                           tvAddressPerson.setText(StringUtils.isEmptyStr(address.getRealname(), "收货人：未知"));
                           tvAddressPhone.setText(StringUtils.isEmptyStr(address.getMobile(), "电话：未知"));
                           // String.format renders a null address part as the text null, and the
                           // two parts are joined with no separator.
                           tvAddressDetail.setText(String.format("%s%s", address.getAddress_name(), address.getDetail_address()));
                       } else {
                           tvAddressPerson.setText(String.format("收货人：%s", "未知"));
                           tvAddressPhone.setText("电话：未知");
                           tvAddressDetail.setText(String.format("地址：%s%s", "未知", "未知"));
                       }
                       break;
                   // Direct recharge hides card cost, freight and address. The card number row is
                   // only made visible when a number exists, and is never hidden here, so it
                   // otherwise keeps its layout default.
                   case 2:
                       llOilCardCost.setVisibility(View.GONE);
                       llFreight.setVisibility(View.GONE);
                       vAddressContainer.setVisibility(View.GONE);
                       if (!TextUtils.isEmpty(rechargeCard)) {
                           llOilNumber.setVisibility(View.VISIBLE);
                           tvCardNumber.setText(StringUtils.divideBy4Space(rechargeCard));
                       }
                       break;
                   default:
                       llOilNumber.setVisibility(View.GONE);
                       vAddressContainer.setVisibility(View.VISIBLE);
                       llOilCardCost.setVisibility(View.VISIBLE);
                       llFreight.setVisibility(View.VISIBLE);
                       //加油卡成本
                       tvCardFee.setText(String.format("%s元", StringUtils.strToTwoPointsDouble(dataAsBean.getCard_fee())));

                       tvFreight.setText(String.format("%s元", StringUtils.strToTwoPointsDouble(dataAsBean.getFreight())));
                       ivAddressGo.setVisibility(View.GONE);
                       //地址
                       if (address != null) {
                           tvAddressPerson.setText(StringUtils.isEmptyStr(address.getRealname(), "收货人：未知"));
                           tvAddressPhone.setText(StringUtils.isEmptyStr(address.getMobile(), "电话：未知"));
                           tvAddressDetail.setText(String.format("%s%s", address.getAddress_name(), address.getDetail_address()));
                       } else {
                           tvAddressPerson.setText(String.format("收货人：%s", "未知"));
                           tvAddressPhone.setText("电话：未知");
                           tvAddressDetail.setText(String.format("地址：%s%s", "未知", "未知"));
                       }
                       break;
               }

                //下单时间
                tvCreateTime.setText(StringUtils.isEmptyStr(dataAsBean.getCreated_at(), ""));
                //订单编号
                tvOrderNumber.setText(StringUtils.isEmptyStr(dataAsBean.getXb_order_sn(), ""));
                // Any status above 1 shows 实付款. CLOSE hides the whole hint row, which nothing here
                // makes visible again, and any other value shows 需付款.
                if (dataAsBean.getStatus() > 1) {
                    tvPaymentStatusHint.setText("实付款");
                } else if (dataAsBean.getStatus() == OrderState.CLOSE) {
                    vStatusHint.setVisibility(View.GONE);
                } else {
                    tvPaymentStatusHint.setText("需付款");
                }

                //付款时间
                String payTime = dataAsBean.getPay_time();
                // Each time row below is shown only when its server string is non-empty, so
                // missing times leave no blank row.
                if (TextUtils.isEmpty(payTime)) {
                    llPayTime.setVisibility(View.GONE);
                } else {
                    llPayTime.setVisibility(View.VISIBLE);
                    tvPayTime.setText(payTime);
                }

                //发货时间
                String shipsTime = dataAsBean.getSend_time();
                if (TextUtils.isEmpty(shipsTime)) {
                    llShipTime.setVisibility(View.GONE);
                } else {
                    llShipTime.setVisibility(View.VISIBLE);
                    tvShipTime.setText(shipsTime);
                }

                //取消时间
                String cancelTime = dataAsBean.getCancel_time();
                if (TextUtils.isEmpty(cancelTime)) {
                    llCancelTime.setVisibility(View.GONE);
                } else {
                    llCancelTime.setVisibility(View.VISIBLE);
                    tvCancelTime.setText(cancelTime);
                }

                //收货时间
                if (dataAsBean.getStatus() >= 4) {
                    String receiptTime = dataAsBean.getCollect_time();
                    if (TextUtils.isEmpty(receiptTime)) {
                        llReceiptTime.setVisibility(View.GONE);
                    } else {
                        llReceiptTime.setVisibility(View.VISIBLE);
                        tvReceiptTime.setText(receiptTime);
                    }
                }

                //充值时间
                if (dataAsBean.getStatus() >= 4) {
                    String rechargeTime = dataAsBean.getRecharge_time_period();
                    if (TextUtils.isEmpty(rechargeTime)) {
                        llRechargeTime.setVisibility(View.GONE);
                    } else {
                        llRechargeTime.setVisibility(View.VISIBLE);
                        tvRechargeTime.setText(rechargeTime);
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
                showToast(apiException.getDisplayMessage());
            }
        });
    }

    /**
     * Sends the order number with order type oil and a null callback, so neither its result nor
     * its errors are handled here.
     */
    private void payNotice() {
        Map<String, Object> params = new HashMap<>();
        params.put("ordersn", StringUtils.notNullStr(order_sn));
        params.put("order[type]", "oil");
        OrderDetailsApi api = new OrderDetailsApi(params);
        HttpUtils.doHttp(this, api, null);
    }

    private void handleStatus(OrderDetailBean orderDetailBean) {
        // Resets the leftmost button to hidden with the contact-service label, so a status that
        // does not set it still falls back to contacting customer service.
        if (btnZero != null) {
            btnZero.setVisibility(View.GONE);
            btnZero.setText(CALL_OFFICIAL);
        }
        switch (orderDetailBean.getStatus()) {
            // Closed orders offer delete and contact service; the logistics box is hidden no
            // matter what kind of order it is.
            case OrderState.CLOSE:
                tvStatusDesc.setText("交易关闭");
                tvStatusDescHint.setText("我不想买啦！");
                tvStatusDescHint.setVisibility(View.GONE);

                ivStatusDecorate.setImageResource(R.mipmap.rechargecenter_order_decorate_recharge_close);

                viewLogisticsInformation(false);

                btnZero.setVisibility(View.VISIBLE);
                btnFirst.setVisibility(View.VISIBLE);
                btnSecond.setVisibility(View.GONE);

                btnZero.setText(DELETE_ORDER);
                btnFirst.setText(CALL_OFFICIAL);
                break;
            // btnZero is shown with the contact-service label from the reset. showCountdown either
            // starts the auto-close countdown in the hint or switches the heading and buttons to
            // the closed look.
            case OrderState.WAIT_PAY:
                tvStatusDesc.setText("等待买家付款");

                btnZero.setVisibility(View.VISIBLE);
                btnFirst.setVisibility(View.VISIBLE);
                btnSecond.setVisibility(View.VISIBLE);
                btnFirst.setText(CANCEL_ORDER);
                btnSecond.setText(PAY_AT_MOMENT);
                showCountdown();
                viewLogisticsInformation(false);
                ivStatusDecorate.setImageResource(R.mipmap.rechargecenter_order_decorate_wait_pay);
                break;
            case OrderState.WAIT_SEND_OUT:
                tvStatusDesc.setText("买家已付款");
                tvStatusDescHint.setVisibility(View.GONE);

                // The bottom spacer is hidden in this state and in the recharging states; only
                // initView ever makes it visible again.
                viewBottom.setVisibility(View.GONE);

                btnZero.setVisibility(View.VISIBLE);
                btnFirst.setVisibility(View.GONE);
                btnSecond.setVisibility(View.GONE);

                ivStatusDecorate.setImageResource(R.mipmap.rechargecenter_order_decorate_wait_sent_goods);
                viewLogisticsInformation(false);
                tvAfterSale.setVisibility(View.VISIBLE);
                break;
            case OrderState.WAIT_RECEIVE:
                tvStatusDesc.setText("卖家已发货");
                tvStatusDescHint.setText("如有疑问请联系平台！");
                tvLogisticsStatus.setText("已发货，请注意查收");
                // Reads dataAsBean rather than the parameter; fetchData always passes that same
                // object, so the two match.
                tvLogisticsDate.setText(StringUtils.isEmptyStr(dataAsBean.getSend_time(), "暂无"));

                ivStatusDecorate.setImageResource(R.mipmap.rechargecenter_order_decorate_wait_receive_goods);
                // When no auto-confirm time remains, this switches the heading and hint to the
                // recharging look, and the button lines after it still run.
                showToBeReceivedTime();
                viewLogisticsInformation(true);

                tvAfterSale.setVisibility(View.VISIBLE);

                btnZero.setVisibility(View.VISIBLE);
                btnFirst.setVisibility(View.VISIBLE);
                btnSecond.setVisibility(View.VISIBLE);

                btnFirst.setText(SHOW_EXPRESS);
                btnSecond.setText(CONFIRM_RECEIVE);
                break;
            // Both states share the same recharging look, with the grouped card number in the hint
            // and only the leftmost button.
            case OrderState.WAIT_ACTIVE:
            case OrderState.RECHARGING:
                tvStatusDesc.setText("正在充值中");
                tvLogisticsStatus.setText("买家已收货");
                tvLogisticsDate.setText(StringUtils.isEmptyStr(dataAsBean.getCollect_time(), "暂无"));

                tvStatusDescHint.setText(String.format("卡号：%s", StringUtils.divideBy4Space(orderDetailBean.getRecharge_card())));

                ivStatusDecorate.setImageResource(R.mipmap.rechargecenter_order_decorate_recharging);
                viewLogisticsInformation(true);
                tvAfterSale.setVisibility(View.VISIBLE);

                btnZero.setVisibility(View.VISIBLE);
                btnFirst.setVisibility(View.GONE);
                btnSecond.setVisibility(View.GONE);

                viewBottom.setVisibility(View.GONE);
                break;
            case OrderState.FINISH:
                tvStatusDesc.setText("交易完成");
                tvStatusDescHint.setText(String.format("卡号：%s", StringUtils.divideBy4Space(orderDetailBean.getRecharge_card())));
                tvLogisticsStatus.setText("买家已收货");
                tvLogisticsDate.setText(StringUtils.isEmptyStr(dataAsBean.getCollect_time(), "暂无"));

                ivStatusDecorate.setImageResource(R.mipmap.rechargecenter_order_decorate_recharge_finish);
                viewLogisticsInformation(true);

                btnZero.setVisibility(View.VISIBLE);
                btnFirst.setVisibility(View.VISIBLE);
                btnSecond.setVisibility(View.GONE);

                btnZero.setText(DELETE_ORDER);
                btnFirst.setText(CALL_OFFICIAL);
                break;
            // An unknown status hides only logistics and after-sale; the heading, hint and the
            // first and second buttons keep whatever they showed before.
            default:
                viewLogisticsInformation(false);
                tvAfterSale.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Parses not_pay_cancel_time as yyyy-MM-dd HH:mm:ss. A future deadline starts a one-second
     * countdown, a past one switches to the closed look, and an empty value changes nothing.
     */
    private void showCountdown() {
        if (!TextUtils.isEmpty(dataAsBean.getNot_pay_cancel_time())) {
            long target = MyDateUtils.dateToStamp(dataAsBean.getNot_pay_cancel_time(), "yyyy-MM-dd HH:mm:ss");
            long now = System.currentTimeMillis();
            // Milliseconds until auto-close; for example, a deadline 30 minutes ahead gives
            // 1,800,000.
            long distance = target - now;

            if (distance > 0) {
                // fetchData can run again while a countdown is live, so the old timer is stopped
                // before it is replaced.
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();
                }
                myCountDownTimer = new MyCountDownTimer(distance, 1000, new MyCountDownTimer.Callback() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (millisUntilFinished > 0) {
                            // Splits the remaining milliseconds into parts; for example, 3,725,000
                            // gives 5 seconds, 2 minutes and 1 hour, shown as 剩1小时2分5秒自动关闭. Whole
                            // days beyond 24 hours are dropped by the modulo.
                            long millisecond = millisUntilFinished % 60000 / 1000;
                            long minute = millisUntilFinished % 3600000 / 60000;
                            long hour = millisUntilFinished % 86400000 / 3600000;
                            StringUtils.setNotNullText(tvStatusDescHint, String.format("剩%s小时%s分%s秒自动关闭", hour, minute, millisecond));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // At zero, the page reloads so the server's status decides what happens
                        // next, instead of assuming the order closed.
                        fetchData();
                    }
                });
                myCountDownTimer.start();
            } else {
                tvStatusDesc.setText("交易关闭");
                tvStatusDescHint.setText("我不想买啦！");
                tvStatusDescHint.setVisibility(View.GONE);

                ivStatusDecorate.setImageResource(R.mipmap.rechargecenter_order_decorate_recharge_close);

                vRecordContainer.setVisibility(View.GONE);
                vLogisticsContainer.setVisibility(View.GONE);
                viewLogisticsInformation(false);

                btnZero.setVisibility(View.VISIBLE);
                btnFirst.setVisibility(View.VISIBLE);
                btnSecond.setVisibility(View.GONE);

                btnZero.setText(DELETE_ORDER);
                btnFirst.setText(CALL_OFFICIAL);
            }
        }
    }

    /**
     * remaining_receipt_time is in seconds; for example, 200,000 gives 2 days and 27,200 s, which
     * is 7 hours, shown as 还剩2天7时自动确认.
     */
    private void showToBeReceivedTime() {
        long remainingTime = dataAsBean.getRemaining_receipt_time();
        if (remainingTime > 0) {
            long remainingDay = remainingTime / 86400;
            long remainingHour = (remainingTime % 86400) / 3600;

            StringUtils.setNotNullText(tvStatusDescHint, String.format("还剩%s天%s时自动确认", remainingDay, remainingHour));
        } else {
            tvStatusDesc.setText("正在充值中");
            tvLogisticsStatus.setText("买家已收货");
            tvLogisticsDate.setText(StringUtils.isEmptyStr(dataAsBean.getCollect_time(),"暂无"));

            tvStatusDescHint.setText(String.format("卡号：%s", dataAsBean.getRecharge_card()));
            vRecordContainer.setVisibility(View.VISIBLE);
            ivStatusDecorate.setImageResource(R.mipmap.rechargecenter_order_decorate_recharging);
            viewLogisticsInformation(true);
            tvAfterSale.setVisibility(View.VISIBLE);

            btnZero.setVisibility(View.VISIBLE);
            btnFirst.setVisibility(View.GONE);
            btnSecond.setVisibility(View.GONE);

            viewBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Only purchase-plus-recharge orders (new_purchase_card == 1) can show logistics; for any
     * other value the box is hidden whatever the argument says.
     */
    private void viewLogisticsInformation(boolean isVisibility) {
        if (dataAsBean.getNew_purchase_card() != 1) {
            vLogisticsContainer.setVisibility(View.GONE);
            return;
        }
        if (isVisibility) {
            vLogisticsContainer.setVisibility(View.VISIBLE);
        } else {
            vLogisticsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Supplies this activity to StateButtonUtils through its callback interface.
        return this;
    }

    @Override
    public void onOrderCanceled(int position) {
        EventManager.getInstance().postEvent(new OrderUpdateEvent(order_sn));
        fetchData();
    }

    @Override
    public void onOrderDeleted(int position) {
        EventManager.getInstance().postEvent(new OrderUpdateEvent(order_sn));
        finish();
    }

    @Override
    public void onOrderReceived(int position) {
        fetchData();
    }

    /**
     * 取消订单
     */
    private void doCancelOrder() {
        // The cancel request is sent only after the user confirms the dialog.
        activity.showAlert("亲，您真的要取消该订单吗？", new CommonTipsDialog.SimpleDialogClickListener() {
            @Override
            public void onConfirm() {
                Map<String, Object> params = new HashMap<>();
                // Uses xb_order_sn from the loaded bean rather than the order_sn intent extra.
                params.put("ordersn", StringUtils.notNullStr(dataAsBean.getXb_order_sn()));
                CancelOrderApi api = new CancelOrderApi(params);
                HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean result) {
                        tvStatusDesc.setText("交易关闭");
                        // The page is updated locally, with the status field set to -1 instead of
                        // a reload, and no OrderUpdateEvent is posted from here.
                        dataAsBean.setStatus(-1);
                        tvStatusDescHint.setText("我不想买啦！");
                        tvStatusDescHint.setVisibility(View.GONE);

                        ivStatusDecorate.setImageResource(R.mipmap.rechargecenter_order_decorate_recharge_close);

                        // Recharge records are hidden for the now-closed order, and the logistics
                        // box is hidden through the usual helper.
                        vRecordContainer.setVisibility(View.GONE);
                        viewLogisticsInformation(false);

                        btnZero.setVisibility(View.VISIBLE);
                        btnFirst.setVisibility(View.VISIBLE);
                        btnSecond.setVisibility(View.GONE);

                        btnZero.setText(DELETE_ORDER);
                        btnFirst.setText(CALL_OFFICIAL);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        activity.showToast(apiException.getDisplayMessage());
                    }
                });
            }
        });
    }

    /**
     * 删除订单
     */
    private void doDeleteOrder() {
        // The delete request is sent only after the user confirms the dialog.
        activity.showAlert("亲，您真的要删除该订单吗？", new CommonTipsDialog.SimpleDialogClickListener() {
            @Override
            public void onConfirm() {
                Map<String, Object> params = new HashMap<>();
                params.put("ordersn", StringUtils.notNullStr(dataAsBean.getXb_order_sn()));
                DeleteOrderApi api = new DeleteOrderApi(params);
                HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean result) {
                        activity.showToast("订单已删除");
                        // Nothing is left to show once the order is deleted, so the lists are told first.
                        EventManager.getInstance().postEvent(new OrderUpdateEvent(order_sn));
                        finish();
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        activity.showToast(apiException.getDisplayMessage());
                    }
                });
            }
        });
    }

    /**
     * 确认收货
     */
    private void doOrderReceive() {
        activity.showAlert("亲，您真的要确认收货吗？", new CommonTipsDialog.SimpleDialogClickListener() {
            @Override
            public void onConfirm() {
                // Unlike cancel and delete, this API takes the order number directly rather than a
                // parameter map.
                OrderReceiveGoodsApi api = new OrderReceiveGoodsApi(dataAsBean.getXb_order_sn());
                HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean result) {
                        // Status 6 is stored locally and the views switch to the same finished
                        // look as the FINISH case in handleStatus, without a reload.
                        dataAsBean.setStatus(6);
                        tvStatusDesc.setText("交易完成");
                        tvStatusDescHint.setText(String.format("卡号：%s", StringUtils.divideBy4Space(dataAsBean.getRecharge_card())));
                        tvLogisticsStatus.setText("买家已收货");
                        tvLogisticsDate.setText(StringUtils.isEmptyStr(dataAsBean.getCollect_time(), "暂无"));

                        ivStatusDecorate.setImageResource(R.mipmap.rechargecenter_order_decorate_recharge_finish);
                        viewLogisticsInformation(true);

                        btnZero.setVisibility(View.VISIBLE);
                        btnFirst.setVisibility(View.VISIBLE);
                        btnSecond.setVisibility(View.GONE);

                        btnZero.setText(DELETE_ORDER);
                        btnFirst.setText(CALL_OFFICIAL);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        activity.showToast(apiException.getDisplayMessage());
                    }
                });
            }
        });
    }

    /**
     * 去支付
     */
    private void goToPay(){
        Bundle goToPayBundle = new Bundle();
        // Before the first load, tapping pay does nothing.
        if (dataAsBean == null) {
            return;
        }
        // The payment page receives pay_money as both pay_money and order_amount, and
        // integral_number as an empty string.
        goToPayBundle.putString("order_id", StringUtils.notNullStr(dataAsBean.getId()));
        goToPayBundle.putString("orderType", "oil");
        goToPayBundle.putString("pay_money", StringUtils.notNullStr(dataAsBean.getPay_money()));
        goToPayBundle.putString("order_sn", StringUtils.notNullStr(dataAsBean.getXb_order_sn()));
        goToPayBundle.putString("order_amount", StringUtils.notNullStr(dataAsBean.getPay_money()));
        goToPayBundle.putString("integral_number",StringUtils.notNullStr(""));
        UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", goToPayBundle);
    }

    /**
     * 查看物流
     */
    private void viewLogistics(){
        if (dataAsBean == null) {
            return;
        }
        // Packs the order's courier name, courier code and tracking number into a logistics bean,
        // which is passed as JSON under orderData.
        LogisticsListBean.LogisticsData.LogisticsBean logisticsBean = new LogisticsListBean.LogisticsData.LogisticsBean();
        logisticsBean.setOrdersn(dataAsBean.getXb_order_sn());
        logisticsBean.setPost_name(dataAsBean.getExpress_company());
        logisticsBean.setPost_code(dataAsBean.getExpress_en());
        logisticsBean.setPost_no(dataAsBean.getExpress_sn());
        // The numeric card type is sent as its decimal string.
        logisticsBean.setType(String.valueOf(dataAsBean.getCard_type()));
        Bundle zBundle = new Bundle();
        zBundle.putString("orderData", JsonUtils.toJson(logisticsBean));
        zBundle.putBoolean("is_member_phone", true);
        UIRouterUtils.openRouterUri(activity, "xblife://mine/logistics_info", zBundle);
    }

    /**
     * 联系客服
     */
    private void contactSeller() {
        Bundle zBundle = new Bundle();
        // Fixed id and mType values with no order data, so the customer-service page does not know
        // which order the request is about.
        zBundle.putInt("id", 1);
        zBundle.putInt("mType", 2);
        UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center",zBundle);
    }

    /**
     * 拨打官方客服
     */
    private void onCallOfficial() {
        if (dataAsBean == null) {
            return;
        }
        if (TextUtils.isEmpty(dataAsBean.getSuppliers().getContacts_mobile())) {
            showToast("拨打失败，请咨询客服");
        }
        MyCommonUtils.callPhone(activity, this.dataAsBean.getSuppliers().getContacts_mobile());
    }
}
