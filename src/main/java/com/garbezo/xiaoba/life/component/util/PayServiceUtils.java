/*
 * Static wrappers around the payment service registered in Router under RouterService.PAY. Each
 * call looks up the service again, casts it to IPayService and forwards its arguments unchanged.
 * If the lookup returns null, the call does nothing: no listener or callback is invoked and no
 * error is raised. NewPayServiceUtils casts the same PAY key to INewPayService, so the registered
 * object must implement whichever interface a caller uses.
 */
package com.garbezo.xiaoba.life.component.util;

import android.content.Intent;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.DeductibleAmountBean;
import com.garbezo.xiaoba.life.component.bean.PaymentCodeChannelBean;
import com.garbezo.xiaoba.life.component.callback.IThirdPayLaunchedCallBack;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.IPayService;

public class PayServiceUtils {

    /**
     * Forwards the order number, channel, amount, order type and managerId unchanged to
     * IPayService.createPayOrder.
     */
    public static void createPayOrder(BaseActivity mContext, String orderNum, String channel, String orderMoney, String orderTypeStr, String managerId) {
        Object pay = Router.getInstance().getService(RouterService.PAY);
        if (pay != null)
            ((IPayService)pay).createPayOrder(mContext, orderNum, channel, orderMoney, orderTypeStr, managerId);
    }

    /**
     * Passes obj through to IPayService.createPingpp without parsing it here.
     */
    public static void createPingpp(BaseActivity mContext, String orderTypeStr, String obj) {
        Object pay = Router.getInstance().getService(RouterService.PAY);
        if (pay != null)
            ((IPayService)pay).createPingpp(mContext, orderTypeStr, obj);
    }

    /**
     * The listener reaches the service only when it is registered. Without a service, neither
     * onPaySuccess nor onPayFailed is called, so a caller waiting on the listener gets no answer.
     */
    public static void doBalancePay(BaseActivity mContext, String orderNum, String orderMoney, String password, String orderTypeStr, PayCallBackListener listener) {
        Object pay = Router.getInstance().getService(RouterService.PAY);
        if (pay != null)
            ((IPayService)pay).doBalancePay(mContext, orderNum, orderMoney, password, orderTypeStr, listener);
    }

    /**
     * Same lookup and forwarding as doBalancePay, but it calls the service's card-balance method.
     */
    public static void doCardBalancePay(BaseActivity mContext, String orderNum, String orderMoney, String password, String orderTypeStr, PayCallBackListener listener) {
        Object pay = Router.getInstance().getService(RouterService.PAY);
        if (pay != null)
            ((IPayService)pay).doCardBalancePay(mContext, orderNum, orderMoney, password, orderTypeStr, listener);
    }

    /**
     * Forwards to IPayService.createNewPayment; the wrapper's name differs from the service
     * method's. The two DeductibleAmountBean values and deduct_type go through unchanged, and
     * callBack is invoked only by the service.
     */
    public static void createNewPayOrder(BaseActivity mActivity, String channel, String wxAppId, String appId, String modeId, String ordersn, String description, String orderTitle, String amount, String quitUrl, String wxLiteId, String alipayLiteId, String customPayUrl, String scene, DeductibleAmountBean deduct_coin, int deduct_type, DeductibleAmountBean deduct_balance, IThirdPayLaunchedCallBack callBack){
        Object pay = Router.getInstance().getService(RouterService.PAY);
        if (pay != null)
            ((IPayService)pay).createNewPayment(mActivity, channel, wxAppId, appId, modeId, ordersn, description, orderTitle, amount, quitUrl, wxLiteId, alipayLiteId, customPayUrl, scene, deduct_coin, deduct_type, deduct_balance, callBack);
    }

    /**
     * Balance payment for the newer order fields. The password and deduction values are handed to
     * the service as given.
     */
    public static void newBalancePay(BaseActivity mActivity, String channel, String appId, String modeId, String ordersn, String description, String orderTitle, String amount, String quitUrl, String password, String customPayUrl, String scene, DeductibleAmountBean deduct_coin, int deduct_type, DeductibleAmountBean deduct_balance, PayCallBackListener listener){
        Object pay = Router.getInstance().getService(RouterService.PAY);
        if (pay != null)
            ((IPayService)pay).newBalancePay(mActivity, channel, appId, modeId, ordersn, description, orderTitle, amount, quitUrl, password, customPayUrl, scene, deduct_coin, deduct_type, deduct_balance, listener);
    }

    /**
     * Reports a finished payment's type, amount and serial number to the service.
     */
    public static void paySuccessState(BaseActivity mActivity, String orderType, String amount, String ordersn){
        Object pay = Router.getInstance().getService(RouterService.PAY);
        if (pay != null)
            ((IPayService)pay).paySuccessState(mActivity, orderType, amount, ordersn);
    }

    /**
     * Passes activity results to the service with no activity argument, unlike onNewActivityResult
     * and onPaymentCodeActivityResult.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object pay = Router.getInstance().getService(RouterService.PAY);
        if (pay != null)
            ((IPayService)pay).onActivityResult(requestCode, resultCode, data);
    }

    /*
    付款码支付回调
     */
    public static void onPaymentCodeActivityResult(BaseActivity mActivity, int requestCode, int resultCode, Intent data){
        Object pay = Router.getInstance().getService(RouterService.PAY);
        if (pay != null)
            ((IPayService)pay).onPaymentCodeActivityResult(mActivity,requestCode, resultCode, data);
    }

    /**
     * Passes the activity along with the result, so the service can act on that activity.
     */
    public static void onNewActivityResult(BaseActivity mActivity,int requestCode,int resultCode,Intent data) {
        Object pay = Router.getInstance().getService(RouterService.PAY);
        if(pay != null){
            ((IPayService)pay).onNewActivityResult(mActivity,requestCode,resultCode,data);
        }
    }


    /**
     * Calls the service method named PaymentCodePay, capital P as the interface declares it.
     */
    public static void paymentCodePay(BaseActivity mActivity, String orderSn,String amount,String appId,String password,PaymentCodeChannelBean channelBean){
        Object pay = Router.getInstance().getService(RouterService.PAY);
        if (pay != null)
            ((IPayService)pay).PaymentCodePay(mActivity,orderSn,amount,appId,password,channelBean);

    }

    /**
     * Result listener for the balance payments. onPayFailed gets a numeric code and a message from
     * the service.
     */
    public interface PayCallBackListener {
        void onPaySuccess();
        void onPayFailed(int code, String msg);
    }
}
