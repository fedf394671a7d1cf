/*
 * Shows an order's usage time, fee standard and amount, lets the user opt into red-packet (coin)
 * deduction, and then opens the shared payment screen. initView binds the views and shows a
 * loading state, and initData asks the presenter for order details through the new or the legacy
 * endpoint, chosen by is_new. The presenter answers through the View callbacks. A confirm success
 * fills the screen and decides whether the deduction checkbox is usable, a coin calculation
 * updates the deduction and the payable total, and a submit or create success routes to payment.
 * realMoney, nowCoin and formatNowCoin are written by the confirm callbacks and read by the
 * checkbox listener and the calculation handlers.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.garbezo.xiaoba.life.component.bean.CoinCalculateBean;
import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.mvp.MVPBaseActivity;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.bean.NewOrderConfirmBean;
import com.garbezo.xiaoba.life.sharedpower.bean.OrderConfirmBean;
import com.garbezo.xiaoba.life.sharedpower.contract.OrderConfirmContract;
import com.garbezo.xiaoba.life.sharedpower.presenter.OrderConfirmPresenter;
import com.garbezo.xiaoba.life.sharedpower.widget.SpMultipleStateLayout;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;
import com.garbezo.xiaoba.life.sharedpower.annotation.SharedEventType;

import java.math.RoundingMode;

import org.github.jimu.msg.EventManager;

/**
 * 订单确认支付
 */
public class ConfirmOrderActivity extends MVPBaseActivity<OrderConfirmContract.View, OrderConfirmPresenter> implements OrderConfirmContract.View {
    private LinearLayout llHeader;
    private TextView tvTitle;

    private TextView tvUsetime;
    private TextView tvCostStandard;
    private TextView tvConfirmMoney;
    private TextView tvDeductionMoney;
    private TextView tvTotalMoney;
    private TextView tvTotalPointMoney;
    private TextView tvDeductionTip;
    private TextView tvRuleHint, tvRuleTips, tvCoinRule;
    private CheckBox cbCoins;
    private LinearLayout llTotalMoney;
    private RelativeLayout relCoin;
    private LinearLayout llUsableCoin;
    private SpMultipleStateLayout stateLayout;

    /**
     * Order amount text from the last confirm response; the "0.00" default makes the checkbox
     * listener refuse deduction before any data has loaded.
     */
    private String realMoney="0.00";
    /**
     * 1 while the deduction box is checked, 0 otherwise; sent with the confirm requests and with
     * legacy order creation.
     */
    private int isCoinsDeduct = 0;
    /**
     * Only used as the number in the "balance below" message of the last balance branch; the
     * branch test itself compares against the literal 100.
     */
    private static int COIN_DEDUCTION_MIN_LIMIT = 100;//红包抵扣最小界限
    private String nowCoin;
    /**
     * Parsed form of nowCoin; stays 0 if the response carried no coin balance.
     */
    private double formatNowCoin = 0;
    private String nowIntegral;
    private double formatIntegral = 0;
    /**
     * Deduction and payable amount from the latest coin calculation, used only for display here.
     */
    private double realDeduct;
    private double realPrice;
    String ordersn;
    /**
     * 为1时走新订单接口
     */
    int is_new;

    private String scanTips = "1、如您的订单使用红包抵扣，但未完成支付，该笔订单对应的红包将被临时冻结30分钟，30分钟后自动返还；\n" +
            "2、请按规范使用，确保消费真实有效，如有虚假交易则按平台规则处理。";

    @Override
    protected void onCreateViewBefore() {
        // Autowires this activity, so ordersn and is_new come from the Intent before initData and
        // the pay button read them.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_confirm_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_header_title);
        tvTitle.setText("确认支付");
        llHeader = findViewById(R.id.ll_header_all);
        // Top padding of the status bar height pushes the header content below the status bar.
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        tvUsetime = findViewById(R.id.tv_confirm_use_time);
        tvCostStandard = findViewById(R.id.tv_confirm_cost_standard);
        tvConfirmMoney = findViewById(R.id.tv_confirm_money);
        tvDeductionMoney = findViewById(R.id.tv_deduction_money);
        cbCoins = findViewById(R.id.cb_coins);
        tvDeductionTip = findViewById(R.id.tv_deduction_tip);
        llUsableCoin = findViewById(R.id.ll_deduction_money);
        relCoin = findViewById(R.id.rel_coin);
        tvRuleHint = findViewById(R.id.tv_rule_hint);
        tvRuleTips = findViewById(R.id.tv_rule_tips);
        tvCoinRule = findViewById(R.id.tv_deduction_hint);
        llTotalMoney = findViewById(R.id.ll_total_money);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        tvTotalPointMoney = findViewById(R.id.tv_total_point_money);
        stateLayout = findViewById(R.id.multiple_state);

        // The coin row stays hidden until a confirm response makes it visible.
        relCoin.setVisibility(View.GONE);

        tvRuleHint.setText("温馨提示");
        tvRuleTips.setText(scanTips);

        // Loading lasts until a confirm success calls showSuccess or onOrderConfirmFail shows the
        // error page.
        stateLayout.showLoading();
    }

    @Override
    public void initListener() {
        // Back, rule link and pay taps are all handled in onClick.
        addClickListener(R.id.iv_back, R.id.tv_deduction_hint, R.id.tv_confirm_pay);
        //红包抵扣
        cbCoins.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String realPrice = realMoney;
            // Empty amount text means nothing to deduct from, so the toggle is ignored without
            // resetting the box.
            if (TextUtils.isEmpty(realPrice)) {
                return;
            }
            // Amounts below 0.02 are refused and the box is unchecked; for example, the "0.00"
            // default or an order of "0.01" both land here.
            if (Double.parseDouble(realPrice) < 0.02) {
                cbCoins.setChecked(false);
                showToast("使用红包抵扣必须大于0.01元整");
                return;
            }

            // The deduction text is shown now but filled only when onCoinCalculateSuccess returns.
            if (isChecked) {
                isCoinsDeduct = 1;
                tvDeductionMoney.setVisibility(View.VISIBLE);
                mPresenter.getCoinCalculate(realMoney, "shared_power");
            } else {
                // Unchecking restores the balance tip and puts the full realMoney back as the
                // total.
                tvDeductionMoney.setVisibility(View.GONE);
                isCoinsDeduct = 0;
                tvDeductionTip.setText(TextSpanBuilder.create("红包可用余额").append(nowCoin).foregroundColor(0xFFF64E41).append("元").build());
                StringUtils.setDoubleValue(realMoney, tvTotalMoney, tvTotalPointMoney, false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        // The fast-click guard runs after super.onClick, so a repeated tap returns before a second
        // confirm request or a second browser page is started.
        if (MyCommonUtils.isFastDoubleClick(view)) return;
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_confirm_pay) {
            // Same endpoint choice as initData, but with the trailing flag true instead of false.
            if (is_new ==1){
                mPresenter.getNewOrderConfirm(isCoinsDeduct, ordersn,true);
            }else {
                mPresenter.getOrderConfirm("shared_power", isCoinsDeduct, ordersn, true);
            }
        } else if (viewId == R.id.tv_deduction_hint) {//红包规则
            Bundle bundle = new Bundle();
            // Opens the red-packet rule page through the in-app browser route, with a fixed title.
            bundle.putString("url", ServerUrl.html5("cms-agreement/detail?number=GRHB&isApp=3"));
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", true);
            bundle.putString("title_text", "红包规则");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        }
    }

    @Override
    public void initData() {
        // Initial load; is_new of exactly 1 selects the new endpoint, and any other value,
        // including the default 0, uses the legacy one.
        if (is_new ==1){
            mPresenter.getNewOrderConfirm(isCoinsDeduct, ordersn,false);
        }else {
            mPresenter.getOrderConfirm("shared_power", isCoinsDeduct, ordersn, false);
        }
    }

    @Override
    public void onOrderConfirmSuccess(OrderConfirmBean bean) {
        stateLayout.showSuccess();
        relCoin.setVisibility(View.VISIBLE);
        OrderConfirmBean.InfoBean orderBean = bean.getInfo();
        // Kept as text because the checkbox listener parses it and the coin calculation is sent it
        // as-is.
        realMoney = orderBean.getOrder_amount();
        llTotalMoney.setVisibility(View.VISIBLE);

        tvUsetime.setText(String.format("%s分钟", orderBean.getUsing_time()));
        tvCostStandard.setText(orderBean.getStandard());
        tvConfirmMoney.setText(TextSpanBuilder.create(orderBean.getOrder_amount()).foregroundColor(0xFFF64E41).append("元").build());
        StringUtils.setDoubleValue(realMoney, tvTotalMoney, tvTotalPointMoney, false);

        // With no coin value the deduction section is left as it was; nowCoin stays null and
        // formatNowCoin stays 0.
        if (!TextUtils.isEmpty(orderBean.getCoin())) {
            nowCoin = StringUtils.formatBalance(orderBean.getCoin(), 2, RoundingMode.FLOOR);
            nowIntegral = StringUtils.formatBalance(orderBean.getCredits(), 2, RoundingMode.FLOOR);
            formatNowCoin = Double.parseDouble(nowCoin);
            formatIntegral = Double.parseDouble(nowIntegral);
            // Example: credits 3000 and coin 12.34 take this first branch; credits 6000 and coin
            // 150 take the second; coin 0 takes the third; credits 6000 and coin 50 fall to the
            // last, whose message shows 100.
            if (formatIntegral <= 5000 && formatNowCoin > 0) {
                llUsableCoin.setVisibility(View.VISIBLE);
                cbCoins.setClickable(true);
                tvDeductionTip.setText(TextSpanBuilder.create("红包可用余额").append(nowCoin).foregroundColor(0xFFF64E41).append("元").build());
            } else if (formatIntegral > 5000 && formatNowCoin >= 100) {
                llUsableCoin.setVisibility(View.VISIBLE);
                cbCoins.setClickable(true);
                tvDeductionTip.setText(TextSpanBuilder.create("红包可用余额").append(nowCoin).foregroundColor(0xFFF64E41).append("元").build());

            } else if (formatNowCoin <= 5000 && formatNowCoin <= 0) {
                llUsableCoin.setVisibility(View.GONE);
                cbCoins.setClickable(false);
                cbCoins.setChecked(false);
                tvDeductionTip.setText("红包可用余额不足，无法抵扣");

            } else {
                llUsableCoin.setVisibility(View.GONE);
                cbCoins.setClickable(false);
                cbCoins.setChecked(false);
                tvDeductionTip.setText(String.format("红包可用余额不足%s，无法抵扣", COIN_DEDUCTION_MIN_LIMIT));
            }
        }
    }

    /**
     * Same handling as onOrderConfirmSuccess, but the fields are read directly from the bean
     * rather than from a nested info object.
     */
    @Override
    public void onNewOrderConfirmSuccess(NewOrderConfirmBean bean) {
        stateLayout.showSuccess();
        relCoin.setVisibility(View.VISIBLE);
        realMoney = bean.getOrder_amount();
        llTotalMoney.setVisibility(View.VISIBLE);
        tvUsetime.setText(String.format("%s分钟", bean.getUsing_time()));
        tvCostStandard.setText(bean.getStandard());
        tvConfirmMoney.setText(TextSpanBuilder.create(bean.getOrder_amount()).foregroundColor(0xFFF64E41).append("元").build());
        StringUtils.setDoubleValue(realMoney, tvTotalMoney, tvTotalPointMoney, false);

        if (!TextUtils.isEmpty(bean.getCoin())) {
            nowCoin = StringUtils.formatBalance(bean.getCoin(), 2, RoundingMode.FLOOR);
            nowIntegral = StringUtils.formatBalance(bean.getCredits(), 2, RoundingMode.FLOOR);
            formatNowCoin = Double.parseDouble(nowCoin);
            formatIntegral = Double.parseDouble(nowIntegral);
            if (formatIntegral <= 5000 && formatNowCoin > 0) {
                llUsableCoin.setVisibility(View.VISIBLE);
                cbCoins.setClickable(true);
                tvDeductionTip.setText(TextSpanBuilder.create("红包可用余额").append(nowCoin).foregroundColor(0xFFF64E41).append("元").build());
            } else if (formatIntegral > 5000 && formatNowCoin >= 100) {
                llUsableCoin.setVisibility(View.VISIBLE);
                cbCoins.setClickable(true);
                tvDeductionTip.setText(TextSpanBuilder.create("红包可用余额").append(nowCoin).foregroundColor(0xFFF64E41).append("元").build());

            } else if (formatNowCoin <= 5000 && formatNowCoin <= 0) {
                llUsableCoin.setVisibility(View.GONE);
                cbCoins.setClickable(false);
                cbCoins.setChecked(false);
                tvDeductionTip.setText("红包可用余额不足，无法抵扣");

            } else {
                llUsableCoin.setVisibility(View.GONE);
                cbCoins.setClickable(false);
                cbCoins.setChecked(false);
                tvDeductionTip.setText(String.format("红包可用余额不足%s，无法抵扣", COIN_DEDUCTION_MIN_LIMIT));
            }
        }
    }

    @Override
    public void onNewOrderSubmitSuccess(NewOrderConfirmBean bean) {
        // Payment needs an order number, so an empty one shows a data error toast and stays on
        // this screen.
        if (!TextUtils.isEmpty(bean.getOrdersn())) {
            newToPay(bean);
        } else {
            showToast("数据异常");
        }
    }

    @Override
    public void onNewOrderSubmitConfirmFail(String msg) {
        showToast(msg);
    }

    /**
     * 计算红包抵扣金额及实付金额
     */
    @Override
    public void onCoinCalculateSuccess(CoinCalculateBean bean) {
        // Example: order 10.00, reserve 5.00, balance 8.00 gives deduct 5.0 and realPrice (1000 -
        // 500) / 100 = 5.0; with a balance of 3.00 the whole balance is used, and the payable
        // amount is 7.0.
        double formatReserveCoin = Double.parseDouble(bean.getReserveCoinAmount());
        double formatOrderAmount = Double.parseDouble(bean.getOrderAmount());
        // The deduction is the smaller of the user's balance and the server's reserve amount; on a
        // tie the else branch uses the balance, which is the same value.
        if (formatNowCoin > formatReserveCoin) {
            realDeduct = formatReserveCoin;
            realPrice = (formatOrderAmount * 100 - formatReserveCoin * 100) / 100;
        } else {
            realDeduct = formatNowCoin;
            realPrice = (formatOrderAmount * 100 - formatNowCoin * 100) / 100;
        }

        llUsableCoin.setVisibility(View.VISIBLE);
        cbCoins.setClickable(true);
        tvDeductionTip.setText("红包抵扣");
        // String.valueOf on a double prints, for example, 5.0 rather than 5.00.
        tvDeductionMoney.setText(TextSpanBuilder.create(String.valueOf(realDeduct)).foregroundColor(0xFFF64E41).append("元").build());
        StringUtils.setDoubleValue(String.valueOf(realPrice), tvTotalMoney, tvTotalPointMoney, false);
    }

    /**
     * 订单确认提交成功后创建订单
     */
    @Override
    public void onOrderSubmitSuccess(OrderConfirmBean bean) {
        mPresenter.getOrderCreate("shared_power", bean, ordersn, isCoinsDeduct);
    }

    @Override
    public void onOrderCreateSuccess(OrderResultBean bean) {
        if (!TextUtils.isEmpty(bean.getOrdersn())) {
            goToPay(bean);
        } else {
            showToast("订单异常");
        }
    }

    @Override
    public void onOrderConfirmFail(String msg) {
        showToast(msg);
        // Null check guards the error page in case the state layout was never bound.
        if (stateLayout != null) {
            stateLayout.showFailure(R.mipmap.shared_power_main_network_error_page, getResources().getString(R.string.shared_power_common_error_pager));
        }
    }

    @Override
    public void onOrderSubmitConfirmFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onCoinCalculateFail(String msg) {
        showToast(msg);
        // Unchecking a checked box fires the listener's else branch, which restores the full
        // total; if the amount is below 0.02, the listener toasts the minimum-amount message
        // instead.
        cbCoins.setChecked(false);
    }

    /**
     * Passes the created order's number, payable amount, deducted credits and order amount to the
     * shared payment screen. It then posts the lending-details event and finishes, so Back does
     * not return to this confirmation.
     */
    private void goToPay(OrderResultBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("order_sn", bean.getOrdersn());
        bundle.putString("pay_money", String.valueOf(bean.getActual_amount()));
        bundle.putString("orderType", "shared_power");
        bundle.putString("integral_number", String.valueOf(bean.getDeduct_credits()));
        bundle.putString("order_amount", String.valueOf(bean.getOrder_amount()));
        UIRouterUtils.openRouterUri(ConfirmOrderActivity.this, "xblife://shopcart/order_confirm_pay", bundle);
        EventManager.getInstance().postEvent(new CommonEvent(SharedEventType.SHARED_LENDING_DETAILS));
        finish();
    }

    /**
     * New-order variant of goToPay: credits are fixed at "0", and the bean's app_id and a custom
     * pay path are added for the payment screen.
     */
    private void newToPay(NewOrderConfirmBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("order_sn", bean.getOrdersn());
        bundle.putString("pay_money", String.valueOf(bean.getActual_amount()));
        bundle.putString("orderType", "shared_power");
        bundle.putString("integral_number", "0");
        bundle.putString("order_amount", String.valueOf(bean.getOrder_amount()));
        bundle.putString("app_id", bean.getApp_id());
        bundle.putString("customPayUrl", "shared-power/member/order/paid/pay");
        UIRouterUtils.openRouterUri(ConfirmOrderActivity.this, "xblife://shopcart/order_confirm_pay", bundle);
        EventManager.getInstance().postEvent(new CommonEvent(SharedEventType.SHARED_LENDING_DETAILS));
        finish();
    }

    /**
     * Caps the deduction at half the order amount, formatted to two places with FLOOR rounding.
     * Example: order 3.00 gives a cap of 1.50; a balance of 2.00 deducts 1.50 and leaves 1.5 to
     * pay, while a balance of 1.00 deducts 1.0 and leaves 2.0.
     */
    private void doCalculateCoins(double formatOrderAmount) {
        double formatCoin = Double.parseDouble(StringUtils.formatBalance(String.valueOf(0.5 * formatOrderAmount), 2, RoundingMode.FLOOR));
        if (formatNowCoin > formatCoin) {
            realDeduct = formatCoin;
            realPrice = (formatOrderAmount * 100 - formatCoin * 100) / 100;
        } else {
            realDeduct = formatNowCoin;
            realPrice = (formatOrderAmount * 100 - formatNowCoin * 100) / 100;
        }

        llUsableCoin.setVisibility(View.VISIBLE);
        cbCoins.setClickable(true);
        tvDeductionTip.setText("红包抵扣");
        tvDeductionMoney.setText(TextSpanBuilder.create(String.valueOf(realDeduct)).foregroundColor(0xFFF64E41).append("元").build());
        StringUtils.setDoubleValue(String.valueOf(realPrice), tvTotalMoney, tvTotalPointMoney, false);
    }
}
