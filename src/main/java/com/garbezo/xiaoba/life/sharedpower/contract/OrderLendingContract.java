/*
 * Pairs a lending and buy-out view with its presenter: the presenter declares a lending lookup by
 * position and radius, buy-power info and deposit requests, old and new buy confirmations, and buy
 * order creation. The view answers with success callbacks and fail callbacks, with a single
 * onBuyOrderFail declared beside the two confirm callbacks.
 */
package com.garbezo.xiaoba.life.sharedpower.contract;

import com.garbezo.xiaoba.life.component.bean.OrderResultBean;
import com.garbezo.xiaoba.life.mvp.BasePresenter;
import com.garbezo.xiaoba.life.mvp.BaseView;
import com.garbezo.xiaoba.life.sharedpower.bean.BuyOrderConfirmBean;
import com.garbezo.xiaoba.life.sharedpower.bean.BuyPowerBean;
import com.garbezo.xiaoba.life.sharedpower.bean.NewOrderConfirmBean;
import com.garbezo.xiaoba.life.sharedpower.bean.OrderLendingBean;

public interface OrderLendingContract {

    interface View extends BaseView {

        void onOrderLendingSuccess(OrderLendingBean orderLendingBean);

        void onLendingFail(String message);

        void onPowerInfoSuccess(BuyPowerBean buyPowerBean);

        void onPowerInfoFail(String message);

        void onPowerDepositSuccess(boolean isSuccess);

        void onPowerDepositFail(String message);

        void onNewBuyOrderConfirm(NewOrderConfirmBean orderConfirmBean);

        void onBuyOrderConfirm(BuyOrderConfirmBean orderConfirmBean);

        void onBuyOrderFail(String message);

        void onBuyOrderCreate(OrderResultBean orderResultBean);

        void onBuyOrderCreateFail(String message);

    }

    interface Presenter extends BasePresenter<View> {

        void getOrderLending(String latitude,String longitude,String radiu);

        void getBuyPowerInfo(String orderSn);

        void getNewBuyOrderConfirm(int type,String couponCode);

        void getBuyOrderConfirm(String orderSn);

        /**
         * Creation takes a BuyOrderConfirmBean, the type onBuyOrderConfirm delivers, together with
         * a coupon code.
         */
        void getBuyOrderCreate(BuyOrderConfirmBean orderConfirmBean,String couponCode);

        void getBuyPowerDeposit(String type);
    }
}
