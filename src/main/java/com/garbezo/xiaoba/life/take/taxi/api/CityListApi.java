/*
 * Fetches the city list for the map: getObservable posts with no fields to
 * taxis/index/taxis/city/list via TakeTaxiService, the path also given to setMethod.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

//地图组件  获取城市集合
public class CityListApi extends BaseApi {
    public CityListApi() {
        super();
        setMethod("taxis/index/taxis/city/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).cityList();
    }
}
