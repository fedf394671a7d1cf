/*
 * Wraps the recommended or hot-sale list request: the caller's parameter map is stored and later
 * forwarded unchanged to getRecommendOrHotList.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RecommendOrHotApi extends BaseApi {
    /**
     * Held by reference, not copied.
     */
    private Map<String, String> map;

    public RecommendOrHotApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/hot/sale");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getRecommendOrHotList(map);
    }
}
