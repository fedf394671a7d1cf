/*
 * Builds the request for group-buy details. It posts the caller's map through
 * PinTuanApiService.buyingDetail, and the @POST annotation on that method sets the URL.
 */
package com.garbezo.xiaoba.life.pintuan.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class buyingDetailListApi extends BaseApi {

    private Map<String,String> map;
    public buyingDetailListApi(Map<String, String> map) {
        this.map=map;
        setMethod("/activity/index/group/buying/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PinTuanApiService.class).
                buyingDetail(map);
    }
}
