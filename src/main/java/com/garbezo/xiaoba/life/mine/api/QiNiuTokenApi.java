/*
 * Packages one call: the constructor stores the map and sets the endpoint path, and getObservable
 * hands that map to MineApiService.getQiNiuToken on a Retrofit-built proxy.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class QiNiuTokenApi extends BaseApi {
    /**
     * Because the reference is not copied, the map's contents at getObservable time are what get
     * sent.
     */
    private Map<String, String> map;

    public QiNiuTokenApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/index/qiniu/auth");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getQiNiuToken(map);
    }
}
