/*
 * Fetches nearby drivers: getObservable posts the stored string map as form fields to
 * taxis/member/order/get/near/driver via TakeTaxiService, the path also given to setMethod.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

//获取周边车辆
public class NearbyCarsApi extends BaseApi {

    private Map<String, String> params;

    public NearbyCarsApi(HashMap<String, String> stringHashMap) {
        super();
        setMethod("taxis/member/order/get/near/driver");
        // The caller's map is kept by reference.
        this.params=stringHashMap;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).getNearbyCars(params);
    }
}
