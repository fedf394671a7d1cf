package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Loads the account last used for a withdrawal and whether the wallet is open. It sends no parameters.
 */
public class LastWithdrawAccountApi extends BaseApi {

    public LastWithdrawAccountApi() {
        super();
        setMethod("finance-center/member/withdraw/account/getLastWithdrawAccount");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getLastWithdrawAccount();
    }
}
