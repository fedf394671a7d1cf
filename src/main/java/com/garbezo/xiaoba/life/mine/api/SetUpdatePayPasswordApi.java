/*
 * Wraps a single request: the constructor keeps the map and sets the update path, and
 * getObservable creates the service proxy and sends the map through setUpdatePayPassword.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SetUpdatePayPasswordApi extends BaseApi {

    /**
     * The map is not copied, so whatever it holds when getObservable is called is what gets passed
     * on.
     */
    private Map<String, String> map;

    public SetUpdatePayPasswordApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/pay/password/update");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).setUpdatePayPassword(map);
    }
}
