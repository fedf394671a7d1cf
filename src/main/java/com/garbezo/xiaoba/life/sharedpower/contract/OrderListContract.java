/*
 * Pairs an order list view with its presenter: paged list loading with an isRefresh flag and
 * deletion by orderSn, each with a success and a failure callback on the view.
 */
package com.garbezo.xiaoba.life.sharedpower.contract;

import com.garbezo.xiaoba.life.mvp.BasePresenter;
import com.garbezo.xiaoba.life.mvp.BaseView;
import com.garbezo.xiaoba.life.sharedpower.bean.OrderListBean;

public interface OrderListContract {

    interface View extends BaseView {

        void onOrderListSuccess(OrderListBean orderListBean);

        void onOrderListFail(String message);

        void onOrderDeleteSuccess(boolean isSuccess);

        void onOrderDeleteFail(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void getOrderList(int page,int size,boolean isRefresh);

        void getOrderDelete(String orderSn);
    }
}
