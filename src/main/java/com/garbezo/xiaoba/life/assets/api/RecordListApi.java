/*
 * Builds the account record list request: the constructor keeps the caller's Object-valued map and
 * sets the path, and getObservable passes it to AssetsApiService.recordList.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RecordListApi extends BaseApi {

    private Map<String, Object> map;

    public RecordListApi(Map<String, Object> map) {
        this.map = map;
        setMethod("finance-center/member/account/record/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).recordList(map);
    }
}
