/*
 * Wraps a goods-reminder cancellation as a BaseApi: the constructor keeps the caller's string map,
 * and getObservable hands that same map to ApiService.cancelGoodsReminder.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CancelGoodsReminderApi extends BaseApi {
    private Map<String, String> map;
    public CancelGoodsReminderApi(Map<String, String> map){
        this.map = map;
        setMethod("activity/member/cancel/goods/reminder");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Retrofit.create builds a fresh ApiService proxy on every call, so nothing is cached
        // between requests.
        return retrofit.create(ApiService.class).cancelGoodsReminder(map);
    }
}
