/*
 * Builds the request for the goods reminder list. The stored form map is posted through
 * PinTuanApiService.goodsReminderRList when BaseApi requests the Observable.
 */
package com.garbezo.xiaoba.life.pintuan.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GoodsReminderApi extends BaseApi {
    private Map<String, String> map;

    public GoodsReminderApi(Map<String, String> map) {
        this.map=map;
        setMethod("/activity/member/goods/reminder/list");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PinTuanApiService.class).goodsReminderRList(map);
    }
}
