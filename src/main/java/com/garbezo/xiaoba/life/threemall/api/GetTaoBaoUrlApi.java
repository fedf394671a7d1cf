/*
 * Wraps the parameterless URL request, returning getTaoBaoUrl from a ThreeMallApiService proxy
 * created from the given Retrofit.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class GetTaoBaoUrlApi extends BaseApi {
    public GetTaoBaoUrlApi() {
        setMethod("third-mall/member/getUrl");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getTaoBaoUrl();
    }
}
