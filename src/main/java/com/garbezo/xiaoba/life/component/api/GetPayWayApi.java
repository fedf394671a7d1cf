/*
 * Passes the stored object map to ApiService.getPayWay under its own method string, with both
 * progress flags left at BaseApi's defaults.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetPayWayApi extends BaseApi {

    private Map<String,Object> map;

    public GetPayWayApi(Map<String,Object> map){
        this.map=map;
        setMethod("order/index/online/check/pay/way");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getPayWay(map);
    }
}
