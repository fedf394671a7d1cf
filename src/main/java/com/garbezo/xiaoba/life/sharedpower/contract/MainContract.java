/*
 * Pairs a map screen's view and presenter: the presenter declares a map request taking position
 * and radius as strings plus an order status request, and the view declares the callbacks for map
 * data, map failure and order info.
 */
package com.garbezo.xiaoba.life.sharedpower.contract;

import com.garbezo.xiaoba.life.mvp.BasePresenter;
import com.garbezo.xiaoba.life.mvp.BaseView;
import com.garbezo.xiaoba.life.sharedpower.bean.HomeLatLngBean;
import com.garbezo.xiaoba.life.sharedpower.bean.HomeOrderInfoBean;

public interface MainContract {

    interface View extends BaseView {

        void onMapInfoSuccess(HomeLatLngBean homeLatLngBean);

        void onMapInfoFail(String message);

        void onOrderSuccess(HomeOrderInfoBean orderInfoBean);
    }

    interface Presenter extends BasePresenter<View> {

        void getMapInfo(String longitude, String latitude, String radiu);

        void getOrderStatus();
    }
}
