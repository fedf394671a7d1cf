/*
 * Pairs an order confirmation view with its presenter: the presenter declares confirm, new-style
 * confirm, create and coin calculate requests, and the view declares success and failure callbacks
 * for them. Both confirm requests carry an isSubmit flag, and the view declares separate submit
 * callbacks beside the plain confirm ones.
 */
package com.garbezo.xiaoba.life.sharedpower.contract;

import com.garbezo.xiaoba.life.component.bean.CoinCalculateBean;
import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.mvp.BasePresenter;
import com.garbezo.xiaoba.life.mvp.BaseView;
import com.garbezo.xiaoba.life.sharedpower.bean.NewOrderConfirmBean;
import com.garbezo.xiaoba.life.sharedpower.bean.OrderConfirmBean;

public interface OrderConfirmContract {

    interface View extends BaseView {

        void onOrderConfirmSuccess(OrderConfirmBean orderConfirmBean);

        void onOrderConfirmFail(String message);

        void onOrderCreateSuccess(OrderResultBean orderResultBean);

        void onOrderSubmitSuccess(OrderConfirmBean orderConfirmBean);

        void onOrderSubmitConfirmFail(String message);

        void onCoinCalculateSuccess(CoinCalculateBean coinCalculateBean);

        void onCoinCalculateFail(String message);

        void onNewOrderConfirmSuccess(NewOrderConfirmBean orderConfirmBean);

        void onNewOrderSubmitSuccess(NewOrderConfirmBean orderConfirmBean);

        void onNewOrderSubmitConfirmFail(String message);

    }

    interface Presenter extends BasePresenter<View> {

        void getOrderConfirm(String orderSn,int type,String amount,boolean isSubmit);

        void getNewOrderConfirm(int type,String amount,boolean isSubmit);

        /**
         * Creation takes an OrderConfirmBean, the same type the confirm callbacks deliver,
         * together with a coupon code and a payment method int.
         */
        void getOrderCreate(String orderSn,OrderConfirmBean orderConfirmBean,String couponCode,int paymentMethod);

        void getCoinCalculate(String orderSn,String couponCode);

    }
}
