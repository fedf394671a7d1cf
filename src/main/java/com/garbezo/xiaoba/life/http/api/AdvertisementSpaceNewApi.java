/*
 * Requests an ad space list with a POST whose query parameters come from the caller's map.
 * setShowProgress is not called, so the BaseApi default applies.
 */
package com.garbezo.xiaoba.life.http.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AdvertisementSpaceNewApi extends BaseApi {

    private Map<String, String> map;

    public AdvertisementSpaceNewApi(Map<String, String> map) {
        this.map = map;
        this.setMethod("adspace/index/get/ad/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(CommonApiService.class).advertisementSpaceNew(map);
    }
}
