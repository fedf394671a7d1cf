/*
 * Request for the second-level home page data, always shown with the wrapped progress style;
 * getObservable creates the Retrofit service and posts the stored map as form fields.
 */
package com.garbezo.xiaoba.life.electrical.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ElectricalSecondMainApi extends BaseApi {
    private Map<String, Object> map;

    public ElectricalSecondMainApi(Map<String, Object> map) {
        setMethod("activity/index/ad/get-self-second-index");
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ElectricalApiService.class).getTwoMainData(map);
    }
}
