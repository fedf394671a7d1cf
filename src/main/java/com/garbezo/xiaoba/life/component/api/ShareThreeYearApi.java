/*
 * Calls the three-year share endpoint. The constructor holds the map by reference, so whatever it
 * contains when getObservable runs is what getShareThreeYear receives.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ShareThreeYearApi extends BaseApi {

    private Map<String, Object> map;

    public ShareThreeYearApi(Map<String,Object> map) {
        this.map = map;
        setMethod("onshop/index/shop/share-three-year");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getShareThreeYear(map);
    }
}
