/*
 * Request for the shop common-configs detail: the map passed in is kept by reference and is sent
 * through HomeApiService.getCommonConfigsDetailApi when getObservable is called with a Retrofit
 * instance.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CommonConfigsDetailApi extends BaseApi{
    private Map<String, String> map;
    public CommonConfigsDetailApi(Map<String, String> map) {
        this.map = map;
        setMethod("onshop/index/common/configs/detail");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getCommonConfigsDetailApi(map);
    }
}
