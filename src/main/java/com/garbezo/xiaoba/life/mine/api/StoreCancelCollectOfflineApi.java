/*
 * Builds one unfollow request: the constructor keeps the map and sets an offshop path, and
 * getObservable passes the map to MineApiService.cancelStoreOfflineCollect.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class StoreCancelCollectOfflineApi extends BaseApi{

    /**
     * This is held by reference; StoreCancelCollectOnlineApi differs only in its path and in the
     * service method it calls.
     */
    private Map<String, String> map;

    public StoreCancelCollectOfflineApi(Map<String, String> map) {
        this.map = map;
        setMethod("offshop/member/shop/unfollow");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).cancelStoreOfflineCollect(map);
    }
}
