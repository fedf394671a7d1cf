/*
 * Saves a frequent address: getObservable posts the stored map as form fields to
 * taxis/member/addr/create via TakeTaxiService, with both progress flags true.
 */
package com.garbezo.xiaoba.life.take.taxi.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

//设置常用地址
public class SetCityApi extends BaseApi {

    private Map<String, Object> params;

    public SetCityApi(HashMap<String, Object> map) {
        super();
        // Holds the caller's map itself; Retrofit turns its Object values into form field text.
        this.params=map;
        setMethod("taxis/member/addr/create");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeTaxiService.class).addrCreate(params);
    }
}
