/*
 * Request for the area list that calls getAddressData with no parameters; it extends BaseApi
 * directly, so no progress options are set here.
 */
package com.garbezo.xiaoba.life.offlineold.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class AddressDataApi extends BaseApi {

    public AddressDataApi(){
        setMethod("platformsys/index/areas/list");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(OffineApiService.class)
                .getAddressData();
    }
}
