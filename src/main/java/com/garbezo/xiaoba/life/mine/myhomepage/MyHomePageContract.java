/*
 * Pairs the requests that the personal home page presenter must offer with the results its view
 * receives. Most requests have a matching success callback on View. Only user info and account
 * ownership also have a failure callback, so the other calls report nothing when they fail.
 * Presenter is package-private, while View is public so that code outside this package can
 * implement it.
 */
package com.garbezo.xiaoba.life.mine.myhomepage;

import com.garbezo.xiaoba.life.bean.OrderStatisticsBean;
import com.garbezo.xiaoba.life.bean.ThreeEntranceBean;
import com.garbezo.xiaoba.life.component.bean.AccountBelongBean;
import com.garbezo.xiaoba.life.component.bean.MineAssetsInfoBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.mine.bean.CardBagBalanceBean;
import com.garbezo.xiaoba.life.mine.bean.CollectStatisticsBean;
import com.garbezo.xiaoba.life.mvp.BasePresenter;
import com.garbezo.xiaoba.life.mvp.BaseView;

public class MyHomePageContract {

    interface Presenter extends BasePresenter<View> {

        void getUserInfo(boolean userCache);

        void getCoinMoney();

        void getCollectNumber();

        /**
         * The id is sent as the request's account_id.
         */
        void getUserBalance(int accountId);

        void getOrderStatusInfo();

        void getFunctionEntrance();

        void getCardBagBalance();

        void getAccountBelong();

    }

    public interface View extends BaseView {
        /**
         * A failed getUserInfo can reach both this method and onGetUserInfoFailed, in that order.
         */
        void onGetUserInfoSuccess(UserInfoBean userInfo);

        void onGetUserInfoFailed();

        void onGetCoinMoneySuccess(MineAssetsInfoBean.DataBean assetsInfo);

        void onGetCollectNumberSuccess(CollectStatisticsBean.DataBean data);

        /**
         * Receives the already summed total of two balance fields, not either one alone.
         */
        void onGetUserBalanceSuccess(double balance);

        void onGetOrderStatusInfoSuccess(OrderStatisticsBean.DataBean data);

        void onGetFunctionEntrance(ThreeEntranceBean entranceBean);

        void onCardBagBalanceSuccess(CardBagBalanceBean.DataBean data);

        /**
         * The bean may be null, since success is reported whenever the request itself succeeds.
         */
        void onAccountBelongSuccess(AccountBelongBean dataAsBean);

        void onAccountBelongFailed();

    }
}
