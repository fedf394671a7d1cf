/*
 * Fetches the car-type list: getObservable posts the stored map as form fields to
 * taxis/member/order/car/list via TakeTaxiService, with both progress flags set to true.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

//获取车型列表
public class CitySelectApi extends BaseApi {
    private Map<String, Object> params;

    public CitySelectApi(Map<String, Object> hashMap) {
        super();
        setMethod("获取车型列表");
        // Holds the caller's own map, so edits made before the request is built still count.
        this.params = hashMap;
        setShowProgress(true);
        setUseProgressWrapStyle(true);

    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).carList(this.params);
    }

}
