/*
 * Wraps the prefecture goods list request: the caller's parameter map is kept at construction and
 * handed to getPrefectureGoodsList each time getObservable runs.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetPrefectureGoodsListApi extends BaseApi {
    /**
     * Stored by reference, not copied.
     */
    private Map<String, String> map;

    public GetPrefectureGoodsListApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/prefectureGoodsList");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getPrefectureGoodsList(map);
    }
}
