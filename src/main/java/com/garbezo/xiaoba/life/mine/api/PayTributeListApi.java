/*
 * Builds one request: the constructor keeps the caller's map and sets the endpoint path through
 * setMethod, and getObservable later passes that map to MineApiService.getPayTributeList.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class PayTributeListApi extends BaseApi {
    /**
     * The map is held by reference, not copied, so changes the caller makes before getObservable
     * runs are the ones sent.
     */
    private Map<String, String> map;

    public PayTributeListApi(Map<String, String> map) {
        this.map = map;
        setMethod("coin/member/appCoin/queryTributeList");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getPayTributeList(map);
    }
}
