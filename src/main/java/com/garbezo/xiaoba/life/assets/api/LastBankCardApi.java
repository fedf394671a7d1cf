package com.garbezo.xiaoba.life.assets.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * Loads the bank card last used for a wallet withdrawal. It sends no parameters.
 */
public class LastBankCardApi extends BaseApi {

    public LastBankCardApi() {
        super();
        setMethod("finance-center/member/withdraw/account/getLastBankCard");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(AssetsApiService.class).getLastBankCard();
    }
}
