/*
 * Builds the request for after-sale details. The stored form map is posted through
 * PinTuanApiService.saleDetail, and the raw response text is returned as an Observable.
 */
package com.garbezo.xiaoba.life.pintuan.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SaleDetailApi  extends  BaseApi{
    private Map<String, String> map;

    public SaleDetailApi(Map<String, String> map) {
        this.map=map;
        setMethod("onorder/member/after/sale/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PinTuanApiService.class).saleDetail(map);
    }
}
