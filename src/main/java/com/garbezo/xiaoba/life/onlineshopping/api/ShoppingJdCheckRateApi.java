/*
 * Checks whether a JD item qualifies for a rebate, showing a wrapped progress indicator.
 */
package com.garbezo.xiaoba.life.onlineshopping.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ShoppingJdCheckRateApi extends BaseApi {

    private Map<String,Object> params;

    /**
     * Same flag set as the JD transfer-link request: progress shown, wrapped style, and
     * setCancel(false).
     */
    public ShoppingJdCheckRateApi(Map<String,Object> maps){
        setShowProgress(true);
        setUseProgressWrapStyle(true);
        setCancel(false);
        this.params = maps;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ShoppingApiService.class).getJdIsRebate(params);
    }
}
