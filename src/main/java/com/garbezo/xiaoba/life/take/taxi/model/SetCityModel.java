/*
 * Posts a chosen city and address to the server, with coordinates and an is_home value, and
 * signals the caller once the request succeeds.
 */
package com.garbezo.xiaoba.life.take.taxi.model;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.take.taxi.api.SetCityApi;
import com.garbezo.xiaoba.life.take.taxi.callback.ResultCallBack;

import java.util.HashMap;

public class SetCityModel {
    /**
     * Nothing is sent for a null or finishing activity. All six values are passed through as
     * given, the coordinates as strings. onSuccess runs on any successful response without reading
     * its data, so callBack must be non-null. onError is empty, so a failed request gives no
     * callback.
     */
    public void setCity(BaseActivity activity, String cityName, String address_name, String detail_address, String is_home, String longitude, String latitude, final ResultCallBack callBack) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("city", cityName);
        params.put("address_name", address_name);
        params.put("detail_address", detail_address);
        params.put("is_home", is_home);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        HttpUtils.doHttp(activity, new SetCityApi(params), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                callBack.onSuccess();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
