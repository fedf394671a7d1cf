/*
 * Builds the transferList record request: the constructor keeps the caller's Object-valued map and
 * sets the path, and getObservable hands that map to AssetsApiService.transferRecordList.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class TransferRecordApi extends BaseApi {

    private Map<String, Object> map;

    public TransferRecordApi(Map<String, Object> map) {
        this.map = map;
        setMethod("finance-center/member/account/record/transferList");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).transferRecordList(map);
    }
}
