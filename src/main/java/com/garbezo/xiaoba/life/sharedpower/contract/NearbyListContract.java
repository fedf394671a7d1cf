/*
 * Pairs a nearby-store list view with a presenter whose one request takes coordinates and radius
 * as strings, a status code, paging ints and a flag for showing a loading indicator.
 */
package com.garbezo.xiaoba.life.sharedpower.contract;

import com.garbezo.xiaoba.life.mvp.BasePresenter;
import com.garbezo.xiaoba.life.mvp.BaseView;
import com.garbezo.xiaoba.life.sharedpower.bean.NearbyStoreListBean;

public interface NearbyListContract {

    interface View extends BaseView {

        void onNearbyListSuccess(NearbyStoreListBean nearbyStoreListBeans);

        void onNearbyListFail(String message);
    }

    interface Presenter extends BasePresenter<View> {

        void getNearbyList(String lng, String lat,int status,int page,int size, String radiu,boolean isShowLoading);
    }
}
