/*
 * Fetches the credits returned for an order: getObservable posts the stored string map as form
 * fields to taxis/member/order/get/credits via TakeTaxiService's GetIntegralApi method.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

//获取返回积分接口
public class GetIntegralApi extends BaseApi {
    private Map<String, String> params;

    public GetIntegralApi(Map<String, String> map) {
        super();
        this.params=map;
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        // The path given to setMethod matches the service's @POST path.
        setMethod("taxis/member/order/get/credits");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).GetIntegralApi(this.params);
    }

}
