/*
 * Wraps the collection-list fetch: the constructor keeps the caller's parameter map and sets the
 * path, and getObservable forwards that map to getCollectionList.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class GetCollectionListApi extends BaseApi {
    /**
     * Stored by reference, not copied.
     */
    private Map<String, String> map;

    public GetCollectionListApi(Map<String, String> map) {
        this.map = map;
        setMethod("third-mall/member/collectionList");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ThreeMallApiService.class)
                .getCollectionList(map);
    }
}
