/*
 * Keeps a form parameter map and, in getObservable, posts it to the exclusive followers endpoint,
 * returning the reply text as an Observable.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class MemberCoinApiNew extends BaseApi {
    private Map<String, String> map;
    public MemberCoinApiNew(Map<String, String> map) {
        this.map = map;
        setMethod("member/member/member/exclusive/followers");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        // Goes through getMemberCoinTributeNew, whose path differs from the one MemberCoinApi
        // posts to.
        MineApiService service = retrofit.create(MineApiService.class);
        return service.getMemberCoinTributeNew(map);
    }


}
