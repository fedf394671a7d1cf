/*
 * Calls ApiService.getHistoryXbBalanceApi with no arguments; its method string differs from
 * GetMemberBalanceApi's only by an extra history segment.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class GetMemberHistoryBalanceApi extends BaseApi {
    public GetMemberHistoryBalanceApi() {
        setMethod("finance-center/v1/member/sv1/account/history/memberAccount");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getHistoryXbBalanceApi();
    }
}
