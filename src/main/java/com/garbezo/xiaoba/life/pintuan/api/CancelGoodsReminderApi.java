/*
 * Builds the request that cancels a goods reminder. It posts the form map through the shared
 * component ApiService.cancelGoodsReminder, and it is the only request class in this package not
 * routed through PinTuanApiService.
 */
package com.garbezo.xiaoba.life.pintuan.api;

import com.garbezo.xiaoba.life.component.api.ApiService;
import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CancelGoodsReminderApi extends BaseApi {
    private Map<String, String> map;

    public CancelGoodsReminderApi(Map<String, String> map) {
        this.map=map;
        setMethod("activity/member/cancel/goods/reminder");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // The endpoint path for this call is declared on ApiService, so look there for it, not in
        // PinTuanApiService.
        return retrofit.create(ApiService.class).cancelGoodsReminder(map);
    }
}
