/*
 * Requests the group-buy spending account balance: the constructor keeps the caller's parameter
 * map, turns on both progress options and sets the endpoint path, and getObservable later passes
 * that map to getPinTuanMemberBalanceApi on the Retrofit-created ApiService.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 *  拼团消费账户余额
 */
public class GetPinTuanMemberBalanceApi extends BaseApi {
    private Map<String, Object> map;

    public GetPinTuanMemberBalanceApi(Map<String, Object> map) {
        this.map = map;
        setUseProgressWrapStyle(true);
        setShowProgress(true);
        setMethod("coin-center/member/member/account");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getPinTuanMemberBalanceApi(map);
    }

}
