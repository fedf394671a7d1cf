package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Checks that both accounts of a transfer may take part and returns the transfer limits.
 */
public class CheckAccountApi extends BaseApi {

    private Map<String, String> map;

    public CheckAccountApi(Map<String, String> map) {
        super();
        this.map = map;
        setMethod("finance/member/account/check/account");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).checkAccount(map);
    }
}
