/*
 * Declares the pay module's payment service. It has calls that start a payment per channel
 * (new-style or older third-party payment, balance, card balance and payment code), the
 * activity-result hooks that take the outcome afterwards, and a success-state report. It also
 * supplies the payment picker page, which is attached to a container and then driven through
 * Business, Callback and OrderInfo.
 */
package com.garbezo.xiaoba.life.component.service;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.DeductibleAmountBean;
import com.garbezo.xiaoba.life.component.bean.PaymentCodeChannelBean;
import com.garbezo.xiaoba.life.component.callback.IThirdPayLaunchedCallBack;
import com.garbezo.xiaoba.life.component.util.PayServiceUtils;

/**
 * Payment service of the pay module: starts payments by channel (third-party, balance, card
 * balance, payment code), takes their activity results, reports success and supplies the payment
 * picker page.
 */
public interface IPayService {

    /**
     * Starts a payment on the given channel. deduct_coin, deduct_balance and deduct_type describe
     * what is deducted before the remaining amount is charged, and callBack is the
     * IThirdPayLaunchedCallBack handed through to the implementation.
     */
    void createNewPayment(BaseActivity mActivity, String channel, String wxAppId, String appId, String modeId, String ordersn,
                          String description, String orderTitle, String amount, String quitUrl, String wxLiteId,
                          String alipayLiteId, String customPayUrl, String scene, DeductibleAmountBean deduct_coin,
                          int deduct_type, DeductibleAmountBean deduct_balance, IThirdPayLaunchedCallBack callBack);

    /**
     * Balance counterpart of createNewPayment, taking the same order arguments plus the pay
     * password and reporting through listener.
     */
    void newBalancePay(BaseActivity mActivity, String channel, String appId, String modeId, String ordersn, String description,
                       String orderTitle, String amount, String quitUrl, String password, String customPayUrl, String scene,
                       DeductibleAmountBean deduct_coin, int deduct_type, DeductibleAmountBean deduct_balance,
                       PayServiceUtils.PayCallBackListener listener);

    /**
     * Pays an order by payment code over the channel described by channelBean, authorised by
     * password.
     */
    void PaymentCodePay(BaseActivity mActivity, String orderSn, String amount, String appId, String password,
                        PaymentCodeChannelBean channelBean);

    void onPaymentCodeActivityResult(BaseActivity mActivity, int requestCode, int resultCode, Intent data);

    void onNewActivityResult(BaseActivity mActivity, int requestCode, int resultCode, Intent data);

    /**
     * Older ordering path: createPayOrder takes the order number, channel and money as strings,
     * and createPingpp takes an order type plus an obj string.
     */
    void createPayOrder(BaseActivity mActivity, String orderNumber, String channel, String orderMoney, String orderTypeStr,
                        String managerId);

    void createPingpp(BaseActivity mActivity, String orderTypeStr, String obj);

    void doBalancePay(BaseActivity mActivity, String orderNumber, String orderMoney, String password, String orderTypeStr,
                      PayServiceUtils.PayCallBackListener listener);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void doCardBalancePay(BaseActivity mActivity, String orderNumber, String orderMoney, String password, String orderTypeStr,
                          PayServiceUtils.PayCallBackListener listener);

    /**
     * Renders the payment picker into the container and returns it.
     */
    Business attachPaymentPage(FragmentActivity activity, ViewGroup container);

    void paySuccessState(BaseActivity mActivity, String orderType, String amount, String ordersn);

    /**
     * The payment picker page.
     */
    interface Business {

        /**
         * Callback declares no methods, so setting it only registers the receiver.
         */
        void setCallback(Callback callback);

        /**
         * OrderInfo exposes only getSn, the order number the page shows.
         */
        void displayOrderInfo(OrderInfo orderInfo);

        /**
         * True when a payment method is checked.
         */
        boolean paymentChecked();
    }

    /**
     * Told about the payment page's outcome.
     */
    interface Callback {
    }

    /**
     * The order shown on the payment page.
     */
    interface OrderInfo {

        String getSn();
    }
}
