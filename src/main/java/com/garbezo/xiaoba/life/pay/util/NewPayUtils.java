/*
 * Starts payment for an order through several third-party channels and keeps a local record of
 * each attempt. createNewPayment appends an OrderPayHistoryBean to a JSON list in the "OrderCache"
 * preferences and stores the order number and amount in PayTagSpUtils. For some channel and scene
 * pairs it then opens a WeChat or Alipay mini program directly. Otherwise it posts the order and
 * device details through PaymentOrderVerifyApi and hands the reply to the SDK that matches the
 * channel. newBalancePay records the attempt the same way, sends a password through the same API
 * and reports to a listener. The singleton keeps orderType, amount and ordersn from the latest
 * createNewPayment call, and paySuccessState, queryOrderPaid and onNewActivityResult read them
 * later, so their results always refer to that latest order.
 */
package com.garbezo.xiaoba.life.pay.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.gnete.upbc.cashier.GnetePayChannel;
import com.gnete.upbc.cashier.GnetePayConfig;
import com.gnete.upbc.cashier.GnetePayPlugin;
import com.gnete.upbc.cashier.GnetePayRequest;
import com.google.gson.GsonBuilder;
import com.pingplusplus.android.Pingpp;
import com.garbezo.xiaoba.life.BaseApplication;
import com.garbezo.xiaoba.life.annotation.ServerEnvironment;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.DeductibleAmountBean;
import com.garbezo.xiaoba.life.component.bean.OrderPayHistoryBean;
import com.garbezo.xiaoba.life.component.callback.IThirdPayLaunchedCallBack;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.PayServiceUtils;
import com.garbezo.xiaoba.life.component.util.PayTagSpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.pay.api.OrderIsPayApi;
import com.garbezo.xiaoba.life.pay.api.PaymentOrderVerifyApi;
import com.garbezo.xiaoba.life.pay.bean.PaymentPayBean;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared instance reached through getInstance; its fields carry the current order from the
 * launch step to the asynchronous result handlers.
 */
public class NewPayUtils {
    /**
     * Read from PayTagSpUtils at the start of createNewPayment. It is sent to mini programs as
     * extData, picks the browser route for simulation URLs, and is passed to PayUtils when a
     * payment succeeds.
     */
    private String orderType;
    private String amount;
    private String ordersn;
    /**
     * Reassigned to the "OrderCache" preferences by getDataOfHistory and by both payment methods
     * before each write; no other state depends on it.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares the
     * three order fields above.
     */
    private static NewPayUtils newPayUtils;

    private NewPayUtils() {
    }

    /**
     * Lazily creates the instance on first use; later calls return the same object.
     */
    public static NewPayUtils getInstance() {
        if (newPayUtils == null) {
            newPayUtils = new NewPayUtils();
        }
        return newPayUtils;
    }
    /**
     * Uses only mActivity from its parameters. If the UnionPay wallet app is installed it starts a
     * payment with a fixed code, otherwise it sends the user to the download page. Nothing is
     * recorded, and no callback is called.
     */
    public void createNewPayment2(final BaseActivity mActivity,
                                  final String channel,
                                  final String wxAppId,
                                  final String appId,
                                  String modeId,
                                  final String ordersn,
                                  String description,
                                  String orderTitle,
                                  String amount,
                                  String quitUrl,
                                  final String wxLiteId,
                                  final String alipayLiteId,
                                  String customPayUrl,
                                  String scene,
                                  DeductibleAmountBean deduct_coin,
                                  int deduct_type,
                                  DeductibleAmountBean deduct_balance,
                                  final IThirdPayLaunchedCallBack callBack) {

//      云闪付
        if(UPPayAssistEx.checkWalletInstalled(mActivity)){
            String msg_code="573616037893185372511";
            // Uses the same mode argument as the UniTmPay branch below; the wallet returns its
            // outcome as an activity result, which onNewActivityResult reads through the
            // pay_result extra.
            UPPayAssistEx.startPay(mActivity, null, null, msg_code,"00");
        }else {
            goToStore(mActivity);
        }
    }
    /**
     * 去下载云闪付的APP
     */
    public static void goToStore(Context mContext) {
        DialogFactory.getInstance().dismissDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url",
                "http://a.app.qq.com/o/simple.jsp?pkgname=com.unionpay&fromcase=70051&g_f=1182517&scenevia=XQYFX");
        bundle.putBoolean("change_title", true);
        bundle.putString("title_text", "去下载云闪付");
        // Opens the in-app browser route with a custom title, the same route used for H5 payments
        // further down.
        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://browser/index", bundle);
    }
    /**
     * Returns a new mutable list when nothing is stored. Otherwise fastjson parses the stored JSON
     * array, and callers append to that list and rewrite it whole, so each payment call adds one
     * entry to the array.
     */
    List<OrderPayHistoryBean> getDataOfHistory(final BaseActivity mActivity){
        List<OrderPayHistoryBean> orderPayHistoryBeanList = new ArrayList<>();
        sharedPreferences=mActivity.getSharedPreferences("OrderCache", Context.MODE_PRIVATE);
        String jsonStr =  sharedPreferences.getString("OrderChannelListCache", "");
        if (jsonStr.isEmpty()){
            return orderPayHistoryBeanList;
        }else {
            return JSON.parseArray(jsonStr, OrderPayHistoryBean.class);
        }
    }
    /**
     * Records the attempt locally, then either launches a mini program at once or asks the server
     * for payment data and dispatches on channel. channel must be non-null, and so must scene when
     * channel is UniPay or UnionPay, because equals is called on them. callBack is told which app
     * was opened, usually before the payment result is known.
     */
    public void createNewPayment(final BaseActivity mActivity,
                                 final String channel,
                                 final String wxAppId,
                                 final String appId,
                                 String modeId,
                                 final String ordersn,
                                 String description,
                                 String orderTitle,
                                 String amount,
                                 String quitUrl,
                                 final String wxLiteId,
                                 final String alipayLiteId,
                                 String customPayUrl,
                                 String scene,
                                 DeductibleAmountBean deduct_coin,
                                 int deduct_type,
                                 DeductibleAmountBean deduct_balance,
                                 final IThirdPayLaunchedCallBack callBack) {

        // Read once at launch, so the asynchronous handlers use the order type that was current
        // when this payment started.
        orderType= PayTagSpUtils.getOrderType();
        this.amount=amount;
        this.ordersn=ordersn;
        // Loading the history also assigns sharedPreferences, which is read again just below.
        List<OrderPayHistoryBean> orderPayHistoryBeanList = getDataOfHistory(mActivity);

        sharedPreferences=mActivity.getSharedPreferences("OrderCache", Context.MODE_PRIVATE);
        SharedPreferences.Editor editOrder = sharedPreferences.edit();
//                    create model
        OrderPayHistoryBean bean = new OrderPayHistoryBean();
        bean.setChannel(channel);
        bean.setOrdersn(ordersn);
        bean.setModeId(modeId);
        bean.setAppId(appId);
        bean.setWxAppId(wxAppId);
        bean.setScene(scene);
        bean.setAlipayLiteId(alipayLiteId);
        bean.setCustomPayUrl(customPayUrl);
        bean.setWxLiteId(wxLiteId);

        // The time stamp lets the cached entries be told apart when several attempts exist for the
        // same order.
        long currentTimeMills = System.currentTimeMillis();
        bean.setCreateTimeMills(currentTimeMills);
        bean.setDeduct_type(deduct_type);

        orderPayHistoryBeanList.add(bean);
        // apply writes asynchronously. fastjson both writes and reads this list, so both sides use
        // the same field naming.
        editOrder.putString("OrderChannelListCache", JSON.toJSONString(orderPayHistoryBeanList)).apply();
        // Each value is removed and then saved, so PayTagSpUtils only ever holds the order number
        // and amount of the latest launch.
        PayTagSpUtils.removeOrderSn();
        PayTagSpUtils.saveOrderSn(ordersn);
        PayTagSpUtils.removeAmount();
        PayTagSpUtils.saveAmount(amount);

        // A null deduction becomes "[]" in the mini program URLs, while the server map below uses
        // "{}" for null. Example: deduct_coin null and deduct_type 3 put
        // "&deduct_coin=[]&deduct_type=3" into the path.
        String deduct_coin_json = deduct_coin != null ? new GsonBuilder().create().toJson(deduct_coin) : "[]";
        String deduct_balance_json = deduct_balance != null ? new GsonBuilder().create().toJson(deduct_balance): "[]";

        if (channel.equals("UniPay")) {
            // Only this branch replaces a null customPayUrl with "", so the query carries an empty
            // value here.
            if (customPayUrl == null) customPayUrl = "";
            // WeChat scene: the payment page of a WeChat mini program is opened with every order
            // field in its path, and no server request is made from the app.
            if (scene.equals("WECHAT_APP")) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, wxAppId, false);
                api.registerApp(wxAppId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // Falls back to a fixed program id when no wxLiteId is given.
                req.userName = wxLiteId == null ? "YOUR_WX_MINI_PROGRAM_ID" : wxLiteId;
                // Values are concatenated without URL encoding. The Alipay branch, by contrast,
                // encodes its whole query once.
                String path="pages/request-payment/request-payment?app_id=" + appId +
                        "&mode_id=" + modeId + "&ordersn=" + ordersn + "&description=" + description +
                        "&order_title=" + orderTitle + "&amount=" + amount + "&channel=" + channel
                        +"&deduct_coin="+deduct_coin_json +"&deduct_type=" + deduct_type
                        + "&deduct_balance="+deduct_balance_json+"&customPayUrl="+customPayUrl;
                // For deduct_type 6 the coin deduction is sent under deduct_credits, and every
                // "Coin" in its JSON is renamed. For example, a key "useCoin" in the JSON becomes
                // "useCredits".
                if(deduct_type==6){
                    path="pages/request-payment/request-payment?app_id=" + appId +
                            "&mode_id=" + modeId + "&ordersn=" + ordersn + "&description=" + description +
                            "&order_title=" + orderTitle+ "&amount=" + amount +"&channel=" + channel
                            +"&deduct_credits="+deduct_coin_json.replaceAll("Coin","Credits") +"&deduct_type=" + deduct_type
                            + "&deduct_balance="+deduct_balance_json+"&customPayUrl="+customPayUrl;
                }
                // The authorization token is always appended last, after whichever path was
                // chosen.
                req.path = path+ "&token=" + TokenUtils.obtainAuthorization();

                // The mini program build type follows the server environment; see
                // getMiniProgramType.
                req.miniprogramType =getMiniProgramType();
                req.extData = orderType;
                api.sendReq(req);
                // The callback runs right after sendReq, and the method returns without a verify
                // request.
                if (callBack != null) {
                    callBack.onThirdPayLaunched("WECHAT_APP");
                }
                return;
            } else if (scene.equals("ALIPAY_APP")) {
                try {

                    String uri = "app_id=" + appId +
                            "&mode_id=" + modeId + "&ordersn=" + ordersn + "&description=" + description +
                            "&order_title=" + orderTitle + "&amount=" + amount + "&channel=" + channel+"&customPayUrl="+customPayUrl
                            +"&deduct_coin="+deduct_coin_json +"&deduct_type=" + deduct_type
                            + "&deduct_balance="+deduct_balance_json;

                    // Same renaming rule for deduct_type 6 as in the WeChat path above.
                    if (deduct_type==6){
                        uri = "app_id=" + appId + "&mode_id=" + modeId + "&ordersn=" + ordersn + "&description=" + description +
                                "&order_title=" + orderTitle + "&amount=" + amount + "&channel=" + channel+"&customPayUrl="+customPayUrl
                                +"&deduct_credits="+deduct_coin_json.replaceAll("Coin","Credits") +"&deduct_type=" + deduct_type
                                + "&deduct_balance="+deduct_balance_json;
                    }
                    Uri alipayUri=Uri.parse("alipays://platformapi/startapp?appId=" + (alipayLiteId == null ? "YOUR_ALIPAY_MINI_APP_ID" : alipayLiteId) + "&page=/pages/request-payment/request-payment&query=" + URLEncoder.encode(uri+"&token=" + TokenUtils.obtainAuthorization(), "UTF-8"));

                    Intent intent = new Intent(Intent.ACTION_VIEW, alipayUri);
                    mActivity.startActivity(intent);
                    if (callBack != null) {
                        callBack.onThirdPayLaunched("ALIPAY_APP");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any UniPay scene other than these two falls through to the server request below.
                return;
            }
        }else if(channel.equals("UnionPay")){
            // For UnionPay only the WeChat scene is launched locally; every other UnionPay scene
            // goes to the server request.
            if (scene.equals("WECHAT_APP")) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity,wxAppId, false);
                api.registerApp(wxAppId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = wxLiteId == null ? "YOUR_WX_MINI_PROGRAM_ID" : wxLiteId;
                String path="pages/request-payment/request-payment?app_id=" + appId +
                        "&mode_id=" + modeId + "&ordersn=" + ordersn + "&description=" + description +
                        "&order_title=" + orderTitle + "&amount=" + amount + "&channel=" + channel
                        +"&deduct_coin="+deduct_coin_json +"&deduct_type=" + deduct_type
                        + "&deduct_balance="+deduct_balance_json+"&customPayUrl="+customPayUrl;
                if(deduct_type==6){
                    path="pages/request-payment/request-payment?app_id=" + appId +
                            "&mode_id=" + modeId + "&ordersn=" + ordersn + "&description=" + description +
                            "&order_title=" + orderTitle+ "&amount=" + amount +"&channel=" + channel
                            +"&deduct_credits="+deduct_coin_json.replaceAll("Coin","Credits") +"&deduct_type=" + deduct_type
                            + "&deduct_balance="+deduct_balance_json+"&customPayUrl="+customPayUrl;
                }
                req.path = path+ "&token=" + TokenUtils.obtainAuthorization();
                req.miniprogramType = getMiniProgramType();
                req.extData = orderType;
                api.sendReq(req);
                if (callBack != null) {
                    callBack.onThirdPayLaunched("WECHAT_APP");
                }
                return;}
        }
        // Request body for PaymentOrderVerifyApi; every channel that did not return above reaches
        // this point.
        Map<String, Object> signMap = new HashMap<>();

        signMap.put("app_id", appId);
        signMap.put("mode_id", modeId);
        signMap.put("ordersn", ordersn);
        signMap.put("description", description);
        signMap.put("order_title", orderTitle);
        signMap.put("amount", amount);
        signMap.put("quit_url", quitUrl);
        signMap.put("channel", channel);
        signMap.put("deduct_type", deduct_type);
        // A null coin deduction is sent as the string "{}". A non-null one goes under
        // deduct_credits for type 6 and under deduct_coin otherwise.
        if (deduct_coin == null) {
            signMap.put("deduct_coin", "{}");
        } else{
            if (deduct_type == 6) {
            signMap.put("deduct_credits", new GsonBuilder().create().toJson(deduct_coin).replaceAll("Coin","Credits"));
        }else
            signMap.put("deduct_coin", new GsonBuilder().create().toJson(deduct_coin));
        }
        if (deduct_balance == null) {
            signMap.put("deduct_balance", "{}");
        } else {
            signMap.put("deduct_balance", new GsonBuilder().create().toJson(deduct_balance));
        }
        // scene is sent only when a custom pay URL is present.
        if (!StringUtils.isEmpty(customPayUrl)) {
            signMap.put("scene", scene);
        }
        if (!StringUtils.isEmpty(customPayUrl)) {
            signMap.put("scene", scene);
        }
        //获取客户端信息
        String mcCreateMac= getMac(mActivity.getApplicationContext());
        String sysVersion= getAndroidVersion(mActivity.getApplicationContext());
        String platformType= getModel(mActivity.getApplicationContext());
        getSystemVersion(mActivity.getApplicationContext());
        signMap.put("mcCreateMac", mcCreateMac);
        signMap.put("mobileOperatingPlatform", "Android");
        signMap.put("sysVersion", sysVersion);
        signMap.put("platformType", platformType);
        signMap.put("mcCreateTradePackage", "com.garbezo.xiaoba.life");

        // customPayUrl goes to the API object together with the map; the reply is handled on the
        // callback below.
        HttpUtils.doHttp(mActivity, new PaymentOrderVerifyApi(customPayUrl, signMap), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only code 0 is acted on. The callback receives the raw channel name before the
                // reply is parsed.
                if (bean.getCode() == 0) {

                    if (callBack != null) {
                        callBack.onThirdPayLaunched(channel);
                    }

                    PaymentPayBean payBean = bean.getDataAsBean(PaymentPayBean.class);
                    // notNullStr turns a missing simulation URL into a string that isEmpty treats
                    // as empty, so the channel switch runs.
                    String url = StringUtils.notNullStr(payBean.getPaymentData().getPayData().getSimulationUrl());
                    //有模拟支付地址时直接打开H5
                    if(!StringUtils.isEmpty(url)){
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        // The fy_vip_upgrade order type opens a separate browser route; all other
                        // types use the default browser.
                        if("fy_vip_upgrade".equals(orderType)){
                            UIRouterUtils.openRouterUri(mActivity, "xblife://browser/silverFly/index", bundle);
                        }else {
                            UIRouterUtils.openRouterUri(mActivity, "xblife://browser/index", bundle);
                        }
                        return;
                    }
                    switch (channel){
                        // The object under payment_data.data is passed as a string to
                        // Pingpp.createPayment. A parse error shows a failure toast.
                        case "Pingxx":
                            try {
                                JSONObject json = new JSONObject(bean.getData());
                                Object objectPayer = json.getJSONObject("payment_data").opt("data");
                                if (bean.getData() != null) {
                                    Pingpp.createPayment(mActivity, objectPayer.toString());
                                }
                            } catch (Exception ex) {
                                mActivity.showToast("支付失败");
                            }
                            break;
                        case "UniPay":
                            // The URL from the reply is passed as the qrcode value of an Alipay
                            // startapp link.
                            Uri qrUri = Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getUrl());
                            Intent qrIntent = new Intent(Intent.ACTION_VIEW, qrUri);
                            mActivity.startActivity(qrIntent);
                            break;
                        case "UnionPay":
                            // The scene in the server reply, not the scene parameter, chooses the
                            // Gnete channel or a mini program route.
                            String scene= bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getPayData().getScene();
                            GnetePayRequest request = new GnetePayRequest();
                            if("WECHAT_APP".equals(scene)){
                                if(!StringUtils.isEmpty(wxAppId)){
                                    // The WeChat API is registered with Gnete only when a wxAppId
                                    // was supplied.
                                    GnetePayConfig.builder().createWXAPI(mActivity,wxAppId);
                                }
                                request.payChannel=GnetePayChannel.WXPAY;
                            }else if("ALIPAY_APP".equals(scene)) {
                                request.payChannel=GnetePayChannel.ALIPAY;
                            }else if("UNI_TM_PAY_APP".equals(scene)) {
                                request.payChannel=GnetePayChannel.CUPPAY;
                            }else if("WECHAT_APP_QR".equals(scene)){
                                IWXAPI api = WXAPIFactory.createWXAPI(mActivity,wxAppId, false);
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = wxLiteId;
                                req.path = "pages/h5-pay/h5-pay?url="+ bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getUrl();
                                req.miniprogramType = BaseApplication.getServerEnvironment()==ServerEnvironment.RELEASE?WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE:WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
                                req.extData = orderType;

                                api.sendReq(req);
                                if (callBack != null) {
                                    callBack.onThirdPayLaunched("WECHAT_APP_QR");
                                }
                                return;
                            }else if("ALIPAY_APP_QR".equals(scene)){
                                try {
                                    String uri = "url="+ bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getUrl();
                                    Uri alipayUri = Uri.parse("alipays://platformapi/startapp?appId="+alipayLiteId+"&page=/pages/h5-pay/h5-pay&query=" + URLEncoder.encode(uri, "UTF-8"));
                                    Intent intent = new Intent(Intent.ACTION_VIEW, alipayUri);
                                    mActivity.startActivity(intent);
                                    return;
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            // The reply URL is passed to the Gnete plugin for the channel chosen
                            // above.
                            request.chnlUrl= bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getUrl();
                            //发起支付请求
                            GnetePayPlugin.sendPayRequest(mActivity, request);

                            if (callBack!=null) {
                                // Only the four listed scenes produce a callback; any other scene
                                // sends the request without one.
                                switch (scene){
                                    case "WECHAT_APP":
                                        callBack.onThirdPayLaunched("WECHAT_APP");
                                        break;
                                    case "ALIPAY_APP":
                                        callBack.onThirdPayLaunched("ALIPAY_APP");
                                        break;
                                    case "UNI_TM_PAY_APP":
                                        callBack.onThirdPayLaunched("UNI_TM_PAY_APP");
                                        break;
                                    case "ALIPAY_APP_QR":
                                        callBack.onThirdPayLaunched("ALIPAY_APP_QR");
                                        break;
                                }
                            }
                            break;
                        case "Wechat":
                            try {
                                // The payment fields come from payment_data in the reply. If
                                // WeChat is not installed, a toast is shown and the callback is
                                // skipped.
                                IWXAPI api = WXAPIFactory.createWXAPI(mActivity,wxAppId, true);
                                api.registerApp(wxAppId);
                                if (!api.isWXAppInstalled()) {
                                    ToastUtils.showToast("你没有安装微信");
                                    return;
                                }
                                PayReq req = new PayReq();
                                req.appId = wxAppId;
                                req.partnerId =  bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getPartnerid();
                                req.prepayId = bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getPrepayid();
                                req.nonceStr = bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getNonceStr();
                                // The time stamp is converted to a string because PayReq takes its
                                // fields as strings.
                                req.timeStamp = String.valueOf(bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getTimeStamp());
                                req.packageValue = bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getPackageX();
                                req.sign = bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getSign();
                                req.extData = "from app";
                                api.sendReq(req);
                                if (callBack != null) {
                                    callBack.onThirdPayLaunched("WECHAT_APP");
                                }
                            }catch (Exception e){
                                MyLogUtils.e("PAY_GET"+e.getMessage());
                                mActivity.showToast("支付失败");
                            }
                            break;
                        // PayTask.payV2 blocks, so it runs on a new thread, and its result map is
                        // posted back to the UI thread for paySuccessState. The callback fires as
                        // soon as the thread starts, before the payment outcome is known.
                        case "FuBeiPay":
                            final String fburl = bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getUrl();
                            Runnable payRunnable0 = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask aliPay = new PayTask(mActivity);
                                    Map<String, String> result = aliPay.payV2(fburl,true);
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            paySuccessState(mActivity,result);
                                        }
                                    });
                                }
                            };
                            new Thread(payRunnable0).start();
                            if (callBack!=null)
                                callBack.onThirdPayLaunched("ALIPAY_APP");
                            break;
                        // The UNI_TM_PAY_H5 scene opens payurl in the browser with its title
                        // hidden. Any other scene gives the tn from the reply to the UnionPay
                        // wallet, whose result arrives through onNewActivityResult.
                        case "UniTmPay":
                            if(bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getPayData().getScene().equals("UNI_TM_PAY_H5")){
                                String payurl = bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getPayurl();
                                Bundle bundle = new Bundle();
                                bundle.putString("url", payurl);
                                bundle.putBoolean("change_title", true);
                                bundle.putBoolean("show_title", false);
                                UIRouterUtils.openRouterUri(mActivity, "xblife://browser/index", bundle);
                            }else {
                                UPPayAssistEx.startPay(mActivity, null, null, bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getTn(), "00");
                            }
                            break;
                        // Works like FuBeiPay, but with the url from the reply as the order
                        // string.
                        case "Alipay":
                            String aliUrl = bean.getDataAsBean(PaymentPayBean.class).getPaymentData().getUrl();
                            Runnable payRunnable2 = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask aliPay = new PayTask(mActivity);
                                    Map<String, String> result = aliPay.payV2(aliUrl, true);
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            paySuccessState(mActivity, result);
                                        }
                                    });
                                }
                            };
                            new Thread(payRunnable2).start();
                            if (callBack != null)
                                callBack.onThirdPayLaunched("ALIPAY_APP");
                            break;
                        // An unknown channel throws inside the success callback, after callBack
                        // has already been told about it.
                        default:
                            throw new IllegalStateException("Unexpected value: " + channel);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // Network or API errors only show the message; callBack is not called.
                mActivity.showToast(error.getDisplayMessage());
            }
        });
    }
    /**
     * 获取手机IMEI号
     *
     * @param context 上下文
     * @return String 手机IMEI号
     */
    public static String getImei(Context context) {
        // Returns the device id from TelephonyManager, which needs the phone state permission at
        // runtime.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }
    /**
     * 获取mac地址
     */
    public static String getMac(Context context) {
        // Reads the MAC of the current Wi-Fi connection; both payment methods send it as
        // mcCreateMac.
        WifiManager wifi= (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        String macAddress = info.getMacAddress();
        return macAddress;
    }
    /**
     * 获取Android版本
     */
    public static String getAndroidVersion(Context context) {
        // The context is not used. The result is the OS release string, for example "13", or "" if
        // reading it throws.
        String Version = "";
        try {
            Version = android.os.Build.VERSION.RELEASE;//android系统版本号
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Version;
    }
    /**
     * 获取品牌
     */
    public static String getSystemVersion(Context context) {
        // Returns Build.BRAND despite the method name, or "" if reading it throws.
        String Version = "";
        try {
            Version =android.os.Build.BRAND;//手机品牌
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Version;
    }
    /**
     * 获取手机型号Build.MODEL
     */
    public static String getModel(Context context) {
        // The device model; both payment methods send it as platformType.
        String Version = Build.MODEL;//手机型号
        return Version;
    }
    /**
     * 根据服务器环境选择小程序版本类型
     */
    private int getMiniProgramType() {
        // MOCK and TEST map to the test build and PREVIEW to the preview build. Every other
        // environment, including RELEASE, maps to the release build.
        int miniProgramType;
        switch (BaseApplication.getServerEnvironment()) {
            case ServerEnvironment.MOCK:
            case ServerEnvironment.TEST:
                miniProgramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
                break;
            case ServerEnvironment.PREVIEW:
                miniProgramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                break;
            default:
                miniProgramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                break;
        }
        return miniProgramType;
    }
    /**
     * 余额支付
     */
    public void newBalancePay(final BaseActivity mActivity, String channel, final String appId, String modeId, final String ordersn, String description, String orderTitle, String amount, String quitUrl, final String password,String customPayUrl,String scene,
                              DeductibleAmountBean deduct_coin,int deduct_type,DeductibleAmountBean deduct_balance,final PayServiceUtils.PayCallBackListener listener) {

        // Records history like createNewPayment, without the WeChat and Alipay ids. It does not
        // update orderType, amount, ordersn or PayTagSpUtils, so later result handlers still see
        // the previous launch.
        List<OrderPayHistoryBean> orderPayHistoryBeanList = getDataOfHistory(mActivity);

        sharedPreferences=mActivity.getSharedPreferences("OrderCache", Context.MODE_PRIVATE);
        SharedPreferences.Editor editOrder = sharedPreferences.edit();
//                    create model
        OrderPayHistoryBean bean = new OrderPayHistoryBean();
        bean.setChannel(channel);
        bean.setOrdersn(ordersn);
        bean.setModeId(modeId);
        bean.setAppId(appId);
        bean.setScene(scene);
        bean.setCustomPayUrl(customPayUrl);

        long currentTimeMills = System.currentTimeMillis();
        bean.setCreateTimeMills(currentTimeMills);
        bean.setDeduct_type(deduct_type);

        orderPayHistoryBeanList.add(bean);
        editOrder.putString("OrderChannelListCache", JSON.toJSONString(orderPayHistoryBeanList)).apply();


        Map<String, Object> signMap = new HashMap<>();

        signMap.put("app_id", appId);
        signMap.put("mode_id", modeId);
        signMap.put("ordersn", ordersn);
        signMap.put("description", description);
        signMap.put("order_title", orderTitle);
        signMap.put("quit_url", quitUrl);
        signMap.put("channel", channel);
        signMap.put("amount", amount);
        // The password travels in the same map as the order fields, and the reply decides success
        // directly with no third-party app.
        signMap.put("password", password);
        signMap.put("deduct_type", deduct_type);
        if (deduct_coin == null) {
            signMap.put("deduct_coin", "{}");
        } else{
            if (deduct_type == 6) {
                signMap.put("deduct_credits", new GsonBuilder().create().toJson(deduct_coin).replaceAll("Coin","Credits"));
            }else
                signMap.put("deduct_coin", new GsonBuilder().create().toJson(deduct_coin));
        }
        if (deduct_balance == null) {
            signMap.put("deduct_balance", "{}");
        } else {
            signMap.put("deduct_balance", new GsonBuilder().create().toJson(deduct_balance));
        }
        if (!StringUtils.isEmpty(customPayUrl)) {
            signMap.put("scene", scene);
        }
        //获取客户端信息
        String mcCreateMac= getMac(mActivity.getApplicationContext());
        String sysVersion= getAndroidVersion(mActivity.getApplicationContext());
        String platformType= getModel(mActivity.getApplicationContext());
        getSystemVersion(mActivity.getApplicationContext());
        signMap.put("mcCreateMac", mcCreateMac);
        signMap.put("mobileOperatingPlatform", "Android");
        signMap.put("sysVersion", sysVersion);
        signMap.put("platformType", platformType);
        signMap.put("mcCreateTradePackage", "com.garbezo.xiaoba.life");


                HttpUtils.doHttp(mActivity, new PaymentOrderVerifyApi(customPayUrl, signMap), new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        // Success needs code 0 with a message of exactly "success", or a codeStr
                        // of "SUCCESS". For example, code 0 with message "ok" reaches
                        // onPayFailed(0, "ok").
                        if ((bean.getCode() == 0 && "success".equals(bean.getMessage())) || "SUCCESS".equals(bean.getCodeStr())) {
                            if (listener != null) {
                                listener.onPaySuccess();
                            }
                        } else {
                            if (listener != null) {
                                int code = bean.getCode();
                                String message = bean.getMessage();
                                listener.onPayFailed(code, message);
                            }
                        }
                    }
                    @Override
                    public void onError(ApiException error) {
                        // Error code 151111 starts the identity check instead of reporting
                        // failure, so the listener gets no call.
                        if (error.getCode() == 151111) {
                            //未认证用户，弹出认证界面
                            UserIdentityUtil.getUserIdentifyStatus(mActivity, new UserIdentityUtil.IdentifyCallback() {
                                @Override
                                public boolean onSuccess() {
                                    Log.i("", "人脸识别成功");
                                    return false;
                                }

                                @Override
                                public boolean onError() {
                                    return false;
                                }
                            });
                        } else {
                            if (listener != null) {
                                int code = error.getCode();

                                String message;
                                // If the error has a raw body, its message field is used in place
                                // of the display message.
                                if( error.getBadBody() == null) {
                                    message = error.getDisplayMessage();
                                }else{
                                    CommonBean bean=CommonBean.fromJson(error.getBadBody());
                                    message=bean.getMessage();
                                }
                                // A message that contains the unverified-account text also starts
                                // the identity check, with no listener call; any other message
                                // goes to onPayFailed.
                                if (message.contains("账户未实名")) {
                                    UserIdentityUtil.getUserIdentifyStatus(mActivity, new UserIdentityUtil.IdentifyCallback() {
                                        @Override
                                        public boolean onSuccess() {
                                            return false;
                                        }

                                        @Override
                                        public boolean onError() {
                                            return false;
                                        }
                                    });
                                } else {
                                    listener.onPayFailed(code, message);
                                }
                            }
                        }
                    }
                });

    }
    /**
     * 二次确认订单状态
     */
    private void showOrderConfirm(final BaseActivity mActivity,final String ordersn) {
        // Asks the user whether payment is done. On confirm it checks OrderIsPayApi and passes the
        // stored orderType and amount to PayUtils when allow is true. Cancel does nothing.
        mActivity.showAlert("确认订单", "是否已完成支付？", new CommonTipsDialog.SimpleDialogClickListener() {
            @Override
            public void onConfirm() {
                Map<String, Object> signMap = new HashMap<>();
                signMap.put("ordersn",ordersn);
                OrderIsPayApi api = new OrderIsPayApi(signMap);
                HttpUtils.doHttp(mActivity, api, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        if (bean.getCode() == 0) {
                            try {
                                JSONObject jsonObject = new JSONObject(bean.getData());
                                // getBoolean throws if "allow" is missing; the exception is
                                // printed and no toast appears.
                                boolean allow = jsonObject.getBoolean("allow");
                                if(allow){
                                    PayUtils.getInstance().paySuccessState(mActivity, orderType, amount, ordersn);
                                }else {
                                    ToastUtils.showToast("订单支付中");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.showToast("订单无状态");
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }
    /**
     * 向服务端查询订单是否已支付
     */
    private void queryOrderPaid(final BaseActivity mActivity, final String ordersn) {
        // Same check as the confirm dialog, without asking the user. It uses the stored orderType
        // and amount with the ordersn it is given.
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("ordersn", ordersn);
        HttpUtils.doHttp(mActivity, new OrderIsPayApi(signMap), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(bean.getData());
                        if (jsonObject.getBoolean("allow")) {
                            PayUtils.getInstance().paySuccessState(mActivity, orderType, amount, ordersn);
                        } else {
                            ToastUtils.showToast("订单支付中");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                ToastUtils.showToast("订单无状态");
            }
        });
    }
    /**
     * 订单支付成功状态处理
     */
    private void paySuccessState(BaseActivity mActivity,Map<String, String> result) {
        // Wraps the SDK result map. Only a resultStatus of exactly "9000" leads to PayUtils
        // success with the stored order fields; any other status, for example "6001", shows a
        // failure toast.
        NewPayResult payResult = new NewPayResult(result);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            PayUtils.getInstance().paySuccessState(mActivity, orderType, amount, ordersn);
        } else {
            ToastUtils.showToast("支付失败");
        }
    }

    /**
     * requestCode and resultCode are not checked; only the pay_result extra decides the outcome. A
     * null intent or missing extras only logs and returns.
     */
    public void onNewActivityResult(BaseActivity mActivity,int requestCode, int resultCode, Intent data) {
        if (data == null || data.getExtras() == null) {
            Log.i("", "云闪付支付结果为空");
            return;
        }

        String code = data.getExtras().getString("pay_result");
//支付状态：success 支付成功，fail 支付失败，cancel 支付取消
        if ("success".equalsIgnoreCase(code)) {
            // Success is confirmed with the server for the order stored by the latest
            // createNewPayment before the success flow runs.
            queryOrderPaid(mActivity, ordersn);
        } else if ("fail".equalsIgnoreCase(code)) {
            ToastUtils.showToast("支付失败");


        } else if ("cancel".equalsIgnoreCase(code)) {
            ToastUtils.showToast("已取消支付");
        } else {
            // Any other value, including a missing one, is only logged.
            Log.i("云闪付支付结果：",code);
        }
    }
}
