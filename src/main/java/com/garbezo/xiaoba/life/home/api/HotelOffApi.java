/*
 * Calls the parameterless getHotelOffApi POST. Unlike the other wrappers, it has no constructor of
 * its own, so it never calls setMethod itself.
 */
package com.garbezo.xiaoba.life.home.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class HotelOffApi extends BaseApi {

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(HomeApiService.class).getHotelOffApi();
    }

}
