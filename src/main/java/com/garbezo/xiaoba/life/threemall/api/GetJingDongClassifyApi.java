/*
 * Wraps the classification request: the path is registered at construction, and the stored
 * parameter map is passed unchanged to getJingDongClassify.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetJingDongClassifyApi extends BaseApi {
    /**
     * Held by reference, not copied.
     */
    private Map<String, String> map;

    public GetJingDongClassifyApi(Map<String, String> map) {
        setMethod("third-mall/member/classify");
        this.map = map;
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getJingDongClassify(map);
    }
}
