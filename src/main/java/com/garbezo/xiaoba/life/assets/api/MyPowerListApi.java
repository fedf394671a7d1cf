/*
 * Builds the power list request. Unlike the string maps used elsewhere, its map holds Object
 * values; it is kept by reference and passed to AssetsApiService.getMyPowerList.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MyPowerListApi extends BaseApi {

    private Map<String, Object> map;

    public MyPowerListApi(Map<String, Object> map) {
        this.map = map;
        setMethod("coin-center/member/power/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getMyPowerList(map);
    }
}
