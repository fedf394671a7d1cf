/*
 * Shows one after-sale request. The request id and order type come from the Intent, and the detail
 * is fetched once the views exist. The response fills the goods, refund and address views, and
 * then setAfterSaleStatus picks the visible sections from the status code. The response stays in
 * dataBean, with refundType, cancelId and orderGoodsBean taken from it, and the click handlers
 * read those fields, so most actions need a successful first fetch. Pending and awaiting-shipment
 * states run a countdown that refetches when it ends, and a second request stores how many
 * attempts remain for the cancel prompt.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.bean.RcloudStoreGoodsBean;
import com.garbezo.xiaoba.life.bean.RyMessageBodyBean;
import com.garbezo.xiaoba.life.bean.SupplierInfosBean;
import com.garbezo.xiaoba.life.component.api.GetSupplierInfosApi;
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
import com.garbezo.xiaoba.life.mine.api.AfterSaleDetailApi;
import com.garbezo.xiaoba.life.mine.api.CancelAfterSaleOrderApi;
import com.garbezo.xiaoba.life.mine.api.LeftRefundTimesApi;
import com.garbezo.xiaoba.life.mine.bean.AfterSaleDetailBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringStateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class AfterSaleOrderDetailActivity extends AbstractTitleBarActivity {

    /**
     * Package-private so the generated injector in this package can assign it from the
     * "aftersale_id" extra; sent as refund_sn in the detail request.
     */
    String aftersale_id;

    /**
     * Set after a successful cancel or a reload on result code 111; onBackPressed then reports
     * result 101 to the caller.
     */
    private boolean backRefresh = false;
    /**
     * Filled from the "order_type" extra; httpAfterSaleDetail overwrites "three_year_rebate" with
     * "onorder", and the re-apply bundle and IM message then send the rewritten value.
     */
    String mOrderType;
    private TextView tv_cancel_apply;
    private LinearLayout ll_store_receive_time;
    private LinearLayout ll_delivery_time;
    private LinearLayout ll_agree_time;
    private LinearLayout ll_refuse_time;
    private LinearLayout ll_refund_time;
    private TextView tv_aftersale_status;
    private LinearLayout ll_refund_apply;
    private TextView tv_status_describe;
    private RelativeLayout rl_input_logistics_number;
    private LinearLayout ll_logistics_info;
    private TextView tv_refuse_refund_reason;
    private LinearLayout ll_address_info;
    private View refund_money_layout;
    private TextView tv_refund_explain;
    private TextView tv_aftersale_time;
    private ImageView iv_goods_image;
    private TextView tv_goods_name;
    private TextView tv_goods_spec;
    private TextView tv_refund_reason;
    private TextView actual_return_type;
    private TextView return_money;
    private TextView tv_refund_money;
    private TextView tv_refund_micro_coin;
    private TextView tv_refund_integral;
    private TextView tv_apply_time;
    private TextView tv_aftersale_number;
    private TextView tv_refuse_time;
    private TextView tv_agree_time;
    private TextView tv_bottom_delivery_time;
    private TextView tv_delivery_name;
    private TextView tv_delivery_phone;
    private TextView tv_address_info;
    private TextView tv_delivery_time;
    private TextView tv_logistics_name;
    private TextView tv_logistics_number;
    private TextView tv_aftersale_single_status;
    private ImageView iv_top_bg;
    private View view_top_line_twenty_five;
    private TextView tv_store_receive_time;
    private TextView tv_refund_time;
    /**
     * Last detail response; null until a fetch succeeds, which is why several click branches check
     * it first.
     */
    private AfterSaleDetailBean.DataBean dataBean;
    /**
     * Order status from the response, forwarded unchanged when re-applying.
     */
    private String mOrderStatus;
    /**
     * Refund kind from the response; 1 and 2 select different texts and sections, and any other
     * value matches none of the per-kind branches.
     */
    private int refundType;
    /**
     * String form of the response id; sent as sale_id when cancelling and as order_sn to the
     * logistics screen.
     */
    private String cancelId;
    /**
     * Countdown for the pending and awaiting-shipment states; cancelled before a reload in
     * onActivityResult and in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Remaining after-sale attempts; stays 0 until LeftRefundTimesApi returns a number, and 0
     * makes the cancel prompt leave out the count.
     */
    private int mLeftRefundTimes;

    public AfterSaleOrderDetailActivity() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_after_sale_order_detail;
    }

    @Override
    protected void onCreateViewBefore() {
        // httpAfterSaleDetail reads aftersale_id and mOrderType, so the extras must be injected
        // here before initData runs.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("售后详情");
        // Window background is an opaque light grey.
        getWindow().setBackgroundDrawable(new ColorDrawable(0xfff5f6f7));
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        tv_cancel_apply = findViewById(R.id.tv_cancel_apply);
        ll_store_receive_time = findViewById(R.id.ll_store_receive_time);
        ll_refund_time = findViewById(R.id.ll_refund_time);
        ll_refuse_time = findViewById(R.id.ll_refuse_time);
        ll_agree_time = findViewById(R.id.ll_agree_time);
        ll_delivery_time = findViewById(R.id.ll_delivery_time);
        tv_aftersale_status = findViewById(R.id.tv_aftersale_status);
        ll_refund_apply = findViewById(R.id.ll_refund_apply);
        tv_status_describe = findViewById(R.id.tv_status_describe);
        rl_input_logistics_number = findViewById(R.id.rl_input_logistics_number);
        ll_logistics_info = findViewById(R.id.ll_logistics_info);
        tv_refuse_refund_reason = findViewById(R.id.tv_refuse_refund_reason);
        ll_address_info = findViewById(R.id.ll_address_info);
        tv_refund_explain = findViewById(R.id.tv_refund_explain);
        tv_aftersale_time = findViewById(R.id.tv_aftersale_time);
        // Starts visible; setAfterSaleStatus hides it only in the status "30" branch and otherwise
        // writes a countdown or a date into it.
        tv_aftersale_time.setVisibility(View.VISIBLE);
        iv_goods_image = findViewById(R.id.iv_goods_image);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_spec = findViewById(R.id.tv_goods_spec);
        tv_refund_reason = findViewById(R.id.tv_refund_reason);
        tv_refund_money = findViewById(R.id.tv_refund_money);
        tv_refund_micro_coin = findViewById(R.id.tv_refund_micro_coin);
        tv_refund_integral = findViewById(R.id.tv_refund_integral);
        tv_apply_time = findViewById(R.id.tv_apply_time);
        tv_aftersale_number = findViewById(R.id.tv_aftersale_number);
        tv_refuse_time = findViewById(R.id.tv_refuse_time);
        tv_agree_time = findViewById(R.id.tv_agree_time);
        tv_bottom_delivery_time = findViewById(R.id.tv_bottom_delivery_time);
        tv_delivery_name = findViewById(R.id.tv_delivery_name);
        tv_delivery_phone = findViewById(R.id.tv_delivery_phone);
        tv_address_info = findViewById(R.id.tv_address_info);
        tv_delivery_time = findViewById(R.id.tv_delivery_time);
        tv_logistics_name = findViewById(R.id.tv_logistics_name);
        tv_logistics_number = findViewById(R.id.tv_logistics_number);
        tv_aftersale_single_status = findViewById(R.id.tv_aftersale_single_status);
        iv_top_bg = findViewById(R.id.iv_top_bg);
        view_top_line_twenty_five = findViewById(R.id.view_top_line_twenty_five);
        tv_store_receive_time = findViewById(R.id.tv_store_receive_time);
        tv_refund_time = findViewById(R.id.tv_refund_time);
        refund_money_layout = findViewById(R.id.refund_money_layout);
        actual_return_type = findViewById(R.id.actual_return_type);
        return_money = findViewById(R.id.return_money);
        // tv_cancel_apply is registered here, but this class's onClick has no branch for it; its
        // action comes from the listener set in setAfterSaleStatus.
        addClickListener(R.id.tv_cancel_apply, R.id.tv_copy_aftersale_number, R.id.rl_input_logistics_number,
                R.id.rl_discuss_history, R.id.rl_contact_business, R.id.rl_call_phone, R.id.good_layout);
    }

    /**
     * Requests the detail for aftersale_id and renders it. On code 0 with a data object it stores
     * dataBean and the derived fields and fills the text views, then calls setAfterSaleStatus and
     * getLeftRefundTimes in that order. A non-zero code, missing data or an error leaves the
     * screen as it was. It runs again when a countdown finishes and after result code 111.
     */
    private void httpAfterSaleDetail() {
        Map<String, String> param = new HashMap<>();
        // The field itself is overwritten, so every later use of mOrderType sees "onorder".
        if(mOrderType.equals("three_year_rebate")){
            mOrderType="onorder";
        }
        param.put("refund[type]", mOrderType);
        param.put("refund_sn", StringUtils.notNullStr(aftersale_id));
        AfterSaleDetailApi api = new AfterSaleDetailApi(param);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only code 0 is rendered; any other code is ignored here without a message.
                if (bean.getCode() == 0) {
                    dataBean = bean.getDataAsBean(AfterSaleDetailBean.DataBean.class);
                    if(dataBean != null){
                        cancelId = String.valueOf(dataBean.getId());
                        refundType = dataBean.getType(); // 1 退货退款 2仅退款
                        orderGoodsBean = dataBean.getOrder_goods();
                        if(orderGoodsBean != null){
                            NetImageUtils.loadRoundImage(iv_goods_image,  orderGoodsBean.getSku_image(), 8);
                            StringUtils.setNotNullText(tv_goods_name, orderGoodsBean.getGoods_name());
                            StringUtils.setNotNullText(tv_goods_spec, orderGoodsBean.getSpecification_name());
                        }
                        mOrderStatus = dataBean.getOrder_status();
                        StringUtils.setNotNullText(tv_refund_reason, dataBean.getReason());
                        // return_money shows the actual refund. tv_refund_money shows a yuan
                        // amount for goods_type 1 and a points amount for any other type. For
                        // example, a return amount of 12.5 prints "¥12.5", and back_credit1 of 300
                        // prints "300积分".
                        StringUtils.setNotNullText(return_money, String.format("¥%s", dataBean.getActual_refund()));
                        if(dataBean.getGoods_type() == 1){
                            StringUtils.setNotNullText(tv_refund_money, String.format("¥%s", dataBean.getReturn_amount()));
                        }else{
                            StringUtils.setNotNullText(tv_refund_money, String.format("%s积分", dataBean.getBack_credit1()));
                        }
                        String actualTypeStr = dataBean.getActual_return_type();
                        // The channel line is written only when actual_return_type is non-empty.
                        // For goods_type 2 it always names points, whatever the code. Codes "1" to
                        // "5" map to named channels, and any other code leaves the name blank
                        // after the colon.
                        if (!TextUtils.isEmpty(actualTypeStr)) {
                            String type = "";
                            if(dataBean.getGoods_type() == 2){
                                type = "我的积分";
                            }else if(actualTypeStr.equals("1")) {
                                type = "银联";
                            } else if(actualTypeStr.equals("2")) {
                                type = "支付宝";
                            } else if(actualTypeStr.equals("3")) {
                                type = "微信";
                            } else if(actualTypeStr.equals("4")) {
                                type = "我的余额";
                            } else if(actualTypeStr.equals("5")) {
                                type = "小巴余额";
                            }
                            StringUtils.setNotNullText(actual_return_type, String.format("金额部分已退还到: %s", type));
                        }
                        // A positive back_balance shows the personal-balance line. A null, zero or
                        // negative value shows back_credit2 in the same view instead, so only one
                        // of the two appears.
                        if (dataBean.getBack_balance() != null && dataBean.getBack_balance() > 0d) {
                            StringUtils.setNotNullText(tv_refund_micro_coin, String.format("退还个人余额: %s", dataBean.getBack_balance()));
                        }else{
                            StringUtils.setNotNullText(tv_refund_micro_coin, String.format("退还红包: %s", dataBean.getBack_credit2()));
                        }

                        StringUtils.setNotNullText(tv_refund_integral, String.format("退还积分: %s", dataBean.getBack_credit1()));
                        StringUtils.setNotNullText(tv_apply_time, dataBean.getCreated_at());
                        StringUtils.setNotNullText(tv_refuse_time, dataBean.getRejection_time());
                        StringUtils.setNotNullText(tv_agree_time, dataBean.getAgree_time());
                        StringUtils.setNotNullText(tv_bottom_delivery_time, dataBean.getDelivery_time());
                        StringUtils.setNotNullText(tv_aftersale_number, dataBean.getSale_sn());
                        StringUtils.setNotNullText(tv_refund_time, dataBean.getPayment_date());
                        StringUtils.setNotNullText(tv_store_receive_time, dataBean.getConfirm_time());
                        StringUtils.setNotNullText(tv_refuse_refund_reason, dataBean.getAnswer());
                        AfterSaleDetailBean.DataBean.ReturnAddressBean returnAddress = dataBean.getReturn_address();
                        if(returnAddress != null){
                            StringUtils.setNotNullText(tv_delivery_name, String.format("收货人：%s", returnAddress.getConsignee()));
                            StringUtils.setNotNullText(tv_delivery_phone, returnAddress.getConsignee_mobile());
                            String addressInfo = returnAddress.getAddress_name();
                            String detail = returnAddress.getAddress();
                            // Region name and street detail are joined with no separator; for
                            // example, "A" and "B" give "AB".
                            String address = addressInfo + detail;
                            StringUtils.setNotNullText(tv_address_info, address);
                        }
                        // The store's return remark goes into tv_refund_explain.
                        setAddressInfo(dataBean.getStore_return_goods_remark());
                        StringUtils.setNotNullText(tv_delivery_time, String.format("发货时间：%s", dataBean.getDelivery_time()));
                        StringUtils.setNotNullText(tv_logistics_name, String.format("物流公司：%s", dataBean.getReturn_post_name()));
                        StringUtils.setNotNullText(tv_logistics_number, String.format("物流单号：%s", dataBean.getReturn_post_no()));
                        // Runs after all texts are set, so each status branch only toggles
                        // visibility and overrides a few texts; it also reads dataBean, which is
                        // assigned above.
                        setAfterSaleStatus(dataBean.getStatus());
                        // Fetched after every detail load, so the cancel prompt can show the
                        // remaining count.
                        getLeftRefundTimes(dataBean.getOrder_goods_id());
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Goods part of the last response; the goods-detail click and showContactMer read it, and it
     * is null until a load with goods succeeds.
     */
    private OrderGoodsBean orderGoodsBean;
    /**
     * Stores the integer under "residueDegree" in the response data as mLeftRefundTimes; for
     * example, "2" sets 2. Empty values, parse failures and request errors keep the previous
     * value, which starts at 0.
     */
    private void getLeftRefundTimes(String orderGoodsId) {
        Map<String, String> param = new HashMap<>();
        param.put("order_goods_id", orderGoodsId);
        LeftRefundTimesApi api = new LeftRefundTimesApi(param);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                try {
                    String result = JsonUtils.getJsonObject(commonBean.getData(), "residueDegree");
                    if (!TextUtils.isEmpty(result)) {
                        mLeftRefundTimes = Integer.parseInt(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The response handler writes into the views found in initView, so those must exist before
        // this fetch starts.
        httpAfterSaleDetail();
    }

    /**
     * Shows the sections that fit the status string, with refundType choosing between the
     * return-and-refund and refund-only variants. States 10/40 and 20 also start a countdown to
     * auto_cancel_time, and 10/40 and -10/-20/-30 bind tv_cancel_apply to cancel or re-apply. Any
     * other status only hides the amount section and sets the top line. Views a branch does not
     * touch keep what the layout or the previous call left.
     */
    private void setAfterSaleStatus(final String status) {
        // Only the status "80" branch shows this section again.
        refund_money_layout.setVisibility(View.GONE);
        // In states 60, 70 and 80 the top line is hidden for refund-only requests; the 80 and
        // closed branches below may still hide it for other types.
        if("80".equals(status) || "60".equals(status) || "70".equals(status)){
            if(2 == refundType){
                view_top_line_twenty_five.setVisibility(View.GONE);
            }else {
                view_top_line_twenty_five.setVisibility(View.VISIBLE);
            }
        }else {
            view_top_line_twenty_five.setVisibility(View.VISIBLE);
        }

        // Pending states 10 and 40 offer cancellation and a countdown to automatic processing.
        if ("10".equals(status) || "40".equals(status)) {     // 待处理
            ll_store_receive_time.setVisibility(View.GONE);
            tv_cancel_apply.setVisibility(View.VISIBLE);
            tv_cancel_apply.setText("撤销申请");
            ll_refund_apply.setVisibility(View.VISIBLE);
            rl_input_logistics_number.setVisibility(View.GONE);
            tv_aftersale_single_status.setVisibility(View.GONE);
            tv_aftersale_status.setVisibility(View.VISIBLE);
            tv_status_describe.setVisibility(View.VISIBLE);
            if(1 == refundType){
                tv_status_describe.setText("您已成功发起退货退款申请，请耐心等待商家处理");
                tv_refuse_refund_reason.setVisibility(View.VISIBLE);
                tv_refuse_refund_reason.setText("如果商家拒绝，您可以再次发起售后，商家会重新处理");
            }else if(2 == refundType){
                tv_status_describe.setText("您已经成功发起退款申请，请耐心等待商家处理");
                tv_refuse_refund_reason.setVisibility(View.VISIBLE);
                tv_refuse_refund_reason.setText("如果商家拒绝，您可以再次发起售后，商家会重新处理");
            }
            // Milliseconds left until auto_cancel_time. A deadline already past gives zero or
            // less, so no timer starts and tv_aftersale_time keeps its previous text.
            long millis = MyDateUtils.getTimeMills(dataBean.getAuto_cancel_time()) - System.currentTimeMillis();
            if (millis > 0) {
                // Ticks once a second; onFinish refetches, so the screen redraws with whatever
                // status the server reports once the deadline passes.
                myCountDownTimer = new MyCountDownTimer(millis, 1000, new MyCountDownTimer.Callback() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (millisUntilFinished > 0) {
                            long ONE_DAY = 24 * 60 * 60 * 1000;
                            long ONE_HOUR = 60 * 60 * 1000;
                            long ONE_MINUTE = 60 * 1000;
                            // Splits the remainder into whole days, hours and minutes and drops
                            // seconds. For example, 90,061,000 ms is 1 day (86,400,000) plus
                            // 3,661,000, which is 1 hour plus 61,000, which is 1 minute; it shows
                            // 还剩1天1小时1分自动处理.
                            long day = millisUntilFinished / ONE_DAY;
                            long hour = (millisUntilFinished % ONE_DAY) / ONE_HOUR;
                            long minute = (millisUntilFinished % ONE_HOUR) / ONE_MINUTE;
                            StringUtils.setNotNullText(tv_aftersale_time, String.format("还剩%s天%s小时%s分自动处理", day, hour, minute));
                        }
                    }

                    @Override
                    public void onFinish() {
                        httpAfterSaleDetail();
                    }
                });
                myCountDownTimer.start();
            }

            tv_aftersale_status.setText("等待商家处理");
            ll_logistics_info.setVisibility(View.GONE);
            ll_address_info.setVisibility(View.GONE);
            ll_delivery_time.setVisibility(View.GONE);
            // In this state tv_cancel_apply opens a confirm dialog, and only the confirm button
            // calls cancelApply.
            tv_cancel_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With 0, which is also the value before the count arrives, the prompt leaves
                    // out the count; with 2 it reads 您的售后仅剩2次，是否进行撤销操作?.
                    String content = mLeftRefundTimes == 0
                            ? "是否进行撤销操作?"
                            : String.format("您的售后仅剩%s次，是否进行撤销操作?", mLeftRefundTimes);
                    CommonTipsDialog.show(activity).setLeftButtonText("取消")
                            .setRightButtonText("确定").setDialogContent(content)
                            .setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            cancelApply();
                        }
                    });
                }
            });
        } else if ("30".equals(status)) {
            // Status 30 shows the logistics info and the return address, hides the countdown line
            // and offers no cancel action.
            ll_store_receive_time.setVisibility(View.GONE);
            tv_aftersale_single_status.setVisibility(View.GONE);
            tv_aftersale_status.setVisibility(View.VISIBLE);
            tv_status_describe.setVisibility(View.GONE);
            tv_cancel_apply.setVisibility(View.GONE);
            ll_refund_apply.setVisibility(View.GONE);
            rl_input_logistics_number.setVisibility(View.GONE);
            ll_logistics_info.setVisibility(View.VISIBLE);
            tv_refuse_refund_reason.setVisibility(View.GONE);
            tv_aftersale_status.setText("等待卖家收货");
            tv_aftersale_time.setVisibility(View.GONE);
            ll_address_info.setVisibility(View.VISIBLE);
            ll_delivery_time.setVisibility(View.GONE);
        } else if ("80".equals(status)) {  // 已完成
            // Only completed requests show the refunded-amount section.
            refund_money_layout.setVisibility(View.VISIBLE);
            tv_aftersale_single_status.setVisibility(View.GONE);
            tv_aftersale_status.setVisibility(View.VISIBLE);
            tv_status_describe.setVisibility(View.GONE);
            // The time line shows the payment date instead of a countdown.
            StringUtils.setNotNullText(tv_aftersale_time, dataBean.getPayment_date());
            tv_cancel_apply.setVisibility(View.GONE);
            ll_refund_apply.setVisibility(View.GONE);
            rl_input_logistics_number.setVisibility(View.GONE);
            // Cleared first, so a refundType other than 1 or 2 shows an empty title.
            tv_aftersale_status.setText("");
            tv_refuse_refund_reason.setVisibility(View.GONE);
            if(1 == refundType){
                tv_aftersale_status.setText("退货退款完成");
                ll_logistics_info.setVisibility(View.GONE);
                ll_address_info.setVisibility(View.GONE);
                ll_delivery_time.setVisibility(View.GONE);
                view_top_line_twenty_five.setVisibility(View.GONE);
                ll_store_receive_time.setVisibility(View.GONE);
            }else if(2 == refundType){
                tv_aftersale_status.setText("退款完成");
                ll_logistics_info.setVisibility(View.GONE);
                ll_address_info.setVisibility(View.GONE);
                ll_delivery_time.setVisibility(View.GONE);
                ll_store_receive_time.setVisibility(View.GONE);
            }
        } else if ("60".equals(status) || "70".equals(status)) {
            // States 60 and 70 use the single-status title instead of tv_aftersale_status;
            // return-and-refund requests also show logistics and address, and refund-only requests
            // hide them.
            ll_store_receive_time.setVisibility(View.GONE);
            tv_cancel_apply.setVisibility(View.GONE);
            ll_refund_apply.setVisibility(View.GONE);
            tv_aftersale_single_status.setVisibility(View.VISIBLE);
            tv_aftersale_status.setVisibility(View.GONE);
            tv_status_describe.setVisibility(View.GONE);
            rl_input_logistics_number.setVisibility(View.GONE);
            tv_refuse_refund_reason.setVisibility(View.GONE);
            if(1 == refundType){
                tv_status_describe.setVisibility(View.VISIBLE);
                ll_delivery_time.setVisibility(View.GONE);
                ll_logistics_info.setVisibility(View.VISIBLE);
                ll_address_info.setVisibility(View.VISIBLE);
                if ("60".equals(status)) {
                    tv_aftersale_single_status.setText("卖家已收货，处理退款中");
                    tv_status_describe.setText("商家已收到货，系统处理退款中。");
                    // For return-and-refund at 60 the description is set but then hidden, so only
                    // the single-status title shows.
                    tv_status_describe.setVisibility(View.GONE);
                } else {
                    tv_aftersale_single_status.setText("系统已处理，正在退款中");
                    tv_status_describe.setText("系统已处理退款，退款正在转往你的账户。");
                }
            }else if(2 == refundType) {
                tv_status_describe.setVisibility(View.VISIBLE);
                ll_delivery_time.setVisibility(View.GONE);
                ll_logistics_info.setVisibility(View.GONE);
                ll_address_info.setVisibility(View.GONE);
                if ("60".equals(status)) {
                    tv_aftersale_single_status.setText("卖家已同意，处理退款中");
                    tv_status_describe.setText("商家已同意，系统处理退款中。");
                    // Refund-only at 60 reuses the reason view for a wait message.
                    tv_refuse_refund_reason.setVisibility(View.VISIBLE);
                    tv_refuse_refund_reason.setText("请您耐心等待…");
                } else {
                    tv_aftersale_single_status.setText("系统已处理，正在退款中");
                    tv_status_describe.setText("系统已处理退款，退款正在转往你的账户。");
                }
            }
        } else if ("20".equals(status)) { // 未发货
            // Status 20 shows the logistics-entry row and the return address so the buyer can
            // enter the return shipment.
            ll_store_receive_time.setVisibility(View.GONE);
            tv_aftersale_single_status.setVisibility(View.GONE);
            tv_aftersale_status.setVisibility(View.VISIBLE);
            tv_status_describe.setVisibility(View.VISIBLE);
            tv_cancel_apply.setVisibility(View.GONE);
            ll_refund_apply.setVisibility(View.GONE);
            rl_input_logistics_number.setVisibility(View.VISIBLE);
            ll_logistics_info.setVisibility(View.GONE);
            tv_aftersale_status.setText("等待买家发货");
            tv_status_describe.setBackgroundResource(R.drawable.mine_shouhou_state_bg);
            tv_status_describe.setText("商家已同意退货申请，请尽早退货。");

            ll_address_info.setVisibility(View.VISIBLE);
            tv_refuse_refund_reason.setVisibility(View.GONE);
            ll_delivery_time.setVisibility(View.GONE);

            // Same countdown as in the pending branch, but the text says the request closes
            // automatically instead of being processed.
            long millis = MyDateUtils.getTimeMills(dataBean.getAuto_cancel_time()) - System.currentTimeMillis();
            if (millis > 0) {
                myCountDownTimer = new MyCountDownTimer(millis, 1000, new MyCountDownTimer.Callback() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (millisUntilFinished > 0) {
                            long ONE_DAY = 24 * 60 * 60 * 1000;
                            long ONE_HOUR = 60 * 60 * 1000;
                            long ONE_MINUTE = 60 * 1000;
                            long day = millisUntilFinished / ONE_DAY;
                            long hour = (millisUntilFinished % ONE_DAY) / ONE_HOUR;
                            long minute = (millisUntilFinished % ONE_HOUR) / ONE_MINUTE;
                            StringUtils.setNotNullText(tv_aftersale_time, String.format("还剩%s天%s小时%s分自动关闭", day, hour, minute));
                        }
                    }

                    @Override
                    public void onFinish() {
                        httpAfterSaleDetail();
                    }
                });
                myCountDownTimer.start();
            }

        } else if ("-10".equals(status) || "-20".equals(status) || "-30".equals(status)) {
            // 售后关闭
            ll_store_receive_time.setVisibility(View.GONE);
            // Closed states show the rejection time as the time line, and tv_refuse_refund_reason
            // shows the close reason, filled from the answer field by the detail handler.
            tv_aftersale_single_status.setVisibility(View.GONE);
            tv_aftersale_status.setVisibility(View.VISIBLE);
            tv_status_describe.setVisibility(View.VISIBLE);
            ll_refund_apply.setVisibility(View.GONE);
            rl_input_logistics_number.setVisibility(View.GONE);
            ll_logistics_info.setVisibility(View.GONE);

            tv_aftersale_status.setText("售后关闭");
            StringUtils.setNotNullText(tv_aftersale_time, dataBean.getRejection_time());
            tv_status_describe.setText("关闭原因");
            view_top_line_twenty_five.setVisibility(View.GONE);

            tv_refuse_refund_reason.setVisibility(View.VISIBLE);
            ll_address_info.setVisibility(View.GONE);
            ll_delivery_time.setVisibility(View.GONE);
            // Re-applying is offered only when is_can_return is exactly "1".
            if ("1".equals(dataBean.getIs_can_return())) {
                tv_cancel_apply.setVisibility(View.VISIBLE);
                tv_cancel_apply.setText("再次申请");
            } else {
                tv_cancel_apply.setVisibility(View.GONE);
            }
            // Opens the return_refund route with rebuilt goods JSON. Both refund kinds send the
            // same keys and differ only in the title, and any other refundType does nothing on
            // click.
            tv_cancel_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(1 == refundType){
                        Bundle initAppState = new Bundle();
                        initAppState.putString("goodsInfo", getGoodsBeanJson());
                        initAppState.putString("orderStatus", mOrderStatus);
                        initAppState.putString("activity_title", "申请退货退款");
                        initAppState.putString("order_type", mOrderType);
                        UIRouterUtils.openRouterUri(activity, "xblife://mine/return_refund", initAppState);
                    }else if(2 == refundType){
                        Bundle initAppState = new Bundle();
                        initAppState.putString("goodsInfo", getGoodsBeanJson());
                        initAppState.putString("orderStatus", mOrderStatus);
                        initAppState.putString("activity_title", "申请退款");
                        initAppState.putString("order_type", mOrderType);
                        UIRouterUtils.openRouterUri(activity, "xblife://mine/return_refund", initAppState);
                    }
                }
            });
        }
    }

    /**
     * Builds a new OrderGoodsBean as JSON for other screens. goods_id is set from order_goods_id,
     * and the other fields are copied only when the response had goods. It reads dataBean
     * directly, so it needs a completed detail load.
     */
    private String getGoodsBeanJson(){
        OrderGoodsBean orderGoodsBean = new OrderGoodsBean();
        orderGoodsBean.setGoods_id(dataBean.getOrder_goods_id());
        OrderGoodsBean dataOrderGoodsBean = dataBean.getOrder_goods();
        if(dataOrderGoodsBean != null){
            orderGoodsBean.setOrder_type(dataOrderGoodsBean.getOrder_type());
            orderGoodsBean.setSku_image(dataOrderGoodsBean.getSku_image());
            orderGoodsBean.setGoods_name(dataOrderGoodsBean.getGoods_name());
            orderGoodsBean.setSale_price(dataOrderGoodsBean.getSale_price());
            orderGoodsBean.setQuantity(dataOrderGoodsBean.getQuantity());
            orderGoodsBean.setSpecification_name(dataOrderGoodsBean.getSpecification_name());
        }
        String goodsJson = JsonUtils.toJson(orderGoodsBean);
        return goodsJson;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Copies the displayed after-sale number, trimmed, under a fixed clipboard label.
        if (viewId == R.id.tv_copy_aftersale_number) {
            String id = tv_aftersale_number.getText().toString().trim();
            String title = "商城售后单号";
            StringUtils.copySth(this, title, id);
        } else if (viewId == R.id.rl_input_logistics_number) {
            // Uses request code 200; onActivityResult does not check the request code and reloads
            // on result code 111 with a non-null Intent.
            Bundle initAppState = new Bundle();
            initAppState.putString("goodsInfo", getGoodsBeanJson());
            initAppState.putString("order_sn", cancelId);
            UIRouterUtils.openRouterUri(this, "xblife://mine/edit/logistics_info", initAppState, 200);
        } else if (viewId == R.id.rl_discuss_history && dataBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("sale_id", String.valueOf(dataBean.getId()));
            UIRouterUtils.
                    openRouterUri(this, "xblife://mine/consultative/history", bundle);
        } else if (viewId == R.id.rl_contact_business) {
            showContactMer();
        } else if (viewId == R.id.rl_call_phone) {
            // Without loaded data there is no number to dial, so a toast appears instead of the
            // dialog.
            if(dataBean != null){
                // The dialog shows the shop name and number, and dialing happens only on confirm.
                CommonTipsDialog dialog = CommonTipsDialog.show(activity)
                        .setLeftButtonText("暂时取消").setRightButtonText("确定拨打")
                        .setTitle(dataBean.getShop_name())
                        .setDialogContent(dataBean.getShop_tel());
                dialog.setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        MyCommonUtils.callPhone(activity, dataBean.getShop_tel());
                    }
                });
            }else {
                showToast("电话号码无效");
            }
        } else if (viewId == R.id.good_layout && dataBean != null && orderGoodsBean != null) {
            // Passes "0" for goods_type 1 and "1" for any other type, with the ordered item's real
            // goods id.
            if(dataBean.getGoods_type() == 1){
                MyRouterUtils.openGoodsDetail(this, "0", orderGoodsBean.getReal_goods_id());
            }else {
                MyRouterUtils.openGoodsDetail(this, "1", orderGoodsBean.getReal_goods_id());
            }
        }
    }

    /**
     * Opens a merchant chat with a goods card and an after-sale message. Items with is_typ_goods 1
     * first look up the supplier member id through getSupplierInfos, and others go straight to the
     * store chat. The card reads dataBean.getOrder_goods(), while quantity, the flag and the
     * supplier number come from the orderGoodsBean field that the same load assigned.
     */
    private void showContactMer() {
        if (dataBean != null && dataBean.getOrder_goods() != null) {
            RcloudStoreGoodsBean rcloudStoreGoodsBean = new RcloudStoreGoodsBean();
            rcloudStoreGoodsBean.setGoods_id(StringUtils.notNullStr(dataBean.getOrder_goods().getGoods_id()));
            rcloudStoreGoodsBean.setTitle(StringUtils.notNullStr(dataBean.getOrder_goods().getGoods_name()));
            rcloudStoreGoodsBean.setAvatar(StringUtils.notNullStr(dataBean.getOrder_goods().getSku_image()));
            // The card price is the return amount, not the goods sale price.
            rcloudStoreGoodsBean.setPrice(StringUtils.notNullStr(dataBean.getReturn_amount()));
            rcloudStoreGoodsBean.setShop_id(String.valueOf(dataBean.getShop_id()));
            rcloudStoreGoodsBean.setShop_name(StringUtils.notNullStr(dataBean.getShop_name()));
            rcloudStoreGoodsBean.setShop_logo(StringUtils.notNullStr(dataBean.getOrder_goods().getSku_image()));

            RyMessageBodyBean messageBodyBean = new RyMessageBodyBean();
            messageBodyBean.setGoodsCount(orderGoodsBean.getQuantity());
            messageBodyBean.setFlagValue("3");
            messageBodyBean.setProductId(String.valueOf(dataBean.getId()));
            messageBodyBean.setStoreId(String.valueOf(dataBean.getShop_id()));
            messageBodyBean.setOrderNum(StringUtils.notNullStr(dataBean.getOrdersn()));
            messageBodyBean.setGoodsImageUrl(StringUtils.notNullStr(dataBean.getOrder_goods().getSku_image()));
            messageBodyBean.setTime(StringUtils.notNullStr(dataBean.getCreated_at()));
            // An empty status shows 未知 instead of being passed to Integer.valueOf, which would
            // throw on an empty string.
            messageBodyBean.setStatusStr(TextUtils.isEmpty(dataBean.getStatus()) ? "未知" :
                    StringStateUtils.getAfterSaleState(Integer.valueOf(dataBean.getStatus())));
            messageBodyBean.setRefundId(dataBean.getSale_sn());
            messageBodyBean.setMsgType(0);  // 0：电商退货退款，1：三人行退款
            messageBodyBean.setOrderIdStr(StringUtils.notNullStr(dataBean.getOrder_goods().getOrder_id()));
            messageBodyBean.setOrderType(mOrderType);
            messageBodyBean.setGoodsType(String.valueOf(dataBean.getGoods_type()));
            if (orderGoodsBean.getIs_typ_goods() == 1) {
                rcloudStoreGoodsBean.setIs_typ_goods(1);
                getSupplierInfos(String.valueOf(dataBean.getShop_id()), orderGoodsBean.getSupplier_number(), rcloudStoreGoodsBean, messageBodyBean);
            } else {
                IMIntegrateUtils.routeOnlineM2bAfterConversation(activity, String.valueOf(dataBean.getShop_id()),
                        rcloudStoreGoodsBean, messageBodyBean, false);

            }
        } else {
            showToast("联系客服失败");
        }
    }

    /**
     * Looks up the supplier's member id from supplier_number and only then opens the chat; a null
     * data object or an error opens nothing.
     */
    private void getSupplierInfos(final String shop_id, String supplier_number, final RcloudStoreGoodsBean rcloudStoreGoodsBean, final RyMessageBodyBean messageBodyBean) {
        Map<String, String> param = new HashMap<>();
        param.put("supplier_number", supplier_number);
        HttpUtils.doHttp(this, new GetSupplierInfosApi(param), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                SupplierInfosBean.DataBean data = commonBean.getDataAsBean(SupplierInfosBean.DataBean.class);
                if (data != null) {
                    IMIntegrateUtils.routeThreeYearM2bAfterConversation(activity, shop_id, null,
                            String.valueOf(data.getMember_id()), rcloudStoreGoodsBean, messageBodyBean, false);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Cancels the request identified by cancelId. On code 0 it sets backRefresh, posts an
     * AFTERSALE_LIST_REFRESH event, opens the after-sale list and finishes this screen. Other
     * codes and errors leave the screen open without a message.
     */
    private void cancelApply() {
        Map<String, String> param = new HashMap<>();
        param.put("sale_id", cancelId);
        CancelAfterSaleOrderApi api = new CancelAfterSaleOrderApi(param);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    backRefresh = true;
                    activity.showToast("取消成功");
                    CommonEvent commonEvent = new CommonEvent(EventType.AFTERSALE_LIST_REFRESH);
                    EventManager.getInstance().postEvent(commonEvent);
                    UIRouterUtils.openRouterUri(activity, "xblife://mine/mall/aftersale_list");
                    activity.finish();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Result 101 is set only after a cancel or a reload on result code 111; otherwise the
        // caller gets the default cancelled result.
        if (backRefresh) {
            Intent intent = new Intent();
            setResult(101, intent);
        }
        super.onBackPressed();
    }

    private void setAddressInfo(String text) {
        // Null and empty both end as an empty string, so a missing remark clears the view.
        if (text == null || text.length() == 0) {
            text = "";
        }
        tv_refund_explain.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result without an Intent is ignored, even with code 111.
        if (intent == null) {
            return;
        }
        // Cancelling the running countdown first stops its onFinish from starting a second refetch
        // after this reload.
        if (111 == resultCode) {
            backRefresh = true;
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            httpAfterSaleDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer update views or refetch once the screen
        // is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }
}
