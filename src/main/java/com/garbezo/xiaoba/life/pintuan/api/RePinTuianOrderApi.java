/*
 * Builds the request that retries a group-buy. It posts the stored form map to the retry endpoint
 * through PinTuanApiService.rePinTuanApi when getObservable is called.
 */
package com.garbezo.xiaoba.life.pintuan.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RePinTuianOrderApi  extends BaseApi{
    private Map<String, String> map;
    public RePinTuianOrderApi(Map<String, String> map) {
        this.map=map;
        setMethod("onorder/member/group/buying/retry");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PinTuanApiService.class).rePinTuanApi(map);
    }
}
