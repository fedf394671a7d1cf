/*
 * Loads the common config through tuanConfigDisplay, passing the constructor's object map straight
 * through. Only the ongoods path is set, and neither progress setter is called.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class TuanConfigDisplayApi extends BaseApi {

    private Map<String, Object> map;

    public TuanConfigDisplayApi(Map<String, Object> map) {
        this.map = map;
        setMethod("/ongoods/index/get/common/config");
    }

    @Override
    public Observable<String> getObservable(final Retrofit retrofit) {
        return retrofit.create(ApiService.class).tuanConfigDisplay(map);
    }
}
