/*
 * Asks for the driver's position: getObservable posts the stored map as form fields to
 * taxis/member/order/driver/addr via TakeTaxiService.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

//获取司机位置
public class DriverLocalApi extends BaseApi {
    private Map<String, Object> params;

    public DriverLocalApi(Map<String, Object> hashMap) {
        super();
        this.params = hashMap;
        setMethod("获取司机位置");
        // Both progress flags are set to false here, unlike the order calls that set them to true.
        setShowProgress(false);
        setUseProgressWrapStyle(false);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).driverAddr(this.params);
    }

}
