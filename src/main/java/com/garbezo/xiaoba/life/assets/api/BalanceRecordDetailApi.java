/*
 * Fetches one balance record's detail by form-posting the caller's map through
 * balanceRecordDetail, and returns the raw reply as an Observable string.
 */
package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class BalanceRecordDetailApi extends BaseApi {
    private Map<String, Object> map;

    public BalanceRecordDetailApi(Map<String, Object> map) {
        super();
        // Object values are sent as their string-converter text, which is toString() by default.
        this.map = map;
        setMethod("finance-center/member/account/record/detail");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).balanceRecordDetail(map);
    }
}
