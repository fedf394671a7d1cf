/*
 * Request wrapper for creating an address. It turns off the progress indicator and sets the create
 * path, and getObservable then submits the stored map via MineApiService.getAddAddress.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AddressAddApi extends BaseApi {
    private Map<String, String> map;
    public AddressAddApi(Map<String, String> map) {
        this.map = map;
        setShowProgress(false);
        setMethod("member/v1/prv/address/create");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getAddAddress(map);
    }
}
