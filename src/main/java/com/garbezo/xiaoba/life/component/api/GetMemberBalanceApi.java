/*
 * Calls ApiService.getMemberBalanceApi with no arguments; the constructor only records the method
 * string, so progress display follows BaseApi's defaults.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class GetMemberBalanceApi extends BaseApi {
    public GetMemberBalanceApi() {
        setMethod("finance-center/v1/member/sv1/account/memberAccount");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getMemberBalanceApi();
    }
}
