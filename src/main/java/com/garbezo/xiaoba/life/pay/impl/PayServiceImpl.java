/*
 * Implements the pay service contract as a front with no state of its own, forwarding each call to
 * one of three singleton helpers. NewPayUtils takes channel and balance orders that carry
 * deductible coin and balance amounts, PaymentCodePayUtils takes payment-code orders, and PayUtils
 * takes the plain order, createPingpp, balance, card-balance and success-screen calls. Each helper
 * has its own activity-result method here, so the host must pass a result to the method whose
 * helper started that flow. Only the page attachment builds an object in this class.
 */
package com.garbezo.xiaoba.life.pay.impl;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.DeductibleAmountBean;
import com.garbezo.xiaoba.life.component.bean.PaymentCodeChannelBean;
import com.garbezo.xiaoba.life.component.callback.IThirdPayLaunchedCallBack;
import com.garbezo.xiaoba.life.component.service.IPayService;
import com.garbezo.xiaoba.life.component.util.PayServiceUtils;
import com.garbezo.xiaoba.life.pay.page.PaymentPage;
import com.garbezo.xiaoba.life.pay.util.NewPayUtils;
import com.garbezo.xiaoba.life.pay.util.PayUtils;
import com.garbezo.xiaoba.life.pay.util.PaymentCodePayUtils;

/**
 * Holds no fields, so each call reaches a helper's getInstance() singleton, and any order or
 * callback state lives in that helper.
 */
public class PayServiceImpl implements IPayService {


    /**
     * 创建支付订单
     *
     * @param wxAppId        微信appid
     * @param ordersn        订单号
     * @param description    描述信息
     * @param orderTitle     订单标题
     * @param amount         订单金额
     * @param quitUrl        退出url
     * @param wxLiteId       微信小程序id
     * @param alipayLiteId   支付宝小程序id
     * @param deduct_coin    支付金额-宝币
     * @param deduct_balance 支付金额-余额
     * @param callBack       回调
     */
    @Override
    public void createNewPayment(BaseActivity mActivity, String channel, String wxAppId, String appId, String modeId, String ordersn, String description, String orderTitle, String amount,
                                 String quitUrl, String wxLiteId, String alipayLiteId, String customPayUrl, String scene,
                                 DeductibleAmountBean deduct_coin, int deduct_type,
                                 DeductibleAmountBean deduct_balance, IThirdPayLaunchedCallBack callBack) {
        // Passes every argument on unchanged and in the same order; the deduct_coin and
        // deduct_balance beans travel with deduct_type, and callBack goes straight to NewPayUtils,
        // so anything it reports comes from there.
        NewPayUtils.getInstance().createNewPayment(mActivity, channel, wxAppId, appId, modeId, ordersn, description, orderTitle, amount, quitUrl, wxLiteId, alipayLiteId, customPayUrl, scene, deduct_coin, deduct_type, deduct_balance, callBack);
    }

    /**
     * 创建余额支付订单
     *
     * @param ordersn        订单号
     * @param description    描述信息
     * @param orderTitle     订单标题
     * @param amount         订单金额
     * @param quitUrl        退出url
     * @param password       支付密码
     * @param deduct_coin    支付金额-宝币
     * @param deduct_balance 支付金额-余额
     */
    @Override
    public void newBalancePay(BaseActivity mActivity, String channel, String appId, String modeId, String ordersn, String description, String orderTitle,
                              String amount, String quitUrl, String password, String customPayUrl, String scene, DeductibleAmountBean deduct_coin, int deduct_type,
                              DeductibleAmountBean deduct_balance, PayServiceUtils.PayCallBackListener listener) {
        // Unlike createNewPayment, this takes a payment password and a PayCallBackListener in
        // place of a launch callback; the outcome reaches the listener from NewPayUtils, not from
        // this class.
        NewPayUtils.getInstance().newBalancePay(mActivity, channel, appId, modeId, ordersn, description, orderTitle, amount, quitUrl, password, customPayUrl, scene, deduct_coin, deduct_type, deduct_balance, listener);
    }


    /**
     * 创建付款码支付订单
     */
    @Override
    public void PaymentCodePay(BaseActivity mActivity, String orderSn, String amount, String appId, String password, PaymentCodeChannelBean channelBean) {
        // The result of this flow comes back through onPaymentCodeActivityResult, which reaches
        // the same PaymentCodePayUtils instance.
        PaymentCodePayUtils.getInstance().createPayment(mActivity, orderSn, amount, appId, password, channelBean);
    }

    @Override
    public void onPaymentCodeActivityResult(BaseActivity mActivity, int requestCode, int resultCode, Intent data) {
        // The request code, result code and Intent are not filtered here, so any result passed in
        // reaches PaymentCodePayUtils.
        PaymentCodePayUtils.getInstance().onPaymentCodeActivityResult(mActivity, requestCode, resultCode, data);
    }

    /**
     * 支付结果回调
     */
    @Override
    public void onNewActivityResult(BaseActivity mActivity, int requestCode, int resultCode, Intent data) {
        // Counterpart of createNewPayment and newBalancePay: it forwards to the same NewPayUtils
        // singleton, again with no filtering here.
        NewPayUtils.getInstance().onNewActivityResult(mActivity, requestCode, resultCode, data);
    }


    /**
     * 创建订单
     */
    @Override
    public void createPayOrder(BaseActivity mActivity, String orderNumber, String channel, String orderMoney, String orderTypeStr, String managerId) {
        // PayUtils handles this order, and its result arrives through onActivityResult, the only
        // result method here that takes no activity.
        PayUtils.getInstance().createPayment(mActivity, orderNumber, channel, orderMoney, orderTypeStr, managerId);
    }

    @Override
    public void createPingpp(BaseActivity mActivity, String orderTypeStr, String obj) {
        // obj is a string handed unchanged to PayUtils.createPingpp along with the order type.
        PayUtils.getInstance().createPingpp(mActivity, orderTypeStr, obj);
    }


    /**
     *  余额支付
     */
    @Override
    public void doBalancePay(BaseActivity mActivity, String orderNumber, String orderMoney, String password, String orderTypeStr, PayServiceUtils.PayCallBackListener listener) {
        // doBalancePay and doCardBalancePay take identical parameter lists and differ only in
        // which PayUtils method they reach, so the compiler cannot catch a call made to the wrong
        // one.
        PayUtils.getInstance().doBalancePay(mActivity, orderNumber, orderMoney, password, orderTypeStr, listener);
    }

    /**
     * 支付支付状态的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PayUtils.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 卡余额支付
     */
    @Override
    public void doCardBalancePay(BaseActivity mActivity, String orderNumber, String orderMoney, String password, String orderTypeStr, PayServiceUtils.PayCallBackListener listener) {
        PayUtils.getInstance().doCardBalancePay(mActivity, orderNumber, orderMoney, password, orderTypeStr, listener);
    }

    /***********************************界面相关******************************************************/

    @Override
    public Business attachPaymentPage(FragmentActivity activity, ViewGroup container) {
        // A new PaymentPage is made on every call, with the activity as its lifecycle owner;
        // renderInto comes from AbstractPage.
        PaymentPage page = new PaymentPage(activity);
        page.renderInto(container);
        // Returned as IPayService.Business, so callers work only through that interface and not
        // the page class.
        return page;
    }

    /************付款成功*********************/

    @Override
    public void paySuccessState(BaseActivity mActivity, String orderType, String amount, String ordersn) {
        // PayUtils handles this even for orders started through NewPayUtils or
        // PaymentCodePayUtils, since this class has no other success method.
        PayUtils.getInstance().paySuccessState(mActivity, orderType, amount, ordersn);
    }
}
