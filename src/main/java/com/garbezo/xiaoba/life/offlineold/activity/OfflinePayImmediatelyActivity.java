/*
 * Runs the screen where a user types an amount to pay a shop, optionally deducts red-packet
 * balance, and places the order. onResume calls getDataInfo. For an old store id it first converts
 * the id via showStoreInfo, then the pre-query in initDataInfo fills the store name, points rate,
 * deduction flag, balance and amounts. Amount edits and the checkbox update the totals locally or
 * through doCalculateCoins. The pay button chains confirmOrder, createOrder and goToPay, each step
 * starting only from the previous step's success callback. Every request reads the shared fields
 * order_amount, isCoinsDepu, mStoreId or id_2, and the static SUBMIT flag.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.SubmitOrderBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.api.OffineDetailsApi;
import com.garbezo.xiaoba.life.offlineold.api.OffineOrderCreateApi;
import com.garbezo.xiaoba.life.offlineold.api.OffineScanOrderInfoApi;
import com.garbezo.xiaoba.life.offlineold.api.ScanOrderConfirmApi;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineCoinsBean;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineScanCreateOrderBean;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineStoreDetailsBean;
import com.garbezo.xiaoba.life.offlineold.widget.IconEditText;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 立即买单
 */
public class OfflinePayImmediatelyActivity extends AbstractTitleBarActivity implements EventListener<CommonEvent> {
    /**
     * Filled from the "shop_id" extra by the autowire class. It is sent as shop_id whenever
     * mStoreId is empty, and goToPay always passes it on.
     */
    String id_2;   // 商家id
    /**
     * A value of "scan", in any case, switches the title to the scan-payment text.
     */
    String from;
    /**
     * A value of "1" makes getDataInfo convert the id through showStoreInfo before the pre-query.
     */
    String is_old_store_id;

    private TextView tvStoreName, tvCanPoint, tvCoinsTips, tvTotalMoney, tvTotalPointMoney;
    private IconEditText edTotalPay;
    private CheckBox cbSmallCoins;

    /**
     * Set from the pre-query. "1" keeps the checkbox usable, any other non-empty value locks it,
     * and an empty value leaves it as it was.
     */
    private String deductcredit2;
    private static int PAY_MAX_LIMIT = 10000; //最大付款的钱
    /**
     * Only appears in the "balance too low" tip text and is never compared against an amount.
     */
    private static int DIKOU_MIN_LIMIT = 100;//最低小于多少钱，不让点选

    /**
     * Assigned by confirmOrder's success callback just before it calls createOrder, which reads
     * its confirm list.
     */
    private SubmitOrderBean.Order mSubmitOrderBean = null;

    /**
     * Set true only when the input becomes empty, and set false by any other input. While it is
     * true, a checkbox change with an empty amount returns at once, with no tip reset and no
     * toast.
     */
    private boolean isClearMoney = false;

    /**
     * Overwritten by the server's actual_amount in the pre-query, and by the two-decimal form of
     * typed input.
     */
    private String realMoney = "0.00";// ,四舍五入的钱
    /**
     * Sent as order_amount in every request, so it must track the typed amount before any confirm.
     */
    private String order_amount = "0.00";//实际的钱数

    /**
     * Static, so the flag outlives this screen and is shared by every instance. It goes to 1 on
     * any calculation or confirm and back to 0 after an order is created, and initDataInfo, the
     * plain pre-query, sets it back to 0 before sending it.
     */
    private static int SUBMIT = 0; //（1提交订单，0预查询）

    /**
     * Sent as is_use_deduct_credit2; the checkbox listener sets it to "1" or "0", and clearMoney
     * resets it to "0".
     */
    private String isCoinsDepu = "0";//是否微币抵扣 0没有，1有
    /**
     * goToPay maps 1 to the "card_bag" order type and any other value to "scan_order".
     */
    private int isJoinRestaurant; //是否加入餐厅 1加入，0没有
    private double realPrice; //微币抵扣后的消费总计
    private double realWeibi; //微币抵扣后的抵扣的钱
    /**
     * The deduction returned by the pre-query, or 0 when the server gives none; it is shown when
     * the checkbox is checked.
     */
    private double formatDeduct; //微币抵扣后的抵扣的钱
    private double totalWeibi; //微币抵扣的总计
    /**
     * Stays 0 until the pre-query returns a non-empty rate, so points show 0.00 before then.
     * Example: rate 0.05 with input 120 gives 6.00.
     */
    private double integralRate = 0; // 积分比例
    private String integralMoney = ""; // 返积分
    /**
     * Once set, getDataInfo skips the conversion on later resumes, and every request sends it in
     * place of id_2.
     */
    private String mStoreId; // 转换后的商铺id

    /**
     * The balance truncated to two decimals; formatNowCoin holds the same value as a double for
     * the empty-amount tip.
     */
    private String nowCoin; //现在用户可用的钱
    private double formatNowCoin = 0; //现在用户可用的钱,转double格式,方便计算


    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_pay_immediately;
    }

    @Override
    protected void onCreateViewBefore() {
        // Must run before views are built so that initView already sees from, and requests see
        // id_2 and is_old_store_id.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        super.initView();

        showLeftIcon(R.mipmap.common_title_bar_back_icon);
        // A null or empty from, or any value other than "scan", gets the default title.
        if (!TextUtils.isEmpty(from)) {
            if ("scan".equalsIgnoreCase(from)) {
                showTitleBar("扫码支付");
            } else {
                showTitleBar("立即买单");
            }
        } else {
            showTitleBar("立即买单");
        }

        tvStoreName = findViewById(R.id.tv_store_name);
        edTotalPay = findViewById(R.id.ed_total_pay);
        tvCoinsTips = findViewById(R.id.tv_micro_tips);
        cbSmallCoins = findViewById(R.id.cb_small_coins);
        tvTotalMoney = findViewById(R.id.tv_goods_price);
        tvTotalPointMoney = findViewById(R.id.tv_goods_price_after_point);

        tvCanPoint = findViewById(R.id.tv_can_get_points);

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // The pay button's clicks are handled in onClick.
        addClickListener(R.id.tv_pay_immediately);
        // This subscription is removed in onDestroy so events stop reaching a destroyed screen.
        EventManager.getInstance().subscribe(CommonEvent.class,this);

        //根据输入金额的改变，重新计算积分和消费总计
        edTotalPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If the box was checked, unchecking it here runs the checkbox listener with the
                // new text, before afterTextChanged.
                cbSmallCoins.setChecked(false);// 清空确认CheckBox状态
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field resets the totals and sets isClearMoney to true.
                if (s.length() == 0) {
                    clearMoney(true);
                    return;
                }

                // "0." is treated like no amount: the totals reset to 0.00 but isClearMoney stays
                // false.
                if (s.toString().equals("0.")) {
                    clearMoney(false);
                    return;
                }
                //挽救过程，清空了，然后输入了0-9数字，但是没有生效，故当输入存在时，又变成false了
                isClearMoney = false;

                String str = s.toString();  // 输入的金额
                Double ds;
                try {
                    // Text that does not parse, such as ".", resets the totals in the same way as
                    // "0.".
                    ds = Double.parseDouble(str);
                } catch (NumberFormatException e) {
                    clearMoney(false);
                    return;
                }
                DecimalFormat df = new DecimalFormat("0.00");

                // 输入金额后计算出返积分
                integralMoney = df.format(ds * integralRate);
                tvCanPoint.setText(String.format("交易完成后即可获得%s积分",integralMoney));

                //来最终四舍五入的钱，原价
                if (StringUtils.isDecimal(str)) {
                    order_amount = StringUtils.strToTwoPointsDouble(str);
                    realMoney = StringUtils.strToTwoPointsDouble(str);
                }

                //改变了钱，重新计算
                if (cbSmallCoins.isChecked()) { //如果已经选择了，再次改变之后，去重新计算微币抵扣，不需传值进去了
                    doCalculateCoins();
                } else { //只是计算消费总计
                    // Without deduction, the two total views are refreshed from order_amount.
                    StringUtils.setDoubleValue(order_amount, tvTotalMoney, tvTotalPointMoney,false);
                }
            }
        });

        //点击复选框的监听
        cbSmallCoins.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String pay = edTotalPay.getText().toString().trim();
                //防止不输入钱的时候点击复选
                if (TextUtils.isEmpty(pay)) {
                    // See isClearMoney: this branch absorbs the uncheck that follows emptying the
                    // field.
                    if (isClearMoney) {//清空输入金额后，直接会走复选框的监听，直接return
                        return;
                    } else {
                        // With no amount entered, the box is forced off, the tip goes back to the
                        // full balance, and realMoney is shown as the total.
                        cbSmallCoins.setChecked(false);
                        isCoinsDepu = "0";
                        tvCoinsTips.setText(TextSpanBuilder.create("可用红包为")
                                .append(String.valueOf(formatNowCoin))
                                .foregroundColor(0xFFFE6212)
                                .append("元").build());
                        StringUtils.setDoubleValue(realMoney, tvTotalMoney, tvTotalPointMoney,false);
                        showToast("请输入金额");
                        return;
                    }
                }
                //抵扣的钱必须大于0.01
                double d_pay = Double.parseDouble(pay);
                // An amount of 0.01 is refused here, so deduction needs at least 0.02.
                if (d_pay < 0.02) {
                    cbSmallCoins.setChecked(false);
                    showToast("使用红包抵扣必须大于0.01元整");
                    return;
                }

                if (isChecked) { //选择了
                    // isCoinsDepu must be "1" before doCalculateCoins, because that request sends
                    // it.
                    isCoinsDepu = "1";
                    doCalculateCoins();
                } else { //取消
                    isCoinsDepu = "0";

                    // The same tip rules as the pre-query response. "1" keeps the box clickable,
                    // shows the balance and restores realMoney as the total; any other non-empty
                    // value locks the box and shows the low-balance tip.
                    if (!TextUtils.isEmpty(deductcredit2)) {//是否允许微币抵扣 0 不可用，1  可用
                        if ("1".equals(deductcredit2)) {
                            cbSmallCoins.setClickable(true);
                            if (cbSmallCoins.isChecked()) {
                                tvCoinsTips.setText(TextSpanBuilder.create("红包可抵扣")
                                        .append(String.valueOf(formatDeduct))
                                        .foregroundColor(0xFFFE6212)
                                        .append("元").build());
                            } else {
                                tvCoinsTips.setText(TextSpanBuilder.create("可用红包为")
                                        .append(nowCoin)
                                        .foregroundColor(0xFFFE6212)
                                        .append("元").build());
                                StringUtils.setDoubleValue(realMoney, tvTotalMoney, tvTotalPointMoney,false);
                            }

                        } else { //微币不可用
                            cbSmallCoins.setClickable(false);
                            cbSmallCoins.setChecked(false);
                            tvCoinsTips.setText(String.format("红包可用余额不足%s，无法抵扣",DIKOU_MIN_LIMIT));
                        }
                    }

                }
            }
        });

    }
    //清空相关的钱
    private void clearMoney(boolean b) {
        String str = "0.00";
        order_amount = str;
        isCoinsDepu = "0";
        cbSmallCoins.setChecked(false);
        isClearMoney = b;
        tvCanPoint.setText(String.format("交易完成后即可获得%s积分",str));
        StringUtils.setDoubleValue(str, tvTotalMoney, tvTotalPointMoney,false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from another screen re-queries with the current
        // order_amount and isCoinsDepu.
        getDataInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    /**
     * 旧商家id需先查询转换后的商铺id，再查询买单信息
     */
    private void getDataInfo() {
        // The conversion happens only for old ids that have not yet been converted; otherwise the
        // pre-query runs directly.
        if ("1".equals(is_old_store_id) && TextUtils.isEmpty(mStoreId)) {
            showStoreInfo();
        } else {
            initDataInfo();
        }
    }

    /**
     * Sends id_2 with the old-id flag. On success it stores the shop id and chains to
     * initDataInfo; a null bean or shop stops there with no pre-query, and a parse exception shows
     * an error toast.
     */
    private void showStoreInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id",id_2);
        map.put("is_old_store_id",is_old_store_id);
        OffineDetailsApi api = new OffineDetailsApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                try {
                    OfflineStoreDetailsBean storeInfoBean = commonBean.getDataAsBean(OfflineStoreDetailsBean.class);
                    if (storeInfoBean != null) {
                        OfflineStoreDetailsBean.ShopBean shopInfo = storeInfoBean.getShop();
                        if (shopInfo != null) {
                            mStoreId = String.valueOf(shopInfo.getId());
                            initDataInfo();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据出错了");
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * The pre-query, sent with is_submit 0. Its response overwrites realMoney, order_amount,
     * deductcredit2, the points rate, formatDeduct and nowCoin, which later calls then read.
     */
    private void initDataInfo() {
        SUBMIT = 0;
        Map<String,Object> map = new HashMap<>();
        map.put("order[type]","scan_order");
        if (!TextUtils.isEmpty(mStoreId)) {
            map.put("shop_id",mStoreId);
        } else {
            map.put("shop_id",id_2);
        }
        map.put("order_amount",order_amount);
        map.put("is_use_deduct_credit2",isCoinsDepu);
        map.put("scan_type","3");
        map.put("is_submit",SUBMIT);

        OffineScanOrderInfoApi api = new OffineScanOrderInfoApi(map, false);

        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                OfflineCoinsBean countBean = bean.getDataAsBean(OfflineCoinsBean.class);
                if (countBean != null) {
                    isJoinRestaurant = countBean.getIs_join_shara_canteen();
                    tvStoreName.setText(StringUtils.isEmptyStr(countBean.getShop_name(), "店铺名称"));
                    if (edTotalPay != null) {
                        // The amount field is enabled once store data arrives.
                        edTotalPay.setEnabled(true);
                    }
                    deductcredit2 = countBean.getCan_deduct_credit2();
                    realMoney = countBean.getActual_amount();
                    order_amount = countBean.getOrder_amount();

                    String storeIntegralRate = countBean.getCalculate().getStore_integral_rate();
                    if (!TextUtils.isEmpty(storeIntegralRate)) {
                        // An empty rate keeps the previous value, which is 0 on first load.
                        integralRate = Double.parseDouble(storeIntegralRate);
                    }
                    // A null or empty deduction is parsed as "0.00".
                    formatDeduct = Double.parseDouble(StringUtils.isEmptyStr(countBean.getDeduct_credit2(), "0.00"));
                    // RoundingMode.FLOOR drops extra digits instead of rounding; for example,
                    // 12.349 becomes 12.34.
                    nowCoin = StringUtils.formatBalance(countBean.getNow_coin(), 2, RoundingMode.FLOOR);
                    formatNowCoin = Double.parseDouble(nowCoin);

                    StringUtils.setDoubleValue(realMoney, tvTotalMoney, tvTotalPointMoney,false);
                    tvCanPoint.setText(String.format("交易完成后即可获得%s积分",StringUtils.notNullStr(countBean.getReturn_credits())));

                    if (!TextUtils.isEmpty(deductcredit2)) {//是否允许微币抵扣 0 不可用，1  可用
                        if ("1".equals(deductcredit2)) {
                            double onCoin = Double.parseDouble(StringUtils.isEmptyStr(countBean.getNow_coin(), "0.00"));
                            // This checks the raw now_coin rather than the floored nowCoin; a zero
                            // balance unchecks the box without changing its clickability.
                            if (onCoin == 0) { // 可用余额为0时不能抵扣
                                tvCoinsTips.setText("红包可用余额为0，无法抵扣");
                                cbSmallCoins.setChecked(false);
                            } else {
                                cbSmallCoins.setClickable(true);
                                if (cbSmallCoins.isChecked()) {
                                    tvCoinsTips.setText(TextSpanBuilder.create("红包可抵扣")
                                            .append(String.valueOf(formatDeduct))
                                            .foregroundColor(0xFFFE6212)
                                            .append("元").build());
                                } else {
                                    tvCoinsTips.setText(TextSpanBuilder.create("可用红包为")
                                            .append(nowCoin)
                                            .foregroundColor(0xFFFE6212)
                                            .append("元").build());
                                }
                            }

                        } else { //微币不可用
                            cbSmallCoins.setClickable(false);
                            cbSmallCoins.setChecked(false);
                            tvCoinsTips.setText(String.format("红包可用余额不足%s，无法抵扣",DIKOU_MIN_LIMIT));
                        }
                    }

                }
            }

            @Override
            public void onError(ApiException e) {
                // This one error code hides the payment content; the callback ignores all other
                // errors.
                if (230632 == e.getCode()) {
                    findViewById(R.id.content_pay).setVisibility(View.GONE);
                }
            }
        });

    }

    /*
      计算微币抵扣
     */
    private void doCalculateCoins() {
        // An empty realMoney is treated as 0, which takes the early return below.
        if (TextUtils.isEmpty(realMoney)) {
            realMoney = "0.00";
        }

        if (Double.parseDouble(realMoney) == 0) { //计算为0，直接返回，无需提交数据
            realPrice = 0;
            realWeibi = 0;
            tvCoinsTips.setText("红包可抵扣0.00元");
            StringUtils.setDoubleValue("0.00", tvTotalMoney, tvTotalPointMoney,false);
            return;
        }

        SUBMIT = 1;
        // realMoney is normalised to two decimals, but the request sends order_amount.
        realMoney = StringUtils.strToTwoPointsDouble(realMoney);

        Map<String,Object> map = new HashMap<>();
        map.put("order[type]","scan_order");
        if (!TextUtils.isEmpty(mStoreId)) {
            map.put("shop_id",mStoreId);
        } else {
            map.put("shop_id",id_2);
        }
        map.put("order_amount",order_amount);
        map.put("is_use_deduct_credit2",isCoinsDepu);
        map.put("scan_type","3");
        map.put("is_submit",SUBMIT);

        ScanOrderConfirmApi api = new ScanOrderConfirmApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                OfflineCoinsBean bean = commonBean.getDataAsBean(OfflineCoinsBean.class);
                if (bean != null) {
                    tvCoinsTips.setText(TextSpanBuilder.create("红包可抵扣")
                            .append(StringUtils.strToTwoPointsDouble(String.valueOf(bean.getDeduct_credit2())))
                            .foregroundColor(0xFFFE6212)
                            .append("元").build());
                    StringUtils.setDoubleValue(String.valueOf(bean.getActual_amount()), tvTotalMoney, tvTotalPointMoney,false);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps that isFastDoubleClick flags are ignored, so a quick repeat cannot start the order
        // chain twice.
        if (MyCommonUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.tv_pay_immediately) { //确认按钮
            //先判断是否输入了金额
            String pay = edTotalPay.getText().toString().trim();
            if (TextUtils.isEmpty(pay)) {
                showToast("请先输入金额！");
                return;
            }
            double d_pay = Double.parseDouble(pay);
            // An amount of 0.01 passes here, while the checkbox requires at least 0.02.
            if (d_pay < 0.01) {

                showToast("金额不能小于0.01");
                return;
            }
            // 先请求确认订单，失败时提示实名认证
            confirmOrder();
        }
    }

    /**
     * Sends the same parameters as the pre-query with is_submit 1 and the API's second argument
     * set to true. Success stores the order and goes on to createOrder. Any error opens a
     * real-name verification dialog with the server message: confirm opens verification and closes
     * this screen, and cancel keeps it open.
     */
    private void confirmOrder() {
        SUBMIT = 1;
        realMoney = StringUtils.strToTwoPointsDouble(realMoney);

        Map<String,Object> map = new HashMap<>();
        map.put("order[type]","scan_order");
        if (!TextUtils.isEmpty(mStoreId)) {
            map.put("shop_id",mStoreId);
        } else {
            map.put("shop_id",id_2);
        }
        map.put("order_amount",order_amount);
        map.put("is_use_deduct_credit2",isCoinsDepu);
        map.put("scan_type","3");
        map.put("is_submit",SUBMIT);


        OffineScanOrderInfoApi api = new OffineScanOrderInfoApi(map, true);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                OfflineCoinsBean countBean = bean.getDataAsBean(OfflineCoinsBean.class);
                if (countBean != null) {
                    mSubmitOrderBean = countBean.getOrder();
                    createOrder();
                }
            }

            @Override
            public void onError(ApiException e) {
                activity.showAlert("实名认证", e.getDisplayMessage(), "取消", "认证",
                        new CommonTipsDialog.IDialogClickListener() {

                            @Override
                            public void onConfirm() {
                                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");
                                activity.finish();
                            }

                            @Override
                            public void onCancel() {}
                        });
            }
        });
    }

    /**
     * Adds order[client] and flattens each confirm entry into indexed keys; for example, the first
     * entry's store id is sent as order[confirm][0][storeid]. A null or empty list sends only the
     * base fields.
     */
    private void createOrder() {
        SUBMIT = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("order[type]", "scan_order");
        map.put("order[client]", "10");
        if (!TextUtils.isEmpty(mStoreId)) {
            map.put("shop_id", mStoreId);
        } else {
            map.put("shop_id", id_2);
        }
        map.put("order_amount", order_amount); //实际支付的钱
        map.put("is_use_deduct_credit2", isCoinsDepu);//是否微币抵扣
        map.put("is_submit", SUBMIT);
        map.put("scan_type", "3");

        List<SubmitOrderBean.Confirm> confirm = mSubmitOrderBean.getConfirm();
        if (confirm != null && confirm.size() > 0) {
            for (int k = 0; k < confirm.size(); k++) {
                SubmitOrderBean.Confirm confirmBean = confirm.get(k);
                map.put("order[confirm][" + k + "][storeid]", confirmBean.getStoreid());
                map.put("order[confirm][" + k + "][deduct_coin]", confirmBean.getDeduct_coin());
                map.put("order[confirm][" + k + "][actual_amount]", confirmBean.getActual_amount());
                map.put("order[confirm][" + k + "][order_amount]", confirmBean.getOrder_amount());
                map.put("order[confirm][" + k + "][return_credits]", confirmBean.getReturn_credits());
                map.put("order[confirm][" + k + "][deduct_credits]", confirmBean.getDeduct_credits());
                map.put("order[confirm][" + k + "][deduct_active]", confirmBean.getDeduct_active());
                map.put("order[confirm][" + k + "][total_amount]", confirmBean.getTotal_amount());

                map.put("order[confirm][" + k + "][store_service_rate]", confirmBean.getStore_service_rate());
            }
        }

        OffineOrderCreateApi api = new OffineOrderCreateApi(map);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                OfflineScanCreateOrderBean orderInfoBean = bean.getDataAsBean(OfflineScanCreateOrderBean.class);
                if (orderInfoBean != null) {
                    // SUBMIT goes back to 0 only when the response parses to a bean; after a
                    // failure it stays 1 until the next pre-query.
                    SUBMIT = 0;
                    goToPay(orderInfoBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                showToast(e.getDisplayMessage());

            }
        });

    }

    /**
     * Opens the payment screen with the new order number. It passes id_2, not the converted
     * mStoreId.
     */
    private void goToPay(OfflineScanCreateOrderBean orderInfoBean) {
        if (orderInfoBean == null) {
            showToast("订单数据获取失败");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("shop_id", id_2);
        // 是否加入餐厅 1加入，0没有
        bundle.putString("orderType", isJoinRestaurant == 1 ? "card_bag" : "scan_order");
        bundle.putBoolean("isCheckedCoin", cbSmallCoins.isChecked());
        bundle.putString("order_sn", orderInfoBean.getOrdersn());
        // With the box checked, this sends the post-deduction actual_amount; otherwise it sends
        // the full order_amount. Example: order 50.00 with 5.00 deducted gives 45.00 checked and
        // 50.00 unchecked.
        bundle.putString("pay_money", StringUtils.notNullStr(cbSmallCoins.isChecked() ? orderInfoBean.getActual_amount(): orderInfoBean.getOrder_amount()));
        bundle.putString("order_amount", StringUtils.notNullStr(orderInfoBean.getOrder_amount()));
        bundle.putString("integral_number", StringUtils.notNullStr(orderInfoBean.getDeduct_credits()));
        UIRouterUtils.openRouterUri(OfflinePayImmediatelyActivity.this, "xblife://shopcart/order_confirm_pay", bundle);
    }



    @Override
    public void onEvent(CommonEvent event) {
        // FINISH_OFFLINE_DETAILS closes the screen. PAY_IMMEDIATELY_CLEAN empties the field, and
        // the text watcher then runs clearMoney(true).
        if (EventType.FINISH_OFFLINE_DETAILS == event.getType()) {
            finish();
        } else if (EventType.PAY_IMMEDIATELY_CLEAN == event.getType()) {
            edTotalPay.setText("");
        }
    }
}
