/*
 * Fetches the driver's location for an order number and reports it through the CallBack given to
 * the constructor. Unlike the other models, each request that is sent ends in a call, with null
 * data for empty data, "[]" or an error, so the caller can always tell a request has finished. A
 * null callback turns every result into nothing.
 */
package com.garbezo.xiaoba.life.take.taxi.model;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.take.taxi.api.DriverLocalApi;
import com.garbezo.xiaoba.life.take.taxi.bean.DriverLocalBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class DriverLocalModel {
    private CallBack callBack;

    public DriverLocalModel(CallBack callBack) {
        this.callBack = callBack;
    }

    public void getData(BaseActivity activity, final String order) {
        // A null or finishing activity returns before the request, so no callback fires.
        if (activity == null || activity.isFinishing())
            return;
        Map<String,Object> param = new HashMap<>();
        param.put("taxis_order_sn", order);
        HttpUtils.doHttp(activity, new DriverLocalApi(param), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if(callBack != null){
                    if (!android.text.TextUtils.isEmpty(commonBean.getData()) && !commonBean.getData().equals("[]")) {
                        DriverLocalBean data = JsonUtils.fromJson(commonBean.getData(), DriverLocalBean.class);
                        // The order number is passed back with the data, so a receiver with
                        // several requests open can match each reply to its order.
                        callBack.driverLocal(data,order);
                    }else{
                        callBack.driverLocal(null,order);
                    }
                }

            }

            @Override
            public void onError(ApiException error) {
                if (callBack != null) {
                    callBack.driverLocal(null,order);
                }
            }
        });
    }

    public interface CallBack{
        void driverLocal(DriverLocalBean data,String order);
    }

}
