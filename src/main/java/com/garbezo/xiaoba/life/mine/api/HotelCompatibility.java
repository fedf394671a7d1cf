/*
 * Has no inputs: it sets the path "hotelv2/index/check/version" and returns
 * MineApiService.hotelCompatibility's string stream built from the given Retrofit.
 */
package com.garbezo.xiaoba.life.mine.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class HotelCompatibility extends BaseApi {
    public HotelCompatibility() {
        setMethod("hotelv2/index/check/version");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(MineApiService.class).hotelCompatibility();
    }
}
