/*
 * Keeps a form parameter map and, in getObservable, posts it to the member coin tributary
 * endpoint, returning the reply text as an Observable.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MemberCoinApi extends BaseApi {
    private Map<String, String> map;
    public MemberCoinApi(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/coin/tributary");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // The map is sent as is; Retrofit throws IllegalArgumentException if it holds a null key
        // or value.
        MineApiService service = retrofit.create(MineApiService.class);
        return service.getMemberCoinTribute(map);
    }


}
