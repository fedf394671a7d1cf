/*
 * Keeps the caller's map, sets the path "finance/member/withdraw/account/list", and sends it
 * through MineApiService.getDoCashWay once given a Retrofit instance.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class DoCashWayApi extends BaseApi {
    /**
     * Held by reference, so edits made before getObservable runs are sent.
     */
    private Map<String, String> map;

    public DoCashWayApi(Map<String, String> map) {
        this.map = map;

        setMethod("finance/member/withdraw/account/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getDoCashWay(map);
    }

}
