/*
 * Builds the request for the group-buy list. It posts the caller's form map through
 * PinTuanApiService.buying_list each time getObservable is invoked.
 */
package com.garbezo.xiaoba.life.pintuan.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BuyingListApi  extends BaseApi{
    private Map<String, String> map;

    public BuyingListApi(Map<String, String> map) {
        this.map = map;
        // Retrofit posts to the path on the buying_list annotation, which has no leading slash.
        // The URL comes from that annotation, not from this string.
        setMethod("/activity/index/group/buying/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(PinTuanApiService.class).buying_list(map);
    }
}
