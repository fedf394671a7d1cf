/*
 * Builds the wallet record detail request. Among these APIs it alone calls setShowProgress(true)
 * before setting the path; getObservable passes the stored Object-valued map to
 * AssetsApiService.walletRecordDetail.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class WalletRecordDetailApi extends BaseApi {

    private Map<String, Object> map;

    public WalletRecordDetailApi(Map<String, Object> map) {
        this.map = map;
        setShowProgress(true);
        setMethod("finance-center/member/withdraw/record/walletRecordDetail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).walletRecordDetail(map);
    }
}
