/*
 * Shows one mobile recharge order. onViewCreated binds the views, fetchData loads the order by its
 * serial number, and showOrderInfo paints status, prices, times and up to three action buttons
 * from the loaded bean. onClick picks each button's action from the status in orderDetailBean, so
 * the labels set in showOrderInfo and the branches in onClick must stay in step. For unpaid orders
 * a countdown to the auto-close deadline rewrites the summary on every tick. Cancel, delete and
 * payment-success outcomes reload or close the screen, and cancel and delete also post
 * OrderListRefreshEvent for list screens.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.CancelOrderApi;
import com.garbezo.xiaoba.life.component.api.DeleteOrderApi;
import com.garbezo.xiaoba.life.component.api.OrderDetailsApi;
import com.garbezo.xiaoba.life.component.bean.ThreeOrderDetailsBean;
import com.garbezo.xiaoba.life.component.event.PayResultEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.annotation.OrderState;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.event.OrderListRefreshEvent;
import com.garbezo.xiaoba.life.rechargecenter.rechargephone.util.StateButtonUtils;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.CountDown.CountDownTimerHelper;
import com.garbezo.xiaoba.life.toolkit.MoneyUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * ========================================
 * <p/>
 * 充值订单详情的界面
 * <p/>
 * ========================================
 */
public class RechargeOrderDetailActivity extends BaseActivity implements StateButtonUtils.ICallback, EventListener<PayResultEvent> {

    /**
     * Button labels; showOrderInfo assigns each one to one of the three bottom buttons according
     * to the order status.
     */
    public static final String CALL_OFFICIAL = "联系客服";
    public static final String CANCEL_ORDER = "取消订单";
    public static final String DELETE_ORDER = "删除订单";
    public static final String PAY_AT_MOMENT = "立即支付";
    public static final String BUY_AGAIN = "再次充值";

    /**
     * Order serial number taken from the launch intent's "ordersn" extra; the injector class in
     * this package writes it directly. fetchData sends it with null replaced through notNullStr.
     */
    String order_sn;

    /**
     * Only used in the fallback summary shown when the close deadline cannot be parsed.
     */
    private static final int PAY_WAIT_HOURS = 24;

    /**
     * Starts as an empty bean rather than null. Each successful fetch replaces it whole, while the
     * countdown's onFinish and onOrderCanceled change only its status locally.
     */
    private ThreeOrderDetailsBean orderDetailBean = new ThreeOrderDetailsBean();


    private TextView tvTitleBar;//标题栏的文本
    private TextView tvSummary;//简评
    private TextView tvOtherSummary;//其他简评
    private TextView tvRechargeTitle;//充值的名称
    private TextView tvStatus;//订单状态
    private TextView tvOtherStatus;//其他状态的文字说明
    private TextView tvRealPrice;//实际金额
    private TextView tvPhoneNumber;//充值的账号
    private TextView tvOrderNumber;//订单编号

    private TextView tvTotalCalculatePrice;//订单总额
    private TextView tvOrderFinishTime;//完成时间

    private ImageView ivRechargeLogo;//充值logo
    private ImageView ivDecorate;//装饰的图标

    private TextView tvShowPrice;//展示的金额
    private TextView tvTotalRealPriceHint;//合计的提示语句
    private TextView tvTotalRealPrice;//总的实际金额

    private TextView tvOrderCreateTime;
    private TextView tvOrderCancelTime;
    private TextView tvOrderRechargeTime;

    private TextView tvZeroButton;//最左边的按钮
    private TextView tvFirstButton;//中间的按钮
    private TextView tvSecondButton;//最右边的按钮

    /**
     * Assigned only when a payment countdown starts, so it stays null for other statuses and every
     * stop() call is guarded.
     */
    private CountDownTimerHelper timerHelper;


    @Override
    protected void adaptiveStatusBar(View contentView) {
        //透明状态栏，内容区域可以延伸到状态栏上面，也就是沉侵式状态栏效果
        StatusBarUtil.setTransparentForImageView(this, findViewById(R.id.rl_title_bar_root));
        //将状态栏上面的文字、图标等设为黑色，适用于淡色的布局
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onCreateViewBefore() {
        // fetchData in onViewCreated reads order_sn, which
        // RechargeOrderDetailActivity$$Router$$Autowired.inject sets from the intent.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_phone_order_detail;
    }

    @Override
    public void onViewCreated(View contentView) {

        tvTitleBar = findViewById(R.id.tv_title_bar_title_text);
        tvSummary = findViewById(R.id.tv_summary);
        tvOtherSummary = findViewById(R.id.tv_other_summary);
        tvRechargeTitle = findViewById(R.id.tv_recharge_title);
        tvStatus = findViewById(R.id.tv_status);
        tvOtherStatus = findViewById(R.id.tv_other_status);
        tvRealPrice = findViewById(R.id.tv_real_price);
        tvPhoneNumber = findViewById(R.id.tv_phone_number);
        tvOrderNumber = findViewById(R.id.tv_order_number);
        tvSecondButton = findViewById(R.id.tv_second_button);
        tvFirstButton = findViewById(R.id.tv_first_button);
        tvZeroButton = findViewById(R.id.tv_zero_button);
        // All three buttons start hidden, and showOrderInfo reveals only the ones the loaded
        // status needs, so no action can be tapped before data arrives.
        tvZeroButton.setVisibility(View.GONE);
        tvFirstButton.setVisibility(View.GONE);
        tvSecondButton.setVisibility(View.GONE);

        tvTotalCalculatePrice = findViewById(R.id.tv_total_calculate_price);
        tvOrderFinishTime = findViewById(R.id.tv_order_finish_time);

        ivRechargeLogo = findViewById(R.id.iv_recharge_logo);
        ivDecorate = findViewById(R.id.iv_decorate);

        tvShowPrice = findViewById(R.id.tv_show_price);
        tvTotalRealPriceHint = findViewById(R.id.tv_total_real_price_hint);
        tvTotalRealPrice = findViewById(R.id.tv_total_real_price);

        tvOrderCreateTime = findViewById(R.id.tv_order_create_time);
        tvOrderCancelTime = findViewById(R.id.tv_order_cancel_time);
        tvOrderRechargeTime = findViewById(R.id.tv_order_recharge_time);


        // The alternate status and summary lines are used only by the recharging state.
        tvOtherSummary.setVisibility(View.GONE);
        tvOtherStatus.setVisibility(View.GONE);

        // These ids are the ones handled in onClick below.
        addClickListener(R.id.iv_title_bar_left_icon, R.id.tv_order_sn_copy,
                R.id.tv_zero_button, R.id.tv_first_button, R.id.tv_second_button);


        // Loading and subscribing happen once per creation; onDestroy undoes the subscription.
        fetchData();

        EventManager.getInstance().subscribe(PayResultEvent.class, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown exists only for unpaid orders, hence the null check; it is stopped here so
        // it no longer updates tvSummary once the activity is destroyed.
        if (timerHelper != null) {
            timerHelper.stop();
        }
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(PayResultEvent event) {
        LogUtils.d("收到订单支付结果事件：" + event.getOrderId());
        // Any result other than the exact success string leaves the screen as it is. On success
        // the order is reloaded so the new status replaces the unpaid view.
        String result = event.getResult();
        if(result.equals("支付成功")){
            fetchData();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Repeated taps inside the guard's window are dropped, so a double tap cannot open two
        // dialogs or two payment pages.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int id = view.getId();

        if (id == R.id.iv_title_bar_left_icon) {
            finish();
        } else if (id == R.id.tv_order_sn_copy) {
            boolean copySuccess = ClipboardUtils.copyText(this, tvOrderNumber.getText());
            if (copySuccess) {
                showToast("复制成功");
            } else {
                showToast("复制失败");
            }
        } else if (id == R.id.tv_zero_button) {//联系客服
            onCallOfficial();
        } else if (id == R.id.tv_first_button) {//取消订单，或者删除订单
            checkDataInfo();
            // The first button reads cancel only while unpaid and delete in the other states that
            // show it, so the same status test picks the action.
            if (orderDetailBean.getList_extend().getStatus() == OrderState.WAIT_PAY) {//取消订单
                doOrderCancelTips();
            } else {//删除订单
                doOrderDeleteTips();
            }
        } else if (id == R.id.tv_second_button) {//立即支付，或者再次充值
            checkDataInfo();
            // Pay while unpaid, buy again when finished; in any other status the second button is
            // hidden or the tap does nothing.
            if (orderDetailBean.getList_extend().getStatus() == OrderState.WAIT_PAY) {//立即支付
                doOrderPay();
            } else if (orderDetailBean.getList_extend().getStatus() == OrderState.FINISH) {//再次充值
                doBuyAgain();
            }
        }
    }

    /**
     * Called on creation, after a successful payment event and after a cancel.
     */
    private void fetchData() {

        Map<String, Object> param = new HashMap<>();
        param.put("ordersn", StringUtils.notNullStr(order_sn));
        // The same type string goes into doOrderPay's bundle; both mark this as a mobile recharge
        // order.
        param.put("order[type]", "rechargemobile");//订单类型
        OrderDetailsApi orderDetailsApi = new OrderDetailsApi(param);
        HttpUtils.doHttp(this, orderDetailsApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // Replaces the whole bean, so a status changed locally, such as the -1 set when
                // the countdown ends, is overwritten by the server's value.
                orderDetailBean = result.getDataAsBean(ThreeOrderDetailsBean.class);
                showOrderInfo();
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });
    }


    /**
     * Draws the status-specific texts, image and buttons first, then the details common to every
     * status.
     */
    private void showOrderInfo() {
        // A null bean returns before any view is touched, leaving the previous display in place.
        if (orderDetailBean == null) {
            return;
        }

        // The bottom action bar is shown only once data exists.
        findViewById(R.id.ll_bottom_bar).setVisibility(View.VISIBLE);

        // payTime holds the not-paid cancel deadline, the moment handleCountdownTimer counts down
        // to.
        String payTime = StringUtils.isEmptyStr(orderDetailBean.getList_extend().getNot_pay_cancel_time(), "");
        int status = orderDetailBean.getList_extend().getStatus();

        // A status matching none of the cases leaves the status text, image and buttons as they
        // were; only the shared details below are refreshed.
        switch (status) {
            case OrderState.FINISH:
                tvStatus.setText("充值成功");
                ivDecorate.setImageResource(R.mipmap.common_order_decorate_finish_icon);
                tvSummary.setText("感谢您对销巴的支持");

                tvZeroButton.setVisibility(View.GONE);

                tvFirstButton.setVisibility(View.VISIBLE);
                tvFirstButton.setText(DELETE_ORDER);


                tvSecondButton.setVisibility(View.VISIBLE);
                tvSecondButton.setText(BUY_AGAIN);
                break;
            case OrderState.CLOSE:
                tvStatus.setText("交易关闭");
                ivDecorate.setImageResource(R.mipmap.common_order_decorate_close_icon);
                tvSummary.setText("我不想买啦！");
                tvZeroButton.setVisibility(View.GONE);
                tvSecondButton.setVisibility(View.GONE);

                tvFirstButton.setVisibility(View.VISIBLE);

                tvFirstButton.setText(DELETE_ORDER);
                break;
            case OrderState.FAILURE:
                tvStatus.setText("充值失败");
                ivDecorate.setImageResource(R.mipmap.common_order_failed_icon);
                tvSummary.setText("如有疑问请联系平台");
                tvSecondButton.setVisibility(View.GONE);

                tvZeroButton.setVisibility(View.VISIBLE);
                tvFirstButton.setVisibility(View.VISIBLE);
                tvZeroButton.setText(CALL_OFFICIAL);
                tvFirstButton.setText(DELETE_ORDER);
                break;
            case OrderState.WAIT_PAY:
                tvStatus.setText("等待买家付款");
                ivDecorate.setImageResource(R.mipmap.common_order_decorate_wait_icon);
                tvSummary.setText("请您尽快付款");

                handleCountdownTimer(payTime);
                tvZeroButton.setVisibility(View.VISIBLE);

                tvZeroButton.setText(CALL_OFFICIAL);
                tvFirstButton.setVisibility(View.VISIBLE);
                tvFirstButton.setText(CANCEL_ORDER);
                tvSecondButton.setVisibility(View.VISIBLE);
                tvSecondButton.setText(PAY_AT_MOMENT);
                // Pay is drawn with a red border and red text as the main action.
                tvSecondButton.setBackgroundResource(R.drawable.common_border_round_large_red);
                tvSecondButton.setTextColor(0xFFE6212F);
                break;
            case OrderState.RECHARGING:
                // The recharging layout hides the regular title, status, summary and decoration
                // and shows the alternate status and summary lines instead.
                tvTitleBar.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                tvOtherStatus.setVisibility(View.VISIBLE);
                tvSummary.setVisibility(View.GONE);
                tvOtherSummary.setVisibility(View.VISIBLE);
                ivDecorate.setVisibility(View.GONE);
                tvOtherStatus.setText("正在充值...");
                tvOtherSummary.setText("预计2-10分钟到账，充值高峰或有延迟");
                tvZeroButton.setVisibility(View.VISIBLE);
                tvZeroButton.setText(CALL_OFFICIAL);

                tvFirstButton.setVisibility(View.GONE);
                tvSecondButton.setVisibility(View.GONE);
                break;
        }

        NetImageUtils.display(ivRechargeLogo, orderDetailBean.getList_extend().getGoods().getLogo());

        String rechargeTitle;
        // Type 1 is titled as a fare recharge and every other type as a data recharge, followed by
        // the area; for example type 1 with area Beijing gives the fare title ending in -Beijing.
        if (orderDetailBean.getList_extend().getGoods_type() == 1) {//话费充值-北京
            rechargeTitle = String.format("话费充值-%s", orderDetailBean.getList_extend().getArea());
        } else {//流量充值-北京
            rechargeTitle = String.format("流量充值-%s", orderDetailBean.getList_extend().getArea());
        }
        tvRechargeTitle.setText(rechargeTitle);

        tvPhoneNumber.setText(String.format("充值号码:  %s", orderDetailBean.getList_extend().getMobile()));
        tvShowPrice.setText(String.format("充值金额:  %s", orderDetailBean.getList_extend().getXb_goods_name()));
        // The same formatted amount fills both the real price and the total, while the calculated
        // total puts a plain yuan sign before the raw string.
        CharSequence moneyText = MoneyUtils.formatText(orderDetailBean.getList_extend().getPay_money());
        tvRealPrice.setText(moneyText);
        tvTotalCalculatePrice.setText(String.format("¥%s", orderDetailBean.getList_extend().getPay_money()));
        String pay_time = orderDetailBean.getList_extend().getPay_time();
        // With no pay time the total is labelled as amount due rather than amount paid.
        if(TextUtils.isEmpty(pay_time)){
            tvTotalRealPriceHint.setText("需付款");
        }else {
            tvTotalRealPriceHint.setText("实付款");
        }
        tvTotalRealPrice.setText(moneyText);
        tvOrderNumber.setText(orderDetailBean.getList_extend().getXb_order_sn());
        tvOrderCreateTime.setText(StringUtils.isEmptyStr(orderDetailBean.getList_extend().getCreated_at(), ""));



        // The optional time rows are only ever made visible here, each one when its time string is
        // non-empty.
        if(!TextUtils.isEmpty(pay_time)){
            findViewById(R.id.ll_order_recharge_time).setVisibility(View.VISIBLE);
            tvOrderRechargeTime.setText(pay_time);
        }

        String finish_time = StringUtils.notNullStr(orderDetailBean.getList_extend().getFinish_time());
        if(!TextUtils.isEmpty(finish_time)){
            findViewById(R.id.ll_order_finish_time).setVisibility(View.VISIBLE);
            tvOrderFinishTime.setText(finish_time);
        }

        String cancel_time = StringUtils.notNullStr(orderDetailBean.getList_extend().getCancel_time());

        if(!TextUtils.isEmpty(cancel_time)){
            findViewById(R.id.ll_order_cancel_time).setVisibility(View.VISIBLE);
            tvOrderCancelTime.setText(cancel_time);
        }
    }

    /**
     * Counts down from now to the auto-close deadline and writes the time left into tvSummary on
     * each tick.
     */
    private void handleCountdownTimer(String payTime) {
        // The deadline must match yyyy-MM-dd HH:mm:ss. For a deadline 90,500 ms ahead,
        // betweenMillis is 90500 and the countdown starts at 90 seconds, because integer division
        // drops the fraction.
        Date payTimeDate = MyDateUtils.parseDate(payTime, "yyyy-MM-dd HH:mm:ss");
        if (payTimeDate != null) {
            long time = payTimeDate.getTime();
            long millis = System.currentTimeMillis();
            long betweenMillis = time - millis;
            // At or past the deadline no timer is started and the order is shown as closed.
            if (betweenMillis <= 0) {
                tvSummary.setText("订单已超时自动关闭");
                return;
            }
            long countdownSeconds = betweenMillis / 1000;
            timerHelper = CountDownTimerHelper.getInstance();
            // The helper is bound to this activity's lifecycle before it starts, in addition to
            // the explicit stop in onDestroy.
            timerHelper.observeLifecycle(activity);
            timerHelper.start(countdownSeconds, new CountDownTimerHelper.Callback() {
                @Override
                public void onTick(long surplusSeconds) {
                    // Splits the remaining seconds into hours, minutes and seconds: 3725 gives 1
                    // hour, then 3725 % 3600 = 125, 125 / 60 = 2 minutes and 125 % 60 = 5 seconds.
                    long surplusHours = surplusSeconds / 3600;
                    long surplusMinutes = (surplusSeconds % 3600) / 60;
                    long surplusRemainSend = (surplusSeconds % 3600) % 60;

                    tvSummary.setText(String.format("剩%s小时%s分%s秒自动关闭", surplusHours, surplusMinutes, surplusRemainSend));
                }

                @Override
                public void onFinish() {
                    // On expiry the order is marked with status -1 locally and redrawn without
                    // asking the server.
                    timerHelper.stop();
                    orderDetailBean.getList_extend().setStatus(-1);
                    showOrderInfo();
                }
            });
        } else {
            // With no parsable deadline no timer runs, and the summary states the fixed 24-hour
            // window instead.
            tvSummary.setText(String.format("%s小时内未付款将自动关闭", PAY_WAIT_HOURS));
        }
    }

    /**
     * 联系客服方法
     */
    private void onCallOfficial() {
        // Opens the dialer with the number filled in; the user still has to place the call.
        Intent dialIntent = IntentUtils.getDialIntent("400-000-0000");
        startActivity(dialIntent);
    }

    private void doOrderCancelTips() {
        // checkDataInfo only shows a toast, and the dialog still opens afterwards.
        checkDataInfo();
        showAlert("亲，您真的要取消该订单吗？", new CommonTipsDialog.SimpleDialogClickListener() {
            @Override
            public void onConfirm() {
                Map<String, Object> param = new HashMap<>();
                // The cancel request is keyed by getXb_order_sn from the loaded bean, not by the
                // intent's order_sn.
                param.put("ordersn", StringUtils.notNullStr(orderDetailBean.getList_extend().getXb_order_sn()));
                CancelOrderApi cancelOrderApi = new CancelOrderApi(param);
                HttpUtils.doHttp(activity, cancelOrderApi, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean result) {
                        // The countdown is stopped first so its onFinish cannot redraw over the
                        // refreshed order.
                        if (timerHelper != null) {
                            timerHelper.stop();
                        }
                        showToast("订单已取消");
                        // The reload shows the server's new status, and the posted event tells
                        // list screens to refresh.
                        fetchData();
                        EventManager.getInstance().postEvent(new OrderListRefreshEvent());
                    }

                    @Override
                    public void onError(ApiException error) {
                        showToast(error.getDisplayMessage());
                    }
                });
            }
        });
    }

    private void doOrderDeleteTips() {
        checkDataInfo();
        showAlert("亲，您真的要删除该订单吗？", new CommonTipsDialog.SimpleDialogClickListener() {
            @Override
            public void onConfirm() {
                Map<String, Object> param = new HashMap<>();
                param.put("ordersn", StringUtils.notNullStr(orderDetailBean.getList_extend().getXb_order_sn()));
                // Named cancelOrderApi, but it holds the delete request.
                DeleteOrderApi cancelOrderApi = new DeleteOrderApi(param);
                HttpUtils.doHttp(activity, cancelOrderApi, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean result) {
                        activity.showToast("订单已删除");
                        // The screen closes on success because the order is gone; the refresh
                        // event is posted after finish() is requested.
                        finish();
                        EventManager.getInstance().postEvent(new OrderListRefreshEvent());
                    }

                    @Override
                    public void onError(ApiException error) {
                        activity.showToast(error.getDisplayMessage());
                    }
                });
            }
        });
    }

    private void doOrderPay() {
        checkDataInfo();
        Bundle bundle = new Bundle();
        // The payment route gets ids from list_extend and amounts from main_order; every value
        // passes through notNullStr before it goes into the bundle.
        bundle.putString("order_id", StringUtils.notNullStr(orderDetailBean.getList_extend().getId()));
        bundle.putString("orderType", "rechargemobile");
        bundle.putString("pay_money", StringUtils.notNullStr(orderDetailBean.getMain_order().getActual_amount()));
        bundle.putString("order_sn", StringUtils.notNullStr(orderDetailBean.getList_extend().getXb_order_sn()));
        bundle.putString("order_amount", StringUtils.notNullStr(orderDetailBean.getMain_order().getOrder_amount()));
        bundle.putString("integral_number", StringUtils.notNullStr(orderDetailBean.getMain_order().getDeduct_credits()));
        UIRouterUtils.openRouterUri(activity, "xblife://shopcart/order_confirm_pay", bundle);
    }

    private void doBuyAgain() {
        checkDataInfo();
        // This tests for type 2, while the title in showOrderInfo tests for type 1, so any other
        // type opens the fare page.
        if (orderDetailBean.getList_extend().getGoods_type() == 2) {//流量充值
            UIRouterUtils.openRouterUri(activity, "xblife://recharge_center/phone/flow");
        } else {//话费充值
            UIRouterUtils.openRouterUri(activity, "xblife://recharge_center/phone/fare");
        }
    }

    @Override
    public void onOrderCanceled(int position) {
        // Part of StateButtonUtils.ICallback; position is not used on this single-order screen.
        // The status is set to -1 locally and the page redrawn.
        orderDetailBean.getList_extend().setStatus(-1);
        showOrderInfo();
        EventManager.getInstance().postEvent(new OrderListRefreshEvent());
    }

    @Override
    public void onOrderDeleted(int position) {
        // Deletion closes the screen and asks the lists to refresh; position is ignored.
        finish();
        EventManager.getInstance().postEvent(new OrderListRefreshEvent());
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Returns this activity for the ICallback interface.
        return this;
    }

    private void checkDataInfo() {
        // Only shows a toast and returns nothing; each caller goes on with its own action whatever
        // the check finds.
        if (orderDetailBean == null) {
            showToast("请稍后重试");
        }
    }
}
