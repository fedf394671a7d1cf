/*
 * Carries a follow-status query. The constructor keeps the parameter map and sets the path, and
 * getObservable sends the map to getFollowStatus on a newly created home service, emitting the raw
 * String reply.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 店铺关注状态查询
 */
public class ShopCollectStatusApi extends BaseApi {
    private Map<String, String> map;

    public ShopCollectStatusApi(Map<String, String> map) {
        this.map = map;
        setMethod("onshop/member/shop/user-follow-status");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getFollowStatus(map);
    }
}
