/*
 * Fetches the choice of charging and payment methods. The params map goes out as GET query
 * parameters. Like BaseSharedApi, the constructor switches on the progress dialog and wrap style,
 * but it does so itself.
 */
package com.garbezo.xiaoba.life.sharedpower.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * 充电方式选择
 */

public class BuyPowerInfoApi extends BaseApi {

    private Map<String, Object> params;

    public BuyPowerInfoApi(Map<String, Object> params) {
        this.params = params;
        setShowProgress(true);
        setUseProgressWrapStyle(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(SharedApiService.class).getBuyPowerMethod(params);
    }
}
