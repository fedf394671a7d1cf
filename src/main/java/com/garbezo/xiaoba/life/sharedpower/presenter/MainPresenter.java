/*
 * Asks the server for map information around a longitude and latitude for one member, then hands
 * the parsed result to the attached view. The request runs through HttpUtils.doHttp, whose
 * callback reports success or error. A view must be attached before any call, because the
 * inherited mView is used without a check.
 */
package com.garbezo.xiaoba.life.sharedpower.presenter;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvp.BasePresenterImpl;
import com.garbezo.xiaoba.life.sharedpower.api.HomeLatLngApi;
import com.garbezo.xiaoba.life.sharedpower.bean.HomeLatLngBean;
import com.garbezo.xiaoba.life.sharedpower.contract.MainContract;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {

    @Override
    public void getMapInfo(String lng, String lat, String member_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", lng);
        params.put("latitude", lat);
        params.put("member_id", member_id);
        HomeLatLngApi api = new HomeLatLngApi(params);
        // The view's context must be a BaseActivity, or this cast throws ClassCastException.
        HttpUtils.doHttp((BaseActivity) mView.getContext(), api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                HomeLatLngBean data = bean.getDataAsBean(HomeLatLngBean.class);
                // When the data does not convert to HomeLatLngBean, neither view callback runs, so
                // the view gets no reply.
                if (data != null) {
                    mView.onMapInfoSuccess(data);
                }
            }

            @Override
            public void onError(ApiException error) {
                mView.onMapInfoFail(error.getDisplayMessage());
            }
        });
    }

    @Override
    public void getOrderStatus() {

    }
}
