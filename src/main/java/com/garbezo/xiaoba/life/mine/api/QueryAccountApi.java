/*
 * Wraps one call: the constructor keeps the map and passes a fixed string to setMethod, and
 * getObservable forwards the map to MineApiService.queryAccount.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class QueryAccountApi extends BaseApi {
    /**
     * The caller's map is kept as is and is read only when getObservable builds the Observable.
     */
    private Map<String, String> map;

    public QueryAccountApi(Map<String, String> map) {
        this.map = map;
        setMethod("\u67e5\u8be2\u5b58\u7ba1\u7528\u6237");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).queryAccount(map);
    }
}
