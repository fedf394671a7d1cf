/*
 * Wraps a single call: the path is set at construction, and getObservable creates the
 * MineApiService proxy from the given Retrofit and sends the stored map through getPlatformDetail.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PlatformApi extends BaseApi{

    /**
     * This is the caller's own map, so it is read only at the point getObservable is invoked.
     */
    private Map<String, String> map;

    public PlatformApi(Map<String, String> map) {
        this.map = map;
        setMethod("im/member/platform/business/tree/v1");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getPlatformDetail(map);
    }
}
