/*
 * Sets the usual YSE card. The string map given to the constructor goes into the
 * AssetsApiService.defaultYseBankCard call that getObservable builds, under the set usual method
 * path. The reply comes back as a string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Makes a YSE bank card the usual one.
 */
public class DefaultYseBankCardApi extends BaseApi {

    private Map<String, String> map;

    public DefaultYseBankCardApi(Map<String, String> map) {
        super();
        this.map = map;
        setMethod("member/member/ysepay/credit/agreement/set/usual");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).defaultYseBankCard(map);
    }
}
