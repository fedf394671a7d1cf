/*
 * Builds one update request: the constructor stores the map and sets the path, and getObservable
 * sends that map through MineApiService.updateCustomer.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class UpdateCustomerApi extends BaseApi {

    /**
     * The caller's map is held by reference, so edits made before getObservable runs are what get
     * sent.
     */
    private Map<String, String> map;

    public UpdateCustomerApi(Map<String, String> map) {
        this.map = map;
        setMethod("finance/member/withdraw/account/update/customer");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).updateCustomer(map);
    }
}
