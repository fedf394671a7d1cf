/*
 * Updates an address by sending the stored map through MineApiService.getEditAddress. The
 * constructor turns off the progress indicator and sets the update path before any call.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AddressUpdateApi extends BaseApi {
    private Map<String, String> map;

    public AddressUpdateApi(Map<String, String> map) {
        this.map = map;
        setShowProgress(false);
        setMethod("member/v1/prv/address/update");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getEditAddress(map);
    }
}
