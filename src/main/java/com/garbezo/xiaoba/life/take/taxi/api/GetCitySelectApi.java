/*
 * Fetches the saved frequent addresses: getObservable posts with no fields to
 * taxis/member/addr/get/list via TakeTaxiService, the path also given to setMethod.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//获取常用地址集合
public class GetCitySelectApi extends BaseApi {
    public GetCitySelectApi() {
        super();
        setMethod("taxis/member/addr/get/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).getList();
    }
}
