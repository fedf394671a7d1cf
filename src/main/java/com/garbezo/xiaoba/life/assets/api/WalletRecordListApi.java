/*
 * Builds the wallet record list request: the constructor stores the caller's Object-valued map and
 * sets the path, and getObservable forwards it to AssetsApiService.walletRecordList.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class WalletRecordListApi extends BaseApi {

    private Map<String, Object> map;

    public WalletRecordListApi(Map<String, Object> map) {
        this.map = map;
        setMethod("finance-center/member/withdraw/record/walletRecordList");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).walletRecordList(map);
    }
}
