/*
 * Fetches settlement info by pairing a fixed path with the caller's parameter map, which
 * getObservable passes to ThreeYearApiService.settleInfo on the Retrofit instance it is given.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SettleInfoApi extends BaseApi {

    private Map<String, String>    map;

    public SettleInfoApi(Map<String, String> map) {
        this.map = map;
        setMethod("/onorder/member/get/settle/info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeYearApiService.class).settleInfo(map);
    }
}
