/*
 * Wraps the unbinding of an authorization: the constructor keeps the caller's parameter map and
 * sets the path, and getObservable sends it through removeBindAuth.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RemoveBindAuthApi extends BaseApi {
    /**
     * Kept by reference, not copied.
     */
    private Map<String, String> map;

    public RemoveBindAuthApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/removeBindAuth");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .removeBindAuth(map);
    }
}
