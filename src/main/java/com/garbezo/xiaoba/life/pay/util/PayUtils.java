/*
 * Runs in-app payments through one shared instance. createPayment asks the server (VerifyOrderApi)
 * for a Ping++ charge and hands it to Pingpp.createPayment, and createPingpp launches a charge the
 * caller already has. doBalancePay and doCardBalancePay settle an order through the same API with
 * a password and report to a PayCallBackListener. The hosting activity forwards its
 * onActivityResult here; that method reads the Ping++ result and, on success, calls
 * paySuccessState, which dispatches on the order type string to post app-wide events, open router
 * pages and often finish the activity. The activity, order number, order type, manager id and
 * amount stay in instance fields between the launch call and the result, so each new payment
 * overwrites the state of the previous one.
 */
package com.garbezo.xiaoba.life.pay.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.pingplusplus.android.Pingpp;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.H5PaySuccessBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.PowerCommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.PayServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pay.api.PayOrderCallbackApi;
import com.garbezo.xiaoba.life.pay.api.VerifyOrderApi;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;
import org.json.JSONObject;

public class PayUtils {

    /**
     * Holder idiom: the JVM initializes this nested class, and so constructs the single PayUtils,
     * only when getInstance first reads it.
     */
    private static class PayUtilsHolder {
        private final static PayUtils instance = new PayUtils();
    }

    public static PayUtils getInstance() {
        return PayUtils.PayUtilsHolder.instance;
    }

    /**
     * Origin tag set through onResume; it starts as the empty string, so it is not null before the
     * first onResume call.
     */
    private String payFrom = "";

    public static interface OnBackListener {
        void onPayBack(BaseActivity activity, boolean isSuccess);
    }

    /**
     * Records where the payment was started from and returns this so calls can be chained, e.g.
     * getInstance().onResume(a, l, "x").resultMessage(...).
     */
    public PayUtils onResume(BaseActivity activity, OnBackListener onBackListener, String payFrom) {
        this.payFrom = payFrom;
        return this;
    }

    /**
     * Same as the three-argument form, with an empty origin tag.
     */
    public PayUtils onResume(BaseActivity activity, OnBackListener onBackListener) {
        return onResume(activity, onBackListener, "");
    }

    public PayUtils onBackListener(final OnBackListener onBackListener) {
        return this;
    }

    /**
     * State of the payment in progress. createPayment, createPingpp, doBalancePay and
     * doCardBalancePay write some of these fields, and onActivityResult and paySuccessState read
     * them later. Two overlapping payments therefore share one set of fields, and the later call's
     * values win.
     */
    private BaseActivity mActivity;
    private String successMsg;
    private String successMsgExtra;
    private String failureMsg;
    private String failureMsgExtra;
    private String mOrderSn;
    private String orderType;
    private String managerId;
    private String realPayMoney;
    private String payUrl;
    private Context mContext;
    private String deductCoin;
    private String deductBalance;

    /**
     * Private so that only the holder creates the instance; Ping++ debug logging is switched on
     * once, at that point.
     */
    private PayUtils() {
        Pingpp.enableDebugLog(true);
    }

    /**
     * 支付结果提示
     *
     * @param successMsg
     * @param successMsgExtra
     * @param failureMsg
     * @param failureMsgExtra
     */
    public PayUtils resultMessage(String successMsg, String successMsgExtra, String failureMsg, String failureMsgExtra) {
        // The four texts are stored as given, and the method returns this so it can be chained
        // before a launch call.
        this.successMsg = successMsg;
        this.successMsgExtra = successMsgExtra;
        this.failureMsg = failureMsg;
        this.failureMsgExtra = failureMsgExtra;
        return this;
    }

    public PayUtils resultMessage(String msgExtra, String msgExtraFailure) {
        // Fills in fixed success and failure titles, so only the extra lines vary per caller.
        return resultMessage("支付成功", msgExtra, "支付失败", msgExtraFailure);
    }

    /**
     * 根据订单号和渠道获取支付凭据并发起ping++支付
     *
     * @param activity
     * @param orderSn
     * @param payType
     * @param price
     * @param orderType
     * @param managerId
     */
    public void createPayment(final BaseActivity activity, String orderSn, String payType, String price, String orderType, String managerId) {
        // Fields are stored before the order number check, so even a rejected call replaces the
        // previous payment's activity, order type, manager id and amount.
        mActivity = activity;
        mOrderSn = orderSn;
        this.orderType = orderType;
        this.managerId = managerId;
        this.realPayMoney = price;
        // An empty or null order number stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(orderSn)) {
            activity.showToast("订单号不能为空");
            return;
        }
        Pingpp.DEBUG = true;
        // Request body for VerifyOrderApi: order number, channel code and amount, all passed
        // through as strings without checks.
        Map<String, String> params = new HashMap<String, String>();
        params.put("ordersn", orderSn);
        params.put("pay_type", payType);
        params.put("money", price);
        VerifyOrderApi verifyOrderApi = new VerifyOrderApi(params);
        // Shows a progress indicator, in the wrapped progress style, while the request runs.
        verifyOrderApi.setShowProgress(true);
        verifyOrderApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, verifyOrderApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // The response data is parsed as a JSON object whose charge_data entry is the
                // Ping++ charge handed to the SDK.
                String content = result.getData();
                try {

                    JSONObject jsonObject = new JSONObject(content);
                    // opt returns null when charge_data is absent. The toString call below then
                    // throws and lands in the catch, so a response without a charge shows the
                    // failure toast instead of opening Ping++.
                    Object object = jsonObject.opt("charge_data");

                    if (content != null) {
                        // Ping++ opens the payment channel and later delivers its outcome to the
                        // activity's onActivityResult with REQUEST_CODE_PAYMENT. That result has
                        // to be passed on to this class's onActivityResult.
                        Pingpp.createPayment(activity, object.toString());
                    }


                } catch (Exception ignored) {
                    // A data string that is not valid JSON also ends up here, with the same toast.
                    activity.showToast("支付失败");
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * ping++支付
     */
    public void createPingpp(final BaseActivity activity, String payType, String charge) {
        // Launches a charge fetched elsewhere. payType is stored as the order type that
        // paySuccessState dispatches on, while mOrderSn and realPayMoney keep whatever the last
        // call set.
        Pingpp.DEBUG = true;
        mActivity = activity;
        orderType = payType;
        Pingpp.createPayment(activity, charge);
    }

    /**
     * 余额支付
     *
     * @param activity
     * @param orderSn     订单号
     * @param price       支付金额
     * @param password    余额密码
     * @param orderType
     * @param callBack    接口回调
     */
    public void doBalancePay(final BaseActivity activity, String orderSn, String price, String password, String orderType, final PayServiceUtils.PayCallBackListener callBack) {
        // Only the activity and order number are stored here. The outcome goes to callBack
        // directly, with no Ping++ screen and no onActivityResult step.
        mActivity = activity;
        mOrderSn = orderSn;
        if (TextUtils.isEmpty(orderSn)) {
            activity.showToast("订单号不能为空");
            return;
        }
        // Same VerifyOrderApi as createPayment, with a fixed pay_type of 4 and the password added
        // to the body.
        Map<String, String> params = new HashMap<String, String>();
        params.put("ordersn", orderSn);
        params.put("pay_type", "4");
        params.put("money", price);
        params.put("password", password);
        HttpUtils.doHttp(activity, new VerifyOrderApi(params), new HttpUtils.Callback() {
            // A response code of 0 counts as paid. Any other code inside a successful HTTP
            // response is passed to onPayFailed together with the server message.
            @Override
            public void onSuccess(CommonBean result) {
                //支付成功
                if (result.getCode() == 0) {
                    if (callBack != null) {
                        callBack.onPaySuccess();
                    }
                } else {
                    if (callBack != null) {
                        callBack.onPayFailed(result.getCode(), result.getMessage());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                //支付失败
                if (callBack != null) {
                    if (e.getCode() == 151111) {
                        activity.showAlert("实名认证", e.getMessage(), "取消", "认证", new CommonTipsDialog.IDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/privacy/id_auth/apply");

                            }

                            // Cancel triggers no further action and no failure callback.
                            @Override
                            public void onCancel() {
                            }
                        });
                    } else {
                        callBack.onPayFailed(e.getCode(), e.getDisplayMessage());
                    }
                }
            }
        });
    }

    /**
     * 卡余额支付
     *
     * @param activity
     * @param orderSn     订单号
     * @param price       支付金额
     * @param password    余额密码
     * @param orderType
     * @param callBack    接口回调
     */
    public void doCardBalancePay(final BaseActivity activity, String orderSn, String price, String password, String orderType, final PayServiceUtils.PayCallBackListener callBack) {
        // Mirrors doBalancePay, except that pay_type is 11 and every onError goes straight to
        // onPayFailed, with no dialog for any code.
        mActivity = activity;
        mOrderSn = orderSn;
        if (TextUtils.isEmpty(orderSn)) {
            activity.showToast("订单号不能为空");
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("ordersn", orderSn);
        params.put("pay_type", "11");
        params.put("money", price);
        params.put("password", password);
        HttpUtils.doHttp(activity, new VerifyOrderApi(params), new HttpUtils.Callback() {
            // Code 0 means paid; any other code reports onPayFailed with the server message.
            @Override
            public void onSuccess(CommonBean result) {
                //支付成功
                if (result.getCode() == 0) {
                    if (callBack != null) {
                        callBack.onPaySuccess();
                    }
                } else {
                    if (callBack != null) {
                        callBack.onPayFailed(result.getCode(), result.getMessage());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                //支付失败
                if (callBack != null) callBack.onPayFailed(e.getCode(), e.getDisplayMessage());
            }
        });
    }

    private void onTestCallBack() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("ordersn", mOrderSn);
        PayOrderCallbackApi callbackApi = new PayOrderCallbackApi(params);
        HttpUtils.doHttp(mActivity, callbackApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean result) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });

    }

    /**
     * Called from the hosting activity's onActivityResult. Anything other than RESULT_OK is
     * dropped before the request code is checked, so a result with another result code shows no
     * toast at all.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only Ping++'s request code is handled. The extras are read from data without a null
        // check, so an Intent is required whenever the result is RESULT_OK with this code.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            final Bundle bundle = data.getExtras();
            if (null == bundle) {
                return; //没有数据 不做处理
            }
            // pay_result holds one of the strings compared below. error_msg is shown only in the
            // catch-all branch.
            String result = bundle.getString("pay_result");
            String errorMsg = bundle.getString("error_msg"); // 错误信息
            String extraMsg = bundle.getString("extra_msg"); // 附加信息
            if ("success".equals(result)) {
                // Success proceeds without the liveness check below, using the fields stored when
                // the payment was launched.
                paySuccessState(mActivity, orderType, realPayMoney, mOrderSn);
            } else {
                // Failure toasts are skipped when the stored activity is null, finishing or
                // destroyed. isDestroyed exists only from API 17 (JELLY_BEAN_MR1), hence the
                // version guard.
                if (mActivity == null || mActivity.isFinishing()
                        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
                    return;
                }
                if ("fail".equals(result)) {
                    mActivity.showToast("支付失败");
                } else if ("cancel".equals(result)) {
                    mActivity.showToast("已取消支付");
                } else if ("invalid".equals(result)) {
                    mActivity.showToast("支付插件未安装");
                } else {
                    // Any other pay_result shows the error message appended to the prefix; string
                    // concatenation prints null when error_msg was absent.
                    mActivity.showToast("支付出错: " + errorMsg);
                }
            }
        }
    }

    /**
     * Routes the app after a confirmed payment. Inside this method the activity parameter hides
     * the mActivity field. The hotel and air branches call helpers that use the field and the
     * stored orderType, so those branches need an earlier launch call to have set them. orderId
     * and realPayMoney are first copied into the fields so that the helpers and bundles see them.
     */
    public void paySuccessState(BaseActivity mActivity, String orderType, String realPayMoney, String orderId) {
        mOrderSn = orderId;
        this.realPayMoney = realPayMoney;
        H5PaySuccessBean bean = new H5PaySuccessBean();
        bean.orderSn = mOrderSn;
        // JSON holding the order number, sent by some branches as the PAY_SUCCESS payload.
        String jsResult = bean.toJson();
        // An empty or null order type does nothing at all: no event, no navigation, no finish.
        if (TextUtils.isEmpty(orderType)) return;
        // Branches are exact, case-sensitive string matches. A type not listed falls to the last
        // else, which shows a toast and finishes the activity.
        if ("thirdrecharge".equals(orderType)) {
            // Closes the recharge browser page and the pay selection page before the success page
            // opens.
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_BROWSER_RECHARGE_PAGE));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            UIRouterUtils.openRouterUri(mActivity, "xblife://shopcart/recharge_succeed");
        } else if ("oil".equals(orderType)) {
            Bundle bundle = new Bundle();
            bundle.putString("orderType", orderType);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            UIRouterUtils.openRouterUri(mActivity, "xblife://shopcart/pay_succeed", bundle);
        } else if ("hotel".equals(orderType)) {
            doHotelPayCallBack();
        } else if ("air".equals(orderType)) {
            doTicketPaidSuccessfully();
        } else if ("recharge".equals(orderType)) {
            // Recharge only posts events; it neither navigates nor finishes the activity.
            EventManager.getInstance().postEvent(new CommonEvent(EventType.BALANCE_RECHARGE_SUCCESS));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
        } else if ("scan_order".equals(orderType)) {
            Bundle bundle = new Bundle();
            bundle.putString("orderType", orderType);
            bundle.putString("orderId", mOrderSn);
            // managerId comes from the field set in createPayment, not from a parameter, so it is
            // null if createPayment was never called.
            bundle.putString("member_manager_id", managerId);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.REFRESH_MALL_ORDER_LIST));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
            UIRouterUtils.openRouterUri(mActivity, "xblife://shopcart/pay_succeed", bundle);
        } else if ("onorder".equals(orderType) || "onorder_pintuan".equals(orderType) || "onorder_tuanqianggou".equals(orderType)) {

            // The three onorder variants share one success page, with goods_type fixed at 0.
            Bundle bundle = new Bundle();
            bundle.putString("orderType", orderType);
            bundle.putInt("goods_type", 0);
            bundle.putString("orderId", mOrderSn);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.REFRESH_MALL_ORDER_LIST));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
            UIRouterUtils.openRouterUri(mActivity, "xblife://pay/pay_success", bundle);

        } else if ("car".equals(orderType)) {
            //跳转到h5页面
            String logitude = SPUtils.getInstance().getString("city_longitude");
            // The stored city coordinates are appended to the car URL as query parameters; e.g.
            // longitude 116.4 and latitude 39.9 give a URL ending in
            // &key=2&longitude=116.4&latitude=39.9.
            String latitude = SPUtils.getInstance().getString("city_latitude");
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
            Bundle bundle = new Bundle();
            bundle.putString("url", BaseUrlType.getCarUrl() + "&key=2&longitude=" + logitude + "&latitude=" + latitude);
            UIRouterUtils.openRouterUri(mActivity, "xblife://browser/index", bundle);
        } else if ("investment".equals(orderType)) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
            //理财方案
            MyRouterUtils.goToInvestOrderList(mActivity);
        } else if ("member_grade".equals(orderType)) {
            // Unlike the mall branches above, this branch refreshes user info and also finishes
            // the paying activity after opening the success page.
            Bundle bundle = new Bundle();
            bundle.putString("orderType", orderType);
            bundle.putInt("goods_type", 0);
            bundle.putString("orderId", mOrderSn);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
            UIRouterUtils.openRouterUri(mActivity, "xblife://pay/pay_success", bundle);
            mActivity.finish();
        } else if ("estate_earnest".equals(orderType)
                || "estate_member_instalments".equals(orderType)
                || "estate_staff_instalments".equals(orderType)
                || "estate_member_enter".equals(orderType)

                || "estate_new_house".equals(orderType)
                || "estate_offline_subsidy_earnest".equals(orderType)
                || "estate_property".equals(orderType)
                || "estate_old_house".equals(orderType)
        ) {
            //地产
            UserServiceUtils.setJsEvent("pay_success");
            // Estate types report success through the JS event name pay_success and close the
            // activity without opening a page.
            mActivity.finish();
        } else if ("take_taxi".equals(orderType)) {
            Bundle bundle = new Bundle();
            bundle.putString("order_sn", mOrderSn);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.TAKE_TAXI_PAY_SUCCESS));
            UIRouterUtils.openRouterUri(mActivity, "xblife://taketaxi/success", bundle);
            mActivity.finish();

        } else if ("micro_shop".equals(orderType)) {
            UIRouterUtils.openRouterUri(mActivity, "xblife://shopcart/machine/pay_succeed");
            mActivity.finish();
        } else if ("debt".equals(orderType)) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.DEBT_ORDER_FINISH);
            bundle.putBoolean("show_title", false);
            UIRouterUtils.openRouterUri(mActivity, "xblife://browser/index", bundle);
            mActivity.finish();
        } else if ("card_bag".equals(orderType)) {
            Bundle bundle = new Bundle();
            bundle.putString("orderType", orderType);
            UIRouterUtils.openRouterUri(mActivity, "xblife://shopcart/pay_succeed", bundle);
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
        } else if ("car_rental_deposit".equals(orderType) || "car_rental_balance".equals(orderType)
                || "hotelv2".equals(orderType) || "o2o".equals(orderType)
                || "health_promotion_talent_fee".equals(orderType)
                || "health_agent_fee".equals(orderType)
                || "health_order".equals(orderType)
                || "health_physical_order".equals(orderType)
                || "surrogacy".equals(orderType)
                || "card_bag_recharge".equals(orderType)
                || "health_device_deposit_fee".equals(orderType)
                || "health_device_order_fee".equals(orderType)
                || "card_bag_recharge_return".equals(orderType)
                || "on_shop_deposit".equals(orderType)
                || "general_pay".equals(orderType)
                || "scanpay".equals(orderType)
                || "fy_vip_upgrade".equals(orderType)
                || "scan_order_integral".equals(orderType)
                || "partner".equals(orderType)
                || "join_shop_order".equals(orderType)
                || "fy_agent".equals(orderType)
                || "car_rental".equals(orderType)
                || "takeaway-order".equals(orderType)
                || "agent-service".equals(orderType)
                || "agent_quota".equals(orderType)

        ) {
            // These types only notify listeners: PAY_SUCCESS carries jsResult, and no page is
            // opened or finished here.
            Bundle bundle = new Bundle();
            bundle.putString("orderType", orderType);
            if ("card_bag_recharge".equals(orderType)) {
                // card_bag_recharge additionally posts IS_GOBACK, ahead of the shared events.
                EventManager.getInstance().postEvent(new CommonEvent(EventType.IS_GOBACK));
            }
            EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.PAY_SUCCESS, jsResult));
        } else if ("addbroker".equals(orderType)) {
            Bundle bundle = new Bundle();
            // addbroker sends a fixed payType of 2, a payState of 1 and an empty remark to its
            // success page.
            bundle.putInt("payType", 2);
            bundle.putInt("payState", 1);
            bundle.putString("remark", "");
            UIRouterUtils.openRouterUri(mActivity, "xblife://threeyear/broker/pay_succeed", bundle);
            mActivity.finish();
        } else if ("pay_ment".equals(orderType)) {
            Bundle bundle = new Bundle();
            // realPayMoney is the method argument, stored into the field at the top of this
            // method.
            bundle.putString("money", realPayMoney);
            UIRouterUtils.openRouterUri(mActivity, "xblife://livingpayment/living/payment/pay_succeed", bundle);
            mActivity.finish();
        } else if ("train_ticket".equals(orderType)) {
            Bundle bundle = new Bundle();
            bundle.putString("money", realPayMoney);
            // The success page receives both the amount and the order number; the attraction
            // branch below builds the same bundle.
            bundle.putString("order_sn", mOrderSn);
            UIRouterUtils.openRouterUri(mActivity, "xblife://train/payment/succeeded", bundle);
            mActivity.finish();
        } else if ("attractions_ticket".equals(orderType)) {
            Bundle bundle = new Bundle();
            bundle.putString("money", realPayMoney);
            bundle.putString("order_sn", mOrderSn);
            UIRouterUtils.openRouterUri(mActivity, "xblife://attractionstickets/payment/succeeded", bundle);
            mActivity.finish();
        } else if ("decoration_city_agent".equals(orderType)) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.PAY_SUCCESS, jsResult));
            mActivity.finish();
        } else if ("shared_power_deposit".equals(orderType)) {
            // Shared power types only post events, or open the order list, and then close the
            // activity.
            EventManager.getInstance().postEvent(new CommonEvent(EventType.SHARED_POWER_PAY_SUCCESS));
            mActivity.finish();
        } else if ("shared_power".equals(orderType)) {
            EventManager.getInstance().postEvent(new CommonEvent(EventType.SHARED_POWER_ORDER_DETAILS_REFRESH));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.SHARED_POWER_ORDER_LIST_FINISH));
            EventManager.getInstance().postEvent(new CommonEvent(EventType.SHARED_POWER_USEING_ORDER_FINISH));
            UIRouterUtils.openRouterUri(mActivity, "xblife://shared_power/order/list");
            mActivity.finish();
        } else if ("shared_power_identity".equals(orderType)) {
            // This event is a PowerCommonEvent, not the CommonEvent used by every other branch, so
            // listeners have to subscribe to that type.
            EventManager.getInstance().postEvent(new PowerCommonEvent(EventType.SHARED_POWER_PARTNER_PAYMENT));
            mActivity.finish();
        } else {
            // Fallback for unknown types: a generic success toast, then the activity closes.
            ToastUtils.showToast("支付成功");
            mActivity.finish();
        }


    }

    /**
     * Reads the mActivity and mOrderSn fields. mActivity has to be set beforehand, because
     * paySuccessState writes mOrderSn but not mActivity.
     */
    private void doHotelPayCallBack() {
        EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
        EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_HOTEL_BOOKING));
        MyRouterUtils.goToHotelOrderDetailsPage(mActivity, mOrderSn, true);
    }

    private void doTicketPaidSuccessfully() {
        EventManager.getInstance().postEvent(new CommonEvent(EventType.FINISH_SELECT_PAY));
        EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_AIR_WEBVIEW));
        Bundle bundle = new Bundle();
        // orderType here is the field set by createPayment or createPingpp, not paySuccessState's
        // argument.
        bundle.putString("orderType", orderType);
        bundle.putString("goodsType", StringUtils.notNullStr(""));
        UIRouterUtils.openRouterUri(mActivity, "xblife://shopcart/pay_succeed", bundle);
    }
}
