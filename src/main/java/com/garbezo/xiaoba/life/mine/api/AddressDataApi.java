/*
 * Fetches the area list with no parameters and no progress indicator, calling
 * MineApiService.getAddressData and emitting the response string.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class AddressDataApi extends BaseApi {
    public AddressDataApi() {
        setShowProgress(false);
        setMethod("platformsys/index/areas/list");
    }
    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).getAddressData();
    }
}
