/*
 * Fetches home activity goods by forwarding the caller's object map to tuanGoods. The constructor
 * stores the map and sets the activity path, with no progress setters called.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class TuanGoodsApi extends BaseApi {

    private Map<String, Object> map;

    public TuanGoodsApi(Map<String, Object> map) {
        this.map = map;
        setMethod("/activity/index/get/home/activity/goods");
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).tuanGoods(map);
    }
}
