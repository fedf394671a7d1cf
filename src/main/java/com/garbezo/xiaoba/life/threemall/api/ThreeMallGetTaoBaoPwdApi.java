/*
 * Describes the getTaoWord request. The caller's map is posted as form fields through
 * ThreeMallApiService.getTaoBaoPwd, and the constructor records the same path through setMethod.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ThreeMallGetTaoBaoPwdApi extends BaseApi {
    private Map<String, String> map;

    public ThreeMallGetTaoBaoPwdApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/getTaoWord");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class).getTaoBaoPwd(map);
    }
}
