/*
 * Keeps the caller's form map and, in getObservable, posts it to fetch the merchant negotiation
 * history as an Observable string.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class NegotiateHistoryApi extends BaseApi {
    private Map<String, String> map;
    public NegotiateHistoryApi(Map<String, String> map) {
        this.map = map;
        setMethod("onorder/member/consult-history/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Order or sale identifiers come only from the map; the class adds nothing to it.
        MineApiService service = retrofit.create(MineApiService.class);
        return service.getNegotiateHistory(map);
    }
}
