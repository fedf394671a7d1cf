/*
 * Pairs a wallet view with its presenter: the presenter declares requests for wallet details, a
 * paged wallet list, a deposit recharge, a deposit refund and an order cancel, and the view
 * declares the success and failure callbacks for those results.
 */
package com.garbezo.xiaoba.life.sharedpower.contract;

import com.garbezo.xiaoba.life.mvp.BasePresenter;
import com.garbezo.xiaoba.life.mvp.BaseView;
import com.garbezo.xiaoba.life.sharedpower.bean.CreateDepositBean;
import com.garbezo.xiaoba.life.sharedpower.bean.WalletDetailsBean;
import com.garbezo.xiaoba.life.sharedpower.bean.WalletListBean;

public interface MyWalletContract {

    interface View extends BaseView {

        void onWalletSuccess(WalletDetailsBean walletDetailsBean);

        void onWalletListSuccess(WalletListBean walletListBean);

        void onWalletFail(String message);

        void onDepositSuccess(CreateDepositBean createDepositBean);

        void onDepositFail(String message);

        /**
         * The refund outcome arrives as a plain boolean, unlike the other success callbacks, which
         * carry beans or strings.
         */
        void onDepositRefundSuccess(boolean isSuccess);

        void onOrderCancel(String orderSn);

        void onOrderCancelSuccess(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void getWalletInfo();

        void getWalletList(int page,int size);

        void getRechargeDeposit(String type,int fromType);

        void getDepositRefund();

        void getOrderCancel(String ordersn);
    }
}
