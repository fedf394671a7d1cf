/*
 * Shows a payment-success page whose follow-up button and destinations depend on the order type
 * passed in. onViewCreated runs initView and then initData. initData schedules a lottery call 200
 * ms later and chooses the button label and sub-text visibility from orderType, managerId and
 * goodsType. onClick later applies the same tests to choose where the button goes, so the two must
 * change together. The back-to-home button either posts events that close card-bag pages or
 * reopens the main page, and a back press returns result code 200 to the caller.
 */
package com.garbezo.xiaoba.life.shopcart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.CommonServiceUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.shopcart.R;

import org.github.jimu.msg.EventManager;

public class OrderPaySuccessActivity extends BaseActivity {
    /**
     * Compared only against string literals, with the literal first, so a null orderType never
     * throws and falls into the final else branches of initData and onClick.
     */
    String orderType;

    String goodsType;

    String orderId;

    /**
     * A non-empty value sends an onorder payment straight to that order's detail page instead of
     * the cart.
     */
    String managerId;

    String payType;

    private TextView tvTitle, tvContent, tvOperation;


    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shopcart_activity_order_pay_sucess;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        initView();
        initData();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_pay_success_text);
        tvContent = findViewById(R.id.tv_pay_success_sub_text);
        tvOperation = findViewById(R.id.tv_goto_shopcart);
        addClickListener(R.id.iv_back, R.id.tv_back_to_app_home, R.id.tv_goto_shopcart);
    }

    private void initData() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonServiceUtils.immediatelyLottery(activity);
            }
        }, 200);

        // For onorder, the label follows the same three-way test as onClick: managerId set or
        // goodsType "2" gives the view-order label, and anything else gives the go-to-cart label.
        if ("onorder".equals(orderType)) {
            tvContent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(managerId)) {
                tvOperation.setText("查看订单");
            } else {
                if (!TextUtils.isEmpty(goodsType) && "2".equals(goodsType)) {
                    tvOperation.setText("查看订单");
                } else {
                    tvOperation.setText("去购物车");
                }
            }
        } else {
            tvContent.setVisibility(View.GONE);
            tvOperation.setText("查看订单");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_back_to_app_home) {
            // Card-bag orders post three finish events and do not open the main page; every other
            // type posts CHECK_TAB_HOME and opens the main page at index 0. finish runs in both
            // cases.
            if ("card_bag_recharge".equals(orderType)
                    || "card_bag".equals(orderType)) {
                EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
                EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_IMMEDIATELY_PAY));
                EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_OFFLINE_DETAILS));
            } else {
                //返回app首页
                EventManager.getInstance().postEvent(new CommonEvent(EventType.CHECK_TAB_HOME));
                MyRouterUtils.openAppMainPage(this, 0);
            }
            finish();
        } else {
            // Any clicked view other than back and home lands here, which covers tv_goto_shopcart.
            // Example: orderType "onorder", an empty managerId and goodsType "2" reach the
            // login-required order list, which matches the view-order label set in initData.
            if ("onorder".equals(orderType)) {//购物车
                if (!TextUtils.isEmpty(managerId)) {
                    //详情入口(直接跳到订单详情)
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("orderType", "onorder");
                    UIRouterUtils.openRouterUri(activity, "xblife://mine/mall/order_detail", bundle);
                    finish();
                } else {
                    if (!TextUtils.isEmpty(goodsType) && "2".equals(goodsType)) {
                        UIRouterUtils.openRouterUriRequireLogin(this, "xblife://mine/order/index");
                        finish();
                    } else {
                        UIRouterUtils.openRouterUri(activity, "xblife://shopcart/shopping_cart");
                        finish();
                    }
                }
            } else if ("scan_order".equals(orderType)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", BaseUrlType.getO2OUrl() + "o2o/order");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                finish();
            } else if ("card_bag".equals(orderType)) {
                EventManager.getInstance().postEvent(new CommonEvent(EventType.IS_GOBACK));
                Bundle bundle = new Bundle();
                // Paying from the card balance opens the card-bag usage page with type=1; any
                // other payType, null included, opens the O2O order page.
                if ("card_balance".equals(payType)) {
                    bundle.putString("url", Html5Url.CARD_BAG_USAGE + "&type=1");
                } else {
                    bundle.putString("url", BaseUrlType.getO2OUrl() + "o2o/order");
                }
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                finish();
            } else if ("card_bag_recharge".equals(orderType)) {
                EventManager.getInstance().postEvent(new CommonEvent(EventType.IS_GOBACK));
                Bundle bundle = new Bundle();
                bundle.putString("url", Html5Url.CARD_BAG_USAGE + "&type=1");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                finish();
            } else if ("oil".equals(orderType)) {
                UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://recharge_center/oil/order/list");
                finish();
            } else if ("member_grade".equals(orderType)) {
                // Only posts events and finishes, without opening a new page.
                EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
                EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
                finish();
            } else if ("declaration_order".equals(orderType)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", BaseUrlType.getO2OUrl() + "o2o/order");
                UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                finish();
            } else {
                UIRouterUtils.openRouterUriRequireLogin(this, "xblife://mine/order/index");
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Result code 200 with an empty intent is set before super.onBackPressed finishes the
        // activity, so the caller receives it; the back icon also reaches this through
        // onBackPressed.
        setResult(200, intent);
        super.onBackPressed();
    }

}
