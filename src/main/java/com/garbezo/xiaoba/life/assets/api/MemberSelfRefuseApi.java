/*
 * The constructor hands BaseApi the endpoint path and keeps the caller's map, whose values may be
 * any object. getObservable later creates AssetsApiService from the given Retrofit, sends that map
 * through memberSelfRefuse, and returns the raw reply text as an Observable.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Withdraws a pending withdrawal order at the member's own request.
 */
public class MemberSelfRefuseApi extends BaseApi {

    private Map<String, Object> map;

    public MemberSelfRefuseApi(Map<String, Object> map) {
        super();
        this.map = map;
        setMethod("finance/member/withdraw/order/memberSelfRefuse");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).memberSelfRefuse(map);
    }
}
