/*
 * Starts a payment through the Ping++ SDK and turns its result into a result screen and a callback
 * to the caller. A caller first registers its activity, a listener and optional result texts
 * through onResume and resultMessage, then calls one of the create methods. That call posts the
 * order id and channel to a server path, and the returned data is handed to Pingpp.createPayment.
 * The host activity must forward its onActivityResult here. A Ping++ result opens
 * PayResultActivity, or ApplyBuySuccessActivity for car deposits, and the result screen's own
 * return is dispatched to the listener as success or failure.
 */
package com.garbezo.xiaoba.life.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pingplusplus.android.Pingpp;
import com.garbezo.xiaoba.life.activity.pay.PayResultActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.ApplyBuySuccessActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtils {

    /**
     * Request codes for launching PayResultActivity. When that screen returns, onActivityResult
     * maps 0 to a success callback and 1 to a failure callback.
     */
    private static final int REQUEST_PAY_SUCCESS_BACK = 0;
    private static final int REQUEST_PAY_FAILURE_BACK = 1;

    /**
     * Both references are weak, so a paused or finished activity or listener can be collected; the
     * later null checks in createPayment and onActivityResult stop the flow when that has
     * happened.
     */
    private WeakReference<Activity> activityReference;
    private WeakReference<OnBackListener> listenerReference;
    /**
     * Eagerly created single instance, so all callers share these fields and each payment flow
     * overwrites the previous one's state.
     */
    private static PayUtils instance = new PayUtils();
    private String payFrom = "";
    /**
     * amount is filled from the server response in createPayment and passed as pay_price to the
     * result screen.
     */
    private String successMsg, successMsgExtra, failureMsg, failureMsgExtra, amount;
    /**
     * Remembers the server path of the last payment so onActivityResult can branch on the car
     * deposit, order and investment paths.
     */
    private String carUrl;
    private String mOrderId;
    /**
     * Held in a field so the listener made in onResume(Activity) has a strong owner;
     * listenerReference alone would let it be collected.
     */
    private OnBackListener defaultListener;


    private PayUtils() {
        Pingpp.enableDebugLog(false);
    }

    public static PayUtils getInstance() {
        return instance;
    }

    /**
     * Clears only the listener and message state; the activity reference, amount, carUrl and
     * mOrderId are kept.
     */
    private void reset(OnBackListener listener) {
        listenerReference = new WeakReference<>(listener);
        payFrom = "";
        successMsg = null;
        successMsgExtra = null;
        failureMsg = null;
        failureMsgExtra = null;
    }

    /**
     * Must run before any create method, since createPayment returns early while activityReference
     * is null; payFrom later becomes the pay_from extra.
     */
    public PayUtils onResume(Activity activity, OnBackListener listener, String payFrom) {
        activityReference = new WeakReference<>(activity);
        listenerReference = new WeakReference<>(listener);
        this.payFrom = payFrom;
        return this;
    }

    public PayUtils onResume(Activity activity, OnBackListener listener) {
        return onResume(activity, listener, "");
    }

    /**
     * Installs a listener that clears state after each result and, on success only, switches the
     * activity to tab index 4.
     */
    public PayUtils onResume(final Activity activity) {
        defaultListener = new OnBackListener() {
            @Override
            public void onPayBack(Activity activity, boolean isPaySuccess) {
                reset(this);
                if(isPaySuccess){
                    UIUtils.switchTabPager(activity, 4);
                }

            }
        };
        return onResume(activity, defaultListener);
    }

    public PayUtils resultMessage(String successMsg, String successMsgExtra, String failureMsg, String failureMsgExtra) {
        this.successMsg = successMsg;
        this.successMsgExtra = successMsgExtra;
        this.failureMsg = failureMsg;
        this.failureMsgExtra = failureMsgExtra;
        return this;
    }

    public PayUtils resultMessage(String successMsgExtra, String failureMsgExtra) {
        // Fills in fixed success and failure titles so callers only supply the extra lines.
        return resultMessage("支付成功", successMsgExtra, "支付失败", failureMsgExtra);
    }

    public PayUtils onBackListener(OnBackListener listener) {
        listenerReference = new WeakReference<>(listener);
        return this;
    }

    /**
     * Car deposits use this path, which onActivityResult recognises to open
     * ApplyBuySuccessActivity instead of PayResultActivity.
     */
    public void payCarDownPayment(String orderId, String channel) {
        createPayment("car/pay/pay-deposit", orderId, channel);
    }

    public void createPayment(String orderId, String channel) {
        createPayment("order/pay/create", orderId, channel);
    }

    public void createMemberPayment(String orderId, String channel) {
        createPayment("member/level/pay", orderId, channel);
    }

    public void createInvestPayment(String orderId, String channel) {
        createPayment("investment/pay/create", orderId, channel);
    }

    public void createWBRechargePayment(String orderId, String channel) {
        createPayment("member/pay/create", orderId, channel);
    }

    public void createOilRechargePayment(String orderId, String channel) {
        createPayment("oil_card/pay/create", orderId, channel);
    }

    public void createInsurancePayment(String orderId, String channel) {
        createPayment("insurance/pay/create", orderId, channel);
    }

    public void createHotelPayment(String orderId, String channel) {
        createPayment("hotel/pay/create", orderId, channel);
    }

    public void createAirticketPayment(String orderId, String channel) {
        createPayment("air/pay/create", orderId, channel);
    }

    public void createAirfarePayment(String orderId, String channel) {
        createPayment("new_air/pay/create", orderId, channel);
    }

    /**
     * Checks run in order, and each failure ends the call: empty order id, unsupported channel,
     * then missing activity. Only after all three pass are carUrl and mOrderId overwritten and the
     * request sent.
     */
    private void createPayment(String url, final String orderId, String channel) {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.showToast("订单号不能为空");
            return;
        }

        // Channels are compared ignoring case, so "WX" passes and is sent to the server exactly as
        // given.
        if (!"alipay".equalsIgnoreCase(channel) && !"wx".equalsIgnoreCase(channel) && !"upacp".equalsIgnoreCase(channel)) {
            ToastUtils.showToast("只支持支付宝、微信和银联支付");
            return;
        }

        if (activityReference == null) {
            LogUtils.insertRecord("activityReference is null");
            return;
        }

        final Activity activity = activityReference.get();

        if (activity == null) {
            LogUtils.insertRecord("Activity的引用已丢失");
            return;
        }


        carUrl = url;
        mOrderId = orderId;
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", orderId);
        params.put("channel", channel);

        VolleyUtils.with(activity).postShowLoading(url, params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // The whole data object is passed as the charge JSON. Pingpp.createPayment opens
                // the payment UI, and its outcome arrives in onActivityResult under
                // Pingpp.REQUEST_CODE_PAYMENT.
                JSONObject data = jsonObject.optJSONObject("data");
                amount = data.optString("amount");
                final String charge = data.toString();
                Pingpp.createPayment(activity, charge);
            }

            @Override
            public void onFailure(int responseCode, String message) {
                // Response code 4396 skips Ping++ and opens the result screen directly as a
                // success with request code 0. This means the listener still gets a success
                // callback when that screen returns.
                if (responseCode == 4396) {
                    LogUtils.d("使用微币或积分抵扣");
                    Intent intent = new Intent(activity, PayResultActivity.class);
                    intent.putExtra("pay_price", amount);
                    intent.putExtra("pay_from", "");
                    intent.putExtra("pay_result", "success");
                    activity.startActivityForResult(intent, REQUEST_PAY_SUCCESS_BACK);
                } else {
                    ToastUtils.showToast(message);
                }

            }
        });

    }

    /**
     * Handles two kinds of results. The first is the return from PayResultActivity, which goes to
     * the listener. The second is the Ping++ payment result, which opens the result screen. Any
     * missing activity or listener ends the call before either.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        if (activityReference == null || listenerReference == null) {
            LogUtils.insertRecord("activityReference or listenerReference is null");
            return;
        }

        Activity activity = activityReference.get();

        if (activity == null) {
            LogUtils.insertRecord("Activity的引用已丢失");
            return;
        }

        OnBackListener listener = listenerReference.get();

        if (listener == null) {
            LogUtils.insertRecord("OnBackListener的引用已丢失");
            return;
        }

        // These codes come from result screens started by this class, so the listener runs once
        // the user leaves that screen rather than when the payment itself finishes.
        if (requestCode == REQUEST_PAY_SUCCESS_BACK) {
            listener.onPayBack(activity, true);
        } else if (requestCode == REQUEST_PAY_FAILURE_BACK) {
            listener.onPayBack(activity, false);
        }

        if (resultCode == Activity.RESULT_OK && requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            Bundle bundle = data.getExtras();

            if (bundle == null) {
                return;
            }

            String result = bundle.getString("pay_result");
            String errorMsg = bundle.getString("error_msg"); // 错误信息
            String extraMsg = bundle.getString("extra_msg"); // 附加信息
            LogUtils.d("pay_result=" + result + ", errorMsg=" + errorMsg + ", extraMsg=" + extraMsg);

            // Only success and fail open a result screen; cancel, invalid and anything else just
            // show a toast.
            if ("success".equals(result) || "fail".equals(result)) {
                LogUtils.d("支付结果回调: pay_result=" + result + ", payFrom=" + payFrom);

                // For a car deposit, a failure shows no screen; a success broadcasts
                // car_pay_success and opens the apply-success screen with the stored order id.
                if("car/pay/pay-deposit".equals(carUrl)){
                    if("success".equals(result)){
                        activity.sendBroadcast(new Intent("car_pay_success"));
                        Intent intent = new Intent(activity, ApplyBuySuccessActivity.class);
                        intent.putExtra("orderId", mOrderId);
                        activity.startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(activity, PayResultActivity.class);
                    intent.putExtra("pay_price",amount);
                    intent.putExtra("pay_from", payFrom);
                    intent.putExtra("pay_result", result);
                    // The success and failure branches differ only in the message pair and in the
                    // request code, which decides the listener's flag later.
                    if("success".equals(result)) {
                        intent.putExtra("pay_msg", successMsg);
                        intent.putExtra("pay_msg_extra", successMsgExtra);
                        activity.startActivityForResult(intent, REQUEST_PAY_SUCCESS_BACK);
                    }else {
                        intent.putExtra("pay_msg", failureMsg);
                        intent.putExtra("pay_msg_extra", failureMsgExtra);
                        activity.startActivityForResult(intent, REQUEST_PAY_FAILURE_BACK);
                    }
                }

            } else if ("cancel".equals(result)) {
                ToastUtils.showToastLong(activity, "已取消支付");
            } else if ("invalid".equals(result)) {
                ToastUtils.showToastLong(activity, "支付插件未安装");
            } else {
                ToastUtils.showToastLong(activity, "支付出错: " + errorMsg);
            }

            // Analytics events fire only on success. The stored zhongqiu_goods_id is cleared after
            // its event, so that event fires once per stored id.
            if("success".equals(result)){
                if("order/pay/create".equals(carUrl)){
                    AnalyticsUtils.onEvent(activity,"goods_pay_click");
                    String zhongqiuGoodsId = PrefUtils.getString("zhongqiu_goods_id", "");
                    if(!TextUtils.isEmpty(zhongqiuGoodsId)){
                        AnalyticsUtils.onEvent(activity, "activity_zhongqiu_pay");
                        PrefUtils.putString("zhongqiu_goods_id", "");
                    }
                }else if("investment/pay/create".equals(carUrl)){
                    AnalyticsUtils.onEvent(activity,"investment_pay_click");
                }
            }
        }
    }

    /**
     * Called with true after a success result screen closes and with false after a failure one.
     */
    public interface OnBackListener {
        void onPayBack(Activity activity, boolean isPaySuccess);
    }
}
