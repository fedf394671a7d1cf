/*
 * Sends the caller's parameter map to getTaoBaoToken; the path registered at construction is the
 * token endpoint, and the map is kept until getObservable runs.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SaveTaoBaoTokenApi extends BaseApi {
    /**
     * Held by reference, not copied.
     */
    private Map<String, String> map;

    public SaveTaoBaoTokenApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/getToken");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getTaoBaoToken(map);
    }
}
