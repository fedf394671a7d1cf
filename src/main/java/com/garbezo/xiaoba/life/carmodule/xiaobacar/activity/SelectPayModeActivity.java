/*
 * Screen where the user pays a car order deposit. onCreate reads the order id from the intent,
 * binds views, registers a receiver for the "car_pay_success" broadcast, and posts the id to
 * "car/pay/pay-deposit-index" to show the order number and price. Tapping a pay row opens a
 * confirm dialog whose confirm button starts payment through PayUtils with the channel "wx",
 * "alipay" or "upacp". The screen closes itself when the success broadcast arrives, and onDestroy
 * unregisters the receiver.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.OrderMessageBean;
import com.garbezo.xiaoba.life.common.ApiRequestHelper;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.PayUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能 - 选择支付
 */
public class SelectPayModeActivity extends BaseActivity implements PayUtils.OnBackListener {

    private String orderId;

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;

    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;

    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;

    @Bind(R.id.rl_pay_weixin)
    RelativeLayout rlPayWeixin;

    @Bind(R.id.rl_pay_alipay)
    RelativeLayout rlPayAlipay;
    
    /**
     * 温馨提示
     */
    private String pointTitle;
    /**
     * Holds the default int value; nothing in this class assigns or reads it.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_pay_mode);
        // Must come before initView, because setActivityTitle writes to tvTitle and
        // rlRightMenuIcon, which are null until bound.
        ButterKnife.bind(this);
        // May be null if the caller sent no "orderId" extra; the request still goes out, and the
        // confirm button then shows a toast instead of paying.
        orderId = getIntent().getStringExtra("orderId");
        initView();
        getOrderNumber();
    }
    
    private void getOrderNumber() {
//        车辆订金支付第一步
        HashMap<String,String> map = new HashMap<>();
        map.put("orderId",orderId);
        // On success the whole response JSON is turned into an OrderMessageBean, and
        // data.order.order_no and data.order.suscription are shown.
        VolleyUtils.with(this).postShowLoading("car/pay/pay-deposit-index", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String orderMessage = jsonObject.toString();
                Gson gson = new Gson();
                OrderMessageBean orderMessageBean = gson.fromJson(orderMessage, OrderMessageBean.class);
                OrderMessageBean.DataBean data = orderMessageBean.getData();
                tvOrderNumber.setText(data.getOrder().getOrder_no());
                // The raw suscription string goes through StringUtils.strToDouble_new before it is
                // shown as the price.
                String price = StringUtils.strToDouble_new(data.getOrder().getSuscription());
                tvOrderPrice.setText(price);
            }
        });
    }

    private void initView() {

        setActivityTitle();
        
        // The receiver is kept in a field so onDestroy can unregister this same instance.
        IntentFilter localFilter = new IntentFilter();
        localFilter.addAction("car_pay_success");
        receiver = new PaySuccessReceiver();
        registerReceiver(receiver, localFilter);
        pointTitle = "温馨提示";
    }

    /**
     * Sets the fixed title, shows the right menu icon, and hands the three pay rows and both
     * dividers to ApiRequestHelper.checkPayEnable so it can set which pay options show.
     */
    private void setActivityTitle() {
        tvTitle.setText("销巴汽车");
        rlRightMenuIcon.setVisibility(View.VISIBLE);
        // 根据配置显示可用的支付方式
        ApiRequestHelper.checkPayEnable(
                findViewById(R.id.rl_pay_alipay),
                findViewById(R.id.rl_pay_weixin),
                findViewById(R.id.rl_pay_upacp),
                findViewById(R.id.pay_divider),
                findViewById(R.id.pay_divider_2));
    }

    @Override
    @OnClick({R.id.rl_back, R.id.rl_pay_weixin, R.id.rl_pay_alipay,R.id.rl_pay_upacp,R.id.rl_right_menu_icon})
    public void onClick(View v) {
        // Each pay row maps to a dialog flag: WeChat row 1, Alipay row 2, upacp row 3.
        switch (v.getId()) {
            case R.id.rl_back:// 退出
                finish();
                break;
            case R.id.rl_pay_weixin:

                showPayDialog(1);
                break;
            case R.id.rl_pay_alipay:
                
                showPayDialog(2);
                break;

            case R.id.rl_pay_upacp:
                
                showPayDialog(3);
                break;

            case R.id.rl_right_menu_icon:
                
                DialogUtils.showCarModuleTitleMenu(activity);
                break;
            default:
                break;
        }
    }

    /**
     * The confirm handler captures flagValue, so each dialog remembers which row opened it.
     */
    public void showPayDialog (final int flagValue) {
        Window dialog = createDialog(R.layout.dialog_show_pay_confirm_message, this, 0.8, 1, false);

        dialog.findViewById(R.id.tv_comfirm_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null orderId skips payment and only prompts the user to fetch the
                // order again.
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtils.showToast(activity, "请重新获取订单信息");
                } else {
                    // Any flag other than 1 or 2 falls through to "upacp"; for example, flagValue
                    // 3 gives payCarDownPayment(orderId, "upacp").
                    if (flagValue == 1){
                        PayUtils.getInstance().payCarDownPayment(orderId,"wx");
                    } else if (flagValue ==2 ){
                        PayUtils.getInstance().payCarDownPayment(orderId,"alipay");
                    } else {
                        PayUtils.getInstance().payCarDownPayment(orderId,"upacp");
                    }
                    
                }
                // Runs in both branches, so the dialog closes whether or not payment started.
                closeDialog();
            }
        });
        dialog.findViewById(R.id.tv_cancle_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
        ((ImageView) dialog.findViewById(R.id.iv_title_icon)).setBackgroundResource(R.drawable.shape_transparent_bg);
    }
    
    @Override
    public void onBackPressed() {
        // Back simply closes the screen.
        finish();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to PayUtils after the superclass has handled them.
        PayUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, passing this activity as both context and pay listener, with the
        // tag "order" and the success and failure dialog texts.
        PayUtils.getInstance().onResume(this, this, "order")
                .resultMessage("支付成功", "恭喜您，您已支付成功！", "支付失败", "很抱歉，支付失败，请再次尝试！");
    }
    
    @Override
    public void onPayBack(Activity activity, boolean isPaySuccess) {
        
    }
    
    /**
     * Null until initView registers it.
     */
    private PaySuccessReceiver receiver;
    
    private class PaySuccessReceiver extends BroadcastReceiver {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Guards the equals call below against an intent with no action.
            if (action == null) {
                return;
            }
            if (action.equals("car_pay_success")) {
                
                finish();
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when a receiver was created, so a screen whose initView never ran does
        // not try to unregister one.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
