/*
 * Sends the start and end coordinates and the platform's short name, under the key
 * car_type_number, to DriverPriceApi. getData returns nothing and takes no callback, so the caller
 * gets no result from the request; a null or finishing activity returns before any request is
 * built.
 */
package com.garbezo.xiaoba.life.take.taxi.model;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.take.taxi.api.DriverPriceApi;
import com.garbezo.xiaoba.life.take.taxi.bean.ComplaintBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class DriverPriceModel {
    public void getData(BaseActivity activity, OrderDetailsBean.DataBean orderDetailsBean) {
        if (activity == null || activity.isFinishing())
            return;
        final Map<String, Object> param = new HashMap<>();
        //起始经纬度
        param.put("longitude", orderDetailsBean.getExpect_start_longitude());
        param.put("latitude", orderDetailsBean.getExpect_start_latitude());
        param.put("to_longitude", orderDetailsBean.getExpect_end_longitude());
        param.put("to_latitude", orderDetailsBean.getExpect_end_latitude());
        // Needs getPlatform to be non-null, as it is dereferenced without a check.
        param.put("car_type_number", orderDetailsBean.getPlatform().getShort_name());
        HttpUtils.doHttp(activity, new DriverPriceApi(param), new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean result) {
                if (!android.text.TextUtils.isEmpty(result.getData()) && !result.getData().equals("[]")) {
                    // The data is parsed as a ComplaintBean list and the list is not passed on.
                    JsonUtils.fromJsons(result.getData(), ComplaintBean.class);
                }
            }

            @Override
            public void onError(ApiException error) {
            }

        });

    }
}
