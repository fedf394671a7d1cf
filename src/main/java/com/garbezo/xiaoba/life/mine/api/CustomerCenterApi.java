/*
 * Takes no input: it sets the path "customer/member/customer/home" and returns
 * MineApiService.getCustomerCenter's string stream built from the supplied Retrofit.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class CustomerCenterApi extends BaseApi {

    public CustomerCenterApi() {
        setMethod("customer/member/customer/home");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getCustomerCenter();
    }

}
