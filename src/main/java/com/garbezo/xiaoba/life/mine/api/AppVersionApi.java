/*
 * Requests the app version list. The map passed in is stored, since the field is declared after
 * the constructor but still set there, and forwarded to MineApiService.appVersionRecord.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 版本更新
 */
public class AppVersionApi extends BaseApi{
    public AppVersionApi(Map<String, String> map) {
        this.map = map;
        setMethod("platformsys/index/app/version/list");
    }
    private Map<String, String> map;

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).appVersionRecord(map);
    }
}
