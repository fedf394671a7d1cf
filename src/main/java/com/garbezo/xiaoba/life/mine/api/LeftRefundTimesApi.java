/*
 * Keeps the caller's map, sets the path "onorder/member/sale/get-residue-degree", and sends it
 * through MineApiService.getLeftRefundTimes once given a Retrofit instance.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class LeftRefundTimesApi extends BaseApi {
    /**
     * Not copied, so its contents at call time form the request.
     */
    private Map<String, String> map;

    public LeftRefundTimesApi(Map<String, String> map) {
        this.map = map;

        setMethod("onorder/member/sale/get-residue-degree");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getLeftRefundTimes(map);
    }

}
