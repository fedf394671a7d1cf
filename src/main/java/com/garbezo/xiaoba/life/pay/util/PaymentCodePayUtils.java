/*
 * Starts a payment for an order through the channel described by a PaymentCodeChannelBean, and
 * reports the outcome through PayUtils or a toast. A UnionPay channel with the WECHAT_APP scene
 * opens a WeChat mini program directly and returns. Every other channel first sends the order to
 * the server with PaymentCodePayApi, then hands the returned pay_data to the matching SDK: Alipay,
 * WeChat, Gnete, or Ping++. Balance payments need no SDK step. The single shared instance keeps
 * orderType and wxAppId from the latest createPayment call, and later callbacks read them, so a
 * second call before a result arrives overwrites what the first call stored.
 */
package com.garbezo.xiaoba.life.pay.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.gnete.upbc.cashier.GnetePayChannel;
import com.gnete.upbc.cashier.GnetePayConfig;
import com.gnete.upbc.cashier.GnetePayPlugin;
import com.gnete.upbc.cashier.GnetePayRequest;
import com.pingplusplus.android.Pingpp;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.annotation.ServerEnvironment;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.PaymentCodeChannelBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.PayTagSpUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pay.api.OrderIsPayApi;
import com.garbezo.xiaoba.life.pay.api.PaymentCodePayApi;
import com.garbezo.xiaoba.life.pay.bean.ScanPayBean;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 付款码 创建支付
 */
public class PaymentCodePayUtils {
    /**
     * Created on the first getInstance call and reused afterwards, so orderType and wxAppId
     * outlive each payment call.
     */
    private static PaymentCodePayUtils newPayUtils;

    /**
     * Read again from PayTagSpUtils on each createPayment call. It is used when reporting success,
     * including from onPaymentCodeActivityResult, which runs after the payment screen returns.
     */
    private String orderType;
    
    //微信appId
    private String wxAppId;

    private PaymentCodePayUtils() {
    }

    public static PaymentCodePayUtils getInstance() {
        if (newPayUtils == null) {
            newPayUtils = new PaymentCodePayUtils();
        }
        return newPayUtils;
    }

    /**
     * Only the mini-program branch uses appId and amount. The password is sent to the server only
     * when it is non-empty.
     */
    public void createPayment(final BaseActivity mActivity, final String orderSn, String amount, String appId, String password, final PaymentCodeChannelBean channelBean) {
        this.orderType = PayTagSpUtils.getOrderType();
        this.wxAppId = StringUtils.notNullStr(channelBean.getWxAppId());
        // This branch needs no server call: the mini program gets every order field from the path
        // query and does the payment itself.
        if ("UnionPay".equals(channelBean.getChannel()) && "WECHAT_APP".equals(channelBean.getScene())) {
            //微信唤起miniProgramType：环境 0 正式版；1 开发版；2 体验版
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, wxAppId, false);
            api.registerApp(wxAppId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            if (StringUtils.isEmpty(channelBean.getWxLiteId())) {
                // When the channel gives no mini-program id, a fixed userName is used instead.
                req.userName = "YOUR_WX_MINI_PROGRAM_ID";
            } else {
                req.userName = channelBean.getWxLiteId();//填被微信拉起的小程序的原始ID，跳转到小程序首页
            }
            // Values are appended without encoding, and channel is always "UnionPay" in this
            // branch. For example, appId "a1", modeId 3, orderSn "S9" and amount "10.00" give
            // "pages/request-payment/request-payment?app_id=a1&mode_id=3&ordersn=S9&description=商户&order_title=商户&amount=10.00&channel=UnionPay".
            req.path = "pages/request-payment/request-payment" + "?app_id=" + appId + "&mode_id=" + channelBean.getModeId() + "&ordersn=" + orderSn + "&description=商户&order_title=商户&amount=" + amount + "&channel=" + channelBean.getChannel();
            req.miniprogramType = BaseApplication.getServerEnvironment() == ServerEnvironment.RELEASE ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
            // The order type travels with the request as its extData.
            req.extData = orderType;
            api.sendReq(req);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mode_id", channelBean.getModeId());
        map.put("order_sn", orderSn);
        map.put("scene", channelBean.getScene());
        if (!StringUtils.isEmpty(password)) {
            map.put("password", password);
        }
        // The platform is always reported as "android" to the payment API.
        map.put("phone_model", "android");
        PaymentCodePayApi creatPay = new PaymentCodePayApi(map);
        HttpUtils.doHttp(mActivity, creatPay, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The server call completes a balance payment itself, so success is reported at
                // once with the real orderSn.
                if ("BalancePay".equals(channelBean.getChannel())) {
                    PayUtils.getInstance().paySuccessState(mActivity, orderType, "", orderSn);
                } else if ("Alipay".equals(channelBean.getChannel())) {
                    JSONObject jsonObject;
                    try {
                        // Expects data of the form {"pay_data":{"url":...}}. The url string is the
                        // order info passed to payV2, and a missing key lands in the catch below.
                        jsonObject = new JSONObject(bean.getData()).getJSONObject("pay_data");
                        String url = jsonObject.getString("url");
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
                        // result is then posted back to the UI thread, because paySuccessState
                        // shows toasts and may change screens.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(mActivity);
                                // The second argument asks the Alipay SDK to show its loading
                                // indicator while it works.
                                Map<String, String> result = alipay.payV2(url, true);
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        paySuccessState(mActivity, result);
                                    }
                                });
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mActivity.showToast("支付失败");
                    }
                } else if ("Wechat".equals(channelBean.getChannel())) {
                    // Any parse problem, including a missing payData, throws inside this try and
                    // is caught by the generic catch, which shows a toast.
                    ScanPayBean scanPayBean = bean.getDataAsBean(ScanPayBean.class);
                    try {
                        // Signature checking is enabled here, unlike the mini-program branch,
                        // which passes false.
                        final IWXAPI api = WXAPIFactory.createWXAPI(mActivity, wxAppId, true);
                        api.registerApp(wxAppId);
                        PayReq req = new PayReq();
                        req.appId = wxAppId;
                        req.partnerId = scanPayBean.getPayData().getPartnerid();
                        req.prepayId = scanPayBean.getPayData().getPrepayid();
                        req.nonceStr = scanPayBean.getPayData().getNonceStr();
                        // PayReq fields are strings, so the numeric timestamp is converted.
                        req.timeStamp = String.valueOf(scanPayBean.getPayData().getTimeStamp());
                        req.packageValue = scanPayBean.getPayData().getPackageX();
                        req.sign = scanPayBean.getPayData().getSign();
                        req.extData = "from app";
                        api.sendReq(req);
                    } catch (Exception e) {
                        MyLogUtils.e("PAY_GET" + e.getMessage());
                        mActivity.showToast("支付失败");
                    }
                } else if ("UnionPay".equals(channelBean.getChannel())) {
                    GnetePayRequest payRequest = new GnetePayRequest();
                    try {
                        // pay_mode picks the wallet. "UNION_ALIPAY_APP" maps to ALIPAY, and any
                        // other value, including an unknown one, maps to WXPAY.
                        JSONObject jsonObject = new JSONObject(bean.getData()).getJSONObject("pay_data");
                        String payModel = jsonObject.getString("pay_mode");
                        String url = jsonObject.getString("url");
                        if ("UNION_ALIPAY_APP".equals(payModel)) {
                            payRequest.payChannel = GnetePayChannel.ALIPAY;
                        } else {
                            // The WeChat API is set up for the plugin only when a non-empty app id
                            // was supplied.
                            if (!wxAppId.isEmpty()) {
                                GnetePayConfig.builder().createWXAPI(mActivity, wxAppId);
                            }
                            payRequest.payChannel = GnetePayChannel.WXPAY;
                        }
                        payRequest.chnlUrl = url;
                        GnetePayPlugin.sendPayRequest(mActivity, payRequest);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mActivity.showToast("支付失败");
                    }
                } else if ("Pingxx".equals(channelBean.getChannel())) {
                    try {
                        JSONObject jsonObject = new JSONObject(bean.getData()).getJSONObject("pay_data");
                        // opt returns null when "data" is absent; toString then throws, and the
                        // catch below turns that into the failure toast. The result comes back
                        // later through onPaymentCodeActivityResult.
                        Object datas = jsonObject.opt("data");
                        if (bean.getData() != null) {
                            Pingpp.createPayment(mActivity, datas.toString());
                        }
                    } catch (Exception e) {
                        mActivity.showToast("支付失败");
                    }
                }
            }

            @Override
            public void onError(ApiException ex) {
            }
        });
    }


    /**
     * Asks the user whether they finished paying. If they confirm, it asks the server via
     * OrderIsPayApi: "allow" true reports success, false shows an in-progress toast. Cancelling
     * does nothing.
     */
    private void showOrderConfirm(final BaseActivity mActivity, final String ordersn) {
        mActivity.showAlert("确认订单", "是否已完成支付？", new CommonTipsDialog.SimpleDialogClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                Map<String, Object> map = new HashMap<>();
                map.put("ordersn", ordersn);
                OrderIsPayApi api = new OrderIsPayApi(map);
                HttpUtils.doHttp(mActivity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        // A non-zero code, or a JSON error below, ends the flow silently apart
                        // from the stack trace.
                        if (bean.getCode() == 0) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(bean.getData());
                                boolean allow = jsonObject.getBoolean("allow");
                                if (allow) {
                                    PayUtils.getInstance().paySuccessState(mActivity, orderType, "", ordersn);
                                } else {
                                    ToastUtils.showToast("订单支付中");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        ToastUtils.showToast("订单无状态");
                    }
                });
            }
        });
    }

    /**
     * 支付宝付款，支付成功结果
     */
    private void paySuccessState(BaseActivity mActivity, Map<String, String> result) {
        // Only resultStatus "9000" counts as success. Success is reported with an empty order
        // number, because this callback never receives orderSn.
        NewPayResult payResult = new NewPayResult(result);
        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
        String resultInfo = payResult.getResult();                  // 同步返回需要验证的信息
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {               // 该笔订单是否真实支付成功，需要依赖服务端的异步通知
            PayUtils.getInstance().paySuccessState(mActivity, orderType, "", "");
        } else {
            ToastUtils.showToast("支付失败");                         // 判断resultStatus 为非9000则代表可能支付失败
        }
    }

    /**
     * ping++回调
     */
    public void onPaymentCodeActivityResult(BaseActivity mActivity, int requestCode, int resultCode, Intent data) {
        // Cancelled or failed activity results return here before any bundle is read, so nothing
        // is shown for them.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        /**
         * 处理Ping++支付
         */
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // With RESULT_OK, data is expected to be non-null. A missing extras bundle simply ends
            // handling.
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String result = bundle.getString("pay_result");
            String errorMsg = bundle.getString("error_msg");
            String extraMsg = bundle.getString("extra_msg");
            if ("success".equals(result)) {                                         // app支付控件返回支付结果 支付成功。
                PayUtils.getInstance().paySuccessState(mActivity, orderType, "", "");
            } else if ("fail".equals(result)) {                                     // app支付控件返回支付结果 支付失败。
                ToastUtils.showToast("支付失败");
            } else if ("cancel".equals(result)) {                                   // app支付控件返回支付结果 取消支付。
                ToastUtils.showToast("已取消支付");
            } else if ("invalid".equals(result)) {                                  // app支付控件返回支付结果 插件未安装（一般为微信客户端未安装的情况）。
                ToastUtils.showToast("支付插件未安装");
            } else {
                // Any other result value shows the SDK's error_msg appended to the message.
                ToastUtils.showToast("支付出错" + errorMsg);
            }
        }
    }
}
