/*
 * Asks whether the home page's small poster should be shown. The params map is posted as form
 * fields to the on-off endpoint, and no progress flag is set.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 海报开关
 */

public class PosterSwitchApi extends BaseApi {

    private Map<String, Object> params;

    public PosterSwitchApi(Map<String, Object> params) {
        this.params = params;
    }


    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getPosterOnOff(params);
    }
}
