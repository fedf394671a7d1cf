/*
 * Builds the credits info request. The constructor stores the caller's map and sets the path, and
 * getObservable forwards that map to AssetsApiService.getMyInteralInfo, wrapping the body as an
 * Observable string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MyIntegralInfoApi extends BaseApi {

    private Map<String,String> map;

    public MyIntegralInfoApi(Map<String,String> m){
        this.map = m;
        this.setMethod("coin/member/appCredits/info");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getMyInteralInfo(map);
    }
}
