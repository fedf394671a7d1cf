/*
 * Wraps one unfollow call: the constructor stores the map and sets an onshop path, and
 * getObservable forwards the map to MineApiService.cancelStoreCollect.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class StoreCancelCollectOnlineApi extends BaseApi{

    /**
     * Because the map is not copied, its contents at the time getObservable runs are what get
     * sent.
     */
    private Map<String, String> map;

    public StoreCancelCollectOnlineApi(Map<String, String> map) {
        this.map = map;
        setMethod("onshop/v1/prv/shop/unfollow");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).cancelStoreCollect(map);
    }
}
