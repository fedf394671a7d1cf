/*
 * Builds the withdraw record detail request. The constructor stores the caller's string map and
 * sets the path, and getObservable forwards that map to AssetsApiService.recordDetail.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RecordDetailApi extends BaseApi {

    private Map<String, String> map;

    public RecordDetailApi(Map<String, String> map) {
        this.map = map;
        setMethod("finance-center/member/withdraw/record/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).recordDetail(map);
    }
}
