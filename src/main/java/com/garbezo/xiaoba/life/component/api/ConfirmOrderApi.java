/*
 * Confirms an order by passing the stored object map to ApiService.orderConfirm.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ConfirmOrderApi extends BaseApi {

    private Map<String, Object> map;
    /**
     * The single mShowProgress flag drives both the indicator and its wrapped style: true turns
     * both on, false turns both off, so callers cannot enable one alone.
     */
    public ConfirmOrderApi(Map<String,Object> map, boolean mShowProgress) {
        this.map=map;
        setUseProgressWrapStyle(mShowProgress);
        setShowProgress(mShowProgress);
        setMethod("order/member/order/confirm");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).orderConfirm(map);
    }
}
